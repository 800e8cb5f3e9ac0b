package io.legado.app.ui.main.morefind

import android.content.Context

/** Lists the rank names, one of which may be marked selected. */
class RankAdapter(context: Context, list: ArrayList<String>) : TagAdapter(context, list)
