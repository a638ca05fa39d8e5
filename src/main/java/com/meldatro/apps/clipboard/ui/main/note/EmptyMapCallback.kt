/*
 * Supplies a MapCallback whose onResult ignores any map, including null.
 */
package com.meldatro.apps.clipboard.ui.main.note

import callback.MapCallback

import java.util.HashMap

class EmptyMapCallback : MapCallback {
    override fun onResult(map: HashMap<*, *>?) {
        // Do nothing
    }
}
