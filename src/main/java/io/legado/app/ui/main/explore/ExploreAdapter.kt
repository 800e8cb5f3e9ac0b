package io.legado.app.ui.main.explore

import io.legado.app.data.entities.BookSource

/**
 * Holds the callbacks that a screen listing explore entries implements.
 */
class ExploreAdapter {

    interface CallBack {
        fun openExplore(sourceUrl: String, title: String, exploreUrl: String)

        fun editSource(sourceUrl: String)

        fun toTop(source: BookSource)

        fun scrollTo(pos: Int)
    }
}
