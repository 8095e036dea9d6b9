/*
 * Shows a web page in a bottom sheet, taking the address from the "webUrl" argument. initViews
 * reads the argument, shows the progress bar through the view model, installs
 * WebViewClientHandler, enables JavaScript and zoom, and then loads the page.
 */
package qa.ooredoo.omm.ui.common

import androidx.lifecycle.ViewModelProvider
import app.databinding.WebViewBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel

class WebViewFragment : BaseBottomSheetFragment<WebViewBinding, BaseViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var webUrl: String

    override fun getLayoutId() = R.layout.fragment_webview

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(
            this,
            viewModelFactory
        )[BaseViewModel::class.java]
    }


    override fun initViews() {

        val arguments = arguments
        // webUrl is lateinit, so if this argument is missing, the loadUrl call at the end throws.
        if(arguments != null && arguments.containsKey("webUrl")){
            webUrl = arguments.getString("webUrl","")
        }

        viewModel.showProgressBar(true, false)

        binding.webView.webViewClient = WebViewClientHandler(0)
        binding.webView.settings.javaScriptEnabled = true
        // The wide viewport together with overview mode fits the page width to the screen.
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.setSupportZoom(true)
        // This allows pinch zoom while the on-screen zoom buttons stay hidden.
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.displayZoomControls = false
        binding.webView.loadUrl(webUrl)
    }
}
