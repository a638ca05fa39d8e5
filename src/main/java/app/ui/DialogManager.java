/*
 * Keeps loading dialogs in one static, insertion-ordered map keyed by URL, so callers can open a
 * dialog under a key and later close it by that key or close the newest one. show registers each
 * dialog before displaying it, dismiss closes and unregisters a dialog by key, and dismissLast
 * uses the map's order to find the most recent entry. All methods are static and work on the same
 * shared map.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

import base.BaseActivity;

import dialogs.LoadingDialog;

import java.util.LinkedHashMap;

import logging.AppLogger;

public final class DialogManager {
    public static final DialogManager INSTANCE;
    public static final LinkedHashMap dialogs;

    /**
     * Bits in mask choose defaults: bit 4 resets theme to 1 and bit 8 resets text to an empty
     * string. For example, mask 12 applies both defaults and mask 0 keeps the caller's values. The
     * manager and unused arguments are ignored.
     */
    public static void showDefaults(DialogManager manager, Context context, String url, int theme, String text, int mask, Object unused) {
        if ((mask & 4) != 0) {
            theme = 1;
        }

        if ((mask & 8) != 0) {
            text = "";
        }

        show(context, url, theme, text);
    }

    public static void dismiss(String url) {
        LinkedHashMap map = dialogs;
        String str = url;
        if (map != null && map.containsKey(str)) {
            Dialog dialog = ( LoadingDialog) dialogs.get(url);
            try {
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
                // The entry is removed only after the dismiss call returns, so if dismissing
                // throws, the entry stays in the map.
                dialogs.remove(str);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public static void dismissLast() {
        try {
            LinkedHashMap map = dialogs;
            if (map == null || map.size() == 0) return ;

            // Keys keep insertion order, so the last array element is the most recently shown
            // dialog; with keys "a" then "b", dialog "b" is closed.
            String[] keyList = (String[]) dialogs.keySet().toArray(new String[0]);
            String lastKey = keyList[dialogs.size() - 1];

            Dialog loading = ( LoadingDialog) dialogs.get(lastKey);
            if (loading != null && loading.isShowing()) loading.dismiss();
            
            if (dialogs.containsKey(lastKey)) dialogs.remove(lastKey);

        } catch (Exception e) {
            AppLogger.INSTANCE.logError(e);
        }

    }

    public static void show(Context context, String URL, int theme, String title) {
        Intrinsics.checkNotNullParameter(URL, "URL");
        if (context != null) {
            try {
               
				if (context instanceof BaseActivity && ((BaseActivity) context).isFinishing())return;

				Dialog dlg = new LoadingDialog( context, theme, title);
				
				var dialogMap = dialogs;
				// The entry is stored before show(), so it stays even if show() throws. Reusing a
				// URL dismisses the earlier dialog first, so the new one is the most recent entry.
				dismiss(URL);
				dialogMap.put(URL, dlg);
				
				dlg.show();

            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            }
        }

    }

    static {
        DialogManager instance = new DialogManager();
        INSTANCE = instance;
        dialogs = new LinkedHashMap();
    }
}
