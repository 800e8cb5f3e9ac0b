package io.legado.app.ui.main.morefind

import android.content.Context
import com.welvilin.android.commonmodule.base.adapter.BaseRecyclerAdapter
import io.legado.app.R
import io.legado.app.baseadapter.BaseViewHolder

/**
 * Lists names, one of which may be marked selected.
 */
open class TagAdapter(context: Context, list: ArrayList<String>) :
    BaseRecyclerAdapter<String>(context, R.layout.item_tag, list) {

    private var select = -1

    /** Marks the row at position selected; -1 marks none. */
    fun setSelect(position: Int) {
        select = position
        notifyDataSetChanged()
    }

    override fun initViewHolder(holder: BaseViewHolder, position: Int) {
        holder.findText(R.id.tv_name).apply {
            text = data[position]
            isSelected = position == select
        }
    }
}
