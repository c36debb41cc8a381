/*
 * Shows the terms and conditions web page with a back button. onCreate inflates the layout,
 * configures and loads the WebView, then makes the back image finish the activity. While a page
 * loads, the WebView's client shows a progress bar.
 */
package com.taltanor.ui.profile

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.taltanor.R
import kotlinx.android.synthetic.main.activity_terms_conditions.*

class TermsConditionsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms_conditions)
        setUpWebView()
        clickListeners()
    }

    private fun clickListeners() {
        imageView_back.setOnClickListener { finish() }
    }

    private fun setUpWebView() {
        // The progress bar turns visible when a page starts loading and hides when it finishes.
        // This covers every page load in this WebView, including links followed inside it.
        webView.webViewClient = object: WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                progressBar.visibility = View.VISIBLE
            }
            override fun onPageFinished(view: WebView?, url: String?) {
                progressBar.visibility = View.GONE
            }
        }

        // All settings are applied before loadUrl so that they already hold for the first page.
        webView.run {
            settings.pluginState = WebSettings.PluginState.ON
            webChromeClient = WebChromeClient()
            settings.javaScriptEnabled = true
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.builtInZoomControls = false
            settings.setAppCacheEnabled(true)
            // Together with useWideViewPort, the page is laid out at its own viewport width and
            // then zoomed out to fit the screen width.
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            // The page loads once in each onCreate, so a recreated activity fetches it again.
            loadUrl("https://campsite-app.example/page/1/terms-conditions")
        }
    }
}
