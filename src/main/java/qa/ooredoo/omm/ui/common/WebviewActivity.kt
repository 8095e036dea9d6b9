/*
 * Shows a web page in a WebView, using the URL, optional POST body, source name and deeplink flag
 * from the launching intent. setupViews reads these extras, shows the progress bar, enables
 * JavaScript, DOM storage and zoom, then loads the page. onResume logs a view event keyed by the
 * source, so the "navigatedFrom" extra must be present. Back from a deeplink opens MainActivity
 * and clears the task; otherwise it simply finishes.
 */
package qa.ooredoo.omm.ui.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import app.databinding.WebViewBinding
import javax.inject.Inject
import app.cardview.AppLinks
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.dashboard.MainActivity

class WebviewActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var webUrl:String = ""
    lateinit var navigatedFrom:String
    companion object{
        /**
         * Kept in the companion, so it keeps the most recent source after this screen closes and
         * is shared across every instance.
         */
        var lastNavigatedFrom:String = ""

        /** Opens [url] in this screen (AppLinks.openWebView, under the name its callers use). */
        @JvmStatic
        fun openWebView(context: Context, url: String, navigatedFrom: String?, postData: String) =
            AppLinks.openWebView(context, url, navigatedFrom, postData)
    }
    var menuItem: MenuItem? = null
    private var navigatedViaDeeplink:Boolean = false
    /**
     * An empty string means the page is loaded with a plain GET.
     */
    private var postData:String = ""


    /**
     * A deeplink may have started this screen with nothing beneath it. MainActivity is therefore
     * started first, and finishAffinity then closes this activity and those below it in the task.
     */
    override fun handleBackPress() {
        if (navigatedViaDeeplink)
        {
            startActivity(Intent(this, MainActivity::class.java))
            finishAffinity()
        }else{
            finish()
        }

    }


    override fun getLayoutId() = R.layout.activity_webview
    /**
     * The view model is a CommonViewModel2 from the injected factory. onResume casts to that type.
     */
    override fun createViewModel() = ViewModelProvider(
            viewModelStore, viewModelFactory,
            defaultViewModelCreationExtras
        )[CommonViewModel2::class.java]

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupViews() {
        with(binding as WebViewBinding) {
            toolbar.apply {
                title = ""
                setSupportActionBar(this)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
            addMenuProvider(WebviewMenuProvider(this@WebviewActivity))

            navigatedViaDeeplink = intent.getBooleanExtra("navigatedViaDeeplink", false)
            webUrl = intent.getStringExtra("webUrl") ?: ""
            postData = intent.getStringExtra("postData") ?: ""
            // navigatedFrom is only set when the extra exists. Without it, onResume fails on the
            // uninitialised lateinit field.
            intent.getStringExtra("navigatedFrom")?.let {
                navigatedFrom =  it
                lastNavigatedFrom =  it
            }
            viewModel.showProgressBar(true, false)

            webView.webViewClient = WebViewClientHandler(1)

            // Enables wide viewport and overview mode so that pages fit the screen width, and
            // enables pinch zoom without the on-screen zoom buttons.
            webView.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
            }

            // Post data, when given, is sent with a POST request instead of a plain load
            if(postData.isNotEmpty()){
                // Kotlin's toByteArray encodes the body as UTF-8.
                webView.postUrl(webUrl,postData.toByteArray()
                )
            }else{
                webView.loadUrl(webUrl)
            }
        }
    }

    /**
     * Logs a "view" event with the screen key derived from navigatedFrom and the selected
     * language, each time the screen comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        (viewModel as CommonViewModel2).sendEvent(
            "view", getScreenKey(navigatedFrom), viewModel.getSelectedLanguage(),""
        )
    }

}
