// Stand-in for SimpleCropView (com.isseiaoki:simplecropview, not served): saving a picture to a URI.
package com.isseiaoki.simplecropview;

import android.graphics.Bitmap;
import android.net.Uri;

import io.reactivex.Single;

import java.io.IOException;
import java.io.OutputStream;

public class SaveRequest {
    private final CropImageView cropImageView;
    private final Bitmap image;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;

    SaveRequest(CropImageView cropImageView, Bitmap image) {
        this.cropImageView = cropImageView;
        this.image = image;
    }

    public SaveRequest compressFormat(Bitmap.CompressFormat compressFormat) {
        this.compressFormat = compressFormat;
        return this;
    }

    /** Writes the picture to saveUri (quality 100) and gives saveUri back. */
    public Single<Uri> executeAsSingle(Uri saveUri) {
        return Single.fromCallable(() -> {
            try (OutputStream out = cropImageView.getContext().getContentResolver().openOutputStream(saveUri)) {
                // Quality is always 100 here; this stub has no compressQuality setter, which the
                // library offers for choosing another quality.
                if (out == null || !image.compress(compressFormat, 100, out)) {
                    throw new IOException("Could not save to " + saveUri);
                }
            }
            return saveUri;
        });
    }
}
