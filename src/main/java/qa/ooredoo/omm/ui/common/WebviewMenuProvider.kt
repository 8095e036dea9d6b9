package qa.ooredoo.omm.ui.common

import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import app.util.CommonUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.dashboard.MainActivity

/** WebviewActivity's kind (7) of the merged toolbar menu provider (app/menu/ToolbarMenuProvider). */
class WebviewMenuProvider(val target: WebviewActivity) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.toolbar_menu, menu)
            target.apply {
                menuItem = menu.findItem(R.id.txt_cancel)
                // navigatedFrom is lateinit; the checks are skipped while it is still unset
                val navigationSource = try {
                    navigatedFrom
                } catch (e: UninitializedPropertyAccessException) {
                    null
                }
                if (navigationSource != null) {
                    // navigatedFrom is read directly here, which is safe only because
                    // navigationSource is non-null at this point. Sources in this list hide cancel
                    // and swap the up icon for a close icon.
                    if (navigatedFrom.equals("cashIn") || navigatedFrom.equals("travel") || navigatedFrom.equals(
                            "banners"
                        ) || navigatedFrom.equals(TRANSACTION_LIMITS_TAG) || navigatedFrom.equals(
                            "app_guide"
                        ) || navigatedFrom.equals("MG_Warning") || navigatedFrom.equals(
                            "privacy policy"
                        ) || navigatedFrom.equals("terms and condition")
                    ) {
                        menuItem?.isVisible = false
                        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
                    }
                    // This is a separate check, not an else. The "IR Cashin DC" source shows done
                    // in place of cancel.
                    if (navigatedFrom.equals("IR Cashin DC")) {
                        menu.findItem(R.id.txt_cancel).isVisible = false
                        menu.findItem(R.id.txt_done).isVisible = true
                    }
                }


                // The match is an exact string compare, so a URL that differs in case, scheme or
                // trailing slash keeps the cancel item visible.
                if (webUrl != null) {
                    if (webUrl.equals("https://www.provider.example/web/en/mobile-money/terms-and-conditions/")) menuItem?.isVisible =
                        false
                }
            }
    }

    override fun onPrepareMenu(menu: Menu) {
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
                android.R.id.home -> {
                    target.handleBackPress()
                    true
                }

                R.id.txt_cancel -> {
                    target.apply {
                        startActivity(Intent(this, MainActivity::class.java))
                        finishAffinity()
                    }
                    true
                }

                R.id.txt_done -> {
                    // The flag is set before the back press runs, so it already reads true during
                    // and after that navigation.
                    CommonUtils.webviewDoneFlag = true
                    target.handleBackPress()
                    true
                }

                else -> true
            }
    }

    override fun onMenuClosed(menu: Menu) {
    }

    companion object {
        /** TransactionLimitsActivity.TAG: that screen's class simple name. */
        const val TRANSACTION_LIMITS_TAG = "TransactionLimitsActivity"
    }
}
