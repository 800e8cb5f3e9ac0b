// Stands in for the two content servers (api.example:1312 /home and rank.example:1312 rank query), serving books.json.
package example.content

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

class ContentServer(port: Int = 1312) {
    private class Banner(val pic: String, val title: String)
    private class Rank(val name: String, val key: String)
    private class Book(
        val title: String, val author: String, val description: String, val icon: String,
        val status: String, val tag1: String, val gender: String, val ranks: List<String>
    )
    private class Data(val banners: List<Banner>, val cate: String, val ranks: List<Rank>, val books: List<Book>)
    private class Item(val author: String, val description: String, val icon: String, val status: String, val tag1: String, val title: String)

    private val gson = Gson()
    private val data: Data = ContentServer::class.java.getResourceAsStream("/example/content/books.json")!!
        .reader(Charsets.UTF_8).use { gson.fromJson(it, Data::class.java) }
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    init {
        server.createContext("/") { handle(it) }
    }

    fun start(): ContentServer = apply { server.start() }

    fun stop() = server.stop(0)

    private fun onRank(key: String?) = data.books.filter { key != null && key in it.ranks }

    private fun item(b: Book) = Item(b.author, b.description, b.icon, b.status, b.tag1, b.title)

    private fun home(): Map<String, Any> = linkedMapOf<String, Any>(
        "banner" to data.banners,
        "cate" to data.cate,
        "rank" to data.ranks.joinToString(",") { it.name }
    ) + data.ranks.associate { it.key to onRank(it.key).map(::item) }

    private fun rank(rawQuery: String?): Map<String, Any> {
        val q = rawQuery.orEmpty().split("&").associate {
            URLDecoder.decode(it.substringBefore("="), Charsets.UTF_8) to URLDecoder.decode(it.substringAfter("=", ""), Charsets.UTF_8)
        }
        val cate = q["cate"].orEmpty()
        val gender = q["gender"].orEmpty()
        val books = onRank(data.ranks.find { it.name == q["rank"] }?.key).filter {
            (cate.isEmpty() || cate == "全部" || it.tag1 == cate) && (gender.isEmpty() || it.gender == gender)
        }
        return mapOf("novel_item" to books.map(::item))
    }

    private fun handle(ex: HttpExchange) {
        val body = when {
            ex.requestMethod != "GET" -> null
            ex.requestURI.path == "/home" -> home()
            ex.requestURI.path == "/" -> rank(ex.requestURI.rawQuery)
            else -> null
        }
        val bytes = (if (body == null) "not found" else gson.toJson(body)).toByteArray()
        ex.responseHeaders.add("Content-Type", if (body == null) "text/plain; charset=utf-8" else "application/json; charset=utf-8")
        ex.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}
