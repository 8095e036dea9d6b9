/*
 * Reacts to the open-service API result by launching the screen for the home fragment's
 * selectedService. On status code "0" each known service key opens its target. When
 * fragment.isDeepLinkPending is set, the flag is cleared first and a deep-link variant starts;
 * otherwise a plain launch runs. After a success the progress bar is hidden, and any other code
 * goes to handleApiError as a red snackbar. Most targets are addressed by class-name strings, so
 * renaming or moving those activities breaks the launch without a compile error.
 */
package qa.ooredoo.omm.ui.dashboard

import android.content.Intent
import androidx.lifecycle.Lifecycle
import app.response.ResponseUtils
import app.cardview.AppLinks
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.ui.dashboard.viewmodel.DashboardViewModel3

class OpenServiceCallback(val fragment: HomeFragment, val dashboardViewModel: DashboardViewModel3) :
    (CommonResponse) -> Unit {
    override fun invoke(response: CommonResponse) {
        // A result that arrives while the view is not resumed is dropped completely, including the
        // progress bar reset and the error handling below.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // Only status code "0" counts as success here, and every other code takes the error
            // branch.
            if (ResponseUtils.hasStatusCode(
                    response,
                    "0"
                )
            ) {
                // A key not listed here falls into the empty else branch, so nothing opens, but
                // the progress bar is still hidden afterwards.
                when (fragment.selectedService) {

                    "OOREDOO_SERVICES" -> {
                        if (fragment.isDeepLinkPending) {
                            // The flag is cleared before launching, so a later result for the same
                            // fragment takes the plain path.
                            fragment.isDeepLinkPending = false
                            Intent().setClassName(fragment.requireContext(), "qa.ooredoo.omm.ui.topuprevamp.TopUpRevampHomeActivity").apply {
                                // The deep-link path replaces the intent flags with
                                // FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TASK. It also marks the launch with
                                // navigatedViaDeeplink set to true.
                                flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            }
                                .also {
                                    // Apart from the flags, this extra is the only difference from
                                    // the plain launch below.
                                    it.putExtra("navigatedViaDeeplink", true)

                                    fragment.requireContext().startActivity(it)

                                }


                        } else {

                            // The plain path keeps the default intent flags and adds no extras.
                            Intent().setClassName(fragment.requireContext(), "qa.ooredoo.omm.ui.topuprevamp.TopUpRevampHomeActivity")
                                .also {

                                    fragment.requireContext().startActivity(it)

                                }
                        }

                    }

                    "URBAN_POINT" -> {
                        if (fragment.isDeepLinkPending) {
                            fragment.isDeepLinkPending = false
                            // This uses the same deep-link pattern as the top-up service: a new,
                            // cleared task plus navigatedViaDeeplink.
                            Intent().setClassName(fragment.requireContext(), "qa.ooredoo.omm.ui.urbanpoint.activity.UrbanPointActivity").apply {
                                flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            }
                                .also {
                                    it.putExtra("navigatedViaDeeplink", true)

                                    fragment.requireContext().startActivity(it)

                                }
                        } else {

                            Intent().setClassName(fragment.requireContext(), "qa.ooredoo.omm.ui.urbanpoint.activity.UrbanPointActivity")
                                .also {

                                    fragment.requireContext().startActivity(it)

                                }
                        }
                    }

                    "BOOKINGS_COM" -> {
                        if (fragment.isDeepLinkPending) {
                            fragment.isDeepLinkPending = false
                            // Unlike the other services, the deep-link path here builds no intent
                            // itself and leaves the launch to AppLinks.openBookingPage.
                            AppLinks.openBookingPage(fragment.requireContext())
                        } else {
                            // The plain path opens the booking URL in the app's web view, with
                            // "travel" as the third argument and an empty fourth one.
                            AppLinks.openWebView(
                                fragment.requireContext(),
                                "https://sp.booking.com/index.html?aid=YOUR_AFFILIATE_ID",
                                "travel",
                                ""
                            )
                        }
                    }

                    "INTL_TOPUP" -> {
                        if (fragment.isDeepLinkPending) {
                            fragment.isDeepLinkPending = false
                            // Same deep-link pattern again, for the international top-up activity.
                            Intent().setClassName(fragment.requireContext(), "qa.ooredoo.omm.ui.internationaltopup.activity.InternationalTopUpActivity").apply {
                                flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            }
                                .also {
                                    it.putExtra("navigatedViaDeeplink", true)

                                    fragment.requireContext().startActivity(it)

                                }

                        } else {
                            Intent().setClassName(fragment.requireContext(), "qa.ooredoo.omm.ui.internationaltopup.activity.InternationalTopUpActivity")
                                .also {
                                    // Only this plain launch carries an extra, navigatedFrom set
                                    // to false, and the other plain launches send none.
                                    it.putExtra(
                                        "navigatedFrom",
                                        false
                                    )
                                    fragment.requireContext().startActivity(it)
                                }
                        }
                    }

                    "INTL_PAYMENTS" -> {
                        if (fragment.isDeepLinkPending) {
                            fragment.isDeepLinkPending = false
                            // Same deep-link pattern again, for the international payments
                            // activity.
                            Intent().setClassName(fragment.requireContext(), "qa.ooredoo.omm.ui.internationalpayments.activity.IntlPaymentsActivity").apply {
                                flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            }
                                .also {
                                    it.putExtra("navigatedViaDeeplink", true)

                                    fragment.requireContext().startActivity(it)

                                }


                        } else {
                            Intent().setClassName(fragment.requireContext(), "qa.ooredoo.omm.ui.internationalpayments.activity.IntlPaymentsActivity")
                                .also {
                                    fragment.requireContext().startActivity(it)
                                }
                        }

                    }

                    else -> {

                    }
                }

                // This runs after every success branch, including the empty else, so the progress
                // bar is hidden even when no screen opens.
                dashboardViewModel.showProgressBar(false, false)
            } else {
                // This branch makes no showProgressBar call itself. It passes the status value and
                // code to handleApiError with a red snackbar.
                dashboardViewModel.handleApiError(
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
