/*
 * Inflates the AdPopup and FragmentUpdate layouts through their generated bindings in a
 * Robolectric activity; the test passes as long as neither inflate throws, since it asserts
 * nothing.
 */
package io.legado.app

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import io.legado.app.databinding.AdPopupBinding
import io.legado.app.databinding.FragmentUpdateBinding
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UnusedBindingsTest {
    @Test
    fun adPopupAndUpdateLayoutsInflate() {
        val inflater = LayoutInflater.from(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        AdPopupBinding.inflate(inflater)
        FragmentUpdateBinding.inflate(inflater)
    }
}
