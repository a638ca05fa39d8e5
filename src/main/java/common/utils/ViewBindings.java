/*
 * Static helpers that push item state into Android views: they show or hide views, set selection,
 * wire scroll-to-top clicks, pick typefaces, fill language and theme labels, recolor simple
 * drawables, and start Glide image loads. Each of the three image loaders first clears any earlier
 * Glide request on the ImageView. It then branches on the item's source type and display mode to
 * choose a content Uri, a file in a clipboard folder under the app's files directory, or a remote
 * address. Some branches fall back to the placeholder drawable when the source can't be resolved.
 * The cropped loads in loadImage and loadClipboardImage are sized to a third of the screen width
 * from LocaleManager.INSTANCE. Apart from the INSTANCE singleton, no state is kept between calls.
 */
package common.utils;



import com.meldatro.apps.clipboard.R;

import android.content.ContentResolver;
import android.content.res.ColorStateList;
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

import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.apps.clipboard.view.ScrollArrowView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import entity.ClipItem;


import base.BaseActivity;



import java.io.File;

import logging.AppLogger;

import model.GroupItem2;

import app.databinding.ImageRowBindingBase;

import app.ui.LocaleManager;


public final class ViewBindings {
    /**
     * Single instance, needed only to call setEditTextFont, the one non-static method; the private
     * constructor keeps it the only one.
     */
    public static final ViewBindings INSTANCE = new ViewBindings();

    /**
     * Jumps straight to the first adapter position with no animation; the view argument is the
     * clicked view passed by bindRecyclerScrollArrow.
     */
    public static final void scrollRecyclerToTop(RecyclerView recyclerView, View view) {
        recyclerView.scrollToPosition(0);
    }

    /**
     * Unlike the RecyclerView variant, this scrolls to the origin with an animated smooth scroll.
     */
    public static final void scrollNestedToTop(NestedScrollView nestedScrollView, View view) {
        nestedScrollView.smoothScrollTo(0, 0);
    }

