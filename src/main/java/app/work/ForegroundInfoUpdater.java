package app.work;

import android.content.Context;

import java.util.UUID;

import concurrent.ListenableFuture;

/**
 * Same shape as ForegroundUpdater, but the info argument is androidx.work.b_2.
 */
public interface ForegroundInfoUpdater {
  ListenableFuture updateForeground(Context context, UUID id, androidx.work.b_2 foregroundInfo);
}
