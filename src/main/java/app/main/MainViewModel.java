/*
 * Keeps the chosen font in LiveData and turns raw lists of clips, fonts and group entries into
 * adapter rows made by CustomMultiItemAdapter's shared factory. Each builder clears the caller's
 * output list, refills it in input order and returns that same list, so one list instance can be
 * reused between calls. The $default statics fill in an omitted third argument before calling the
 * matching builder.
 */
package app.main;

import adapters.CustomMultiItemAdapter;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

import com.meldatro.apps.clipboard.data.FontData;

import model.GroupItem2;

import java.util.List;

import logging.AppLogger;

import entity.ClipItem;
import model.ClipRecord;

public final class MainViewModel extends BaseViewModel {
    /**
     * Exposed read-only through getFontLiveData; setFont uses setValue, which LiveData allows only
     * on the main thread.
     */
    public final MutableLiveData<FontData> fontLiveData;

    public MainViewModel(Application application) {
        super(application);
        this.fontLiveData = new MutableLiveData<>();
        AppLogger.log("MainViewModel init");
    }

    // Default-argument bridge: bit 4 of the mask means the third argument was omitted
    public static List toItemListWithFlag$default(MainViewModel viewModel, List returnList, List items, boolean flag, int mask, Object marker) {
        if ((mask & 4) != 0) {
            flag = true;
        }

        return viewModel.toItemListWithFlag(returnList, items, flag);
    }

    /**
     * Bit 4 set means mode was omitted, so it becomes 0, which the builder maps to view type 1;
     * buildStyleItems$default below works the same way.
     */
    public static List buildFontItems$default(MainViewModel viewModel, List returnList, List items, int mode, int mask, Object marker) {
        if ((mask & 4) != 0) {
            mode = 0;
        }

        return viewModel.buildFontItems(returnList, items, mode);
    }

    public static List buildStyleItems$default(MainViewModel viewModel, List returnList, List items, int mode, int mask, Object marker) {
        if ((mask & 4) != 0) {
            mode = 0;
        }

        return viewModel.buildStyleItems(returnList, items, mode);
    }

    public final LiveData<FontData> getFontLiveData() {
        return this.fontLiveData;
    }

    public final void setFont(FontData fontData) {
        this.fontLiveData.setValue(fontData);
    }

    /**
     * Every record becomes a view-type-0 row; items must hold only ClipRecord objects or the cast
     * throws ClassCastException.
     */
    public final List toItemList(List returnList, List items) {
        returnList.clear();
        int count = items.size();
        int i = 0;

        for(;;) {
            if (i >= count) {
                return returnList;
            }

            ClipRecord record = (ClipRecord)items.get(i);
            returnList.add(CustomMultiItemAdapter.Items.factory.create(record, 0));
            ++i;
        }
    }

    /**
     * Sets the selected flag on each ClipItem in place, so the caller's input objects are changed,
     * not only the returned rows.
     */
    public final List toItemListWithFlag(List returnList, List items, boolean flag) {
        returnList.clear();
        int i = 0;
        int count = items.size();

        while(i < count) {
            ClipItem item = (ClipItem)items.get(i);
            item.setSelected(flag);
            returnList.add(CustomMultiItemAdapter.Items.factory.create(item, 0));
            ++i;
        }

        return returnList;
    }

    /** Puts fresh copies of clips into the rows of list that show the same clip (same id). */
    public final void updateItems(List list, List items) {
        // A null fresh list leaves list unchanged.
        if (items == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            CustomMultiItemAdapter.MultiItem row = (CustomMultiItemAdapter.MultiItem) list.get(i);
            for (Object fresh : items) {
                // Rows whose data is not a ClipItem are skipped, while every fresh entry is cast
                // to ClipItem, so items must hold only clips. The replacement row keeps the old
                // itemType, and if several fresh entries share an id, the last one wins.
                if (row.data instanceof ClipItem && ((ClipItem) fresh).getId() == ((ClipItem) row.data).getId()) {
                    list.set(i, CustomMultiItemAdapter.Items.factory.create(fresh, row.itemType));
                }
            }
        }
    }

    /**
     * Produces exactly two rows for the same clip, with view types 1 and 2.
     */
    public final List buildPairItems(List returnList, ClipItem item) {
        returnList.clear();
        CustomMultiItemAdapter.Items.ItemFactory factory = CustomMultiItemAdapter.Items.factory;
        returnList.add(factory.create(item, 1));
        returnList.add(factory.create(item, 2));
        return returnList;
    }

    public final List buildFontItems(List returnList, List items, int mode) {
        // Mode 0 uses view type 1, mode 1 uses view type 0
        Integer[] viewTypes = new Integer[]{1, 0};
        returnList.clear();
        int i = 0;
        int count = items.size();

        while(i < count) {
            FontData item = (FontData)items.get(i);
            if (item != null) {
                item.setMode(mode);
            }

            // mode must be 0 or 1, else indexing throws ArrayIndexOutOfBoundsException; e.g. mode
            // 1 gives view type 0. A null entry is still added as a row, only setMode is skipped.
            returnList.add(CustomMultiItemAdapter.Items.factory.create(item, viewTypes[mode]));
            ++i;
        }

        return returnList;
    }

    public final List buildStyleItems(List returnList, List items, int mode) {
        // Mode 0 uses view type 1, mode 1 uses view type 0
        Integer[] viewTypes = new Integer[]{1, 0};
        returnList.clear();
        int i = 0;
        int count = items.size();

        while(i < count) {
            GroupItem2 item = (GroupItem2)items.get(i);
            if (item != null) {
                item.setMode(mode);
            }

            // Same mapping and null handling as buildFontItems, applied to GroupItem2 entries.
            returnList.add(CustomMultiItemAdapter.Items.factory.create(item, viewTypes[mode]));
            ++i;
        }

        return returnList;
    }
}
