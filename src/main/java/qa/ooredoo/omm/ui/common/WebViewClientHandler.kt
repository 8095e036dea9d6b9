/*
 * Customises a WebView so that every link loads in the same view and the progress dialog is
 * dismissed when a page finishes. In mode 1, resource loads during cash-in are read for a deposit
 * outcome, which is sent to analytics. Any mode other than 1 only performs the default resource
 * handling.
 */
package qa.ooredoo.omm.ui.common

import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import app.util.AnalyticsEvent
import app.util.CommonUtils
import app.util.DateFormatType
import app.util.FeedbackHelper

class WebViewClientHandler(val mode: Int) : WebViewClient() {

    override fun onLoadResource(view: WebView?, url: String?) {
        when (mode) {
            1 -> {
                // Logs the deposit result carried in the query of the cash-in page
                if (WebviewActivity.lastNavigatedFrom.equals("cashIn")) {
                    val uri = Uri.parse(url)
                    val queryParameterNames = uri.queryParameterNames
                    // The defaults stand when the URL lacks the parameter. A missing result means
                    // no event is logged, and a missing amount is formatted from "0".
                    var result = ""
                    var amount = "0"
                    for (name in queryParameterNames) {
                        if (name == "result") {
                            result = uri.getQueryParameter(name).toString()
                        }
                        if (name == "amount") {
                            amount = uri.getQueryParameter(name).toString()
                        }
                    }
                    val map = HashMap<String, Any?>()
                    // The date comes from the device's current time in milliseconds, passed as
                    // text to CommonUtils.formatDate.
                    map["date_of_creation"] = CommonUtils.formatDate(
                        System.currentTimeMillis().toString(),
                        DateFormatType.DATE_LANG_MON_YEAR
                    )
                    map["amount"] = CommonUtils.formatAmount(amount)
                    // Only the exact values SUCCESS and FAILURE log an event. Because this runs
                    // for each loaded resource, every matching URL logs its own event.
                    if (result == "SUCCESS") {
                        FeedbackHelper.logTransactionEvent(
                            AnalyticsEvent.TRANSACTION_SUCCESS, map, "deposit", "debit_card"
                        )
                    }
                    if (result == "FAILURE") {
                        FeedbackHelper.logTransactionEvent(
                            AnalyticsEvent.TRANSACTION_FAILED, map, "deposit", "debit_card"
                        )
                    }
                }
                super.onLoadResource(view, url)
            }
            else -> super.onLoadResource(view, url)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Returning true after loading the URL here keeps navigation inside this WebView instead
        // of handing the URL to another app.
        view.loadUrl(url)
        return true
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        FeedbackHelper.dismissProgressDialog()
    }

}
