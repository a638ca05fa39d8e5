package common.utils;

import P2.l_2;

import Y7.s_2;

import com.meldatro.apps.clipboard.R;

import android.content.ContentResolver;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.apps.clipboard.view.ScrollArrowView;
import com.bumptech.glide.b_2;
import com.bumptech.glide.k_2;

import g3.i_2;

import base.BaseActivity;

import h8.y_2;
import h8.z_2;

import i2.RecyclerViewExtKt;

import java.io.File;

import logging.AppLogger;

import m2.ClipItem;
import m2.GroupItem2;

import app.databinding.ImageRowBindingBase;

import app.ui.LocaleManager;

import u2.ClipEntity;

/**
 * Static helpers that bind model values to views. The private constructor keeps INSTANCE as the
 * only object, and setEditTextFont is the one member reached through it.
 */
public final class ViewBindings {
    public static final ViewBindings INSTANCE = new ViewBindings();

    /**
     * Takes the clicked view so it fits the arrow's click listener. The list is sent to position
     * 0.
     */
    public static final void scrollRecyclerToTop(RecyclerView recyclerView, View view) {
        RecyclerViewExtKt.scrollToPosition$default(recyclerView, 0, 0, 2, null);
    }

    public static final void scrollNestedToTop(NestedScrollView nestedScrollView, View view) {
        nestedScrollView.X(0, 1);
    }

    /**
     * Only an item with a count of exactly 0 hides the view (8 is GONE). A null item keeps it
     * visible (0 is VISIBLE).
     */
    public static final void updateVisibilityFromCount(View view, GroupItem2 groupItem2) {
        if (groupItem2 == null || groupItem2.getCount() != 0) {
            view.setVisibility(0);
        } else {
            view.setVisibility(8);
        }
    }

    /**
     * Does nothing when the arrow has no binding or no left panel. A later call replaces the
     * earlier click listener.
     */
    public static final void bindNestedScrollArrow(ScrollArrowView scrollArrowView, NestedScrollView scrollView) {
        ImageRowBindingBase binding = scrollArrowView.getMBinding();
        if (binding != null) {
            View view = binding.panelLeft;
            if (view != null) {
                view.setOnClickListener(clicked -> scrollNestedToTop(scrollView, clicked));
            }
        }
    }

    /**
     * Does nothing when the arrow has no binding or no left panel. A later call replaces the
     * earlier click listener.
     */
    public static final void bindRecyclerScrollArrow(ScrollArrowView scrollArrowView, RecyclerView recyclerView) {
        ImageRowBindingBase binding = scrollArrowView.getMBinding();
        if (binding != null) {
            View view = binding.panelLeft;
            if (view != null) {
                view.setOnClickListener(clicked -> scrollRecyclerToTop(recyclerView, clicked));
            }
        }
    }

    /**
     * The view is unselected only for an entity whose id is 0. A null entity counts as selected.
     */
    public static final void setSelectedFromItem(View view, ClipEntity clipEntity) {
        view.setSelected(!(clipEntity != null && clipEntity.getId() == 0L));
    }

    /**
     * Display mode 0 requests the display size computed from the Uri and the current activity.
     * Every other mode requests a third of the screen width.
     */
    public static final void loadImage(ImageView view, ClipItem clipItem) {
        b_2.t(view.getContext()).o(view);
        Uri uri = Uri.parse(clipItem != null ? clipItem.getUri() : null);
        if (uri != null) {
            if (clipItem != null && clipItem.getDisplayMode() == 0) {
                CommonUtils.Companion utils = CommonUtils.Companion;
                BaseActivity activity = LocaleManager.INSTANCE.getActivity();
                s_2.c(activity);
                Point point = utils.calculateDisplaySize(uri, activity);
                k_2 thumbnail = (k_2) b_2.t(view.getContext()).m().n0(0.4f);
                ((k_2) ((k_2) ((k_2) ((k_2) b_2.t(view.getContext()).u(uri).d0(R.drawable.PLACEHOLDER)).i(R.drawable.PLACEHOLDER)).S0(thumbnail).T0(Y2.k_2.i()).f(l_2.a)).J0(new SizedImageListener()).c0(point.x, point.y)).H0(view);
                return;
            }
            DisplayMetrics displayMetrics = LocaleManager.INSTANCE.getDisplayMetrics();
            // Without display metrics the width falls back to 1024, so a third is 341. A
            // 1080-pixel-wide screen gives 360.
            int width = displayMetrics != null ? displayMetrics.widthPixels : 1024;
            k_2 thumbnail = (k_2) b_2.t(view.getContext()).m().n0(0.4f);
            ((k_2) ((k_2) ((k_2) ((k_2) ((k_2) b_2.t(view.getContext()).u(uri).d0(R.drawable.PLACEHOLDER)).i(R.drawable.PLACEHOLDER)).c()).S0(thumbnail).T0(Y2.k_2.i()).f(l_2.a)).J0(new ScaledImageListener()).b0(width / 3)).H0(view);
        }
    }

