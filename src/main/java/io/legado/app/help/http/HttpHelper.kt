package io.legado.app.help.http

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

val okHttpClient: OkHttpClient by lazy { OkHttpClient() }

/**
 * Builds the request with builder and runs it off the main thread.
 */
suspend fun OkHttpClient.newCall(builder: Request.Builder.() -> Unit): Response {
    val request = Request.Builder().apply(builder).build()
    return withContext(Dispatchers.IO) { newCall(request).execute() }
}

fun Response.text(): String = use { it.body!!.string() }
