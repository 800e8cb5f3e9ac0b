/*
 * Resolves colorPrimary against the context's current theme, following references.
 */
package io.legado.app.lib.theme

import android.content.Context
import android.util.TypedValue
import io.legado.app.R

/** The theme's colorPrimary. */
val Context.primaryColor: Int
    get() {
        val value = TypedValue()
        theme.resolveAttribute(R.attr.colorPrimary, value, true)
        // If the attribute does not resolve, data keeps its default of 0.
        return value.data
    }
