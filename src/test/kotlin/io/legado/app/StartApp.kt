package io.legado.app

import android.widget.TextView
import androidx.core.view.children
import example.content.ContentServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: starts the content servers' stand-in, launches the app as Android
 * does, waits for the Find screen to fill and prints what it shows. The test command skips it.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val server = ContentServer().start()
        try {
            val find = launchFind()
            waitUntil { find.finishAdapter.getItems().isNotEmpty() }
            println("Find screen")
            println("  tags:     " + find.bindTitle.linTag.children.joinToString { (it as TextView).text })
            println("  hot:      " + find.hotAdapter.data.joinToString { it.title })
            println("  new:      " + find.newAdapter.data.joinToString { it.title })
            println("  finished: " + find.finishAdapter.getItems().joinToString { it.title })
        } finally {
            server.stop()
        }
    }
}
