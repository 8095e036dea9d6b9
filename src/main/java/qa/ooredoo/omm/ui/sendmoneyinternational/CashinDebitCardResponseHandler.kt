/*
 * Handles the reply to starting a debit-card cash-in, but only while the fragment's view is
 * resumed. On status "0" with a target URL, it builds the page URL from the target URL and the
 * optional pay id, and a form body from the optional body, then opens them in a web view. A
 * missing URL becomes a generic UI error, and a non-zero status becomes an API error. Both errors
 * go through the fragment's viewModel, which must be a SendMoneyInternationalPreAuthViewModel for
 * the cast to succeed.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.lifecycle.Lifecycle
import app.cardview.AppLinks
import app.dispatch.concatStrings
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.InitiateCashinByDebitCardResponse

class CashinDebitCardResponseHandler(private val fragment: IrEnterAmountFragment) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override operator fun invoke(p: Any?) {
        // An unchecked Kotlin cast, so a null or any other type throws ClassCastException before
        // the lifecycle check.
        val response = p as InitiateCashinByDebitCardResponse

        // If the view is not RESUMED, the reply is dropped without any error or navigation.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (response.status.code.equals("0")) {
                // Open the payment page, with the pay id appended and the body as form data
                val targerUrl = response.targerUrl
                // A null or empty target URL skips the web view and reports R.string.err_msg_99999
                // with a red-bar snackbar type.
                if (!targerUrl.isNullOrEmpty()) {
                    val payId = response.payId
                    // A null or empty pay id leaves the target URL unchanged.
                    val url = if (!payId.isNullOrEmpty()) {
                        concatStrings(targerUrl, payId)
                    } else {
                        targerUrl
                    }
                    // A body "abc" becomes "body=abc", while a null or empty body becomes an empty
                    // string.
                    val body = response.body?.let { body ->
                        if (body.isNotEmpty()) {
                            "body=$body"
                        } else {
                            ""
                        }
                    } ?: ""
                    AppLinks.openWebView(
                        fragment.requireContext(), url, "IR Cashin DC", body
                    )
                } else {
                    (fragment.viewModel as SendMoneyInternationalPreAuthViewModel).uiErrorLiveData.setValue(
                        UiErrorModel(
                            fragment.getString(R.string.err_msg_99999),
                            SnackbarType.RED_BAR
                        )
                    )
                }
            } else {
                (fragment.viewModel as SendMoneyInternationalPreAuthViewModel).handleApiError(
                    ApiErrorModel(
                        response.status.value, response.status.code, SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
