/*
 * Holds one shared instance that deletes saved clipboard image files, loads the bundled font list
 * from a raw JSON resource, and marks which font matches a chosen name before wrapping each font
 * as an adapter item. The list from getFontList can be passed to markSelectedFonts, and no method
 * keeps state between calls.
 */
package com.meldatro.apps.clipboard.manager;

import adapters.CustomMultiItemAdapter;

import android.content.Context;
import android.content.res.Resources;

import com.meldatro.apps.clipboard.R;
import com.meldatro.apps.clipboard.data.FontData;
import com.fasterxml.jackson.core.type.TypeReference;

import common.utils.CommonUtils;
import common.utils.JsonUtils;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ClipboardManager {

    public static final ClipboardManager INSTANCE;

    public final void deleteClipboardImages(Context context, ArrayList<String> imageList) {
        int imageCount = imageList.size();
        for (int i = 0; i < imageCount; i++) {
            String fileName = imageList.get(i);
            File filesDir;
            String path;
            if (context != null && (filesDir = context.getFilesDir()) != null) {
                path = filesDir.getAbsolutePath();
            } else {
                path = null;
            }
            // Without a files folder there is nothing to delete.
            if (path == null) continue;
            // A files folder of "/data/x/files" and the name "a.png" give
            // "/data/x/files/clipboard/a.png".
            StringBuffer stringBuffer = new StringBuffer(path);
            stringBuffer.append("/clipboard/");
            stringBuffer.append(fileName);
            File saveFile = new File(stringBuffer.toString());
            // Missing files are skipped, and a failed delete is ignored without stopping the loop.
            if (saveFile.exists() && !saveFile.delete()) {
            }
        }
    }

    public final ArrayList<FontData> getFontList(Context context) {
        ArrayList<FontData> rList = new ArrayList<>();
        if (context != null) {
            Resources resources = context.getResources();
            // Stays null if the font list cannot be parsed
            rList = null;
            InputStream resourceAsStream = resources != null ? resources.openRawResource(R.raw.fontlist) : null;
            String json = CommonUtils.Companion.readStreamToString(Objects.requireNonNull(resourceAsStream));
            JsonUtils jsonUtils = JsonUtils.Companion.getInstance();
            if (jsonUtils != null) {
                rList = jsonUtils.fromJson(json, new TypeReference<ArrayList<FontData>>() {});
            }
        }
        return rList;
    }

    public final List markSelectedFonts(List returnList, List<FontData> list, String selectFontName) {
        // Clearing first means the result holds only this call's items, one per font, null entries
        // included.
        returnList.clear();
        int fontCount = list.size();
        for (int k = 0; k < fontCount; k++) {
            FontData dataItem = list.get(k);
            // A matching font gets select 1 and every other font gets 0; a null selectFontName
            // matches a font whose name is null.
            if (Objects.equals(dataItem != null ? dataItem.getName() : null, selectFontName)) {
                if (dataItem != null) {
                    dataItem.setSelect(1);
                }
            } else if (dataItem != null) {
                dataItem.setSelect(0);
            }
            returnList.add(CustomMultiItemAdapter.Items.factory.create(dataItem, 3));
        }
        return returnList;
    }

    static {
        ClipboardManager clipboardManager;
        clipboardManager = new ClipboardManager();
        // The instance is created once, when the class is first loaded.
        INSTANCE = clipboardManager;
    }
}
