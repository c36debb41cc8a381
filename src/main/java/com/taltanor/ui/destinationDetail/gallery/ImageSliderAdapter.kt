/*
 * Pager adapter that shows one Glide-loaded image per URL in a ViewPager. Every page reports a tap
 * through onItemClickListener, without passing its position.
 */
package com.taltanor.ui.destinationDetail.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.NonNull
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.taltanor.R
import com.taltanor.listener.ItemClickListener

class ImageSliderAdapter(val context: Context,
                         private val sliderModels: List<String>,
                         private val onItemClickListener: ItemClickListener?) : PagerAdapter() {

    override fun getCount(): Int {
        return sliderModels.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the page view itself as its key object, so a view matches only
        // its own key.
        return view == `object`
    }

    @NonNull
    override fun instantiateItem(@NonNull collection: ViewGroup, position: Int): Any {
        val sliderView = LayoutInflater.from(context).inflate(R.layout.image_slider_item, collection, false) as ImageView
        Glide.with(sliderView).load(sliderModels[position]).into(sliderView)
        sliderView.setOnClickListener {
            // With a null listener, taps do nothing.
            onItemClickListener?.onItemClick()
        }
        // The view is added to the container here and removed in destroyItem, so the container
        // holds only the pages the pager currently keeps.
        collection.addView(sliderView)
        return sliderView
    }

    override fun destroyItem(@NonNull collection: ViewGroup, position: Int, @NonNull view: Any) {
        collection.removeView(view as View)
    }
}
