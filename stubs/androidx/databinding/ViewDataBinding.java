// The project's stand-in for androidx.databinding.ViewDataBinding (databinding-runtime is not served).
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base of the layout bindings. A subclass gets its views from mapBindings, keeps dirty flags, and
 * writes the variables into the views in executeBindings. A change (a setter, a LiveData it
 * observes) calls requestRebind, which runs executeBindings on the main looper; a caller that
 * needs the views now calls executePendingBindings.
 */
public abstract class ViewDataBinding extends BaseObservable {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final String LAYOUT_TAG_PREFIX = "layout";
    /**
     * The library stores a root's binding as a keyed tag on the view itself; this stub keeps it in
     * a static WeakHashMap of weak references instead, guarded by the map's own lock.
     */
    private static final Map<View, WeakReference<ViewDataBinding>> ROOT_BINDINGS = new WeakHashMap<>();

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final LiveDataListener[] mLocalFieldObservers;
    private final Runnable mRebindRunnable = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        // Unlike the library, this runs at once even when the root is detached from the window;
        // the library defers the rebind until the root is attached again.
        executePendingBindings();
    };
    /** Runs the rebinds that were held back while the lifecycle owner was not started. */
    private final LifecycleEventObserver mOnStartListener = (source, event) -> {
        if (event == Lifecycle.Event.ON_START) {
            executePendingBindings();
        }
    };
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private boolean mInLiveDataRegisterObserver;
    private LifecycleOwner mLifecycleOwner;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
        mLocalFieldObservers = new LiveDataListener[localFieldCount];
    }

    /** Marks every binding dirty and requests a rebind. */
    public abstract void invalidateAll();

    /** True while some variable or observed field has not been written into the views. */
    public abstract boolean hasPendingBindings();

    /** Sets the variable with the BR id; false when this layout has no such variable. */
    public abstract boolean setVariable(int variableId, Object value);

    /** Writes the dirty variables into the views and clears the dirty flags. */
    protected abstract void executeBindings();

    /** An observed field (localFieldId) changed; true when that needs a rebind. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** The outermost view of the layout. */
    public View getRoot() {
        return mRoot;
    }

    /** Registers this binding as the one of its root view (mapBindings leaves that view to it). */
    protected void setRootTag(View view) {
        synchronized (ROOT_BINDINGS) {
            ROOT_BINDINGS.put(view, new WeakReference<>(this));
        }
    }

    static ViewDataBinding getBinding(View view) {
        synchronized (ROOT_BINDINGS) {
            WeakReference<ViewDataBinding> ref = ROOT_BINDINGS.get(view);
            return ref == null ? null : ref.get();
        }
    }

    /**
     * Schedules executeBindings on the main looper, once however often it is called before that
     * runs. With a lifecycle owner that is not started, the rebind waits for ON_START.
     */
    protected void requestRebind() {
        LifecycleOwner owner = mLifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // The library posts rebinds as a Choreographer frame callback, so they run with the next
        // frame; this stub posts to a main-looper Handler, so they run with the next message.
        mMainHandler.post(mRebindRunnable);
    }

    /** Writes the pending changes into the views now. Called from executeBindings, it reschedules. */
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        // The library first asks its registered OnRebindCallbacks, which can cancel or halt the
        // run; this stub has none and goes straight to executeBindings.
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /**
     * Makes the LiveData expressions of the layout follow the owner's lifecycle: they are observed
     * while it is started, and a rebind waits until it is started. Without an owner no LiveData is
     * observed.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
        for (LiveDataListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.target.removeObserver(listener);
                listener.observe();
            }
        }
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /**
     * Observes liveData as local field localFieldId in place of what that field observed before.
     * Returns false when it already observed this liveData.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        LiveDataListener old = mLocalFieldObservers[localFieldId];
        if (old != null && old.target == liveData) {
            return false;
        }
        if (old != null) {
            old.target.removeObserver(old);
            mLocalFieldObservers[localFieldId] = null;
        }
        if (liveData == null) {
            return old != null;
        }
        LiveDataListener listener = new LiveDataListener(localFieldId, liveData);
        mLocalFieldObservers[localFieldId] = listener;
        // The first value is delivered while registering, inside executeBindings, which reads it
        // anyway: handleFieldChange ignores it.
        mInLiveDataRegisterObserver = true;
        try {
            listener.observe();
        } finally {
            mInLiveDataRegisterObserver = false;
        }
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (mInLiveDataRegisterObserver) {
            return;
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    protected static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    /**
     * Collects the views of a layout into an array of numBindings slots: the root by its
     * "layout/<name>_N" tag, other views by their "binding_N" tag, untagged views by the slot
     * viewsWithIds gives their id. The layouts include no data-bound layouts, so includes is
     * unused; a view that is the root of another binding (a custom view that bound its own layout)
     * is not searched.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            Object includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (!isRoot && getBinding(view) != null) {
            return;
        }
        Object tag = view.getTag();
        String text = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (isRoot && text != null && text.startsWith(LAYOUT_TAG_PREFIX)) {
            // A root tag starting with layout but with no number after its last underscore throws
            // NumberFormatException here; the library checks for digits first and leaves such a
            // view unmapped.
            index = parseTagInt(text, text.lastIndexOf('_') + 1);
        } else if (text != null && text.startsWith(BINDING_TAG_PREFIX)) {
            index = parseTagInt(text, BINDING_TAG_PREFIX.length());
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static int parseTagInt(String text, int start) {
        return Integer.parseInt(text.substring(start));
    }

    /** Follows one LiveData for the binding, with the lifecycle owner of the moment. */
    private final class LiveDataListener implements Observer<Object> {
        final int localFieldId;
        final LiveData<?> target;

        LiveDataListener(int localFieldId, LiveData<?> target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @SuppressWarnings("unchecked")
        void observe() {
            LifecycleOwner owner = mLifecycleOwner;
            if (owner != null) {
                ((LiveData<Object>) target).observe(owner, this);
            }
        }

        @Override
        public void onChanged(Object value) {
            handleFieldChange(localFieldId, target, 0);
        }
    }
}
