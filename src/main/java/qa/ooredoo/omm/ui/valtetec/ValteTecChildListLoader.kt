/*
 * Starts the child-info request for the list screen. It resets the helper's action, reads the
 * login customer id, shows the progress bar and runs the use case with the child-list request
 * type.
 */
package qa.ooredoo.omm.ui.valtetec

import kotlin.jvm.internal.Lambda
import kotlin.Function0
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.ValteTecRequestHashMap

class ValteTecChildListLoader(private val fragment: ValteTecListFragment) :
    Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        run {
            fragment.helper.setAction("")
            (fragment.viewModel as ValteTecViewModel).apply {
                val activity = fragment.requireActivity()
                // A missing key returns the empty-string default, so "0" is used only when
                // getString returns null.
                val loginCustomerId =
                    sharedPref.preferences.getString("g_loginCustomerId", "") ?: "0"
                showProgressBar(true, false)
                valteTecUseCase.execute(
                    ValteTecRequestHashMap.getChildInfoListRequestHashMap(loginCustomerId),
                    ApiRequestType.GETCHILDINFOLIST,
                    ValteTecExecuteAltSetup(this, activity)
                )
            }
        }
    }
}
