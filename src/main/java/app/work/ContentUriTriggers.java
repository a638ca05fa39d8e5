/*
 * Collects content URI triggers in a hash set, so duplicates are stored once. Each trigger is a
 * URI plus a flag for whether changes below that URI also count. Equality of the collection and of
 * each trigger is by value.
 */
package app.work;

import android.net.Uri;

import java.util.HashSet;
import java.util.Set;

public final class ContentUriTriggers {

  public final Set<Trigger> triggers;

  public ContentUriTriggers() {
    triggers = new HashSet<>();
  }

  public void add(Uri uri, boolean triggerForDescendants) {
    // A pair equal to one already stored is dropped, but the same URI with a different flag
    // becomes a second entry.
    triggers.add(new Trigger(uri, triggerForDescendants));
  }

  public Set<Trigger> getTriggers() {
    // Returns the live set, so changes made by callers affect this object.
    return triggers;
  }

  public int getTriggerCount() {
    return triggers.size();
  }

  public static final class Trigger {
    public final Uri uri;
    public final boolean forDescendants;

    public Trigger(Uri uri, boolean forDescendants) {
      this.uri = uri;
      this.forDescendants = forDescendants;
    }

    public Uri getUri() {
      return uri;
    }

    public boolean isForDescendants() {
      return forDescendants;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (o == null || getClass() != o.getClass()) {
        return false;
      }
      Trigger trigger = (Trigger) o;

      if (forDescendants != trigger.forDescendants) {
        return false;
      }
      return uri.equals(trigger.uri);
    }

    @Override
    public int hashCode() {
      int result = uri.hashCode();
      // Combines the URI hash with the flag, matching equals, which checks both.
      result = 31 * result + (forDescendants ? 1 : 0);
      return result;
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    ContentUriTriggers that = (ContentUriTriggers) o;

    return triggers.equals(that.triggers);
  }

  @Override
  public int hashCode() {
    return triggers.hashCode();
  }
}
