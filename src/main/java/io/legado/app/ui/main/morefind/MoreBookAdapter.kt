/*
 * Fills item_more_book rows from a list of RankIncrease. The icon loads through Glide as a bitmap,
 * center-cropped with rounded corners. The text views take tag1, title, author and description.
 */
package io.legado.app.ui.main.morefind

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.welvilin.android.commonmodule.base.adapter.BaseRecyclerAdapter
import io.legado.app.R
import io.legado.app.baseadapter.BaseViewHolder
import io.legado.app.databinding.ItemMoreBookBinding
import io.legado.app.ui.main.find.RankIncrease

/**
 * Lists the books of a rank: icon, category, title, author and description.
 */
class MoreBookAdapter(context: Context, list: ArrayList<RankIncrease>) :
    BaseRecyclerAdapter<RankIncrease>(context, R.layout.item_more_book, list) {

    override fun initViewHolder(holder: BaseViewHolder, position: Int) {
        val item = data[position]
        // bind looks the row's views up again on each call; nothing is inflated here.
        with(ItemMoreBookBinding.bind(holder.itemView)) {
            if (item.icon.isNotEmpty()) {
                // Cropping runs before rounding, so the 15 px corners follow the cropped frame.
                Glide.with(context)
                    .asBitmap()
                    .load(item.icon)
                    .apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(15)))
                    .into(imgBookIc)
            } else {
                // Clearing cancels any pending load and removes the image a recycled row still
                // showed, so a book with no icon never shows another book's cover.
                Glide.with(context).clear(imgBookIc)
            }
            tvTag.text = item.tag1
            tvBookName.text = item.title
            tvAuthor.text = item.author
            tvBookDes.text = item.description
        }
    }
}
