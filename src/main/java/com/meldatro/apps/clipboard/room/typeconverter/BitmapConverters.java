/*
 * Converts a list of strings to and from JSON text through the shared JsonUtils instance; both
 * directions return null when no instance is available.
 */
package com.meldatro.apps.clipboard.room.typeconverter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import common.utils.JsonUtils;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;

public final class BitmapConverters {

    public static final Companion Companion = new Companion(null);

    public final ArrayList<String> jsonToList(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        JsonUtils jsonUtils = JsonUtils.Companion.getInstance();
        if (jsonUtils != null) {
            // The anonymous TypeReference subclass keeps the generic element type at runtime, so
            // Jackson builds a list of strings rather than untyped values.
            return jsonUtils.fromJson(value, new TypeReference<ArrayList<String>>() {
            });
        }
        return null;
    }

    /**
     * Unlike jsonToList(), the argument is not null-checked and is passed to toJson() as given.
     */
    public final String listToJson(ArrayList<String> list) {
        JsonUtils jsonUtils = JsonUtils.Companion.getInstance();
        if (jsonUtils != null) {
            return jsonUtils.toJson(list);
        }
        return null;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
