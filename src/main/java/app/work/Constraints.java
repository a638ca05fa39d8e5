/*
 * Holds the conditions a piece of work needs before it may run: battery, charging, network type,
 * idle state, storage, and content URI triggers with two delays. Instances come from the Builder,
 * the copy constructor or the no-arg constructor, and setters can change them later. equals and
 * hashCode compare every field, so two instances with the same settings are interchangeable.
 */
package app.work;

import android.os.Build;

import androidx.work.NetworkType;

/** 工作约束条件配置信息类 */
public final class Constraints {

  /**
   * A single shared instance built from an empty Builder: no flags set, NOT_REQUIRED network, no
   * triggers and both delays at -1. Its fields are public and mutable, so any change to it is seen
   * by every holder.
   */
  public static final Constraints DEFAULT = new Constraints.Builder().build();

  public boolean requiresBatteryNotLow;
  public boolean requiresCharging;
  public NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;
  public boolean requiresDeviceIdle;
  public boolean requiresStorageNotLow;

  /**
   * Both delays start at -1, and the Builder path copies real values only on API 24 and later.
   */
  public long contentTriggerUpdateDelayMillis = -1;
  public long contentTriggerMaxDelayMillis = -1;

  public ContentUriTriggers contentTriggers = new ContentUriTriggers();


  public Constraints() {
    requiredNetworkType = NetworkType.NOT_REQUIRED;

    contentTriggerUpdateDelayMillis = -1;
    contentTriggerMaxDelayMillis = -1;

    contentTriggers = new ContentUriTriggers();
  }

  public Constraints(Constraints other) {
    requiredNetworkType = NetworkType.NOT_REQUIRED;

    contentTriggerUpdateDelayMillis = -1;
    contentTriggerMaxDelayMillis = -1;

    contentTriggers = new ContentUriTriggers();

    requiresBatteryNotLow = other.requiresBatteryNotLow;
    requiresCharging = other.requiresCharging;
    requiredNetworkType = other.requiredNetworkType;
    requiresDeviceIdle = other.requiresDeviceIdle;
    requiresStorageNotLow = other.requiresStorageNotLow;
    // The trigger set is shared by reference, so adding a trigger through either instance changes
    // both.
    contentTriggers = other.contentTriggers;
  }

  // 如果为true则标识只有电池电量不低时工作才可运行
  public boolean isBatteryNotLow() {
    return requiresBatteryNotLow;
  }

  // 如果为true则标识只有设备在充电时运行工作
  public boolean isCharging() {
    return requiresCharging;
  }

  // 返回此工作的网络类型约束
  public NetworkType getRequiredNetworkType() {
    return requiredNetworkType;
  }

  // 如果为true则标识只有设备处于空闲状态才可以执行
  public boolean isDeviceIdle() {
    return requiresDeviceIdle;
  }

  // 如果为true则标识只有当存储器容量足够情况下才可运行
  public boolean isStorageNotLow() {
    return requiresStorageNotLow;
  }

  // 返回Content URI 内容触发器的更新延迟
  public long getTriggerContentUpdateDelayMillis() {
    return contentTriggerUpdateDelayMillis;
  }

  // 返回Content URI 内容触发器的最大延迟时间
  public long getTriggerMaxContentDelayMillis() {
    return contentTriggerMaxDelayMillis;
  }

  // 返回Content URI触发器集合。
  public ContentUriTriggers getContentTriggers() {
    return contentTriggers;
  }

  // 如果该工作具有任何ContentUri触发器，则为true。
  public boolean hasContentUriTriggers() {
    // True once at least one URI has been added; an empty set gives false.
    return contentTriggers.getTriggerCount() > 0;
  }

  public void setContentTriggers(ContentUriTriggers value) {
    contentTriggers = value;
  }

  public void setRequiredNetworkType(NetworkType value) {
    requiredNetworkType = value;
  }

  public void setRequiresDeviceIdle(boolean value) {
    requiresDeviceIdle = value;
  }

