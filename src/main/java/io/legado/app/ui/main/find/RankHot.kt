/*
 * Carries six non-null string fields for one entry. It is Serializable, so it can move between
 * components.
 */
package io.legado.app.ui.main.find

import java.io.Serializable

data class RankHot(val author: String,
                   val description: String,
                   val icon: String,
                   val status: String,
                   val tag1: String,
                   val title: String
): Serializable {


}
