/*
 * Three-page intro. onCreate builds the pages and wires a ViewPager with tab indicators and a page
 * listener that swaps the buttons. Every exit goes through finishWalkThrough, which stores the
 * seen flag and opens GetStartedActivity. SliderAdapter builds the page views in code instead of
 * inflating them.
 */
package com.taltanor.ui.walkThrough

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.taltanor.R
import com.taltanor.db.DataStorePreferences
import com.taltanor.model.SliderModel
import com.taltanor.ui.GetStartedActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WalkThroughActivity : AppCompatActivity() {

    private lateinit var viewPager: ViewPager
    /**
     * Assigned in onCreate before updateButtons or any click can read it, so the lateinit is
     * initialized whenever it is used.
     */
    private lateinit var pages: List<SliderModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_walk_through)
        pages = listOf(
            SliderModel(getString(R.string.walk_through_title_1), getString(R.string.walk_through_desc_1), R.drawable.ic_camping),
            SliderModel(getString(R.string.walk_through_title_2), getString(R.string.walk_through_desc_2), R.drawable.ic_caravan),
            SliderModel(getString(R.string.walk_through_title_3), getString(R.string.walk_through_desc_3), R.drawable.ic_motorhome)
        )
        viewPager = findViewById(R.id.viewPager)
        viewPager.adapter = SliderAdapter(pages)
        // Builds one tab per adapter page, so the indicator count follows pages.size.
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(viewPager)
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updateButtons(position)
            }
        })
        // onPageSelected does not fire for the starting page, so the first page's buttons are set
        // here.
        updateButtons(0)
        setClickListeners()
    }

    private fun setClickListeners() {
        findViewById<TextView>(R.id.skipView).setOnClickListener { finishWalkThrough() }
        findViewById<TextView>(R.id.getStartedView).setOnClickListener { finishWalkThrough() }
        findViewById<TextView>(R.id.arrowView).setOnClickListener {
            // With three pages the arrow moves from 0 to 1 and from 1 to 2; from 2 it finishes.
            if (viewPager.currentItem < pages.size - 1) viewPager.currentItem = viewPager.currentItem + 1
            else finishWalkThrough()
        }
    }

    /**
     * The last page offers "get started" in place of skip and the arrow.
     */
    private fun updateButtons(position: Int) {
        val last = position == pages.size - 1
        // INVISIBLE rather than GONE keeps each button's space, so the layout does not shift
        // between pages.
        findViewById<TextView>(R.id.getStartedView).visibility = if (last) View.VISIBLE else View.INVISIBLE
        findViewById<TextView>(R.id.skipView).visibility = if (last) View.INVISIBLE else View.VISIBLE
        findViewById<TextView>(R.id.arrowView).visibility = if (last) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Stores that the walkthrough was seen, so the splash screen does not show it again.
     */
    private fun finishWalkThrough() {
        // Its own IO scope, not tied to this activity, so the write still runs after finish().
        CoroutineScope(Dispatchers.IO).launch {
            DataStorePreferences.setShowWalkThrough(false)
        }
        startActivity(Intent(this, GetStartedActivity::class.java))
        // Finished so that back from GetStartedActivity does not return to the walkthrough.
        finish()
    }

    /**
     * Each page is an image above a title and a description, built in code.
     */
    private class SliderAdapter(private val pages: List<SliderModel>) : PagerAdapter() {

        override fun getCount(): Int = pages.size

        /**
         * instantiateItem returns the page view itself, so a view matches its key object by
         * identity.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val context = container.context
            val page = LinearLayout(context)
            page.orientation = LinearLayout.VERTICAL
            page.gravity = Gravity.CENTER
            // 24dp in pixels: at density 2.0 this is 48px, and the image below is six times that,
            // 288px, a 144dp square.
            val padding = (24 * context.resources.displayMetrics.density).toInt()
            page.setPadding(padding, padding, padding, padding)

            val image = ImageView(context)
            image.setImageResource(pages[position].image)
            page.addView(image, LinearLayout.LayoutParams(padding * 6, padding * 6))

            val title = TextView(context)
            title.text = pages[position].title
            title.textSize = 22f
            title.setTypeface(title.typeface, Typeface.BOLD)
            title.setTextColor(Color.parseColor("#2A2A2A"))
            title.gravity = Gravity.CENTER
            title.setPadding(0, padding, 0, padding / 2)
            page.addView(title)

            val desc = TextView(context)
            desc.text = pages[position].desc
            desc.textSize = 16f
            desc.setTextColor(Color.parseColor("#2A2A2A"))
            desc.gravity = Gravity.CENTER
            page.addView(desc)

            // The page must be in the container before it is returned, as ViewPager expects.
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The key object is the page view, so it can be removed directly.
            container.removeView(`object` as View)
        }
    }
}
