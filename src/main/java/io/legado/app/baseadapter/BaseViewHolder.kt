package io.legado.app.baseadapter

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welvilin.android.commonmodule.base.adapter.OnItemClickListener

class BaseViewHolder : RecyclerView.ViewHolder {
    private val mView: View

    /**
     * No click listener is attached.
     */
    constructor(itemView: View) : this(itemView, null, { false })

    constructor(mView: View, onItemClickListener: OnItemClickListener?, haveHeadView: () -> Boolean) : super(
        mView
    ) {
        this.mView = mView
        if (onItemClickListener != null) {
            itemView.setOnClickListener(View.OnClickListener { view ->
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return@OnClickListener
                }
                // A header view takes adapter position 0, so the listener gets the data index:
                // adapter position 3 is reported as 2. Asked at click time, as a header can be
                // added after this holder was made.
                if (haveHeadView()) {
                    onItemClickListener.onItemClickListener(itemView, adapterPosition - 1)
                } else {
                    onItemClickListener.onItemClickListener(itemView, adapterPosition)
                }
            })
        }
    }

    /**
     * 根据布局控件的 id 初始化该 view
     */
    fun findView(resId: Int): View {
        return mView.findViewById(resId)
    }

    fun findText(resId: Int): TextView {
        return mView.findViewById(resId)
    }

    fun findImage(resId: Int): ImageView {
        return mView.findViewById(resId)
    }

    fun findButton(resId: Int): Button {
        return mView.findViewById(resId)
    }


}
