/*
 * Loads the address passed in the "imageUrl" extra into a zoomable, fit-to-width WebView with
 * JavaScript off. A debounced back button finishes the activity, and each resume logs a view
 * event.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.lifecycle.ViewModelProvider
import app.compat.IntentExtras
import app.databinding.WebViewBinding2
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.common.WebViewClientHandler

class KeyAgentLocationActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_key_agent_location

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun createViewModel(): SendMoneyInternationalViewModel =
        ViewModelProvider(this, viewModelFactory)[SendMoneyInternationalViewModel::class.java]

    override fun setupViews() {
        if (IntentExtras.getParcelable(intent, "additionalData", CapturedRecipientInfo::class.java) != null) {
            val additional: CapturedRecipientInfo = IntentExtras.getParcelable(intent, "additionalData", CapturedRecipientInfo::class.java)!!
        }

        // imageUrl is assigned only here, so the intent must carry this extra or the later loadUrl
        // fails on the uninitialised property.
        if (intent.getStringExtra("imageUrl") != null) {
            val imageLink = intent.getStringExtra("imageUrl")!!
            imageUrl = imageLink
        }

        viewModel.showProgressBar(true, false)
        val webViewClient = WebViewClientHandler(2)
        // The layout's binding (activity_key_agent_location) holds the web view and the back button.
        val binding = binding as WebViewBinding2
        binding.webView.webViewClient = webViewClient
        binding.webView.settings.javaScriptEnabled = false
        // Wide viewport together with overview mode fits the page to the screen width when it
        // loads.
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.setSupportZoom(true)
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.displayZoomControls = false
        binding.webView.loadUrl(imageUrl)

        // Clicks within 2000 ms of the previous one are ignored, so a double tap cannot finish
        // twice.
        setDebouncedClickListener(binding.backButton, 2000L, FinishActivityLambda(this))
    }

    override fun onResume() {
        super.onResume()
        (viewModel as SendMoneyInternationalViewModel).logEvent("view", getScreenKey(""), "")
    }

    lateinit var imageUrl: String
}
