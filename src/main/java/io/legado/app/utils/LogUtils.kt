/*
 * Forwards error-level messages to Android's Log under the given tag.
 */
package io.legado.app.utils

import android.util.Log

object LogUtils {
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
