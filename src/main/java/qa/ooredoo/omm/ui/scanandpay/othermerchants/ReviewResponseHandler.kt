/*
 * Handles the review step's reply: status code "0" opens the OTP screen in the wallet container
 * with a back-stack entry, "10426" sets CommonUtils.forceLogin and launches MainActivity, and any
 * other code becomes a red-bar API error.
 */
package qa.ooredoo.omm.ui.scanandpay.othermerchants

import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import app.response.ResponseUtils.launchActivity
import app.util.CommonUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.ui.dashboard.MainActivity

internal class ReviewResponseHandler(
    private val fragment: OtherMerchantsReviewFragment,
    private val fragmentTransaction: FragmentTransaction,
    private val viewModel: OtherMerchantsViewModel
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        val response = it as CommonResponse
        // Replies arriving while the view is not resumed are dropped entirely, so no transaction
        // is committed after the fragment's state is saved.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            when (response.status.code) {
                "0" -> {
                    // This local shadows the fragment property only inside this branch; the
                    // "10426" branch still uses the property.
                    val fragment = OtherMerchantsOTPFragment()
                    fragmentTransaction.replace(R.id.fragment_container_wallet, fragment, null)
                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.commit()
                }
                "10426" -> {
                    val activity = fragment.requireActivity()
                    CommonUtils.forceLogin = true
                    launchActivity(activity, MainActivity::class.java)
                }

                else -> {
                    viewModel.handleApiError(
                        ApiErrorModel(
                            response.status.value,
                            response.status.code,
                            SnackbarType.RED_BAR
                        )
                    )
                }
            }
        }
    }
}
