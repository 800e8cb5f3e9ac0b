/*
 * Adapts a list of items for a RecyclerView, with an optional single header at adapter position 0
 * and an optional single footer at the last position. getItemViewType sorts positions into head,
 * list and foot types, and onCreateViewHolder either reuses the stored header or footer view or
 * inflates layoutId for a list row. onBindViewHolder skips the header and footer and hands
 * subclasses the data index through initViewHolder, shifted down by one when a header exists.
 * Child click listeners are attached only while holders are created, so the ids and the listener
 * must be set before the list first lays out.
 */
package com.welvilin.android.commonmodule.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.baseadapter.BaseViewHolder

open class BaseRecyclerAdapter<T> : RecyclerView.Adapter<BaseViewHolder> {

    val context: Context
        get() = mContext

    private var mList: ArrayList<T>
    var mContext: Context
    /**
     * Stays -1 when the two-argument constructor is used, and list rows are inflated from this id.
     */
    private var layoutId = -1
    private var VIEW_HEADER: View? = null
    private var VIEW_FOOTER: View? = null
    /**
     * The three type values only need to differ from each other so getItemViewType and
     * onCreateViewHolder can tell rows apart.
     */
    private var TYPE_HEAD = 7777
    private var TYPE_LIST = 8888
    private var TYPE_FOOT = 9999
    /**
     * Holds the view from the most recent onCreateViewHolder call, which getView returns.
     */
    private var view: View? = null
    val data: ArrayList<T>
        get() = mList

    /**
     * Needs a header to have been added, because the !! throws when none is set.
     */
    fun getHeadView(): View {
        return VIEW_HEADER!!
    }

    fun getFootView(): View {
        return VIEW_FOOTER!!
    }

    fun getView(): View {
        return view!!
    }


    constructor(context: Context, list: ArrayList<T>) {
        this.mContext = context
        this.mList = list
    }

    constructor(context: Context, layoutId: Int, list: ArrayList<T>) : this(context, list) {
        this.layoutId = layoutId
    }

    /**
     * With a header, a footer and 3 items, itemCount is 5, so position 0 is the head, 4 is the
     * foot and 1 to 3 are list rows.
     */
    override fun getItemViewType(position: Int): Int {
        if (isHeaderView(position)) {
            return TYPE_HEAD
        } else if (isFooterView(position)) {
            return TYPE_FOOT
        }
        return TYPE_LIST
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        var view: View
        if (viewType == TYPE_HEAD) {
            // The same header instance is handed to each holder of this type.
            view = VIEW_HEADER!!
        } else if (viewType == TYPE_FOOT) {
            view = VIEW_FOOTER!!
        } else {
            view = LayoutInflater.from(mContext).inflate(layoutId, parent, false)
        }
        this.view = view
        // ::haveHeadView is passed as a function, so the holder reads the header state whenever it
        // calls it.
        val baseViewHolder = BaseViewHolder(view, onClickListener, ::haveHeadView)
        if (childClickViewIds.size > 0) {
            if (mOnItemChildClickListener != null) {
                childClickViewIds.forEach {
                    val childView = baseViewHolder.itemView.findViewById<View>(it)
                    if (childView != null) {
                        if (!childView.isClickable) {
                            childView.isClickable = true
                        }
                        childView.setOnClickListener {
                            // The position is read at click time because rows may have shifted
                            // since the holder was created, and it is NO_POSITION when the row has
                            // no current adapter position.
                            var position = baseViewHolder.adapterPosition
                            if (position == RecyclerView.NO_POSITION) {
                                return@setOnClickListener
                            }
                            // Report the position within the data list, not counting the header
                            if (haveHeadView()) {
                                position--
                            }
                            mOnItemChildClickListener?.onItemChildClick(it, position)
                        }
                    }
                }
            }
        }
        return baseViewHolder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (isHeaderView(position) || isFooterView(position)) {
            return
        }
        // With a header, adapter position 1 becomes data index 0.
        initViewHolder(
            holder,
            if (haveHeadView()) position - 1 else position
        )
    }

    /**
     * Subclasses bind list rows here, and position is an index into data.
     */
    open fun initViewHolder(holder: BaseViewHolder, position: Int) {

    }

    /**
     * The count is the list size plus one each for a header and a footer, for example 3 items with
     * both give 5.
     */
    override fun getItemCount(): Int {
        var itemCount = mList.size
        if (VIEW_HEADER != null) {
            itemCount++
        }
        if (VIEW_FOOTER != null) {
            itemCount++
        }
        return itemCount
    }

    open fun onRefresh(t: ArrayList<T>) {
        // The given list is kept by reference, so later addData or remove calls change the
        // caller's list.
        mList = t
        notifyDataSetChanged()
    }

    fun addData(t: T) {
        mList.add(t)
        notifyDataSetChanged()
    }

    fun addData(t: List<T>) {
        mList.addAll(t)
        notifyDataSetChanged()
    }

    open fun remove(position: Int) {
        // An index outside the list is ignored without notifying.
        if (position in 0 until mList.size) {
            mList.removeAt(position)
            notifyDataSetChanged()
        }

    }

    open fun clean() {
        mList.clear()
        notifyDataSetChanged()
    }

    var onClickListener: OnItemClickListener? = null

    fun setOnClickItemListener(onClickItemListener: OnItemClickListener) {
        this.onClickListener = onClickItemListener
    }

    protected var mOnItemChildClickListener : OnItemChildClickListener ?= null

    /**
     * A LinkedHashSet keeps ids in insertion order and drops duplicates.
     */
    val childClickViewIds: LinkedHashSet<Int> = LinkedHashSet<Int>()

    fun setOnChildClickViewListener(listener: OnItemChildClickListener) {
        mOnItemChildClickListener = listener
    }

    fun addChildClickViewIds(vararg viewIds: Int) {
        for (viewId in viewIds) {
            childClickViewIds.add(viewId)
        }
    }

    fun haveHeadView(): Boolean {
        return VIEW_HEADER != null
    }

    fun haveFootView(): Boolean {
        return VIEW_FOOTER != null
    }

    private fun isHeaderView(position: Int): Boolean {
        return haveHeadView() && (position == 0)

    }

    private fun isFooterView(position: Int): Boolean {
        // This uses the current itemCount, so the footer always maps to the last position.
        return haveFootView() && (position == itemCount - 1)
    }

    open fun addHeaderView(headerView: View) {
        // Only one header is supported, and a second add throws.
        if (haveHeadView()) {
            throw IllegalStateException("hearview has already exists!")
        } else {
            headerView.layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            VIEW_HEADER = headerView
            // Inserting at 0 shifts every list row down by one adapter position.
            notifyItemInserted(0)
        }
    }

    open fun addFooterView(footerView: View) {
        if (haveFootView()) {
            throw IllegalStateException("footerView has already exists!")
        } else {
            footerView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            VIEW_FOOTER = footerView
            // itemCount already counts the new footer here, so itemCount - 1 is its position.
            notifyItemInserted(itemCount - 1)
        }
    }

    fun removeFooterView() {
        if (haveFootView()) {
            VIEW_FOOTER = null
            // itemCount no longer counts the footer, so itemCount is its old position.
            notifyItemRemoved(itemCount)
        }
    }
}
