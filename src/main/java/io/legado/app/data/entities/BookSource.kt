package io.legado.app.data.entities

/** A source of books, as ExploreAdapter.CallBack.toTop takes it. */
class BookSource
