/*
 * Draws an underline beneath every text line of an editable field, including empty rows up to the
 * minimum line count, and replaces the platform cursor with a solid drawable of a chosen colour,
 * width and height. The constructor sets defaults from the theme and the line height through
 * initView, then lets XML attributes override them and rebuilds the cursor. Each cursor setter
 * stores its value, swaps fresh cursor drawables into TextView's editor through reflection, and
 * redraws. Text changes reach whatever TextWatcher is held in textWatcher through one forwarder
 * installed at construction.
 */
package com.meldatro.apps.clipboard.custom.edittextview;

import kotlin.Unit;

import com.meldatro.apps.clipboard.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import common.utils.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

import checks.EmptyCheck;

import logging.AppLogger;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class UnderLineEditTextView extends AppCompatEditText {
    /**
     * Filled by reflection in initView from TextView's own line spacing; 0 and 1.0 stay in place
     * if that read fails.
     */
    public float spacingAdd;
    public float spacingMult = 1.0f;

    /**
     * Starting values only: initView replaces the colour from the theme and the height from the
     * line height, while the 6 px width stays unless the XML attribute or setCursorWidth changes
     * it.
     */
    public int cursorColor = Color.BLACK;
    public int cursorHeight = 60;
    public int cursorWidth = 6;

    /**
     * Single downstream listener; the forwarder reads this field on each callback, so it can be
     * swapped at any time, and while it is null events are dropped.
     */
    public TextWatcher textWatcher;
    public Paint underLinePaint;
    public Rect underLineBounds;
    public Context cachedContext;

    public UnderLineEditTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The theme's colour and the line height come first, so the XML attributes below win.
        initView(context);

        // Each attribute is applied only when its string is non-empty, so an absent attribute
        // keeps the value initView set; the finally block recycles the array even if a read
        // throws.
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.underLineEditTextView);
        try {
            if (!EmptyCheck.isEmpty(a.getString(R.styleable.underLineEditTextView_cursorColor))) {
                this.cursorColor = a.getColor(R.styleable.underLineEditTextView_cursorColor, resolveAttrColor(context));
            }
            if (!EmptyCheck.isEmpty(a.getString(R.styleable.underLineEditTextView_cursorHeight))) {
                this.cursorHeight = a.getDimensionPixelSize(R.styleable.underLineEditTextView_cursorHeight, (int) (getTextSize() * 1.25));
            }
            if (!EmptyCheck.isEmpty(a.getString(R.styleable.underLineEditTextView_cursorWidth))) {
                this.cursorWidth = a.getDimensionPixelSize(R.styleable.underLineEditTextView_cursorWidth, 6);
            }
        } finally {
            a.recycle();
        }
        // Rebuilds the cursor again so the final colour, width and height from XML take effect.
        applyCursorDrawables();
    }

    /**
     * Order matters: paint and bounds must exist before any draw, and setCursorHeight runs last so
     * the cursor starts at the current line height; that setter calls applyCursorDrawables, so the
     * drawables are built twice here.
     */
    private final void initView(Context context) {
        this.cachedContext = context;
        this.underLineBounds = new Rect();

        this.underLinePaint = new Paint();
        this.underLinePaint.setStyle(Paint.Style.STROKE);
        Paint paint2 = this.underLinePaint;
        if (paint2 != null) {
            paint2.setColor(ContextCompat.getColor(context, R.color.underLineColor));
        }
        Paint paint3 = this.underLinePaint;
        if (paint3 != null) {
            paint3.setStrokeWidth(CommonUtils.Companion.convertDpToPx(context, 1.0f));
        }

        TypedValue typedValue = new TypedValue();
        // The theme's cursorColor attribute must point at a colour resource, because getColor is
        // given resourceId, which is 0 when the attribute does not resolve, and then getColor
        // throws.
        context.getTheme().resolveAttribute(R.attr.cursorColor, typedValue, true);
        this.cursorColor = context.getColor(typedValue.resourceId);
        getLineSpacingAddAndLineSpacingMult();
        applyCursorDrawables();
        addTextChangedForwarder();
        setCursorHeight(getLineHeight());
    }

    // Reads TextView's private line spacing fields via reflection.
    private final Unit getLineSpacingAddAndLineSpacingMult() {
        // Any reflection failure is printed and swallowed, leaving 0 and 1.0 in the fields, which
        // the log line then reports.
        try {
            Field declaredField = TextView.class.getDeclaredField("mSpacingAdd");
            Field declaredField2 = TextView.class.getDeclaredField("mSpacingMult");
            declaredField.setAccessible(true);
            declaredField2.setAccessible(true);
            this.spacingAdd = declaredField.getFloat(this);
            this.spacingMult = declaredField2.getFloat(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppLogger.log("getLineSpacingAddAndLineSpacingMult = mSpacingAdd : " + this.spacingAdd + ", mSpacingMult : " + this.spacingMult);
        return Unit.INSTANCE;
    }

    /**
     * Returns the raw data of the theme's defaultCursorColor attribute, passed to getColor as the
     * fallback colour.
     */
    public final int resolveAttrColor(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.defaultCursorColor, typedValue, true);
        return typedValue.data;
    }

    public final int getCursorColor() {
        return this.cursorColor;
    }

    public final int getCursorHeight() {
        return this.cursorHeight;
    }

    public final int getCursorWidth() {
        return this.cursorWidth;
    }

    /**
     * Called once from initView; calling it again would add a second forwarder and deliver each
     * event twice.
     */
    public final void addTextChangedForwarder() {
        addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
                TextWatcher textWatcher = UnderLineEditTextView.this.textWatcher;
                if (textWatcher != null) {
                    textWatcher.afterTextChanged(editable);
                }
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                TextWatcher textWatcher = UnderLineEditTextView.this.textWatcher;
                if (textWatcher != null) {
                    textWatcher.beforeTextChanged(charSequence, start, count, after);
                }
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                TextWatcher textWatcher = UnderLineEditTextView.this.textWatcher;
                if (textWatcher != null) {
                    textWatcher.onTextChanged(charSequence, start, before, count);
                }
            }
        });
    }

    // Replaces the editor's cursor drawables via reflection; failures are ignored.
    public final void applyCursorDrawables() {
        // createEditorIfNeeded ensures mEditor exists before it is read. mCursorDrawable is
        // treated as an array whose slots 0 and 1 both get a new drawable with the current colour,
        // width and height; a missing field, a null editor or a shorter array throws and leaves
        // the previous cursor in place.
        try {
            Method declaredMethod = TextView.class.getDeclaredMethod("createEditorIfNeeded", new Class[0]);
            declaredMethod.setAccessible(true);
            declaredMethod.invoke(this, new Object[0]);
            Field declaredField = TextView.class.getDeclaredField("mEditor");
            Field declaredField2 = Class.forName("android.widget.Editor").getDeclaredField("mCursorDrawable");
            declaredField.setAccessible(true);
            declaredField2.setAccessible(true);
            Object obj = declaredField2.get(declaredField.get(this));
            // Height comes from cursorHeight, which starts at the line height.
            Array.set(obj, 0, new CursorDrawable(getCursorColor(), getCursorWidth(), getCursorHeight()));
            Array.set(obj, 1, new CursorDrawable(getCursorColor(), getCursorWidth(), getCursorHeight()));
        } catch (Exception ignored) {
        }
    }

    /**
     * Rules are spaced by the distance between the first two baselines, or by getLineHeight with
     * fewer than two lines, and drawn for max(lineCount, minLines) rows so an empty field still
     * shows lines. Example: baselines 40 and 90 give spacing 50; with a 30 px offset and minLines
     * 3 the rules sit at y 70, 120 and 170.
     */
    @Override
    public void onDraw(Canvas canvas) {
        Rect rect = this.underLineBounds;
        Paint paint = this.underLinePaint;
        float lineOffset = CommonUtils.Companion.convertDpToPx(this.cachedContext, 10.0f);
        int max = Math.max(getLineCount(), getMinLines());
        int lineBounds = getLineBounds(0, rect);
        Integer secondLineBounds = getLineCount() >= 2 ? Integer.valueOf(getLineBounds(1, rect)) : null;
        int lineSpacing = secondLineBounds != null ? secondLineBounds.intValue() - lineBounds : getLineHeight();
        for (int i = 0; i < max; i++) {
            Intrinsics.checkNotNull(rect);
            float left = rect.left;
            float y = (i * lineSpacing) + lineBounds + lineOffset;
            float right = rect.right;
            Intrinsics.checkNotNull(paint);
            canvas.drawLine(left, y, right, y, paint);
        }
        // The rules are drawn first so the text and cursor paint over them.
        super.onDraw(canvas);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * Each cursor setter stores the value, rebuilds both drawables and invalidates; the drawables
     * capture values when built, so assigning a field directly does not change the cursor.
     */
    public final void setCursorColor(int color) {
        this.cursorColor = color;
        applyCursorDrawables();
        invalidate();
    }

    public final void setCursorHeight(int height) {
        this.cursorHeight = height;
        applyCursorDrawables();
        invalidate();
    }

    public final void setCursorWidth(int width) {
        this.cursorWidth = width;
        applyCursorDrawables();
        invalidate();
    }

    /**
     * Changes only the rule paint, which the next draw picks up.
     */
    public final void setUnderLineColor(int color) {
        Paint paint = this.underLinePaint;
        if (paint != null) {
            paint.setColor(color);
        }
        invalidate();
    }

    /**
     * Solid cursor: a ShapeDrawable without a shape fills its bounds with its paint, set here to
     * the given colour, and it reports the given width as its intrinsic width.
     */
    public final class CursorDrawable extends ShapeDrawable {
        public final int height;

        public CursorDrawable(int color, int width, int height) {
            this.height = height;
            setDither(false);
            getPaint().setColor(color);
            setIntrinsicWidth(width);
        }

        /**
         * Ignores the requested bottom and uses top plus the fixed height, so the cursor keeps its
         * height whatever bounds the editor passes; for example, top 100 with height 60 gives
         * bottom 160.
         */
        @Override
        public void setBounds(int left, int top, int right, int bottom) {
            super.setBounds(left, top, right, this.height + top);
        }
    }
}
