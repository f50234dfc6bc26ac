/*
 * Loads the URL from the htmlUrl extra into a WebView with JavaScript on. The isFullScreen and
 * showTitle extras choose full screen and title visibility. A static callback set through
 * setCallback before the page opens is taken and cleared in onDestroy, and only when the activity
 * is finishing, so each callback that is set runs at most once.
 */
package com.web

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.quavafen.scan.R

// A plain web page; leaving it (back or close) hands over once to the callback set before it opened.
class NormalWebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getBooleanExtra("isFullScreen", false)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        setContentView(R.layout.activity_normal_web_view)
        val titleView = findViewById<TextView>(R.id.web_title)
        titleView.visibility = if (intent.getBooleanExtra("showTitle", true)) View.VISIBLE else View.GONE
        // Tapping the title finishes the page, which then leads to the callback in onDestroy.
        titleView.setOnClickListener { finish() }
        val webView = findViewById<WebView>(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // another app.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(intent.getStringExtra("htmlUrl") ?: "")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destruction for a configuration change is not finishing, so the callback is kept for the
        // recreated activity.
        if (!isFinishing) return
        // Read and cleared before the call, so a later destroy cannot run the same callback again.
        val callback = pending
        pending = null
        callback?.navigateToMainPage()
    }

    companion object {
        /**
         * Volatile makes a value written by setCallback on any thread visible to onDestroy on the
         * main thread.
         */
        @Volatile
        private var pending: WebPageCallback? = null

        @JvmStatic
        fun setCallback(cb: WebPageCallback?) {
            pending = cb
        }
    }
}