  public void setRequiresBatteryNotLow(boolean value) {
    requiresBatteryNotLow = value;
  }

  public void setRequiresCharging(boolean value) {
    requiresCharging = value;
  }

  public void setRequiresStorageNotLow(boolean value) {
    requiresStorageNotLow = value;
  }

  public void setTriggerContentUpdateDelayMillis(long value) {
    contentTriggerUpdateDelayMillis = value;
  }

  public void setTriggerMaxContentDelayMillis(long value) {
    contentTriggerMaxDelayMillis = value;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    Constraints that = (Constraints) o;

    if (requiresBatteryNotLow != that.requiresBatteryNotLow) {  return false; }
    if (requiresCharging != that.requiresCharging) {            return false; }
    if (requiresDeviceIdle != that.requiresDeviceIdle) {        return false; }
    if (requiresStorageNotLow != that.requiresStorageNotLow) {  return false; }
    if (contentTriggerUpdateDelayMillis != that.contentTriggerUpdateDelayMillis) { return false; }
    if (contentTriggerMaxDelayMillis != that.contentTriggerMaxDelayMillis) { return false; }
    // Network types are enum constants, so comparing references is exact.
    if (requiredNetworkType != that.requiredNetworkType) { return false; }

    // Trigger sets compare by content, so two separately built instances with the same URIs and
    // flags are equal.
    return contentTriggers.equals(that.contentTriggers);
  }

  @Override
  public int hashCode() {
    int result = requiredNetworkType.hashCode();
    result = 31 * result + (requiresBatteryNotLow ? 1 : 0);
    result = 31 * result + (requiresCharging ? 1 : 0);
    result = 31 * result + (requiresDeviceIdle ? 1 : 0);
    result = 31 * result + (requiresStorageNotLow ? 1 : 0);
    // Folds the 64-bit value into 32 bits by XORing its two halves; for the default -1 this yields
    // 0.
    result = 31 * result + (int) (contentTriggerUpdateDelayMillis
        ^ (contentTriggerUpdateDelayMillis >>> 32));
    result = 31 * result + (int) (contentTriggerMaxDelayMillis
        ^ (contentTriggerMaxDelayMillis >>> 32));
    result = 31 * result + contentTriggers.hashCode();

    return result;
  }


  ////////////////////// Builder //////////////////////
  public static final class Builder {
    /**
     * The fields are public and only the network type has a fluent setter, so other flags are set
     * by assigning these fields before build.
     */
    public boolean requiresBatteryNotLow = false;
    public boolean requiresCharging = false;
    public NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;
    public boolean requiresDeviceIdle = false;
    public boolean requiresStorageNotLow = false;

    public long contentTriggerUpdateDelayMillis = -1;
    public long contentTriggerMaxDelayMillis = -1;
    public ContentUriTriggers contentTriggers = new ContentUriTriggers();

    public Builder() {
    }


    public Builder setRequiredNetworkType(NetworkType networkType) {
      requiredNetworkType = networkType;
      return this;
    }


    public Constraints build() {
      // Each build creates a new Constraints, but on API 24 and later the Builder's trigger set
      // object is passed along, so builds from one Builder share it.
      return new Constraints(this);
    }
  }


  public Constraints(Builder builder) {
    requiresBatteryNotLow = builder.requiresBatteryNotLow;
    int sdk_int = Build.VERSION.SDK_INT;
    requiresCharging = builder.requiresCharging;
    requiredNetworkType = builder.requiredNetworkType;
    requiresDeviceIdle = builder.requiresDeviceIdle;
    requiresStorageNotLow = builder.requiresStorageNotLow;

    // Below API 24 the Builder's triggers and delays are ignored, leaving a fresh empty trigger
    // set and -1 delays from the field initializers.
    if (sdk_int >= 24) { // Android 7.0
      contentTriggers = builder.contentTriggers;
      contentTriggerUpdateDelayMillis = builder.contentTriggerUpdateDelayMillis;
      contentTriggerMaxDelayMillis = builder.contentTriggerMaxDelayMillis;
    }
  }
}
