/*
 * Routes clicks on profile screen views to their actions, with the clicked View passed as the
 * argument. When statusText is "guest", every view except logout, help, terms and privacy policy
 * opens the register dialog. Every other click is matched by view id in a single when block. That
 * block starts an activity by class name, shows a sheet, a web view or store locations, or asks
 * MainActivity to confirm logout. The sub-wallet entry reads login data from shared preferences.
 * For a non-guest account whose login status id is not "2", it sends a sub-wallet list request and
 * hands the result to ValteTecExecuteConfigurer.
 */
package qa.ooredoo.omm.ui.dashboard

import android.content.Intent
import android.view.View
import app.cardview.AppLinks
import app.network.ApiRequestType
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.requesthashmap.ValteTecRequestHashMap
import qa.ooredoo.omm.ui.dashboard.viewmodel.ValteTecExecuteConfigurer
import qa.ooredoo.omm.ui.dashboard.viewmodel.WelcomeViewModel
import re.LocationLauncher
import app.valtetec.ValteTecSession
import app.navigation.NavigationHelper
import app.util.CommonUtils

internal class ProfileClickHandler( private val fragment: ProfileFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (p1 as View?)?.let {
            // This value is compared with statusText here and with the stored "g_loginType" in the
            // sub-wallet branch.
            val guestStatus = "guest";
            // Guests may only log out or open help, terms and the privacy policy
            if (it.id != R.id.tv_logout && it.id != R.id.cl_hands && it.id != R.id.cl_terms_and_conditions
                && it.id != R.id.cl_privacypolice && fragment.statusText == guestStatus) {
                fragment.bottomSheet.showRegisterDialog(fragment.requireActivity(), false)
            } else {
                // View ids that are not listed below fall through and do nothing.
                when {
                    // Both logout views, tv_logout and cv_logout, follow the same path: the flag
                    // is reset, then MainActivity shows the confirmation.
                    it.id == R.id.tv_logout -> {
                        CommonUtils.isLoggingOut = false
                        (fragment.activity as MainActivity).showLogoutConfirmation()
                    }
                    it.id == R.id.tv_view_profile -> {
                        NavigationHelper.openViewProfile(fragment.requireContext())
                    }
                    it.id == R.id.cl_hands -> {
                        // Target activities are named by fully qualified class name strings.
                        // Renaming or moving one of these classes breaks its click at runtime, not
                        // at compile time.
                        Intent().setClassName(fragment.requireContext(), "qa.ooredoo.omm.ui.more.helpandsupport.HelpAndSupportActivity").apply {
                            fragment.requireContext().startActivity(this)
                        }
                    }
                    it.id == R.id.cl_terms_and_conditions -> {
                        Intent().setClassName(fragment.requireContext(), "qa.ooredoo.omm.ui.more.terms.TermsActivity").apply {
                            fragment.requireContext().startActivity(this)
                        }
                    }
                    it.id == R.id.cl_settings -> {
                        Intent().setClassName(fragment.requireContext(), "qa.ooredoo.omm.ui.more.settings.SettingsActivity").apply {
                            fragment.requireContext().startActivity(this)
                        }
                    }
                    it.id == R.id.cl_sp_details -> {
                        Intent().setClassName(fragment.requireContext(), "qa.ooredoo.omm.ui.more.savedpaymentdetails.SavedPaymentsActivity").apply {
                            fragment.requireContext().startActivity(this)
                        }
                    }
                    it.id == R.id.cl_invite_friends -> {
                        Intent().setClassName(fragment.requireContext(), "qa.ooredoo.omm.ui.more.invitefriends.InviteFriendsActivity").apply {
                            fragment.requireContext().startActivity(this)
                        }
                    }
                    it.id == R.id.cl_recurr_payments -> {
                        Intent().setClassName(fragment.requireContext(), "qa.ooredoo.omm.ui.more.recurringpayments.RecurringPaymentsActivity").apply {
                            fragment.requireContext().startActivity(this)
                        }
                    }
                    it.id == R.id.cl_para_info -> {
                        // The cast throws if the fragment's viewModel is not a WelcomeViewModel. A
                        // missing "amlStatus" value is read as an empty string, and any null from
                        // getString is also passed on as an empty string.
                        val amlStatus = (fragment.viewModel as WelcomeViewModel).sharedPref.preferences
                            .getString("amlStatus", "")
                        fragment.showStatusSheet(amlStatus ?: "")
                    }

                    it.id == R.id.cv_logout -> {
                        CommonUtils.isLoggingOut = false
                        (fragment.activity as MainActivity).showLogoutConfirmation()
                    }
                    it.id == R.id.cl_store_locator -> {
                        LocationLauncher.openSsmLocations(fragment.requireContext(), "TYPE_STORE")
                    }
                    it.id == R.id.cl_privacypolice -> {
                        // Opens the fixed privacy-policy address through AppLinks.openWebView,
                        // with the title "privacy policy" and an empty last argument.
                        AppLinks.openWebView(fragment.requireContext(),  "https://www.wallet.example/portal/website-privacy-policy", "privacy policy", "");
                    }
                    it.id == R.id.cl_qr -> {
                        Intent().setClassName(fragment.requireContext(), "qa.ooredoo.omm.ui.more.viewqrcode.QrCodeViewActivity").apply {
                            fragment.requireContext().startActivity(this)
                        }
                    }
                    it.id == R.id.cl_transaction_limit -> {
                        Intent().setClassName(fragment.requireContext(), "qa.ooredoo.omm.ui.more.transactionlimits.TransactionLimitsActivity").apply {
                            fragment.requireContext().startActivity(this)
                        }
                    }

                    // Like the AML branch, this assumes the fragment's viewModel is a
                    // WelcomeViewModel.
                    it.id == R.id.cl_valtetec -> {
                        val viewModel = fragment.viewModel as WelcomeViewModel
                        // The reset runs before any check, so it also happens when the register
                        // dialog or the error snackbar is shown.
                        ValteTecSession.reset()
                        // Both string comparisons in this branch are case-sensitive because
                        // ignoreCase is false.
                        if (viewModel.sharedPref.preferences.getString("g_loginType", "")!!.equals(guestStatus, false)) {
                            fragment.bottomSheet.showRegisterDialog(fragment.requireActivity(), false)
                        } else if (viewModel.sharedPref.preferences.getString("g_loginStatusId", "")!!.equals("2", false)
                            && !viewModel.sharedPref.preferences.getString("g_loginType", "")!!.equals(guestStatus, false)) {
                            val message = CommonUtils.replaceCcNumberPlaceholder(
                                fragment.resources.getString(R.string.Str_txt_sub_wallet_feature_unavailable)
                            )
                            // The message is posted to uiErrorLiveData, so whatever observes the
                            // ViewModel displays it.
                            viewModel.uiErrorLiveData.postValue(
                                UiErrorModel(message, SnackbarType.DARK_BAR_INDEFINITE)
                            )
                        } else {
                            ValteTecSession.reset()
                            viewModel.showProgressBar(true, false)
                            // If no customer id is saved, the default gives an empty string. The
                            // "0" fallback applies only if getString itself returns null.
                            val customerId = viewModel.sharedPref.preferences.getString("g_loginCustomerId", "") ?: "0"
                            // The response is not handled in this class. ValteTecExecuteConfigurer
                            // receives it along with this viewModel.
                            viewModel.valteTecUseCase.execute(
                                ValteTecRequestHashMap.getSubWalletsListRequestHashMap(customerId),
                                ApiRequestType.GETSUBWALLETLIST,
                                ValteTecExecuteConfigurer(viewModel)
                            )
                        }
                    }
                }
            }
        }
    }
}
