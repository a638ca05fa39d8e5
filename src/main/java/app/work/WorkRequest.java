/*
 * Describes one unit of work by a UUID, a WorkSpec and a set of tags. The nested builder starts a
 * spec for a worker class and collects tags, constraints and input into it. build then hands the
 * result to the subclass's buildInternal and prepares a fresh id and spec copy for the next build.
 */
package app.work;

import android.os.Build;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import model.WorkSpec;

public abstract class WorkRequest {

  public UUID id;
  public WorkSpec workSpec;
  public Set<String> tags;

  /**
   * Constructor for subclasses.
   *
   * @param id The id
   * @param workSpec The {@link WorkSpec}
   * @param tags The set of tags
   */
  public WorkRequest(UUID id, WorkSpec workSpec, Set<String> tags) {
    this.id = id;
    this.workSpec = workSpec;
    this.tags = tags;
  }

  /**
   * @return The {@link String} representation of the id.
   */
  public String getStringId() {
    return id.toString();
  }

  /**
   * @return The set of tags used to identify this {@link WorkRequest}.
   */
  public Set<String> getTags() {
    return tags;
  }

  public WorkSpec getWorkSpec() {
    return workSpec;
  }

  public static abstract class WorkRequestBuilder<B extends WorkRequestBuilder, W extends WorkRequest> {

    public boolean expedited = false;
    public UUID requestId;
    public WorkSpec workSpec;
    public Set<String> tags = new HashSet<String>();

    // The worker class associated with this WorkRequest's WorkSpec.
    public Class<?> workerClass;

    public WorkRequestBuilder(Class<?> workerClass) {
      requestId = UUID.randomUUID();
      this.workerClass = workerClass;
      // The spec id matches the request id, and the worker class name also becomes the first tag.
      workSpec = new WorkSpec(requestId.toString(), workerClass.getName());
      addTag(workerClass.getName());
    }

    public final WorkRequestBuilder addTag(String tag) {
      tags.add(tag);
      return self();
    }

    public final WorkRequestBuilder setConstraints(Constraints constraints) {
      workSpec.constraints = constraints;
      return self();
    }

    public final WorkRequestBuilder setInputData(androidx.work.b_2 inputData) {
      workSpec.input = inputData;
      return self();
    }

    public final W build() {
      final W returnValue = buildInternal();

      Constraints constraints = workSpec.constraints;
      // Content URI triggers count only on API 24 and later, and network type and storage are left
      // out, so expedited work may still use them. workSpec.constraints must be non-null here.
      boolean hasConstraints =
          (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && constraints.hasContentUriTriggers())
              || constraints.isDeviceIdle()
              || constraints.isBatteryNotLow()
              || constraints.isCharging();

      if (workSpec.expedited && hasConstraints) {
        throw new IllegalArgumentException("Expedited jobs only support network and storage constraints");
      }
      // After buildInternal, the builder gets a new id and a copied spec, so a second build from
      // this builder starts with its own id and spec.
      requestId = UUID.randomUUID();
      workSpec = new WorkSpec(workSpec);
      workSpec.id = requestId.toString();

      return returnValue;
    }

    public abstract W buildInternal();
    public abstract B self();
  }
}
