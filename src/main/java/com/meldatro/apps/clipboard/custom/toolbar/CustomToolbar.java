/*
 * Toolbar whose navigation icon is chosen by a style key string: the constructor reads
 * backButtonBackground from XML, defaulting to "back", and updateBackKeyResId maps the key to one
 * of ten drawables. setDisplayHomeAsUpEnabled then shows that drawable as the navigation icon or
 * removes it. The keys are constants in the nested ButtonStyle singleton, reached through the
 * ButtonStyles annotation. The click listener is stored and also attached to backButton whenever
 * that field is set.
 */
package com.meldatro.apps.clipboard.custom.toolbar;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import com.meldatro.apps.clipboard.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import checks.EmptyCheck;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class CustomToolbar extends Toolbar {
    public ImageButton backButton;
    public Context context;
    /**
     * Kept so getOnBackClickListener returns it even when no button exists.
     */
    public View.OnClickListener backClickListener;
    public boolean backEnabled = true;
    /**
     * Style key from ButtonStyle's constants; backKeyResId is derived from it by
     * updateBackKeyResId and does not follow changes on its own.
     */
    public String backButtonBackground;
    public int backKeyResId;

    public CustomToolbar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.backButtonBackground = ButtonStyles.defaultStyle.getBackKey();
        this.backKeyResId = R.drawable.back;
        // context must be non-null; checkNotNull throws otherwise.
        Intrinsics.checkNotNull(context);
        this.context = context;

        // Zero insets let the navigation icon and title sit at the toolbar's edge instead of after
        // the default start inset.
        setContentInsetsAbsolute(0, 0);
        setContentInsetStartWithNavigation(0);
        // The dimension is truncated to whole pixels before becoming the elevation.
        setElevation((int) getResources().getDimension(R.dimen.toolbarElevation));

        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.customToolbar);
        try {
            // Only a non-empty attribute replaces the default "back" key; the array is recycled
            // even if a read throws.
            if (!EmptyCheck.isEmpty(a.getString(R.styleable.customToolbar_backButtonBackground))) {
                String string = a.getString(R.styleable.customToolbar_backButtonBackground);
                Intrinsics.checkNotNull(string);
                this.backButtonBackground = string;
            }
        } finally {
            a.recycle();
        }
        // Runs after the attribute read so the drawable matches the final key.
        updateBackKeyResId(context);
    }

    /**
     * Compares the key with each constant using null-safe equality and sets the matching drawable;
     * a null or unknown key matches nothing and leaves backKeyResId as it was, so
     * "black_bg_white_close" gives blackBgWhiteClose while "blue_back" keeps the previous icon.
     */
    public final void updateBackKeyResId(Context context) {
        if (Intrinsics.areEqual(this.backButtonBackground, ButtonStyles.defaultStyle.getBackKey())) {
            this.backKeyResId = R.drawable.back;
        } else if (Intrinsics.areEqual(this.backButtonBackground, ButtonStyles.defaultStyle.getBlackBackKey())) {
            this.backKeyResId = R.drawable.blackBack;
        } else if (Intrinsics.areEqual(this.backButtonBackground, ButtonStyles.defaultStyle.getWhiteBackKey())) {
            this.backKeyResId = R.drawable.whiteBack;
        } else if (Intrinsics.areEqual(this.backButtonBackground, ButtonStyles.defaultStyle.getWhiteBgBlackBackKey())) {
            this.backKeyResId = R.drawable.whiteBgBlackBack;
        } else if (Intrinsics.areEqual(this.backButtonBackground, ButtonStyles.defaultStyle.getBlackBgWhiteBackKey())) {
            this.backKeyResId = R.drawable.blackBgWhiteBack;
        } else if (Intrinsics.areEqual(this.backButtonBackground, ButtonStyles.defaultStyle.getCloseKey())) {
            this.backKeyResId = R.drawable.close;
        } else if (Intrinsics.areEqual(this.backButtonBackground, ButtonStyles.defaultStyle.getBlackCloseKey())) {
            this.backKeyResId = R.drawable.blackClose;
        } else if (Intrinsics.areEqual(this.backButtonBackground, ButtonStyles.defaultStyle.getWhiteCloseKey())) {
            this.backKeyResId = R.drawable.whiteClose;
        } else if (Intrinsics.areEqual(this.backButtonBackground, ButtonStyles.defaultStyle.getWhiteBgBlackCloseKey())) {
            this.backKeyResId = R.drawable.whiteBgBlackClose;
        } else if (Intrinsics.areEqual(this.backButtonBackground, ButtonStyles.defaultStyle.getBlackBgWhiteCloseKey())) {
            this.backKeyResId = R.drawable.blackBgWhiteClose;
        }
    }

    public final ImageButton getBackIb() {
        return this.backButton;
    }

    public final int getBackKeyResId() {
        return this.backKeyResId;
    }

    public final View.OnClickListener getOnBackClickListener() {
        return this.backClickListener;
    }

    public final void setBack(boolean backEnabled) {
        this.backEnabled = backEnabled;
    }

    /**
     * Stores the key only; call updateBackKeyResId afterwards for the icon to follow.
     */
    public final void setBackButtonBackground(String backButtonBackground) {
        this.backButtonBackground = backButtonBackground;
    }

    /**
     * Sets the icon directly; a later updateBackKeyResId with a known key replaces it.
     */
    public final void setBackKeyResId(int backKeyResId) {
        this.backKeyResId = backKeyResId;
    }

    /**
     * Uses backKeyResId as it is at call time, so set the key or id first. The return inside try
     * still runs the finally block, so the styled array is recycled; passing false clears the
     * navigation icon.
     */
    public final void setDisplayHomeAsUpEnabled(boolean enabled) {
        if (enabled) {
            TypedArray a = getContext().obtainStyledAttributes(null, new int[]{android.R.attr.homeAsUpIndicator}, android.R.attr.actionBarStyle, 0);
            try {
                setNavigationIcon(ContextCompat.getDrawable(getContext(), this.backKeyResId));
                return;
            } finally {
                a.recycle();
            }
        }
        setNavigationIcon(null);
    }

    /**
     * The listener is kept even while backButton is null; it is attached only to a non-null
     * button.
     */
    public final void setOnBackClickListener(View.OnClickListener onClickListener) {
        this.backClickListener = onClickListener;
        View view = this.backButton;
        if (view != null) {
            view.setOnClickListener(onClickListener);
        }
    }

    /**
     * Annotation used as a constant holder: its defaultStyle field is implicitly public static
     * final and refers to the single ButtonStyle instance.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ButtonStyles {
        ButtonStyle defaultStyle = ButtonStyle.instance;

        /**
         * Singleton created in the static block together with the key strings; its getters read
         * static fields, so every caller sees the same values.
         */
        final class ButtonStyle {
            public static final ButtonStyle instance;
            public static String backKey;
            public static String closeKey;
            public static String blackBackKey;
            public static String whiteBackKey;
            public static String whiteBgBlackBackKey;
            public static String blackBgWhiteBackKey;
            public static String blackCloseKey;
            public static String whiteCloseKey;
            public static String whiteBgBlackCloseKey;
            public static String blackBgWhiteCloseKey;

            static {
                // These strings are what an XML backButtonBackground value must equal for
                // updateBackKeyResId to match it.
                ButtonStyle buttonStyle = new ButtonStyle();
                instance = buttonStyle;
                backKey = "back";
                closeKey = "close";
                blackBackKey = "black_back";
                whiteBackKey = "white_back";
                whiteBgBlackBackKey = "white_bg_black_back";
                blackBgWhiteBackKey = "black_bg_white_back";
                blackCloseKey = "black_close";
                whiteCloseKey = "white_close";
                whiteBgBlackCloseKey = "white_bg_black_close";
                blackBgWhiteCloseKey = "black_bg_white_close";
            }

            public final String getBackKey() {
                return backKey;
            }

            public final String getBlackBackKey() {
                return blackBackKey;
            }

            public final String getBlackBgWhiteBackKey() {
                return blackBgWhiteBackKey;
            }

            public final String getBlackBgWhiteCloseKey() {
                return blackBgWhiteCloseKey;
            }

            public final String getBlackCloseKey() {
                return blackCloseKey;
            }

            public final String getCloseKey() {
                return closeKey;
            }

            public final String getWhiteBackKey() {
                return whiteBackKey;
            }

            public final String getWhiteBgBlackBackKey() {
                return whiteBgBlackBackKey;
            }

            public final String getWhiteBgBlackCloseKey() {
                return whiteBgBlackCloseKey;
            }

            public final String getWhiteCloseKey() {
                return whiteCloseKey;
            }
        }
    }
}
