// Stand-in for SimpleCropView (com.isseiaoki:simplecropview, not served): loading a picture into a CropImageView.
package com.isseiaoki.simplecropview;

import android.graphics.RectF;
import android.net.Uri;

import io.reactivex.Completable;

public class LoadRequest {
    private final CropImageView cropImageView;
    private final Uri sourceUri;
    private RectF initialFrameRect;

    LoadRequest(CropImageView cropImageView, Uri sourceUri) {
        this.cropImageView = cropImageView;
        this.sourceUri = sourceUri;
    }

    /** The frame to start with (in the picture's pixels), e.g. one kept across a restart. */
    public LoadRequest initialFrameRect(RectF initialFrameRect) {
        this.initialFrameRect = initialFrameRect;
        return this;
    }

    /** Accepted for the real API; the stand-in decodes the picture once at full size, with no thumbnail first. */
    public LoadRequest useThumbnail(boolean useThumbnail) {
        return this;
    }

    public Completable executeAsCompletable() {
        return Completable.fromAction(() -> cropImageView.loadPicture(sourceUri, initialFrameRect));
    }
}
