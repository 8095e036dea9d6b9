/*
 * Handles a sub-wallet list response; any other argument is ignored. On status code "0" with a
 * non-empty list, it loads the sub-wallets into ValteTecSession along with the parent customer id,
 * initiated flag and pending approval count taken from shared preferences. It then records
 * "isValtetecExist" as "true" and opens ValteTecListActivity. Any other code hides the progress
 * bar and reports the status value and code as a red-bar API error.
 */
package qa.ooredoo.omm.ui.base

import android.app.Activity
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetValteTecListResponse
import qa.ooredoo.omm.ui.valtetec.ValteTecListActivity
import app.valtetec.ValteTecSession

class ValteTecListHandler(private val viewModel: BaseViewModel, private val activity: Activity) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        if (it is GetValteTecListResponse) {
            val d = it

            if (d.status.code == "0") {
                val dataList = d.subWalletsList
                // A null list changes nothing. An empty list records "isValtetecExist" as
                // "false".
                if (dataList != null) {

                    val b = viewModel
                    val a = activity

                    if (dataList.size > 0) {
                        b.showProgressBar(false, false)

                        dataList.forEach {
                            // Entries are added to the list the session returns, and nothing here
                            // clears that list first.
                            ValteTecSession.getSubWallets().add(it)
                        }
                        // A missing preference yields "" from the default. "0" is used only when
                        // getString returns null.
                        ValteTecSession.setParentCustomerId(
                            b.sharedPref.preferences.getString(
                                "g_loginCustomerId", ""
                            ) ?: "0"
                        )
                        ValteTecSession.setParentInitiated(true)
                        // This is 0 when the preference was never stored.
                        ValteTecSession.setPendingApprovalCount(
                            b.sharedPref.preferences.getInt(
                                "pendingApprovalValteTec",
                                0
                            )
                        )
                        b.sharedPref.setString(
                            "isValtetecExist",
                            "true"
                        )
                        ValteTecListActivity.start(a)
                    } else {
                        b.showProgressBar(false, false)
                        b.sharedPref.setString(
                            "isValtetecExist",
                            "false"
                        )
                    }
                }
            } else {
                viewModel.showProgressBar(false, false)
                viewModel.handleApiError(
                    ApiErrorModel(
                        d.status.value,
                        d.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
        }
        return Unit
    }

}
