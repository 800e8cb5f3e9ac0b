/*
 * Holds the six string fields of one entry that NewAdapter shows. Only icon, title and author are
 * displayed.
 */
package io.legado.app.ui.main.find

import java.io.Serializable

data class RankNew(val author: String,
                   val description: String,
                   val icon: String,
                   val status: String,
                   val tag1: String,
                   val title: String
): Serializable {


}
