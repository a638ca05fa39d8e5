/*
 * Maps a theme preference to AppCompat's default night mode: "light" forces night mode off and
 * "dark" forces it on. Any other value follows the system setting on API 29 (Q) and later, or
 * battery-saver state on older versions.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;

public final class ThemeManager {
    public static final ThemeManager INSTANCE = new ThemeManager();
    
    public static void applyTheme(String mode) {
        Intrinsics.checkNotNullParameter(mode, "themePref");
        
        if (Intrinsics.areEqual(mode, "light")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } 
		else if (Intrinsics.areEqual(mode, "dark")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
		else if (
			Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q 
		) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        } 
		else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY);
        }
    }
}
