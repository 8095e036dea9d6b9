/*
 * Handles taps on the options of two bottom-sheet dialogs owned by MainActivity, where the integer
 * given at construction chooses the action. Options 0 and 1 dismiss the parent-creation sheet.
 * Option 0 also fills the shared ValteTecSession model with the stored login customer id and a
 * parent flag, then opens the creation screen with the flag set in the intent. Option 2 dismisses
 * the self-creation sheet, resets the session, stores the login msisdn and opens the same screen
 * with the flag cleared. Any other value opens the ownership-change screen.
 */
package qa.ooredoo.omm.ui.dashboard

import android.content.Intent
import android.view.View
import qa.ooredoo.omm.ui.dashboard.viewmodel.DashboardViewModel
import app.valtetec.ValteTecSession

class BottomSheetOptionClickListener(
    val activity: MainActivity,
    val option: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(activity) {
            when (option) {
                0 -> {
                    parentCreatebottomSheetDialog.dismiss()
                    (viewModel as DashboardViewModel).also {
                        // Falls back to "0" when no customer id is stored.
                        ValteTecSession.valteTecModel.parentCustomerId =
                            it.sharedPref.getString("g_loginCustomerId") ?: "0"
                        ValteTecSession.valteTecModel.parentInitiated = true
                    }
                    // The target is named by a class-name string, so a renamed class fails only at
                    // runtime.
                    startActivity(Intent().setClassName(activity, "qa.ooredoo.omm.ui.valtetec.ValteTecCreateActivity").also {
                        it.putExtra("isParentIntiated", true)
                    })
                }

                1 -> {
                    parentCreatebottomSheetDialog.dismiss()
                }

                2 -> {
                    selfCreatebottomSheetDialog.dismiss()
                    (viewModel as DashboardViewModel).also {
                        // The two fields are set after reset() so that they hold these values when
                        // the screen opens.
                        ValteTecSession.reset()
                        ValteTecSession.valteTecModel.parentInitiated = false
                        ValteTecSession.valteTecModel.msisdn =
                            it.sharedPref.preferences.getString("g_loginMsisdn", "") ?: ""
                    }
                    startActivity(Intent().setClassName(activity, "qa.ooredoo.omm.ui.valtetec.ValteTecCreateActivity").also {
                        it.putExtra("isParentIntiated", false)
                    })
                }

                else -> {
                    selfCreatebottomSheetDialog.dismiss()
                    startActivity(
                        Intent().setClassName(activity, "qa.ooredoo.omm.ui.valtetec.ValtetecChangeOwnershipActivity")
                    )
                }
            }
        }
    }
}
