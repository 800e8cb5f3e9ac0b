/*
 * Base for fragments that inflate layoutId through the Fragment constructor, then run
 * onFragmentCreated and observeLiveBus, in that order, once the view exists. execute starts a
 * Coroutine in this fragment's MainScope, on the IO dispatcher by default. onDestroy cancels that
 * scope.
 */
package io.legado.app.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import io.legado.app.help.coroutine.Coroutine
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Fragment with a layout, a view model and a coroutine scope that is cancelled when it is destroyed.
 */
abstract class VMBaseFragment<VM : ViewModel>(layoutId: Int) : Fragment(layoutId),
    CoroutineScope by MainScope() {

    abstract val viewModel: VM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentCreated(view, savedInstanceState)
        // Runs after onFragmentCreated, so anything set up there is in place before observing
        // starts.
        observeLiveBus()
    }

    open fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
    }

    open fun observeLiveBus() {
    }

    fun <T> execute(
        scope: CoroutineScope = this,
        context: CoroutineContext = Dispatchers.IO,
        block: suspend CoroutineScope.() -> T,
    ): Coroutine<T> {
        return Coroutine.async(scope, context) { block() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The scope lives until the fragment itself is destroyed, which can come after its view is
        // gone.
        cancel()
    }
}