    /**
     * A null item counts as visible, so a view bound before its data arrives stays shown; only a
     * present item whose getCount() is exactly 0 hides it, e.g. count 0 gives GONE and count 3
     * gives VISIBLE.
     */
    public static final void updateVisibilityFromCount(View view, GroupItem2 groupItem2) {
        if (groupItem2 == null || groupItem2.getCount() != 0) {
            view.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the view also gives up its layout space.
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the arrow's panelLeft so a tap scrolls the given NestedScrollView to the top; if the
     * arrow has no binding yet or the panel is null, nothing is wired and taps do nothing.
     */
    public static final void bindNestedScrollArrow(ScrollArrowView scrollArrowView, NestedScrollView scrollView) {
        ImageRowBindingBase binding = scrollArrowView.getBinding();
        if (binding != null) {
            View view = binding.panelLeft;
            if (view != null) {
                // The lambda captures scrollView, so the listener keeps working with the same
                // scroll view for as long as the panel keeps this listener.
                view.setOnClickListener(clicked -> scrollNestedToTop(scrollView, clicked));
            }
        }
    }

    /**
     * Same wiring as bindNestedScrollArrow, but the tap jumps the RecyclerView to position 0
     * without animation.
     */
    public static final void bindRecyclerScrollArrow(ScrollArrowView scrollArrowView, RecyclerView recyclerView) {
        ImageRowBindingBase binding = scrollArrowView.getBinding();
        if (binding != null) {
            View view = binding.panelLeft;
            if (view != null) {
                view.setOnClickListener(clicked -> scrollRecyclerToTop(recyclerView, clicked));
            }
        }
    }

    /**
     * The view is selected for a pinned note (favorite holds the pin time) and unselected for an
     * unpinned one. A null note counts as selected.
     */
    public static final void setSelectedFromItem(View view, ClipItem clipItem) {
        view.setSelected(!(clipItem != null && clipItem.getFavorite() == 0L));
    }

    /**
     * Loads the item's path as a content Uri; display mode 0 loads uncropped at the size from
     * calculateDisplaySize, and any other mode center-crops to a square a third of the screen
     * width wide.
     */
    public static final void loadImage(ImageView view, GroupItem2 item) {
        // Clearing first cancels any request still running for this view, so a reused view can't
        // later show an older item's image; when no load starts below, the view is left cleared.
        Glide.with(view.getContext()).clear(view);
        // No item, or one with no path, has no Uri and loads nothing.
        Uri uri = item != null && item.getPath() != null ? Uri.parse(item.getPath()) : null;
        if (uri != null) {
            // Display mode 0 takes the uncropped path; the override below uses both coordinates of
            // the Point that calculateDisplaySize returns for this Uri and activity.
            if (item != null && item.getDisplayMode() == 0) {
                BaseActivity activity = LocaleManager.INSTANCE.getActivity();
                Point point = CommonUtils.Companion.calculateDisplaySize(uri, activity);
                RequestBuilder<Drawable> thumbnail = Glide.with(view.getContext()).asDrawable().sizeMultiplier(0.4f);
                ((RequestBuilder) Glide.with(view.getContext()).load(uri).placeholder(R.drawable.PLACEHOLDER).error(R.drawable.PLACEHOLDER).thumbnail(thumbnail).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new SizedImageListener()).override(point.x, point.y)).into(view);
                return;
            }
            // Reached for every display mode other than 0.
            DisplayMetrics displayMetrics = LocaleManager.INSTANCE.getDisplayMetrics();
            // Without display metrics, 1024 pixels is assumed, so override(1024 / 3) requests 341
            // by 341 after integer division; a 1080-pixel-wide screen gives 360 by 360, since
            // override with one argument sets width and height alike.
            int width = displayMetrics != null ? displayMetrics.widthPixels : 1024;
            // The thumbnail request is set up with a 0.4 size multiplier and handed to the main
            // request's thumbnail() below.
            RequestBuilder<Drawable> thumbnail = Glide.with(view.getContext()).asDrawable().sizeMultiplier(0.4f);
            ((RequestBuilder) Glide.with(view.getContext()).load(uri).placeholder(R.drawable.PLACEHOLDER).error(R.drawable.PLACEHOLDER).centerCrop().thumbnail(thumbnail).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new ScaledImageListener()).override(width / 3)).into(view);
        }
    }