    public static final void loadClipboardImage(ImageView view, GroupItem2 groupItem2) {
        b_2.t(view.getContext()).o(view);
        Integer sourceType = groupItem2 != null ? groupItem2.getSourceType() : null;
        String str = null;
        Integer displayMode = groupItem2 != null ? groupItem2.getDisplayMode() : null;
        // Source type 0 means the path is parsed as a Uri and checked through the content
        // resolver. Type 2 means a file name in the clipboard folder. Any other type, or null,
        // returns after the first call without loading anything.
        if (sourceType != null && sourceType.intValue() == 0) {
            Uri uri = Uri.parse(groupItem2.getPath());
            if (uri != null) {
                CommonUtils.Companion utils = CommonUtils.Companion;
                ContentResolver contentResolver = view.getContext().getContentResolver();
                // A Uri the resolver can't map to a real path shows the placeholder resource
                // instead of its content.
                if (utils.getRealPathFromUri(contentResolver, uri) != null) {
                    // Display mode 0 sizes the request from the display size computed for the Uri.
                    // Any other mode, or no mode, uses a third of the screen width.
                    if (displayMode == null || displayMode.intValue() != 0) {
                        DisplayMetrics displayMetrics = LocaleManager.INSTANCE.getDisplayMetrics();
                        // Without display metrics the width falls back to 1024, and integer
                        // division gives 341. A 1080-pixel-wide screen gives 360.
                        int width = displayMetrics != null ? displayMetrics.widthPixels : 1024;
                        k_2 thumbnail = (k_2) b_2.t(view.getContext()).m().n0(0.4f);
                        ((k_2) ((k_2) ((k_2) ((k_2) ((k_2) b_2.t(view.getContext()).u(uri).d0(R.drawable.PLACEHOLDER)).i(R.drawable.PLACEHOLDER)).c()).S0(thumbnail).T0(Y2.k_2.i()).f(l_2.a)).J0(new ClipUriScaledListener()).b0(width / 3)).H0(view);
                        return;
                    }
                    CommonUtils.Companion utils2 = CommonUtils.Companion;
                    BaseActivity activity = LocaleManager.INSTANCE.getActivity();
                    s_2.c(activity);
                    Point point = utils2.calculateDisplaySize(uri, activity);
                    k_2 thumbnail = (k_2) b_2.t(view.getContext()).m().n0(0.4f);
                    ((k_2) ((k_2) ((k_2) ((k_2) b_2.t(view.getContext()).u(uri).d0(R.drawable.PLACEHOLDER)).i(R.drawable.PLACEHOLDER)).S0(thumbnail).T0(Y2.k_2.i()).f(l_2.a)).J0(new ClipUriSizedListener()).c0(point.x, point.y)).H0(view);
                    return;
                }
                ((k_2) ((k_2) ((k_2) b_2.t(view.getContext()).w(R.drawable.PLACEHOLDER).d0(R.drawable.PLACEHOLDER)).i(R.drawable.PLACEHOLDER)).T0(Y2.k_2.i()).f(l_2.a)).J0(new ClipUriFallbackListener()).H0(view);
            }
            return;
        }
        if (sourceType == null || sourceType.intValue() != 2) {
            return;
        }
        // A null path is appended as the text "null", so the existence check below decides what is
        // shown.
        StringBuffer buffer = new StringBuffer(view.getContext().getFilesDir().getAbsolutePath()).append("/clipboard/");
        if (groupItem2 != null) {
            str = groupItem2.getPath();
        }
        File file = new File(buffer.append(str).toString());
        if (file.exists()) {
            // Display mode 0 adds no size for a file, unlike the Uri branch, which computes one
            // from the activity.
            if (displayMode == null || displayMode.intValue() != 0) {
                DisplayMetrics displayMetrics2 = LocaleManager.INSTANCE.getDisplayMetrics();
                // Same width rule as above: 1080 gives 360, and the 1024 fallback gives 341.
                int width = displayMetrics2 != null ? displayMetrics2.widthPixels : 1024;
                k_2 thumbnail = (k_2) b_2.t(view.getContext()).m().n0(0.4f);
                ((k_2) ((k_2) ((k_2) ((k_2) ((k_2) b_2.t(view.getContext()).v(file).d0(R.drawable.PLACEHOLDER)).i(R.drawable.PLACEHOLDER)).c()).S0(thumbnail).T0(Y2.k_2.i()).f(l_2.a)).J0(new ClipFileScaledListener()).b0(width / 3)).H0(view);
                return;
            }
            k_2 thumbnail = (k_2) b_2.t(view.getContext()).m().n0(0.4f);
            ((k_2) ((k_2) ((k_2) b_2.t(view.getContext()).v(file).d0(R.drawable.PLACEHOLDER)).i(R.drawable.PLACEHOLDER)).S0(thumbnail).T0(Y2.k_2.i()).f(l_2.a)).J0(new ClipFileListener()).H0(view);
            return;
        }
        ((k_2) ((k_2) ((k_2) b_2.t(view.getContext()).w(R.drawable.PLACEHOLDER).d0(R.drawable.PLACEHOLDER)).i(R.drawable.PLACEHOLDER)).T0(Y2.k_2.i()).f(l_2.a)).J0(new ClipFileFallbackListener()).H0(view);
    }

