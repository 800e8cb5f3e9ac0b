/*
 * Turns a list of Banners into banner pages, each one an ImageView that fills the page.
 * onCreateHolder builds the ImageView in code instead of inflating a layout. onBindView loads the
 * item's pic through Glide as a bitmap, or shows the launcher icon when pic is null or empty.
 */
package com.welvilin.android.home.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerAdapter
import io.legado.app.R
import io.legado.app.ui.main.find.Banners

class ImageAdapter(context: Context?, list: List<Banners>) : BannerAdapter<Banners, ImageAdapter.BannerViewHolder>(list) {

    /**
     * The constructor accepts null, but onBindView needs a context and its !! throws when none was
     * given.
     */
    private var mContext: Context? = context

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val imageView = ImageView(parent?.context)
        // The image fills the banner page both ways.
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.layoutParams = params
        // CENTER_CROP keeps the image's aspect ratio, scales it until it covers the view and crops
        // whatever overflows.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerViewHolder(imageView)
    }

    override fun onBindView(holder: BannerViewHolder?, data: Banners, position: Int, size: Int) {
        if (data.pic.isNullOrEmpty()) {
            holder?.let {
                val view = it.imageView
                val context = mContext!!
                Glide.with(context)
                    .asBitmap()
                    .load(R.mipmap.ic_launcher) //直接加载id
                    .into(view)
            }
        } else {
            holder?.let {
                val view = it.imageView
                val context = mContext!!
                val pic = data.pic
                if (pic != null && pic != "") {
                    Glide.with(context)
                        .asBitmap()
                        .load(pic)
                        .into(view)
                }
            }
        }
    }

    class BannerViewHolder(view: ImageView) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view
    }

}
