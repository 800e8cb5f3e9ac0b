// Stands in for the ad SDK's ad creative: a plain "广告" placeholder, and the dialog the full-screen ads show it in.
package com.fiio.sdk.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

internal fun adPlaceholder(context: Context): TextView = TextView(context).apply {
    text = "广告"
    textSize = 20f
    gravity = Gravity.CENTER
    setTextColor(Color.BLACK)
    setBackgroundColor(Color.parseColor("#FFD54F"))
    minHeight = (60 * resources.displayMetrics.density).toInt()
}

internal fun showAdDialog(activity: Activity, onClose: () -> Unit) = Dialog(activity).apply {
    val height = (300 * activity.resources.displayMetrics.density).toInt()
    setContentView(adPlaceholder(activity), ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
    setOnDismissListener { onClose() }
    show()
}
