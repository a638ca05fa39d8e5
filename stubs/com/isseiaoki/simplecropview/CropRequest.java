// Stand-in for SimpleCropView (com.isseiaoki:simplecropview, not served): cropping the picture of a CropImageView to its frame.
package com.isseiaoki.simplecropview;

import android.graphics.Bitmap;
import android.net.Uri;

import io.reactivex.Single;

public class CropRequest {
    private final CropImageView cropImageView;
    private final Uri sourceUri;

    CropRequest(CropImageView cropImageView, Uri sourceUri) {
        this.cropImageView = cropImageView;
        this.sourceUri = sourceUri;
    }

    public Single<Bitmap> executeAsSingle() {
        return Single.fromCallable(() -> cropImageView.cropPicture(sourceUri));
    }
}
