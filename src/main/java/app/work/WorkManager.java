package app.work;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import impl.WorkManagerImpl;

/**
 * WorkManager是用于管理和运行作业的类。
 */
public abstract class WorkManager {
	/**
	 * Both static entry points hand straight to WorkManagerImpl.
	 */
	public static WorkManager getInstance(Context context){
		return WorkManagerImpl.getInstance(context);
	}
  public static void initialize(Context context, androidx.work.a_2 configuration){
    WorkManagerImpl.initialize(context, configuration);
  }

	/**
	 * Enqueues the {@link WorkRequest} for execution.
	 *
	 * @param work The {@link WorkRequest} to enqueue
	 * @return The {@link Operation} returned by {@link #getWorkInfos(List)}
	 */
	public final Operation enqueue(WorkRequest work) {
		// The single request is wrapped in an immutable one-element list, so implementations of
		// getWorkInfos must not modify the list they receive.
		return getWorkInfos(Collections.singletonList(work));
	}

	/**
	 * Enqueues one or more {@link WorkRequest}s for execution.
	 *
	 * @param requests One or more {@link WorkRequest}s to enqueue
	 * @return An {@link Operation}
	 */
	public abstract Operation getWorkInfos(List<? extends WorkRequest> requests);

	public abstract Operation getWorkInfosForUniqueWork(String uniqueWorkName);


}
