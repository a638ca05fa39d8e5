// The project's stand-in for androidx.databinding.Observable (databinding-runtime is not served).
package androidx.databinding;

/** An object that tells registered callbacks when one of its properties changes. */
public interface Observable {

    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    abstract class OnPropertyChangedCallback {
        /** propertyId is a BR id, 0 meaning every property. */
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
