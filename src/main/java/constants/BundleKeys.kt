/*
 * Holds the string keys screens use to pass values to each other, plus the stored numbers of the
 * crop shapes.
 */
package constants

/**
 * Keys of the extras, arguments and fragment results the screens hand each other: one key per
 * value.
 */
object BundleKeys {
    val adsKey = "showAdmobInterstitialAd"
    val resultCodeKey = "resultCode"
    val requestKey = "requestKey"
    val requestCodeKey = "requestCode"
    val noteIdKey = "noteId"
    val shareNoteKey = "shareNote"
    val noteInfoKey = "noteInfo"
    val modeKey = "mode"
    val noteListKey = "noteList"
    val sortKey = "sort"
    val imageListKey = "imageList"
    val positionKey = "position"
    val profileModeKey = "profileMode"

    /**
     * value is the stored number, and fromValue maps it back, so every entry's number must stay
     * distinct.
     */
    enum class CropMode(val value: Int) {
        CUSTOM(0), SQUARE(1), RATIO_4_3(2), RATIO_3_2(3), RATIO_16_9(4), RATIO_3_4(5);

        companion object {
            @JvmStatic
            fun fromValue(value: Int): CropMode = entries.firstOrNull { it.value == value } ?: CUSTOM
        }
    }
}
