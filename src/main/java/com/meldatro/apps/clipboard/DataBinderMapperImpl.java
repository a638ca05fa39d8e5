/*
 * Resolves a generated data binding object for an inflated layout. A static table turns a layout
 * resource id into a case number, and getDataBinder checks the root view's tag against the one
 * expected string for that case before constructing the matching binding class. Layout ids absent
 * from the table yield null. collectDependencies names one further mapper from the data binding
 * library. The multi-view overload never builds a binding: it either returns null or throws.
 */
package com.meldatro.apps.clipboard;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ActivityBackupBinding;
import app.databinding.ActivitySettingBinding;
import app.databinding.ActivityWebViewBinding;
import app.databinding.CalendarFragmentBinding;
import app.databinding.CardBinding;
import app.databinding.CardItemBindingImpl;
import app.databinding.CardSelectBindingImpl;
import app.databinding.ClickableItemBinding;
import app.databinding.EditRowBinding;
import app.databinding.GestureImageBinding;
import app.databinding.ImageRowBinding;
import app.databinding.ItemClipboardBinding;
import app.databinding.ItemDetailBinding;
import app.databinding.ItemFontBinding;
import app.databinding.ItemHeaderBinding;
import app.databinding.MainBinding;
import app.databinding.MainFragmentBinding;
import app.databinding.NoteInputFragmentBinding;
import app.databinding.NoteItemBinding;
import app.databinding.NoteViewerFragmentBinding;
import app.databinding.PhotoCropBinding;
import app.databinding.PhotoFragmentBinding;
import app.databinding.PhotoItemBinding;
import app.databinding.ProgressButtonBindingImpl;
import app.databinding.RecyclerViewBinding;
import app.databinding.RemoveAdsBinding;
import app.databinding.SearchFragmentBinding;
import app.databinding.SearchViewBinding;
import app.databinding.StatsBinding;
import app.databinding.TextInputBinding;
import app.databinding.ToolbarPanelBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each layout resource id to a case number from 1 to 31 used by getDataBinder. An id not
     * in the table reads as 0, the SparseIntArray default, and both getDataBinder overloads treat
     * that as unknown.
     */
    public static final SparseIntArray LAYOUT_IDS;

    static {
        // The initial capacity of 31 matches the 31 entries put below, one per layout.
        SparseIntArray sparseIntArray = new SparseIntArray(31);
        LAYOUT_IDS = sparseIntArray;
        // Keys are layout resource ids, and values are the case numbers in getDataBinder's switch.
        // Adding a layout needs both an entry here with an unused number above 0 and a case that
        // checks its tag; number 0 cannot be used because it means absent.
        sparseIntArray.put(R.layout.activity_backup, 1);
        sparseIntArray.put(R.layout.activity_main, 2);
        sparseIntArray.put(R.layout.activity_remove_ads, 3);
        sparseIntArray.put(R.layout.activity_setting, 4);
        sparseIntArray.put(R.layout.activity_webview, 5);
        sparseIntArray.put(R.layout.fragment_calendar, 6);
        sparseIntArray.put(R.layout.fragment_main, 7);
        sparseIntArray.put(R.layout.fragment_note_input, 8);
        sparseIntArray.put(R.layout.fragment_note_viewer, 9);
        sparseIntArray.put(R.layout.fragment_photo, 10);
        sparseIntArray.put(R.layout.fragment_photo_crop, 11);
        sparseIntArray.put(R.layout.fragment_search, 12);
        sparseIntArray.put(R.layout.view_font_setting, 13);
        sparseIntArray.put(R.layout.view_groups_input, 14);
        sparseIntArray.put(R.layout.view_native_ad, 15);
        sparseIntArray.put(R.layout.view_scroll_arrow, 16);
        sparseIntArray.put(R.layout.view_search, 17);
        sparseIntArray.put(R.layout.view_text_input, 18);
        sparseIntArray.put(R.layout.viewholder_empty, 19);
        sparseIntArray.put(R.layout.viewholder_gallery_photo_full, 20);
        sparseIntArray.put(R.layout.viewholder_gallery_photo_grid, 21);
        sparseIntArray.put(R.layout.viewholder_group, 22);
        sparseIntArray.put(R.layout.viewholder_more, 23);
        sparseIntArray.put(R.layout.viewholder_multi_image, 24);
        sparseIntArray.put(R.layout.viewholder_multi_image_edit, 25);
        sparseIntArray.put(R.layout.viewholder_multi_image_full, 26);
        sparseIntArray.put(R.layout.viewholder_native_ad, 27);
        sparseIntArray.put(R.layout.viewholder_note, 28);
        sparseIntArray.put(R.layout.viewholder_note_font, 29);
        sparseIntArray.put(R.layout.viewholder_note_time_viewer, 30);
        sparseIntArray.put(R.layout.viewholder_note_viewer, 31);
    }

    public DataBinderMapperImpl() {
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // Sized for its single entry: the mapper from androidx.databinding.library.baseAdapters is
        // this mapper's only declared dependency.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // Example: for R.layout.fragment_main the table gives 7, so case 7 requires the tag
        // "layout/fragment_main_0" and builds MainFragmentBinding. For an id not in the table the
        // lookup gives 0.
        int layoutIndex = LAYOUT_IDS.get(layoutId);
        // Only ids present in the table pass this check. The tag is read after it, so an unknown
        // layout returns null even when its view has no tag.
        if (layoutIndex > 0) {
            Object tag = view.getTag();
            // A known layout on an untagged view throws RuntimeException instead of returning
            // null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares one exact string with equals called on the literal. Any tag that
            // is not an equal String, such as another layout's tag or a non-String object, falls
            // through to the IllegalArgumentException, whose message includes the received tag.
            // There is no default branch because the table holds only 1 to 31.
            switch (layoutIndex) {
                // Reached for R.layout.activity_backup; a matching tag yields
                // ActivityBackupBinding.
                case 1:
                    if ("layout/activity_backup_0".equals(tag)) {
                        return new ActivityBackupBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_backup is invalid. Received: " + tag);
                // Reached for R.layout.activity_main; the binding built is MainBinding.
                case 2:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new MainBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                // Reached for R.layout.activity_remove_ads; a matching tag yields
                // RemoveAdsBinding.
                case 3:
                    if ("layout/activity_remove_ads_0".equals(tag)) {
                        return new RemoveAdsBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_remove_ads is invalid. Received: " + tag);
                // Reached for R.layout.activity_setting; the binding built is
                // ActivitySettingBinding.
                case 4:
                    if ("layout/activity_setting_0".equals(tag)) {
                        return new ActivitySettingBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                // Reached for R.layout.activity_webview; a matching tag yields
                // ActivityWebViewBinding.
                case 5:
                    if ("layout/activity_webview_0".equals(tag)) {
                        return new ActivityWebViewBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
                // Reached for R.layout.fragment_calendar; the binding built is
                // CalendarFragmentBinding.
                case 6:
                    if ("layout/fragment_calendar_0".equals(tag)) {
                        return new CalendarFragmentBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
                // Reached for R.layout.fragment_main. It is distinct from activity_main in case 2
                // and yields MainFragmentBinding.
                case 7:
                    if ("layout/fragment_main_0".equals(tag)) {
                        return new MainFragmentBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
                // Reached for R.layout.fragment_note_input; a matching tag yields
                // NoteInputFragmentBinding.
                case 8:
                    if ("layout/fragment_note_input_0".equals(tag)) {
                        return new NoteInputFragmentBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_note_input is invalid. Received: " + tag);
                // Reached for R.layout.fragment_note_viewer; the binding built is
                // NoteViewerFragmentBinding.
                case 9:
                    if ("layout/fragment_note_viewer_0".equals(tag)) {
                        return new NoteViewerFragmentBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_note_viewer is invalid. Received: " + tag);
                // Reached for R.layout.fragment_photo; a matching tag yields PhotoFragmentBinding.
                case 10:
                    if ("layout/fragment_photo_0".equals(tag)) {
                        return new PhotoFragmentBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_photo is invalid. Received: " + tag);
                // Reached for R.layout.fragment_photo_crop; the binding built is PhotoCropBinding.
                case 11:
                    if ("layout/fragment_photo_crop_0".equals(tag)) {
                        return new PhotoCropBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_photo_crop is invalid. Received: " + tag);
                // Reached for R.layout.fragment_search; a matching tag yields
                // SearchFragmentBinding.
                case 12:
                    if ("layout/fragment_search_0".equals(tag)) {
                        return new SearchFragmentBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
                // Reached for R.layout.view_font_setting; the binding built is
                // RecyclerViewBinding.
                case 13:
                    if ("layout/view_font_setting_0".equals(tag)) {
                        return new RecyclerViewBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_font_setting is invalid. Received: " + tag);
                // Reached for R.layout.view_groups_input; a matching tag yields TextInputBinding.
                case 14:
                    if ("layout/view_groups_input_0".equals(tag)) {
                        return new TextInputBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_groups_input is invalid. Received: " + tag);
                // Reached for R.layout.view_native_ad, which is separate from viewholder_native_ad
                // in case 27; it yields ItemDetailBinding.
                case 15:
                    if ("layout/view_native_ad_0".equals(tag)) {
                        return new ItemDetailBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_native_ad is invalid. Received: " + tag);
                // Reached for R.layout.view_scroll_arrow; the binding built is ImageRowBinding.
                case 16:
                    if ("layout/view_scroll_arrow_0".equals(tag)) {
                        return new ImageRowBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_scroll_arrow is invalid. Received: " + tag);
                // Reached for R.layout.view_search; a matching tag yields SearchViewBinding.
                case 17:
                    if ("layout/view_search_0".equals(tag)) {
                        return new SearchViewBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_search is invalid. Received: " + tag);
                // Reached for R.layout.view_text_input; the binding built is EditRowBinding.
                case 18:
                    if ("layout/view_text_input_0".equals(tag)) {
                        return new EditRowBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_text_input is invalid. Received: " + tag);
                // Reached for R.layout.viewholder_empty; a matching tag yields StatsBinding.
                case 19:
                    if ("layout/viewholder_empty_0".equals(tag)) {
                        return new StatsBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_empty is invalid. Received: " + tag);
                // Reached for R.layout.viewholder_gallery_photo_full; the binding built is
                // PhotoItemBinding.
                case 20:
                    if ("layout/viewholder_gallery_photo_full_0".equals(tag)) {
                        return new PhotoItemBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_gallery_photo_full is invalid. Received: " + tag);
                // Reached for R.layout.viewholder_gallery_photo_grid; a matching tag yields
                // ClickableItemBinding.
                case 21:
                    if ("layout/viewholder_gallery_photo_grid_0".equals(tag)) {
                        return new ClickableItemBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_gallery_photo_grid is invalid. Received: " + tag);
                // Reached for R.layout.viewholder_group; the binding built is
                // ToolbarPanelBindingImpl.
                case 22:
                    if ("layout/viewholder_group_0".equals(tag)) {
                        return new ToolbarPanelBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_group is invalid. Received: " + tag);
                // Reached for R.layout.viewholder_more; a matching tag yields
                // ProgressButtonBindingImpl.
                case 23:
                    if ("layout/viewholder_more_0".equals(tag)) {
                        return new ProgressButtonBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_more is invalid. Received: " + tag);
                // Reached for R.layout.viewholder_multi_image; the binding built is
                // CardItemBindingImpl.
                case 24:
                    if ("layout/viewholder_multi_image_0".equals(tag)) {
                        return new CardItemBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_multi_image is invalid. Received: " + tag);
                // Reached for R.layout.viewholder_multi_image_edit; a matching tag yields
                // CardSelectBindingImpl.
                case 25:
                    if ("layout/viewholder_multi_image_edit_0".equals(tag)) {
                        return new CardSelectBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_multi_image_edit is invalid. Received: " + tag);
                // Reached for R.layout.viewholder_multi_image_full; the binding built is
                // GestureImageBinding.
                case 26:
                    if ("layout/viewholder_multi_image_full_0".equals(tag)) {
                        return new GestureImageBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_multi_image_full is invalid. Received: " + tag);
                // Reached for R.layout.viewholder_native_ad, which is separate from view_native_ad
                // in case 15; it yields CardBinding.
                case 27:
                    if ("layout/viewholder_native_ad_0".equals(tag)) {
                        return new CardBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_native_ad is invalid. Received: " + tag);
                // Reached for R.layout.viewholder_note; a matching tag yields
                // ItemClipboardBinding.
                case 28:
                    if ("layout/viewholder_note_0".equals(tag)) {
                        return new ItemClipboardBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_note is invalid. Received: " + tag);
                // Reached for R.layout.viewholder_note_font; the binding built is ItemFontBinding.
                case 29:
                    if ("layout/viewholder_note_font_0".equals(tag)) {
                        return new ItemFontBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_note_font is invalid. Received: " + tag);
                // Reached for R.layout.viewholder_note_time_viewer; a matching tag yields
                // ItemHeaderBinding.
                case 30:
                    if ("layout/viewholder_note_time_viewer_0".equals(tag)) {
                        return new ItemHeaderBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_note_time_viewer is invalid. Received: " + tag);
                // Reached for R.layout.viewholder_note_viewer; the binding built is
                // NoteItemBinding.
                case 31:
                    if ("layout/viewholder_note_viewer_0".equals(tag)) {
                        return new NoteItemBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_note_viewer is invalid. Received: " + tag);
            }
        }
        // Reached only when the layout id is absent from the table. Every known layout either
        // returns a binding above or throws.
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // The checks run left to right, so a null or empty array returns null before views[0] is
        // read. A layout missing from the table, or a first view that has a tag, also returns
        // null. Only a known layout whose first view has no tag reaches the throw, and only the
        // first view's tag is inspected.
        if (views == null || views.length == 0 || LAYOUT_IDS.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
