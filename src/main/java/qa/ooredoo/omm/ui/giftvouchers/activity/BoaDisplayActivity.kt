package qa.ooredoo.omm.ui.giftvouchers.activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import constants.AppConstants
import qa.ooredoo.omm.R

/**
 * The gift-card page the home sheet's buy-again row opens: the page it stored
 * (AppConstants.selectedBoaUrl), shown in a web view.
 */
class BoaDisplayActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_boa_display)
        val webView = findViewById<WebView>(R.id.web_view)
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        AppConstants.selectedBoaUrl?.let { webView.loadUrl(it) }
    }
}
