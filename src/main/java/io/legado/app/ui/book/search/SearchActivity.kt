package io.legado.app.ui.book.search

import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import io.legado.app.R

/**
 * The search screen: shows the "key" it was opened with in its search field.
 */
class SearchActivity : AppCompatActivity(R.layout.activity_search) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<EditText>(R.id.search_view).setText(intent.getStringExtra("key"))
    }
}