    public static final void loadPreviewImage(ImageView view, GroupItem2 groupItem2) {
        b_2.t(view.getContext()).o(view);
        Integer sourceType = groupItem2 != null ? groupItem2.getSourceType() : null;
        k_2 thumbnail = (k_2) b_2.t(view.getContext()).m().n0(0.4f);
        // Type 0 loads from a content Uri and type 2 from the clipboard folder. Every other value,
        // null included, loads from the remote path joined to a fixed base address.
        if (sourceType == null || sourceType.intValue() != 0) {
            if (sourceType == null || sourceType.intValue() != 2) {
                String str = "https://www.xxx.com/" + (groupItem2 != null ? groupItem2.getRemotePath() : null);
                if (str != null) {
                    ((k_2) ((k_2) ((k_2) ((k_2) b_2.t(view.getContext()).x(str).d0(R.drawable.PLACEHOLDER)).i(R.drawable.PLACEHOLDER)).c()).S0(thumbnail).T0(Y2.k_2.i()).f(l_2.a)).J0(new PreviewUrlListener()).H0(view);
                    return;
                }
                return;
            }
            // The file name is looked up in the clipboard folder. A missing file shows the
            // placeholder resource.
            StringBuffer buffer = new StringBuffer(view.getContext().getFilesDir().getAbsolutePath()).append("/clipboard/");
            File file = new File(buffer.append(groupItem2 != null ? groupItem2.getPath() : null).toString());
            if (file.exists()) {
                ((k_2) ((k_2) ((k_2) ((k_2) b_2.t(view.getContext()).v(file).d0(R.drawable.PLACEHOLDER)).i(R.drawable.PLACEHOLDER)).c()).S0(thumbnail).T0(Y2.k_2.i()).f(l_2.a)).J0(new PreviewFileListener()).H0(view);
                return;
            }
            ((k_2) ((k_2) ((k_2) ((k_2) b_2.t(view.getContext()).w(R.drawable.PLACEHOLDER).d0(R.drawable.PLACEHOLDER)).i(R.drawable.PLACEHOLDER)).c()).S0(thumbnail).T0(Y2.k_2.i()).f(l_2.a)).J0(new PreviewFileFallbackListener()).H0(view);
            return;
        }
        Uri uri = Uri.parse(groupItem2 != null ? groupItem2.getPath() : null);
        if (uri != null) {
            CommonUtils.Companion utils = CommonUtils.Companion;
            ContentResolver contentResolver = view.getContext().getContentResolver();
            // The Uri is loaded only when the resolver finds a real path for it. Otherwise the
            // placeholder resource is shown.
            if (utils.getRealPathFromUri(contentResolver, uri) != null && ((k_2) ((k_2) ((k_2) ((k_2) b_2.t(view.getContext()).u(uri).d0(R.drawable.PLACEHOLDER)).i(R.drawable.PLACEHOLDER)).c()).S0(thumbnail).T0(Y2.k_2.i()).f(l_2.a)).J0(new PreviewUriListener()).H0(view) != null) {
                return;
            }
            ((k_2) ((k_2) ((k_2) ((k_2) b_2.t(view.getContext()).w(R.drawable.PLACEHOLDER).d0(R.drawable.PLACEHOLDER)).i(R.drawable.PLACEHOLDER)).c()).S0(thumbnail).T0(Y2.k_2.i()).f(l_2.a)).J0(new PreviewUriFallbackListener()).H0(view);
        }
    }

