package app.ui;

import intrinsics.Intrinsics;

import android.os.Build;

import base.NightModeDelegate;

public final class ThemeManager {
    public static final ThemeManager INSTANCE = new ThemeManager();
    
    /**
     * Only the exact values "light" and "dark" are recognised. Any other value takes the fallback,
     * chosen by API level: -1 on Android 10 (Q) and later, 3 below.
     */
    public final void applyTheme(String mode) {
        Intrinsics.checkNotNullParameter(mode, "themePref");
        
        if (Intrinsics.areEqual(mode, "light")) {
            NightModeDelegate.setDefaultNightMode(1);
        } 
		else if (Intrinsics.areEqual(mode, "dark")) {
            NightModeDelegate.setDefaultNightMode(2);
        }
		else if (
			Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q 
		) {
            NightModeDelegate.setDefaultNightMode(-1);
        } 
		else {
            NightModeDelegate.setDefaultNightMode(3);
        }
    }
}
