/*
 * Declares one asynchronous callback that applies a ForegroundInfo to the work with the given
 * UUID.
 */
package app.work;

import android.content.Context;

import java.util.UUID;

import androidx.work.ForegroundInfo;

import com.google.common.util.concurrent.ListenableFuture;

public interface ForegroundUpdater {
  ListenableFuture updateForeground(Context context, UUID id, ForegroundInfo info);
}