    /**
     * Always applies a 1:1 ratio, whatever ratio the item holds.
     */
    public static final void applySquareRatio(View view, GroupItem2 groupItem2) {
        if (groupItem2 != null) {
            groupItem2.getRatio();
        }
        CommonUtils.Companion.setViewRatio(view, "1:1");
    }

    /**
     * Every path sets a typeface. Null, blank-checked and "system_regular" names and any failure
     * fall back to the default face in normal style (0). Only "system_bold" picks bold (1).
     */
    public static final void setTextViewFont(TextView view, String str) {
        if (str == null) {
            view.setTypeface(null, 0);
            return;
        }
        if (z_2.X(str)) {
            view.setTypeface(null, 0);
            return;
        }
        if (s_2.a(str, "system_regular")) {
            view.setTypeface(null, 0);
            return;
        }
        if (s_2.a(str, "system_bold")) {
            view.setTypeface(null, 1);
            return;
        }
        int fontResourceId = CommonUtils.Companion.getFontResourceId(view.getContext(), str);
        // An id of 0 is treated as an unknown font name. The view keeps the normal default face
        // and the name is logged as a warning.
        if (fontResourceId == 0) {
            view.setTypeface(null, 0);
            AppLogger.INSTANCE.warn("Invalid font name: \"" + str + "\" - Resource ID not found (returned 0)");
            return;
        }
        // Loading the font can throw. The exception is logged and the view reverts to the default
        // face instead of failing the bind.
        try {
            Typeface typeface = K.k_2.h(view.getContext(), fontResourceId);
            if (typeface != null) {
                view.setTypeface(typeface);
            } else {
                view.setTypeface(null, 0);
                AppLogger.INSTANCE.warn("ResourcesCompat.getFont returned null for fontId=" + fontResourceId + ", fontName=\"" + str + "\"");
            }
        } catch (Exception e) {
            view.setTypeface(null, 0);
            AppLogger.INSTANCE.error(e, "Error while setting typeface for fontId=" + fontResourceId + ", fontName=\"" + str + "\"");
        }
    }

    /**
     * Codes are checked in this order and the first match sets the label. A value matching none
     * leaves the text as it was. The Chinese entries carry region suffixes, so each region gets
     * its own label.
     */
    public static final void setLanguageText(TextView view, String str) {
        AppLogger.INSTANCE.debug("settingLanguage language : " + str);
        if (y_2.B(str, "default", false, 2, null)) {
            view.setText(view.getContext().getString(R.string.auto));
            return;
        }
        if (y_2.B(str, "ko", false, 2, null)) {
            view.setText(view.getContext().getString(R.string.korean));
            return;
        }
        if (y_2.B(str, "en", false, 2, null)) {
            view.setText(view.getContext().getString(R.string.english));
            return;
        }
        if (y_2.B(str, "de", false, 2, null)) {
            view.setText(view.getContext().getString(R.string.german));
            return;
        }
        if (y_2.B(str, "es", false, 2, null)) {
            view.setText(view.getContext().getString(R.string.spanish));
            return;
        }
        if (y_2.B(str, "fr", false, 2, null)) {
            view.setText(view.getContext().getString(R.string.french));
            return;
        }
        if (y_2.B(str, "in", false, 2, null)) {
            view.setText(view.getContext().getString(R.string.indonesian));
            return;
        }
        if (y_2.B(str, "it", false, 2, null)) {
            view.setText(view.getContext().getString(R.string.italian));
            return;
        }
        if (y_2.B(str, "ja", false, 2, null)) {
            view.setText(view.getContext().getString(R.string.japanese));
            return;
        }
        if (y_2.B(str, "pl", false, 2, null)) {
            view.setText(view.getContext().getString(R.string.polish));
            return;
        }
        if (y_2.B(str, "pt", false, 2, null)) {
            view.setText(view.getContext().getString(R.string.portuguese));
            return;
        }
        if (y_2.B(str, "ru", false, 2, null)) {
            view.setText(view.getContext().getString(R.string.russian));
            return;
        }
        if (y_2.B(str, "th", false, 2, null)) {
            view.setText(view.getContext().getString(R.string.thai));
            return;
        }
        if (y_2.B(str, "tr", false, 2, null)) {
            view.setText(view.getContext().getString(R.string.turkish));
            return;
        }
        if (y_2.B(str, "vi", false, 2, null)) {
            view.setText(view.getContext().getString(R.string.vietnamese));
            return;
        }
        if (y_2.B(str, "hi", false, 2, null)) {
            view.setText(view.getContext().getString(R.string.hindi));
            return;
        }
        if (y_2.B(str, "ar", false, 2, null)) {
            view.setText(view.getContext().getString(R.string.arabic));
            return;
        }
        if (y_2.B(str, "bn", false, 2, null)) {
            view.setText(view.getContext().getString(R.string.bengali));
            return;
        }
        if (y_2.B(str, "zh-rCN", false, 2, null)) {
            view.setText(view.getContext().getString(R.string.simplified_chinese));
        } else if (y_2.B(str, "zh-rTW", false, 2, null)) {
            view.setText(view.getContext().getString(R.string.traditional_chinese_tw));
        } else if (y_2.B(str, "zh-rHK", false, 2, null)) {
            view.setText(view.getContext().getString(R.string.traditional_chinese_hk));
        }
    }

