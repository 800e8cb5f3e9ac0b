/*
 * Shows a modal dialog that lists BookBean titles in a vertical RecyclerView separated by
 * dividers, and hands the tapped row's value back to the caller. showDialog builds the view, shows
 * the dialog and then wires BookAdapter's listener. That listener calls the caller's callback and
 * then dismisses the dialog. The cancel view only dismisses. No value is passed back when the
 * dialog is cancelled.
 */
package io.legado.app.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R

object BookDialog {
    fun showDialog(context: Context,bookList: ArrayList<BookBean>,onClick: ((bookValue: String) -> Unit)){
        val builder = AlertDialog.Builder(context)
        val view = LayoutInflater.from(context).inflate(R.layout.layout_book_dialog, null)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerBook)
        val cancelView = view.findViewById<TextView>(R.id.tvCancel)
        val adapter = BookAdapter(context,bookList)
        recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // Zero spacing on all four sides lets the inflated layout fill the dialog with no padding
        // added by the builder.
        builder.setView(view, 0, 0, 0, 0)
        // show() returns the dialog, and both click handlers below need that reference to dismiss
        // it.
        val dialog = builder.show()
        adapter.setOnClickLisener(object :BookAdapter.OnBookMsgLisener{
            override fun onClick(str: String) {
                // The callback runs before dismissal, so the caller gets the value while the
                // dialog is still open.
                onClick.invoke(str)
                dialog.dismiss()
            }

        })
        cancelView.setOnClickListener {
            dialog.dismiss()
        }
    }

    class BookAdapter(context: Context,bookList: ArrayList<BookBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * This must be set through setOnClickLisener before any row is tapped, or reading it
         * throws UninitializedPropertyAccessException.
         */
        private lateinit var lisener:OnBookMsgLisener
        private var bookList: ArrayList<BookBean> = ArrayList()
        private var mContext:Context
        init {
            this.mContext = context
            this.bookList = bookList
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return bookViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_book, parent, false)
            )
        }

        /**
         * For BookBean("A", "a1"), the row shows "A", and tapping it sends "a1" to the listener.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val holder = holder as bookViewHolder
            holder.check?.let {
                it.text = bookList[position].title
            }

            holder.check?.let {
                it.setOnClickListener {
                    lisener.onClick(bookList[position].value)
                }
            }
        }

        override fun getItemCount(): Int = bookList.size

        fun setOnClickLisener(lis:OnBookMsgLisener){
            lisener = lis
        }


        class bookViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * This is null if item_book has no checkBook view, and then binding skips both the
             * text and the click handler.
             */
            var check: TextView? = null

            init {
                check = itemView.findViewById(R.id.checkBook)
            }

        }

        interface OnBookMsgLisener{
            fun onClick(str:String)
        }
    }
}
