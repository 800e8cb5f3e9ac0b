/*
 * Initialises MMkvUtils with this Application when the process starts.
 */
package io.legado.app

import android.app.Application
import io.legado.app.utils.MMkvUtils

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        MMkvUtils.init(this)
    }
}
