/*
 * Header rows take positions 0 to headerCount-1, and each is built by its factory when its holder
 * is created. The remaining positions map to items at position minus headerCount. Negative view
 * types mark headers and 0 marks items. onCreateViewHolder wires an item-row click that looks the
 * item up when clicked, then lets the subclass add listeners; convert fills item rows.
 */
package io.legado.app.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Adapter over a list of items, each row bound through a view binding, with header rows above
 * the items.
 */
abstract class RecyclerAdapter<ITEM, VB : ViewBinding>(protected val context: Context) :
    RecyclerView.Adapter<ItemViewHolder>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Header factories in display order; a factory's index equals its header's adapter position.
     */
    private val headerItems = arrayListOf<(parent: ViewGroup) -> ViewBinding>()
    private val items = arrayListOf<ITEM>()
    private var itemClickListener: ((holder: ItemViewHolder, item: ITEM) -> Unit)? = null

    val headerCount: Int
        get() = headerItems.size

    fun addHeaderView(header: (parent: ViewGroup) -> ViewBinding) {
        headerItems.add(header)
        // The new header sits at position headerCount-1, below the earlier headers and above all
        // items.
        notifyItemInserted(headerItems.size - 1)
    }

    fun setItems(items: List<ITEM>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun addItems(newItems: List<ITEM>) {
        // itemCount includes headers, so the range starts after the last row; with 1 header and 3
        // items, start is 4.
        val start = itemCount
        items.addAll(newItems)
        notifyItemRangeInserted(start, newItems.size)
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    fun getItems(): List<ITEM> = items

    fun setOnItemClickListener(listener: (holder: ItemViewHolder, item: ITEM) -> Unit) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int = headerCount + items.size

    // Header n has view type n - headerCount (negative); items have type 0.
    override fun getItemViewType(position: Int): Int =
        if (position < headerCount) position - headerCount else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        if (viewType < 0) {
            // Inverts getItemViewType: with 2 headers, type -2 maps to factory 0 and -1 to factory
            // 1.
            return ItemViewHolder(headerItems[viewType + headerCount](parent))
        }
        val binding = getViewBinding(parent)
        val holder = ItemViewHolder(binding)
        binding.root.setOnClickListener {
            // The position is read at click time, so moves are followed; a NO_POSITION (-1) or
            // out-of-range index makes getOrNull return null and the click is dropped.
            items.getOrNull(holder.layoutPosition - headerCount)?.let {
                itemClickListener?.invoke(holder, it)
            }
        }
        registerListener(holder, binding)
        return holder
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // An empty payload list means a full bind.
        onBindViewHolder(holder, position, mutableListOf())
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        // Header rows get no binding here; their views come complete from the factory.
        if (position >= headerCount) {
            // The cast holds because item holders are created only through getViewBinding.
            convert(holder, holder.binding as VB, items[position - headerCount], payloads)
        }
    }

    protected abstract fun getViewBinding(parent: ViewGroup): VB

    abstract fun convert(holder: ItemViewHolder, binding: VB, item: ITEM, payloads: MutableList<Any>)

    abstract fun registerListener(holder: ItemViewHolder, binding: VB)
}
