/*
 * Declares one callback that takes a Context, a work UUID and a ForegroundInfo, and answers
 * asynchronously with a ListenableFuture.
 */
package app.work;

import android.content.Context;

import java.util.UUID;

import androidx.work.ForegroundInfo;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Same shape as ForegroundUpdater.
 */
public interface ForegroundInfoUpdater {
  ListenableFuture updateForeground(Context context, UUID id, ForegroundInfo foregroundInfo);
}
