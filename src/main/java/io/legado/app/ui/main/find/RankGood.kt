/*
 * Holds the title, author, icon, status, tag1 and description of one entry as a Serializable
 * value.
 */
package io.legado.app.ui.main.find

import java.io.Serializable

data class RankGood(val author: String,
                    val description: String,
                    val icon: String,
                    val status: String,
                    val tag1: String,
                    val title: String
): Serializable{


}