    /**
     * Source type 0 treats the path as a content Uri, and source type 2 treats it as a file name
     * in the clipboard folder under the app's files directory. Any other or null source type
     * returns after clearing, so the view shows nothing.
     */
    public static final void loadClipboardImage(ImageView view, GroupItem2 groupItem2) {
        // Cancels any earlier request on this view before deciding what to load, so a reused row
        // never shows the previous item's image.
        Glide.with(view.getContext()).clear(view);
        Integer sourceType = groupItem2 != null ? groupItem2.getSourceType() : null;
        String fileName = null;
        Integer displayMode = groupItem2 != null ? groupItem2.getDisplayMode() : null;
        // The Uri branch returns in every case, so the file branch below runs only for other
        // source types.
        if (sourceType != null && sourceType.intValue() == 0) {
            Uri uri = groupItem2.getPath() != null ? Uri.parse(groupItem2.getPath()) : null;
            if (uri != null) {
                ContentResolver contentResolver = view.getContext().getContentResolver();
                // The Uri is loaded only when getRealPathFromUri resolves it to a path; otherwise
                // the placeholder drawable is loaded in its place.
                if (CommonUtils.Companion.getRealPathFromUri(contentResolver, uri) != null) {
                    // In this method a null display mode counts like any nonzero mode and takes
                    // the cropped width/3 load; only an explicit 0 reaches the sized load below.
                    if (displayMode == null || displayMode.intValue() != 0) {
                        DisplayMetrics displayMetrics = LocaleManager.INSTANCE.getDisplayMetrics();
                        int width = displayMetrics != null ? displayMetrics.widthPixels : 1024;
                        RequestBuilder<Drawable> thumbnail = Glide.with(view.getContext()).asDrawable().sizeMultiplier(0.4f);
                        ((RequestBuilder) Glide.with(view.getContext()).load(uri).placeholder(R.drawable.PLACEHOLDER).error(R.drawable.PLACEHOLDER).centerCrop().thumbnail(thumbnail).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new ClipUriScaledListener()).override(width / 3)).into(view);
                        return;
                    }
                    // Display mode exactly 0: the Uri is loaded uncropped at the width and height
                    // that calculateDisplaySize gives for it.
                    BaseActivity activity = LocaleManager.INSTANCE.getActivity();
                    Point point = CommonUtils.Companion.calculateDisplaySize(uri, activity);
                    RequestBuilder<Drawable> thumbnail = Glide.with(view.getContext()).asDrawable().sizeMultiplier(0.4f);
                    ((RequestBuilder) Glide.with(view.getContext()).load(uri).placeholder(R.drawable.PLACEHOLDER).error(R.drawable.PLACEHOLDER).thumbnail(thumbnail).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new ClipUriSizedListener()).override(point.x, point.y)).into(view);
                    return;
                }
                // The Uri could not be resolved to a path, so the placeholder resource itself is
                // loaded; the view then shows the same drawable whether the load succeeds or
                // fails.
                Glide.with(view.getContext()).load(R.drawable.PLACEHOLDER).placeholder(R.drawable.PLACEHOLDER).error(R.drawable.PLACEHOLDER).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new ClipUriFallbackListener()).into(view);
            }
            // Also reached when the path is null, leaving the view cleared with no image.
            return;
        }
        // Only source type 2 goes on to the file lookup; anything else ends here with the view
        // cleared.
        if (sourceType == null || sourceType.intValue() != 2) {
            return;
        }
        // The file path is the app files directory, then a clipboard folder, then the item's path
        // used as the file name, e.g. a path of a.png becomes <filesDir>/clipboard/a.png.
        StringBuffer buffer = new StringBuffer(view.getContext().getFilesDir().getAbsolutePath()).append("/clipboard/");
        if (groupItem2 != null) {
            fileName = groupItem2.getPath();
        }
        File file = new File(buffer.append(fileName).toString());
        // Existence is checked before loading so a missing file shows the placeholder through the
        // branch at the end instead of Glide's error handling.
        if (file.exists()) {
            // As with Uris, a null or nonzero display mode gives a center-cropped square a third
            // of the screen width, 1024 pixels wide being assumed without metrics.
            if (displayMode == null || displayMode.intValue() != 0) {
                DisplayMetrics displayMetrics = LocaleManager.INSTANCE.getDisplayMetrics();
                int width = displayMetrics != null ? displayMetrics.widthPixels : 1024;
                RequestBuilder<Drawable> thumbnail = Glide.with(view.getContext()).asDrawable().sizeMultiplier(0.4f);
                ((RequestBuilder) Glide.with(view.getContext()).load(file).placeholder(R.drawable.PLACEHOLDER).error(R.drawable.PLACEHOLDER).centerCrop().thumbnail(thumbnail).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new ClipFileScaledListener()).override(width / 3)).into(view);
                return;
            }
            // Display mode 0 loads the file with no override and no crop, so Glide takes the size
            // from the ImageView target.
            RequestBuilder<Drawable> thumbnail = Glide.with(view.getContext()).asDrawable().sizeMultiplier(0.4f);
            Glide.with(view.getContext()).load(file).placeholder(R.drawable.PLACEHOLDER).error(R.drawable.PLACEHOLDER).thumbnail(thumbnail).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new ClipFileListener()).into(view);
            return;
        }
        // The file is missing, so the placeholder resource is loaded as the image.
        Glide.with(view.getContext()).load(R.drawable.PLACEHOLDER).placeholder(R.drawable.PLACEHOLDER).error(R.drawable.PLACEHOLDER).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new ClipFileFallbackListener()).into(view);
    }

    /**
     * Unlike the other loaders, every branch here center-crops with no size override and ignores
     * display mode; source type 0 is a content Uri, 2 a clipboard file, and every other value,
     * null included, a remote address.
     */
    public static final void loadPreviewImage(ImageView view, GroupItem2 groupItem2) {
        // Cancels any earlier request first so recycled preview views don't flash stale images.
        Glide.with(view.getContext()).clear(view);
        Integer sourceType = groupItem2 != null ? groupItem2.getSourceType() : null;
        // Built once and shared by whichever single branch below runs, since only one load is
        // started per call.
        RequestBuilder<Drawable> thumbnail = Glide.with(view.getContext()).asDrawable().sizeMultiplier(0.4f);
        // The outer test sends source type 0 to the Uri code at the end; the inner test then
        // separates source type 2, the file case, from the remote case.
        if (sourceType == null || sourceType.intValue() != 0) {
            if (sourceType == null || sourceType.intValue() != 2) {
                // The remote address is a fixed base address followed by the item's
                // getRemotePath() value.
                String url = "https://www.xxx.com/" + (groupItem2 != null ? groupItem2.getRemotePath() : null);
                if (url != null) {
                    Glide.with(view.getContext()).load(url).placeholder(R.drawable.PLACEHOLDER).error(R.drawable.PLACEHOLDER).centerCrop().thumbnail(thumbnail).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new PreviewUrlListener()).into(view);
                    return;
                }
                return;
            }
            // Same clipboard-folder path rule as loadClipboardImage: files directory, clipboard
            // folder, then the item's path as the file name.
            StringBuffer buffer = new StringBuffer(view.getContext().getFilesDir().getAbsolutePath()).append("/clipboard/");
            File file = new File(buffer.append(groupItem2 != null ? groupItem2.getPath() : null).toString());
            // An existing file is loaded center-cropped; a missing one drops to the placeholder
            // load below.
            if (file.exists()) {
                Glide.with(view.getContext()).load(file).placeholder(R.drawable.PLACEHOLDER).error(R.drawable.PLACEHOLDER).centerCrop().thumbnail(thumbnail).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new PreviewFileListener()).into(view);
                return;
            }
            Glide.with(view.getContext()).load(R.drawable.PLACEHOLDER).placeholder(R.drawable.PLACEHOLDER).error(R.drawable.PLACEHOLDER).centerCrop().thumbnail(thumbnail).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new PreviewFileFallbackListener()).into(view);
            return;
        }
        // Source type 0: a null item or null path leaves the view cleared with no load started.
        Uri uri = groupItem2 != null && groupItem2.getPath() != null ? Uri.parse(groupItem2.getPath()) : null;
        if (uri != null) {
            ContentResolver contentResolver = view.getContext().getContentResolver();
            // into() on an ImageView returns its target, so this condition hinges on
            // getRealPathFromUri; the Uri is loaded only when it resolves to a path.
            if (CommonUtils.Companion.getRealPathFromUri(contentResolver, uri) != null && Glide.with(view.getContext()).load(uri).placeholder(R.drawable.PLACEHOLDER).error(R.drawable.PLACEHOLDER).centerCrop().thumbnail(thumbnail).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new PreviewUriListener()).into(view) != null) {
                return;
            }
            // The Uri did not resolve to a path, so the placeholder resource is loaded
            // center-cropped in its place.
            Glide.with(view.getContext()).load(R.drawable.PLACEHOLDER).placeholder(R.drawable.PLACEHOLDER).error(R.drawable.PLACEHOLDER).centerCrop().thumbnail(thumbnail).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new PreviewUriFallbackListener()).into(view);
        }
    }

    /**
     * Whatever the item holds, the view's ratio is set to 1:1 through
     * CommonUtils.Companion.setViewRatio; a null item is accepted.
     */
    public static final void applySquareRatio(View view, GroupItem2 groupItem2) {
        if (groupItem2 != null) {
            groupItem2.getRatio();
        }
        CommonUtils.Companion.setViewRatio(view, "1:1");
    }

    /**
     * Tries each case in order and falls back to the default typeface on every failure path, so a
     * font set by an earlier bind never stays on the view.
     */
    public static final void setTextViewFont(TextView view, String fontName) {
        if (fontName == null) {
            view.setTypeface(null, Typeface.NORMAL);
            return;
        }
        // Whitespace-only names count as empty, e.g. two spaces trim to an empty string and give
        // the normal default typeface.
        if (fontName.trim().isEmpty()) {
            view.setTypeface(null, Typeface.NORMAL);
            return;
        }
        // The two system names are matched exactly and case-sensitively before any resource
        // lookup, so they never reach getFontResourceId.
        if (fontName.equals("system_regular")) {
            view.setTypeface(null, Typeface.NORMAL);
            return;
        }
        if (fontName.equals("system_bold")) {
            view.setTypeface(null, Typeface.BOLD);
            return;
        }
        // A result of 0 means no resource matched the name, which is logged as a warning rather
        // than thrown.
        int fontResourceId = CommonUtils.Companion.getFontResourceId(view.getContext(), fontName);
        if (fontResourceId == 0) {
            view.setTypeface(null, Typeface.NORMAL);
            AppLogger.INSTANCE.warn("Invalid font name: \"" + fontName + "\" - Resource ID not found (returned 0)");
            return;
        }
        // getFont can return null or throw; both outcomes are logged and end with the normal
        // default typeface instead of failing the bind.
        try {
            Typeface typeface = ResourcesCompat.getFont(view.getContext(), fontResourceId);
            if (typeface != null) {
                view.setTypeface(typeface);
            } else {
                view.setTypeface(null, Typeface.NORMAL);
                AppLogger.INSTANCE.warn("ResourcesCompat.getFont returned null for fontId=" + fontResourceId + ", fontName=\"" + fontName + "\"");
            }
        } catch (Exception e) {
            view.setTypeface(null, Typeface.NORMAL);
            AppLogger.INSTANCE.error(e, "Error while setting typeface for fontId=" + fontResourceId + ", fontName=\"" + fontName + "\"");
        }
    }

    /**
     * Matches the language code by prefix in a fixed order, and the first match sets the label;
     * e.g. en-rUS shows the English label. Null or an unmatched code, such as a bare zh without a
     * region suffix, leaves the current text unchanged.
     */
    public static final void setLanguageText(TextView view, String language) {
        AppLogger.INSTANCE.debug("settingLanguage language : " + language);
        // The default code shows the same auto label used for the default theme.
        if (language != null && language.startsWith("default")) {
            view.setText(view.getContext().getString(R.string.auto));
            return;
        }
        if (language != null && language.startsWith("ko")) {
            view.setText(view.getContext().getString(R.string.korean));
            return;
        }
        if (language != null && language.startsWith("en")) {
            view.setText(view.getContext().getString(R.string.english));
            return;
        }
        if (language != null && language.startsWith("de")) {
            view.setText(view.getContext().getString(R.string.german));
            return;
        }
        if (language != null && language.startsWith("es")) {
            view.setText(view.getContext().getString(R.string.spanish));
            return;
        }
        if (language != null && language.startsWith("fr")) {
            view.setText(view.getContext().getString(R.string.french));
            return;
        }
        // Indonesian is matched by the in prefix.
        if (language != null && language.startsWith("in")) {
            view.setText(view.getContext().getString(R.string.indonesian));
            return;
        }
        if (language != null && language.startsWith("it")) {
            view.setText(view.getContext().getString(R.string.italian));
            return;
        }
        if (language != null && language.startsWith("ja")) {
            view.setText(view.getContext().getString(R.string.japanese));
            return;
        }
        if (language != null && language.startsWith("pl")) {
            view.setText(view.getContext().getString(R.string.polish));
            return;
        }
        if (language != null && language.startsWith("pt")) {
            view.setText(view.getContext().getString(R.string.portuguese));
            return;
        }
        if (language != null && language.startsWith("ru")) {
            view.setText(view.getContext().getString(R.string.russian));
            return;
        }
        if (language != null && language.startsWith("th")) {
            view.setText(view.getContext().getString(R.string.thai));
            return;
        }
        if (language != null && language.startsWith("tr")) {
            view.setText(view.getContext().getString(R.string.turkish));
            return;
        }
        if (language != null && language.startsWith("vi")) {
            view.setText(view.getContext().getString(R.string.vietnamese));
            return;
        }
        if (language != null && language.startsWith("hi")) {
            view.setText(view.getContext().getString(R.string.hindi));
            return;
        }
        if (language != null && language.startsWith("ar")) {
            view.setText(view.getContext().getString(R.string.arabic));
            return;
        }
        if (language != null && language.startsWith("bn")) {
            view.setText(view.getContext().getString(R.string.bengali));
            return;
        }
        // Chinese variants need the full region suffix: zh-rCN gives simplified Chinese, while
        // zh-rTW and zh-rHK give the two traditional Chinese labels.
        if (language != null && language.startsWith("zh-rCN")) {
            view.setText(view.getContext().getString(R.string.simplified_chinese));
        } else if (language != null && language.startsWith("zh-rTW")) {
            view.setText(view.getContext().getString(R.string.traditional_chinese_tw));
        } else if (language != null && language.startsWith("zh-rHK")) {
            view.setText(view.getContext().getString(R.string.traditional_chinese_hk));
        }
    }

    /**
     * Prefix match in the order default, light, dark; null or any other value leaves the text
     * unchanged.
     */
    public static final void setThemeText(TextView view, String theme) {
        if (theme != null && theme.startsWith("default")) {
            view.setText(view.getContext().getString(R.string.auto));
        } else if (theme != null && theme.startsWith("light")) {
            view.setText(view.getContext().getString(R.string.light));
        } else if (theme != null && theme.startsWith("dark")) {
            view.setText(view.getContext().getString(R.string.dark));
        }
    }

    /**
     * Recolors the background drawable in place for shape, gradient and plain color drawables; for
     * a null background or any other drawable type, the call does nothing.
     */
    public static final void setBackgroundTint(View view, int color) {
        Drawable background = view.getBackground();
        if (background != null) {
            // ShapeDrawable has no setColor, so its Paint color is set instead.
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
     * Same in-place recolor as setBackgroundTint, applied to the ImageView's foreground drawable.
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
     * Same sequence and fallbacks as setTextViewFont, for EditText; being an instance method, it
     * is called through INSTANCE.
     */
    public final void setEditTextFont(EditText view, String fontName) {
        if (fontName == null) {
            view.setTypeface(null, Typeface.NORMAL);
            return;
        }
        if (fontName.trim().isEmpty()) {
            view.setTypeface(null, Typeface.NORMAL);
            return;
        }
        if (fontName.equals("system_regular")) {
            view.setTypeface(null, Typeface.NORMAL);
            return;
        }
        if (fontName.equals("system_bold")) {
            view.setTypeface(null, Typeface.BOLD);
            return;
        }
        int fontResourceId = CommonUtils.Companion.getFontResourceId(view.getContext(), fontName);
        if (fontResourceId == 0) {
            view.setTypeface(null, Typeface.NORMAL);
            AppLogger.INSTANCE.warn("Invalid font name: \"" + fontName + "\" - Resource ID not found (returned 0)");
            return;
        }
        try {
            Typeface typeface = ResourcesCompat.getFont(view.getContext(), fontResourceId);
            if (typeface != null) {
                view.setTypeface(typeface);
            } else {
                view.setTypeface(null, Typeface.NORMAL);
                AppLogger.INSTANCE.warn("ResourcesCompat.getFont returned null for fontId=" + fontResourceId + ", fontName=\"" + fontName + "\"");
            }
        } catch (Exception e) {
            view.setTypeface(null, Typeface.NORMAL);
            AppLogger.INSTANCE.error(e, "Error while setting typeface for fontId=" + fontResourceId + ", fontName=\"" + fontName + "\"");
        }
    }

    // Load listeners below return false so the request handles success and failure itself.
    static final class SizedImageListener implements RequestListener {
        /**
         * Used by loadImage for its display-mode-0 load sized by calculateDisplaySize.
         */
        @Override
        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
            return false;
        }

        SizedImageListener() {
        }
    }

    /**
     * Used by loadImage for its center-cropped width/3 load.
     */
    static final class ScaledImageListener implements RequestListener {
        @Override
        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
            return false;
        }

        ScaledImageListener() {
        }
    }

    /**
     * Used by loadClipboardImage for the center-cropped width/3 load of an existing clipboard
     * file.
     */
    static final class ClipFileScaledListener implements RequestListener {
        @Override
        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
            return false;
        }

        ClipFileScaledListener() {
        }
    }

    /**
     * Used by loadClipboardImage for a display-mode-0 clipboard file load with no size override.
     */
    static final class ClipFileListener implements RequestListener {
        @Override
        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
            return false;
        }

        ClipFileListener() {
        }
    }

    /**
     * Used by loadClipboardImage for the display-mode-0 Uri load sized by calculateDisplaySize.
     */
    static final class ClipUriSizedListener implements RequestListener {
        @Override
        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
            return false;
        }

        ClipUriSizedListener() {
        }
    }

    /**
     * Used by loadClipboardImage when the Uri has no resolvable path and the placeholder is
     * loaded.
     */
    static final class ClipUriFallbackListener implements RequestListener {
        @Override
        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
            return false;
        }

        ClipUriFallbackListener() {
        }
    }

    /**
     * Used by loadClipboardImage for the center-cropped width/3 Uri load.
     */
    static final class ClipUriScaledListener implements RequestListener {
        @Override
        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
            return false;
        }

        ClipUriScaledListener() {
        }
    }

    /**
     * Used by loadClipboardImage when the clipboard file is missing and the placeholder is loaded.
     */
    static final class ClipFileFallbackListener implements RequestListener {
        @Override
        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
            return false;
        }

        ClipFileFallbackListener() {
        }
    }

    /**
     * Used by loadPreviewImage when the Uri has no resolvable path and the placeholder is loaded.
     */
    static final class PreviewUriFallbackListener implements RequestListener {
        @Override
        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
            return false;
        }

        PreviewUriFallbackListener() {
        }
    }

    /**
     * Used by loadPreviewImage for the remote-address load.
     */
    static final class PreviewUrlListener implements RequestListener {
        @Override
        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
            return false;
        }

        PreviewUrlListener() {
        }
    }

    /**
     * Used by loadPreviewImage for an existing clipboard file.
     */
    static final class PreviewFileListener implements RequestListener {
        @Override
        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
            return false;
        }

        PreviewFileListener() {
        }
    }

    /**
     * Used by loadPreviewImage when the clipboard file is missing and the placeholder is loaded.
     */
    static final class PreviewFileFallbackListener implements RequestListener {
        @Override
        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
            return false;
        }

        PreviewFileFallbackListener() {
        }
    }

    /**
     * Used by loadPreviewImage for a Uri that resolves to a path.
     */
    static final class PreviewUriListener implements RequestListener {
        @Override
        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
            return false;
        }

        PreviewUriListener() {
        }
    }

    /**
     * Private so INSTANCE stays the only instance.
     */
    private ViewBindings() {
    }
}
