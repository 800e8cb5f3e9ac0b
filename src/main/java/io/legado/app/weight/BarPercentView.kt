package io.legado.app.weight

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** A horizontal bar showing a percentage. */
class BarPercentView(context: Context, attrs: AttributeSet?) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal)
