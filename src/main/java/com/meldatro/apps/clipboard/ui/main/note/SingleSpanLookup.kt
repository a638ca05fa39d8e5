/*
 * Makes every grid cell one column wide, so the span count alone sets how many cells share a row.
 */
package com.meldatro.apps.clipboard.ui.main.note

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Position is ignored; every item gets exactly one span, whatever the span count.
 */
class SingleSpanLookup : GridLayoutManager.SpanSizeLookup() {

    // 모든 아이템이 한 컬럼을 차지하도록 설정
    override fun getSpanSize(position: Int): Int {
        // With span count 3, items 0 to 2 fill the first row and item 3 starts the second.
        return 1
    }

}
