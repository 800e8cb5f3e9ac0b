/*
 * Binds RankFinish items into item_hot rows through view binding, with the RecyclerAdapter base
 * supplying inflater, context and the items. Each bind resets the text colours, then loads a
 * rounded cover with Glide or clears the image, then fills the tag, title, author and description
 * and shows the description.
 */
package io.legado.app.ui.main.find

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import io.legado.app.R
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.databinding.ItemHotBinding

class FinishAdapter(context: Context, msgList: ArrayList<RankFinish>) :
    RecyclerAdapter<RankFinish, ItemHotBinding>(context) {

    override fun getViewBinding(parent: ViewGroup): ItemHotBinding {
        // Passing false leaves attaching the row to the RecyclerView.
        return ItemHotBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemHotBinding,
        item: RankFinish,
        payloads: MutableList<Any>
    ) {
        with(binding) {
            // Colours are set on every bind rather than left to the layout, so all rows get the
            // same colours.
            tvBookName.setTextColor(context.getColor(R.color.black))
            tvAuthor.setTextColor(context.getColor(R.color.secondaryText))
            tvBookDes.setTextColor(context.getColor(R.color.secondaryText))

            val icon = item.icon
            // A null or empty icon skips loading and clears the cover that a recycled row shows.
            if (icon != null && icon != "") {
                // The 15 is a pixel radius; listing it after CenterCrop rounds the corners of the
                // already cropped image.
                val transformation = RoundedCorners(15)
                // Both disk and memory caches are skipped, so each bind fetches and decodes the
                // cover again.
                val options = RequestOptions()
                    .transforms(CenterCrop(), transformation)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)

                Glide.with(context)
                    .asBitmap()
                    .load(icon)
                    .apply(options)
                    .into(imgBookIc)
            } else {
                Glide.with(context).clear(imgBookIc)
            }

            tvTag.text = item.tag1
            tvBookName.text = item.title
            tvAuthor.text = item.author
            tvBookDes.text = item.description
            // The description is made visible on every bind, even when its text is empty or null.
            tvBookDes.visibility = View.VISIBLE
        }
    }

    /**
     * No click or other listeners are attached to rows.
     */
    override fun registerListener(
        holder: ItemViewHolder,
        binding: ItemHotBinding
    ) {
    }
}
