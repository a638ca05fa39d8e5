package app.work;

/**
 * Subclasses return null for class names they do not handle.
 */
public abstract class WorkerFactory {
  /**
   * Instantiates a new {@link ListenableWorker}.
   *
   * @param workerClassName Worker类的类名
   * @return 创建的{@link ListenableWorker}（如果不受支持，则返回 null）
   */
  public abstract ListenableWorker createWorker(String workerClassName);

  /**
   * 先调用 {@link #createWorker(String)}，结果为 null 时改用 {@link ListenableWorker#fromClassName(String)}。
   *
   * @param workerClassName Worker类的类名。
   * @return 创建的{@link ListenableWorker}。
   */
  public final ListenableWorker createWorkerOrDefault(String workerClassName) {
    // A null from createWorker triggers the fallback to ListenableWorker.fromClassName.
    ListenableWorker workerOrNull = createWorker(workerClassName);
    if (workerOrNull == null) {
      workerOrNull = ListenableWorker.fromClassName(workerClassName);
    }
    return workerOrNull;
  }

  /**
   * @return 默认的{@link WorkerFactory}，其 {@link #createWorker(String)} 始终返回 null
   */
  public static WorkerFactory createDefault() {
    // Always returns null, so every name goes to the fallback.
    return new WorkerFactory() {
      @Override
      public ListenableWorker createWorker(String workerClassName) {
        return null;
      }
    };
  }
}
