/*
 * Holds one dialog entry: a display title and the value returned on selection.
 */
package io.legado.app.utils

data class BookBean (

    var title:String = "",
    var value:String = ""

)
