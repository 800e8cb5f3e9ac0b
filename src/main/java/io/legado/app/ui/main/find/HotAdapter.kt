/*
 * Binds RankHot items into the item_hot layout, with BaseRecyclerAdapter inflating the layout and
 * holding the items as data. Each bind looks its views up by id through the holder, loads an
 * uncached, centre-cropped cover with 15 px corners or clears the image, then fills the four text
 * fields.
 */
package io.legado.app.ui.main.find

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.welvilin.android.commonmodule.base.adapter.BaseRecyclerAdapter
import io.legado.app.R
import io.legado.app.baseadapter.BaseViewHolder

class HotAdapter(context: Context, msgList: ArrayList<RankHot>) :
    BaseRecyclerAdapter<RankHot>(context, R.layout.item_hot, msgList) {

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val view = holder.findImage(R.id.img_book_ic)

        // position indexes data directly, so it must fall inside the list the base holds.
        val icon = data[position].icon
        // A null or empty icon skips loading and clears the cover that a recycled row shows.
        if (icon != null && icon != "") {
            val transformation = RoundedCorners(15)
            val options = RequestOptions()
                .transforms(CenterCrop(), transformation)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)

            Glide.with(context)
                .asBitmap()
                .load(icon)
                .apply(options)
                .into(view)
        } else {
            Glide.with(context).clear(view)
        }
        // Unlike FinishAdapter, text colours and description visibility are left as the layout
        // sets them.
        holder.findText(R.id.tv_tag).text = data[position].tag1
        holder.findText(R.id.tv_book_name).text = data[position].title
        holder.findText(R.id.tv_author).text = data[position].author
        holder.findText(R.id.tv_book_des).text = data[position].description
    }
}
