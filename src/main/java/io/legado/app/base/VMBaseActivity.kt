/*
 * Base for activities whose content view is the root of a subclass's binding. onCreate shows that
 * root, then calls onActivityCreated. Every coroutine launched in this activity's MainScope is
 * cancelled in onDestroy.
 */
package io.legado.app.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Activity that shows its binding's root and is a coroutine scope until it is destroyed.
 */
abstract class VMBaseActivity<VB : ViewBinding, VM : ViewModel> : AppCompatActivity(),
    CoroutineScope by MainScope() {

    abstract val binding: VB

    abstract val viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is read here, before onActivityCreated, so it must already be usable at this
        // point.
        setContentView(binding.root)
        onActivityCreated(savedInstanceState)
    }

    open fun onActivityCreated(savedInstanceState: Bundle?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
