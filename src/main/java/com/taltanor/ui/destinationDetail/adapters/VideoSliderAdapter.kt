/*
 * Feeds a ViewPager one page per Video, each a WebView playing the clip through a YouTube embed
 * iframe. instantiateItem pulls the id out of the link with getYouTubeId, builds the iframe HTML,
 * configures the WebView and adds the page to the container; destroyItem removes it. Pages are
 * keyed by their own view, which isViewFromObject compares by identity.
 */
package com.taltanor.ui.destinationDetail.adapters

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.viewpager.widget.PagerAdapter

import com.taltanor.R
import com.taltanor.model.destination.Video

import java.util.regex.Pattern

class VideoSliderAdapter(
    val context: Context,
    private val sliderModels: List<Video>
) :
    PagerAdapter() {
    override fun getCount(): Int {
        return sliderModels.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        val layout =
            inflater.inflate(R.layout.video_slider_item, collection, false) as ViewGroup

        // With a null or empty link the inflated layout is still returned as the page key but
        // never loaded or added to the container.
        if (!sliderModels[position].link.isNullOrEmpty()) {
            // The encoded id is appended to the embed URL with autoplay on and fullscreen off; the
            // iframe fills the WebView without border, padding or margin.
            val videoHTML =
                "<iframe class=\"youtube-player\" style=\"border: 0; width: 100%; height: 100%; padding:0px; margin:0px\" id=\"ytplayer\" type=\"text/html\" src=\"http://www.youtube.com/embed/" + Uri.encode(
                    getYouTubeId(
                        sliderModels[position].link.toString()
                    )
                ) + "?autoplay=1&fs=0\" frameborder=\"0" + "\">\n</iframe>\n"

            layout.findViewById<WebView>(R.id.videoWebView).settings.pluginState = WebSettings.PluginState.ON
            layout.findViewById<WebView>(R.id.videoWebView).webChromeClient = WebChromeClient()
            layout.findViewById<WebView>(R.id.videoWebView).settings.javaScriptEnabled = true
            layout.findViewById<WebView>(R.id.videoWebView).isHorizontalScrollBarEnabled = false
            layout.findViewById<WebView>(R.id.videoWebView).isVerticalScrollBarEnabled = false
            layout.findViewById<WebView>(R.id.videoWebView).settings.javaScriptCanOpenWindowsAutomatically =
                true
            layout.findViewById<WebView>(R.id.videoWebView).settings.builtInZoomControls = false
            layout.findViewById<WebView>(R.id.videoWebView).settings.setAppCacheEnabled(true);
            layout.findViewById<WebView>(R.id.videoWebView).settings.setLoadWithOverviewMode(true);
            layout.findViewById<WebView>(R.id.videoWebView).settings.setUseWideViewPort(true);
            layout.findViewById<WebView>(R.id.videoWebView).loadData(videoHTML, "text/html", "UTF-8")
            collection.addView(layout)
        }
        return layout
    }

    private fun getYouTubeId(youTubeUrl: String): String {
        // The lookbehind starts the match after youtu.be/, watch?v=, /videos/ or embed/ and stops
        // at the first #, & or ?; a link ending in watch?v=abc123&t=5 yields abc123.
        val pattern = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*"
        val compiledPattern = Pattern.compile(pattern)
        val matcher = compiledPattern.matcher(youTubeUrl)
        if (matcher.find()) {
            return matcher.group()
        } else {
            // With no match the literal "error" goes into the embed URL as the id.
            return "error"
        }
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }
}
