package io.legado.app

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.ui.main.MainActivity
import io.legado.app.ui.main.find.FindFragment
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Serves answer(path) as JSON on 127.0.0.1:1312 (404 for null) after 100 ms, as a network would, and
 * keeps each decoded query.
 */
class FeedServer(private val answer: (path: String) -> String?) : AutoCloseable {
    val queries = CopyOnWriteArrayList<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 1312), 0).apply {
        createContext("/") { exchange ->
            queries.add(exchange.requestURI.query.orEmpty())
            Thread.sleep(100)
            val body = answer(exchange.requestURI.path)?.toByteArray()
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        start()
    }

    override fun close() = server.stop(0)
}

/** Runs the main looper, 20 ms at a time, until condition holds, for at most ten seconds. */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return
        Thread.sleep(20)
    }
    assertTrue("condition not met in time", condition())
}

fun book(title: String, tag: String = "玄幻") =
    """{"author":"作者$title","description":"简介$title","icon":"","status":"完结","tag1":"$tag","title":"$title"}"""

/** A feed whose rank_finish holds `finished` books named f0, f1, ... */
fun feed(finished: Int = 25, cate: String? = "全部,都市,历史,科幻,悬疑") = """{
    ${cate?.let { "\"cate\":\"$it\"," } ?: ""}
    "banner":[{"pic":"","title":"h0"}],
    "rank_hot":[${(0..3).joinToString { book("h$it") }}],
    "rank_new":[${(0..7).joinToString { book("n$it") }}],
    "rank_finish":[${(0 until finished).joinToString { book("f$it") }}]}"""

/** Lays the list out whole and taps the row at position. */
fun RecyclerView.tap(position: Int) {
    measure(0, 0)
    layout(0, 0, 1000, 3000)
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/** The last activity started and not yet read. */
fun started(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/** Starts the launcher as Android does and gives the Find screen it shows. */
fun launchFind(): FindFragment {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    return activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as FindFragment
}
