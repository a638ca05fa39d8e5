// The project's stand-in for androidx.databinding.BaseObservable (databinding-runtime is not served).
package androidx.databinding;

/** Nothing registers for property changes, so notifyPropertyChanged has no one to tell. */
public class BaseObservable implements Observable {

    public void notifyPropertyChanged(int fieldId) {
    }
}
