package app.fontlist

/** What a detail panel (view_native_ad) is bound to; the panel shows its views as laid out. */
interface ItemDetailHandler
