/*
 * Callback for a click on a child view inside a row, giving the clicked view and its data
 * position.
 */
package com.welvilin.android.commonmodule.base.adapter

import android.view.View

interface OnItemChildClickListener {
    fun onItemChildClick(view : View, position : Int)
}
