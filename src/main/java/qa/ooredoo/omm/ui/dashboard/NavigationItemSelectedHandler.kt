package qa.ooredoo.omm.ui.dashboard

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.network.ApiRequestType
import com.google.android.material.navigation.NavigationBarView
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.ValteTecRequestHashMap
import qa.ooredoo.omm.ui.dashboard.viewmodel.AmlExecuteLambda
import qa.ooredoo.omm.ui.dashboard.viewmodel.DashboardViewModel

/**
 * The home screen's bottom navigation: each item switches MainActivity's page (guests are offered
 * registration instead of the logged-in pages). The recipients item first asks whether additional
 * sender information is needed; the More item first refreshes the sub-wallet list.
 */
class NavigationItemSelectedHandler(val toolbar: Toolbar, val activity: MainActivity) :
    NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val toolbar: View = toolbar
        val activity = activity
        when (item.itemId) {
            R.id.menuGroup -> {
                toolbar.background = ContextCompat.getDrawable(activity, R.color.royal)
                if (!activity.isLoggedIn) {
                    activity.bottomSheet.showRegisterDialog(activity, false)
                } else {
                    activity.viewModel.fetchAdditionalInfo(false)
                }
            }
            R.id.menuHome -> {
                toolbar.background = ContextCompat.getDrawable(activity, R.color.royal)
                activity.switchTab(DashboardPage.HOMEFRAGMENT)
            }
            R.id.menuNotification -> {
                toolbar.background = ContextCompat.getDrawable(activity, R.color.royal)
                if (!activity.isLoggedIn) {
                    activity.bottomSheet.showRegisterDialog(activity, false)
                } else {
                    activity.switchTab(DashboardPage.NOTIFICATIONFRAGMENT)
                }
            }
            // Unlike the other items, profile leaves the toolbar background as it is.
            R.id.menuProfile -> {
                var valteTecListRequested = false
                if (activity.isLoggedIn) {
                    // A missing or empty preference, or the value "true", sends a sub-wallet
                    // list request. Any other value, or a logged-out user, goes straight to
                    // MOREFRAGMENT.
                    val valteTecExists = activity.sharedPref.preferences.getString("isValtetecExist", "")
                    if (valteTecExists.isNullOrEmpty()
                        || activity.sharedPref.preferences.getString("isValtetecExist", "") == "true") {
                        val dashboardViewModel = activity.viewModel as DashboardViewModel
                        dashboardViewModel.showProgressBar(true, false)
                        // A missing key yields "" here, because the "0" fallback only applies
                        // when getString returns null.
                        val customerId = dashboardViewModel.sharedPref.preferences.getString("g_loginCustomerId", "") ?: "0"
                        val subWalletsListRequestHashMap = ValteTecRequestHashMap.getSubWalletsListRequestHashMap(customerId)
                        dashboardViewModel.valteTecUseCase.callApi(subWalletsListRequestHashMap, ApiRequestType.GETSUBWALLETLIST, AmlExecuteLambda(dashboardViewModel))
                        valteTecListRequested = true
                    }
                }
                // When the sub-wallet request was sent, the direct navigation is skipped.
                if (!valteTecListRequested) {
                    activity.switchTab(DashboardPage.MOREFRAGMENT)
                }
            }
            R.id.menuScanner -> {
                toolbar.background = ContextCompat.getDrawable(activity, R.color.royal)
                if (!activity.isLoggedIn) {
                    activity.bottomSheet.showRegisterDialog(activity, false)
                } else {
                    activity.switchTab(DashboardPage.QRSCANNER)
                }
            }
            else -> return false
        }
        return true
    }
}
