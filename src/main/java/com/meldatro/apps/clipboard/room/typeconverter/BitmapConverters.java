package com.meldatro.apps.clipboard.room.typeconverter;

import Y7.j_2;
import Y7.s_2;

import common.utils.JsonUtils;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;

public final class BitmapConverters {

    public static final Companion Companion = new Companion(null);

    /**
     * Returns null when no JsonUtils instance is available.
     */
    public final ArrayList<String> jsonToList(String value) {
        s_2.f(value, "value");
        JsonUtils jsonUtils = JsonUtils.Companion.getInstance();
        if (jsonUtils != null) {
            // The anonymous TypeReference subclass keeps ArrayList<String> available to Jackson at
            // runtime.
            return (ArrayList) jsonUtils.fromJson(value, new TypeReference<ArrayList<String>>() {
            });
        }
        return null;
    }

    /**
     * Also returns null without a JsonUtils instance.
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

        public Companion(j_2 defaultConstructorMarker) {
            this();
        }
    }
}
