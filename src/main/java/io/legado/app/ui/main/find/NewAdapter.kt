/*
 * Binds each RankNew item to a row of the find_item_new layout, picked by position from the
 * inherited data list. The icon loads as a rounded, center-cropped bitmap, and the title and
 * author fill two text views.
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

import java.util.ArrayList

class NewAdapter(context: Context, msg: ArrayList<RankNew>) : BaseRecyclerAdapter<RankNew>(context, R.layout.find_item_new, msg){
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.findImage(R.id.img_new_ic).apply {
            val ct = this@NewAdapter.context
            // A null or empty icon skips the image request and clears the cover that a recycled
            // row shows.
            if (data[position].icon != null && data[position].icon != "") {
                // Disk and memory caching are both off, so every bind fetches the icon again. The
                // corners are rounded by 15 pixels after the center crop.
                val options = RequestOptions().transforms(CenterCrop(), RoundedCorners(15))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                // into(this) replaces any request the recycled view still had, so a late image
                // cannot land on the wrong row.
                Glide.with(ct).asBitmap().load(data[position].icon).apply(options).into(this)
            } else {
                Glide.with(ct).clear(this)
            }
        }
        holder.findText(R.id.tv_new_name).apply {
            text = data[position].title
        }
        holder.findText(R.id.tv_new_author).apply {
            text = data[position].author
        }
    }
}
