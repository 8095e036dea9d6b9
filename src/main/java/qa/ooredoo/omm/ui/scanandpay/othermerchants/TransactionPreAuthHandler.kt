/*
 * Reacts to a pre-authorization response by branching on its status code. Code "0" copies the
 * transaction's amounts, system id, OTP flag and use case id into MerchantPaymentStore and
 * replaces the wallet container with the review screen. Codes 10153 and 10156 show an inline error
 * and disable the submit button, and any other code goes to the view model's API error handling.
 * Each failure branch posts an AmountFocusRunnable 100 ms later, with a different argument per
 * branch.
 */
package qa.ooredoo.omm.ui.scanandpay.othermerchants

import merchant.MerchantPaymentStore
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import app.response.ResponseUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse
import app.util.CommonUtils

/**
 * Handle the response from the pre-authorization transaction API.
 *
 * 1. Successful transaction pre-authorization
 * 2. Error code 10153
 * 3. Error code 10156
 * 4. Other API response errors
 *
 */
class TransactionPreAuthHandler(
    private val viewModel: OtherMerchantsPaymentViewModel,
    private val fragment: OtherMerchantsPaymentFragment,
    private val fragmentTransaction: FragmentTransaction
) : (Any) -> Unit {

    override fun invoke(response: Any) {

        // The cast throws if any other response type arrives, so only the pre-auth request should
        // feed this handler.
        response as TransactionPreAuthNAuthResponse

        when {
            // Branches are tested top to bottom and the first matching code wins; unlisted codes
            // fall through to else.
            ResponseUtils.hasStatusCode(response, "0") -> {
                // Pre-authorization successful.
                // Save transaction details into MerchantPaymentStore
                // and navigate to the review screen.

                response.transaction!!.let {

                    MerchantPaymentStore.amount = it.amount.toString()
                    // Missing fee, OTP flag and use case id default to "0.00", false and 0;
                    // OtherMerchantsViewModel later reads systemId for confirmation and usecaseId,
                    // where 425 picks the off-us OTP type.
                    MerchantPaymentStore.payerFee = it.payerFee ?: "0.00"
                    MerchantPaymentStore.totalTxnAmount = it.totalTxnAmnt.toString()
                    MerchantPaymentStore.systemId = it.systemId.toString()
                    MerchantPaymentStore.otpRequired = it.otpRequiredForTxn ?: false
                    MerchantPaymentStore.usecaseId = it.usecaseId ?: 0

                    // Navigation happens only while the fragment's view is resumed; otherwise the
                    // store is still updated but no screen change is committed.
                    if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                        val fragment = OtherMerchantsReviewFragment()
                        fragmentTransaction.replace(R.id.fragment_container_wallet, fragment)
                        fragmentTransaction.addToBackStack(null)
                        fragmentTransaction.commit()
                    }

                }

            }

            // Error code 10153.
            ResponseUtils.hasStatusCode(response, "10153") -> {

                // Show formatted error message.
                val context = fragment.requireContext()
                fragment.binding.tvError.text = ResponseUtils.getErrorMessage(
                    response,
                    context,
                    ResponseUtils.fallbackMessage(
                        context,
                        "requireContext(...)",
                        response
                    )
                )

                // Disable submit button
                CommonUtils.setButtonEnabledState(
                    fragment.binding.btnSubmitAmount,
                    false
                )

                // Runs on the main looper at least 100 ms after this branch, here with argument 2.
                Handler(Looper.getMainLooper()).postDelayed(
                    AmountFocusRunnable(fragment, 2),
                    100
                )
            }

            // Error code 10156.
            ResponseUtils.hasStatusCode(response, "10156") -> {

                // The 10156 template is filled with response.spare1 at its format placeholder.
                fragment.binding.tvError.text =
                    String.format(
                        fragment.getString(R.string.err_msg_10156),
                        response.spare1
                    )

                // Disable submit button
                CommonUtils.setButtonEnabledState(
                    fragment.binding.btnSubmitAmount,
                    false
                )

                Handler(Looper.getMainLooper()).postDelayed(
                    AmountFocusRunnable(fragment, 3),
                    100
                )
            }

            // Other API errors.
            else -> {
                // Unlike the coded branches, this leaves the submit button unchanged and reports
                // the status value and code with SnackbarType.RED_BAR.
                viewModel.handleApiError(
                    ApiErrorModel(
                        response.status.value,
                        response.status.code,
                        SnackbarType.RED_BAR
                    )
                )

                Handler(Looper.getMainLooper()).postDelayed(
                    AmountFocusRunnable(fragment, 4),
                    100
                )
            }
        }
    }
}
