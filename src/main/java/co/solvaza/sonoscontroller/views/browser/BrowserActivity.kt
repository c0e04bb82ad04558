/*
 * Opens a page in a WebView, with a title above it and a close control that finishes the screen.
 * getLaunchIntent packs the id, tracking name, URL and title as extras, and onCreate reads the URL
 * and the title.
 */
package co.solvaza.sonoscontroller.views.browser

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import co.solvaza.sonoscontroller.R

/** Shows a web page, such as the terms or the privacy policy, under its title. */
class BrowserActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser)
        // A missing title extra gives null, which shows as empty text.
        findViewById<AppCompatTextView>(R.id.browserTitle).text = intent.getStringExtra(EXTRA_TITLE)
        findViewById<WebView>(R.id.browserWebView).apply {
            // Setting a WebViewClient keeps the links the page opens inside this WebView instead
            // of handing them to another app.
            webViewClient = WebViewClient()
            loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
        }
        findViewById<android.view.View>(R.id.browserClose).setOnClickListener { finish() }
    }

    companion object {
        private const val EXTRA_ID = "id"
        private const val EXTRA_TRACKING_NAME = "trackingName"
        private const val EXTRA_URL = "url"
        private const val EXTRA_TITLE = "title"

        fun getLaunchIntent(context: Context, id: String, trackingName: String, url: String, title: String): Intent =
            Intent(context, BrowserActivity::class.java)
                .putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_TRACKING_NAME, trackingName)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title)
    }
}
