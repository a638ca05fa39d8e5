package com.meldatro.apps.clipboard.data

/**
 * One font of raw/fontlist: [name] is the res/font name (or system_regular / system_bold),
 * [resourceName] the string shown for it; [select] is 1 on the note's font.
 */
class FontData(var name: String? = null, var resourceName: String? = null, var select: Int = 0, var mode: Int = 0)