    /**
     * Only these three values are mapped. Anything else leaves the current text unchanged.
     */
    public static final void setThemeText(TextView view, String str) {
        if (y_2.B(str, "default", false, 2, null)) {
            view.setText(view.getContext().getString(R.string.auto));
        } else if (y_2.B(str, "light", false, 2, null)) {
            view.setText(view.getContext().getString(R.string.light));
        } else if (y_2.B(str, "dark", false, 2, null)) {
            view.setText(view.getContext().getString(R.string.dark));
        }
    }

    /**
     * Only shape, gradient and color drawables are recoloured, a shape through its paint. Any
     * other background, or none, is left as it is.
     */
    public static final void setBackgroundTint(View view, int color) {
        Drawable background = view.getBackground();
        if (background != null) {
            if (background instanceof ShapeDrawable) {
                ((ShapeDrawable) background).getPaint().setColor(color);
            } else if (background instanceof GradientDrawable) {
                ((GradientDrawable) background).setColor(color);
            } else if (background instanceof ColorDrawable) {
                ((ColorDrawable) background).setColor(color);
            }
        }
    }

    /**
     * Same recolouring rules as setBackgroundTint, applied to the image drawable instead of the
     * background.
     */
    public static final void setImageTint(ImageView view, int color) {
        Drawable drawable = view.getDrawable();
        if (drawable != null) {
            if (drawable instanceof ShapeDrawable) {
                ((ShapeDrawable) drawable).getPaint().setColor(color);
            } else if (drawable instanceof GradientDrawable) {
                ((GradientDrawable) drawable).setColor(color);
            } else if (drawable instanceof ColorDrawable) {
                ((ColorDrawable) drawable).setColor(color);
            }
        }
    }

    /**
     * Same rules and fallbacks as setTextViewFont, but as an instance method it is called through
     * INSTANCE.
     */
    public final void setEditTextFont(EditText view, String str) {
        if (str == null) {
            view.setTypeface(null, 0);
            return;
        }
        if (z_2.X(str)) {
            view.setTypeface(null, 0);
            return;
        }
        if (s_2.a(str, "system_regular")) {
            view.setTypeface(null, 0);
            return;
        }
        if (s_2.a(str, "system_bold")) {
            view.setTypeface(null, 1);
            return;
        }
        int fontResourceId = CommonUtils.Companion.getFontResourceId(view.getContext(), str);
        if (fontResourceId == 0) {
            view.setTypeface(null, 0);
            AppLogger.INSTANCE.warn("Invalid font name: \"" + str + "\" - Resource ID not found (returned 0)");
            return;
        }
        try {
            Typeface typeface = K.k_2.h(view.getContext(), fontResourceId);
            if (typeface != null) {
                view.setTypeface(typeface);
            } else {
                view.setTypeface(null, 0);
                AppLogger.INSTANCE.warn("ResourcesCompat.getFont returned null for fontId=" + fontResourceId + ", fontName=\"" + str + "\"");
            }
        } catch (Exception e) {
            view.setTypeface(null, 0);
            AppLogger.INSTANCE.error(e, "Error while setting typeface for fontId=" + fontResourceId + ", fontName=\"" + str + "\"");
        }
    }

