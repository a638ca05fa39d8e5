// The project's stand-in for androidx.databinding.Observable (databinding-runtime is not served).
package androidx.databinding;

/** An object that announces when one of its properties changes. */
public interface Observable {
}
