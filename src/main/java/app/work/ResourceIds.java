/*
 * Holds one mutable static int that is read as an icon resource id.
 */
package app.work;

public abstract class ResourceIds {
  public static int iconResourceId = 2131034119;
}
