/*
 * showView, visible and show all set VISIBLE; hide sets GONE, so the hidden view also gives up its
 * layout space.
 */
package com.obraren.tool.base.ext

import android.view.View

fun View.showView() {
    visibility = View.VISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}
