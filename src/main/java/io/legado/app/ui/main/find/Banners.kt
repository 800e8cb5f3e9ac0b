/*
 * Serializable banner entry pairing a picture string with a title.
 */
package io.legado.app.ui.main.find

import java.io.Serializable

data class Banners(
    val pic: String,
    val title: String
) : Serializable
