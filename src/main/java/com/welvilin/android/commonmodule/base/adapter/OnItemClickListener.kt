/*
 * Callback for a row click, giving the clicked view and a position.
 */
package com.welvilin.android.commonmodule.base.adapter

import android.view.View

interface OnItemClickListener {
    fun onItemClickListener(view:View, position : Int)
}
