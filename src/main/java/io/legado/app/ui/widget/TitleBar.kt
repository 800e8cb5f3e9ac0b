package io.legado.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar

/** A screen's title bar. */
class TitleBar(context: Context, attrs: AttributeSet?) : Toolbar(context, attrs)