    // Load listeners below return false so the request handles success and failure itself.
    static final class SizedImageListener implements f3.e_2 {
        @Override
        public boolean a(Object resource, Object model, i_2 target, N2.a_2 dataSource, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean b(P2.s_2 exception, Object model, i_2 target, boolean isFirstResource) {
            return false;
        }

        SizedImageListener() {
        }
    }

    static final class ScaledImageListener implements f3.e_2 {
        @Override
        public boolean a(Object resource, Object model, i_2 target, N2.a_2 dataSource, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean b(P2.s_2 exception, Object model, i_2 target, boolean isFirstResource) {
            return false;
        }

        ScaledImageListener() {
        }
    }

    static final class ClipFileScaledListener implements f3.e_2 {
        @Override
        public boolean a(Object resource, Object model, i_2 target, N2.a_2 dataSource, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean b(P2.s_2 exception, Object model, i_2 target, boolean isFirstResource) {
            return false;
        }

        ClipFileScaledListener() {
        }
    }

    static final class ClipFileListener implements f3.e_2 {
        @Override
        public boolean a(Object resource, Object model, i_2 target, N2.a_2 dataSource, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean b(P2.s_2 exception, Object model, i_2 target, boolean isFirstResource) {
            return false;
        }

        ClipFileListener() {
        }
    }

    static final class ClipUriSizedListener implements f3.e_2 {
        @Override
        public boolean a(Object resource, Object model, i_2 target, N2.a_2 dataSource, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean b(P2.s_2 exception, Object model, i_2 target, boolean isFirstResource) {
            return false;
        }

        ClipUriSizedListener() {
        }
    }

    static final class ClipUriFallbackListener implements f3.e_2 {
        @Override
        public boolean a(Object resource, Object model, i_2 target, N2.a_2 dataSource, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean b(P2.s_2 exception, Object model, i_2 target, boolean isFirstResource) {
            return false;
        }

        ClipUriFallbackListener() {
        }
    }

    static final class ClipUriScaledListener implements f3.e_2 {
        @Override
        public boolean a(Object resource, Object model, i_2 target, N2.a_2 dataSource, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean b(P2.s_2 exception, Object model, i_2 target, boolean isFirstResource) {
            return false;
        }

        ClipUriScaledListener() {
        }
    }

    static final class ClipFileFallbackListener implements f3.e_2 {
        @Override
        public boolean a(Object resource, Object model, i_2 target, N2.a_2 dataSource, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean b(P2.s_2 exception, Object model, i_2 target, boolean isFirstResource) {
            return false;
        }

        ClipFileFallbackListener() {
        }
    }

    static final class PreviewUriFallbackListener implements f3.e_2 {
        @Override
        public boolean a(Object resource, Object model, i_2 target, N2.a_2 dataSource, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean b(P2.s_2 exception, Object model, i_2 target, boolean isFirstResource) {
            return false;
        }

        PreviewUriFallbackListener() {
        }
    }

    static final class PreviewUrlListener implements f3.e_2 {
        @Override
        public boolean a(Object resource, Object model, i_2 target, N2.a_2 dataSource, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean b(P2.s_2 exception, Object model, i_2 target, boolean isFirstResource) {
            return false;
        }

        PreviewUrlListener() {
        }
    }

    static final class PreviewFileListener implements f3.e_2 {
        @Override
        public boolean a(Object resource, Object model, i_2 target, N2.a_2 dataSource, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean b(P2.s_2 exception, Object model, i_2 target, boolean isFirstResource) {
            return false;
        }

        PreviewFileListener() {
        }
    }

    static final class PreviewFileFallbackListener implements f3.e_2 {
        @Override
        public boolean a(Object resource, Object model, i_2 target, N2.a_2 dataSource, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean b(P2.s_2 exception, Object model, i_2 target, boolean isFirstResource) {
            return false;
        }

        PreviewFileFallbackListener() {
        }
    }

    static final class PreviewUriListener implements f3.e_2 {
        @Override
        public boolean a(Object resource, Object model, i_2 target, N2.a_2 dataSource, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean b(P2.s_2 exception, Object model, i_2 target, boolean isFirstResource) {
            return false;
        }

        PreviewUriListener() {
        }
    }

    private ViewBindings() {
    }
}
