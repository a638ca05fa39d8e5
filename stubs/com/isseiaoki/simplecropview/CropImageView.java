// Stand-in for SimpleCropView's CropImageView (com.isseiaoki:simplecropview, not served): shows a picture under a crop frame of the chosen ratio, rotates it, crops it and saves it.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * The frame is the largest rectangle of the crop mode's ratio, centred on the picture (the whole
 * picture in FREE mode), kept in the picture's own pixels. Loading, cropping and saving run where
 * their Rx streams are subscribed; the loaded picture is shown on the main thread.
 */
public class CropImageView extends ImageView {
    public enum CropMode { FREE, SQUARE, RATIO_4_3, RATIO_3_4, RATIO_16_9, CUSTOM }

    public enum RotateDegrees {
        ROTATE_90D(90);

        private final int value;

        RotateDegrees(int value) {
            this.value = value;
        }
    }

    private final Paint overlayPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The user cannot drag or resize this frame by touch here, unlike SimpleCropView, where the
     * frame's handles move it and change its size.
     */
    private final RectF frame = new RectF();
    private Bitmap bitmap;
    private Uri sourceUri;
    private CropMode cropMode = CropMode.FREE;
    private int customRatioX = 1;
    private int customRatioY = 1;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        overlayPaint.setColor(0xAA000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public LoadRequest load(Uri uri) {
        return new LoadRequest(this, uri);
    }

    public CropRequest crop(Uri sourceUri) {
        return new CropRequest(this, sourceUri);
    }

    public SaveRequest save(Bitmap image) {
        return new SaveRequest(this, image);
    }

    public synchronized void setCropMode(CropMode mode) {
        cropMode = mode;
        resetFrame();
    }

    /** Switches to CUSTOM mode with a frame of ratioX:ratioY. */
    public synchronized void setCustomRatio(int ratioX, int ratioY) {
        customRatioX = ratioX;
        customRatioY = ratioY;
        setCropMode(CropMode.CUSTOM);
    }

    /** Turns the picture clockwise; the frame starts over for the current mode. */
    public synchronized void rotateImage(RotateDegrees degrees) {
        if (bitmap == null) {
            return;
        }
        show(rotate(bitmap, degrees.value), null);
    }

    /** The frame in the picture's pixels (rotation applied), or null with no picture. */
    public synchronized RectF getActualCropRect() {
        return bitmap == null ? null : new RectF(frame);
    }

    public synchronized Uri getSourceUri() {
        return sourceUri;
    }

    // Decodes the picture upright (EXIF orientation applied), then shows it on the main thread.
    void loadPicture(Uri uri, RectF initialFrameRect) throws IOException {
        Bitmap decoded = decode(uri);
        Runnable showIt = () -> {
            synchronized (this) {
                sourceUri = uri;
                show(decoded, initialFrameRect);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showIt.run();
        } else {
            new Handler(Looper.getMainLooper()).post(showIt);
        }
    }

    // The picture shown, or the one at sourceUri when none is, cut to the frame.
    Bitmap cropPicture(Uri source) throws IOException {
        Bitmap picture;
        RectF cropRect;
        synchronized (this) {
            picture = bitmap;
            cropRect = new RectF(frame);
        }
        if (picture == null) {
            if (source == null) {
                throw new IllegalStateException("No picture to crop");
            }
            picture = decode(source);
            cropRect = frameFor(picture.getWidth(), picture.getHeight());
        }
        int left = Math.max(0, Math.round(cropRect.left));
        int top = Math.max(0, Math.round(cropRect.top));
        int width = Math.max(1, Math.min(picture.getWidth() - left, Math.round(cropRect.width())));
        int height = Math.max(1, Math.min(picture.getHeight() - top, Math.round(cropRect.height())));
        return Bitmap.createBitmap(picture, left, top, width, height);
    }

    private void show(Bitmap picture, RectF initialFrameRect) {
        bitmap = picture;
        setImageBitmap(picture);
        RectF bounds = new RectF(0, 0, picture.getWidth(), picture.getHeight());
        if (initialFrameRect != null && !initialFrameRect.isEmpty() && bounds.contains(initialFrameRect)) {
            frame.set(initialFrameRect);
        } else {
            resetFrame();
        }
        invalidate();
    }

    private void resetFrame() {
        if (bitmap != null) {
            frame.set(frameFor(bitmap.getWidth(), bitmap.getHeight()));
            invalidate();
        }
    }

    private RectF frameFor(float width, float height) {
        float ratioX;
        float ratioY;
        switch (cropMode) {
            case SQUARE: ratioX = 1; ratioY = 1; break;
            case RATIO_4_3: ratioX = 4; ratioY = 3; break;
            case RATIO_3_4: ratioX = 3; ratioY = 4; break;
            case RATIO_16_9: ratioX = 16; ratioY = 9; break;
            case CUSTOM: ratioX = customRatioX; ratioY = customRatioY; break;
            default: ratioX = width; ratioY = height; break;
        }
        float frameWidth = width;
        float frameHeight = width * ratioY / ratioX;
        if (frameHeight > height) {
            frameHeight = height;
            frameWidth = height * ratioX / ratioY;
        }
        float left = (width - frameWidth) / 2;
        float top = (height - frameHeight) / 2;
        return new RectF(left, top, left + frameWidth, top + frameHeight);
    }

    private Bitmap decode(Uri uri) throws IOException {
        Bitmap decoded;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            decoded = BitmapFactory.decodeStream(in);
        }
        if (decoded == null) {
            throw new IOException("Not a picture: " + uri);
        }
        int orientation;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        }
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90: return rotate(decoded, 90);
            case ExifInterface.ORIENTATION_ROTATE_180: return rotate(decoded, 180);
            case ExifInterface.ORIENTATION_ROTATE_270: return rotate(decoded, 270);
            default: return decoded;
        }
    }

    private static Bitmap rotate(Bitmap source, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF shown;
        synchronized (this) {
            if (bitmap == null) {
                return;
            }
            shown = new RectF(frame);
        }
        getImageMatrix().mapRect(shown);
        shown.offset(getPaddingLeft(), getPaddingTop());
        canvas.save();
        canvas.clipOutRect(shown);
        canvas.drawRect(0, 0, getWidth(), getHeight(), overlayPaint);
        canvas.restore();
        // Only the dimmed outside and a plain border are drawn here, with none of the handles or
        // guide lines that SimpleCropView draws.
        canvas.drawRect(shown, framePaint);
    }
}
