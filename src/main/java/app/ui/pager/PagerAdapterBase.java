/*
 * Base for pager adapters: subclasses supply the page count and create, match and destroy pages,
 * while this class gives defaults for the update hooks, positions, page width and saved state.
 * Change notices go both to one observer set through setObserver() and to the observers registered
 * with observable.
 */
package app.ui.pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapterBase {

    /**
     * Read and written under this adapter's lock in setObserver() and notifyDataChanged(); may be
     * null.
     */
    public DataSetObserver observer;

    public final DataSetObservable observable = new DataSetObservable();

    // Hook called before the pages change; does nothing by default.
    public void startViewUpdate(View container) {
    }

    /**
     * ViewGroup form of the hook; it forwards to startViewUpdate(), as finishUpdate() does to
     * finishViewUpdate().
     */
    public void startUpdate(ViewGroup viewGroup) {

        startViewUpdate(viewGroup);

    }

    public abstract int getPageCount();

    public int getItemPosition(Object page) {

        // Returns -1 for any page unless a subclass overrides it.
        return -1;

    }

    public float getPageWidth(int position) {

        // Each page takes the full width (1.0) unless overridden.
        return 1.0F;

    }

    public abstract Object createPage(ViewGroup container, int position);

    public abstract boolean isViewFromPage(View view, Object page);

    // Notifies the attached observer first, then every registered observer.
    public void notifyDataChanged() {

        synchronized (this) {

            // Checked and called under the lock, so setObserver() on another thread cannot swap it
            // between the check and the call.
            if (this.observer != null) {

                this.observer.onChanged();

            }

        }

        this.observable.notifyChanged();

    }

    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    public Parcelable saveState() {

        // No state is saved by default, and restoreState() ignores what it is given.
        return null;

    }

    public void destroyViewItem(View container, int position, Object page) {
    }

    /**
     * Forwards to the View form, which does nothing by default; destroyPage() is the abstract
     * method subclasses must implement.
     */
    public void destroyPageItem(ViewGroup viewGroup, int position, Object page) {

        destroyViewItem(viewGroup, position, page);

    }

    public abstract void destroyPage(ViewGroup container, int position, Object page);

    // Hook called after the pages changed; does nothing by default.
    public void finishViewUpdate(View container) {
    }

    public void finishUpdate(ViewGroup viewGroup) {

        finishViewUpdate(viewGroup);

    }

    /**
     * Replaces any earlier observer; passing null stops notifyDataChanged() from calling one.
     */
    public void setObserver(DataSetObserver observer) {

        synchronized (this) {

            this.observer = observer;

        }

    }

}
