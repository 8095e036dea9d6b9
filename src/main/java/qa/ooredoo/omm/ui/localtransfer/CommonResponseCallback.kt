/*
 * Finishes the hosting activity when a common response carries status code "0". Any other code is
 * shown through the local transfer view model as a red bar error built from the status value and
 * code.
 */
package qa.ooredoo.omm.ui.localtransfer

import kotlin.jvm.internal.Lambda

import app.response.ResponseUtils

import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class CommonResponseCallback(private val fragment: WhoIsRecipientFragment): Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The cast throws for null or for any type other than CommonResponse.
        p1 as CommonResponse
        if (ResponseUtils.hasStatusCode(p1, "0")) {
            fragment.requireActivity().finish()
        } else {
            (fragment.viewModel as LocalTransferViewModel).handleApiError(
                ApiErrorModel(p1.status.value, p1.status.code, SnackbarType.RED_BAR)
            )
        }
    }
}
