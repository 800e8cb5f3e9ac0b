package io.legado.app.help.coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs block in context; the callbacks run on the main thread afterwards, so those chained right
 * after the start are always set in time. A throw reaches onError, then onErrorReturn; onFinally
 * runs either way.
 */
class Coroutine<T>(
    scope: CoroutineScope,
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> T,
) {

    companion object {
        fun <T> async(
            scope: CoroutineScope,
            context: CoroutineContext = Dispatchers.IO,
            block: suspend CoroutineScope.() -> T,
        ): Coroutine<T> {
            return Coroutine(scope, context, block)
        }
    }

    private var errorBlock: ((Throwable) -> Unit)? = null
    private var errorReturnBlock: ((Throwable) -> T)? = null
    private var finallyBlock: (() -> Unit)? = null

    init {
        scope.launch(Dispatchers.Main) {
            try {
                withContext(context, block)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                errorBlock?.invoke(e)
                errorReturnBlock?.invoke(e)
            } finally {
                finallyBlock?.invoke()
            }
        }
    }

    fun onError(block: (Throwable) -> Unit): Coroutine<T> {
        errorBlock = block
        return this
    }

    fun onErrorReturn(block: (Throwable) -> T): Coroutine<T> {
        errorReturnBlock = block
        return this
    }

    fun onFinally(block: () -> Unit): Coroutine<T> {
        finallyBlock = block
        return this
    }
}
