/*
 * Implements UpdateListener with two empty callbacks, so update notifications are dropped.
 */
package com.meldatro.apps.clipboard.ui.main.main

import listener.UpdateListener

/**
 * 空实现的更新监听器，两个回调都不做处理
 */
class ListUpdateListener : UpdateListener {
    override fun onUpdated() {
    }

    override fun onListUpdated(list: List<*>) {
    }
}
