/*
 * Lists work lifecycle states; SUCCEEDED, FAILED and CANCELLED count as finished.
 */
package app.work;

public enum WorkInfoState {
  ENQUEUED,

  RUNNING,

  SUCCEEDED,

  FAILED,

  BLOCKED,

  CANCELLED;

  public boolean isFinished() {
    return (this == SUCCEEDED || this == FAILED || this == CANCELLED);
  }
}
