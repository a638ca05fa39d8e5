/*
 * Draws a horizontal rule under each laid-out line of a read-only text view, offset below each
 * baseline, using a paint built once in initPaint with the app's underline colour and a stroke
 * width from CommonUtils. setUnderLineColor swaps that colour and triggers a redraw.
 */
package com.meldatro.apps.clipboard.custom.textview;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import com.meldatro.apps.clipboard.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import common.utils.CommonUtils;

import androidx.appcompat.widget.AppCompatTextView;

public final class UnderLineTextView extends AppCompatTextView {
    public Context context;
    public Rect bounds;
    public Paint underLinePaint;

    public UnderLineTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initPaint(context);
    }

    private final void initPaint(Context context) {
        this.context = context;
        this.bounds = new Rect();
        this.underLinePaint = new Paint();
        Paint paint = this.underLinePaint;
        Intrinsics.checkNotNull(paint);
        paint.setStyle(Paint.Style.STROKE);
        Paint paint2 = this.underLinePaint;
        Intrinsics.checkNotNull(paint2);
        paint2.setColor(ContextCompat.getColor(context, R.color.underLineColor));
        Paint paint3 = this.underLinePaint;
        Intrinsics.checkNotNull(paint3);
        paint3.setStrokeWidth(CommonUtils.Companion.convertDpToPx(context, 1.0f));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Only existing lines get a rule: with no text layout getLineCount is 0 and nothing is
        // drawn.
        int lineCount = getLineCount();
        Rect rect = this.bounds;
        Paint paint = this.underLinePaint;
        for (int i = 0; i < lineCount; i++) {
            // getLineBounds returns line i's baseline and fills rect with its horizontal edges;
            // startY equals stopY, so each rule is flat, for example baseline 40 with a 30 px
            // offset gives y 70.
            int lineBounds = getLineBounds(i, rect);
            Intrinsics.checkNotNull(rect);
            float left = rect.left;
            float startY = lineBounds + CommonUtils.Companion.convertDpToPx(this.context, 10.0f);
            int right = rect.right;
            float stopY = lineBounds + CommonUtils.Companion.convertDpToPx(this.context, 10.0f);
            Intrinsics.checkNotNull(paint);
            canvas.drawLine(left, startY, right, stopY, paint);
        }
        // Runs after the rules so the text paints on top.
        super.onDraw(canvas);
    }

    public final void setUnderLineColor(int color) {
        Paint paint = this.underLinePaint;
        Intrinsics.checkNotNull(paint);
        paint.setColor(color);
        invalidate();
    }
}
