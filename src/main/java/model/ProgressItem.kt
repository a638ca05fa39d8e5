package model

/** The state a list's "more" row is bound to; the row shows its progress and button as laid out. */
class ProgressItem
