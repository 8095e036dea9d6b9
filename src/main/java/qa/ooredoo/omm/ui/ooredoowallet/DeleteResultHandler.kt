/*
 * Handles a CommonResponse on the recipient screen: status code "0" closes the hosting activity,
 * and any other code goes to the view model as a red-bar API error.
 */
package qa.ooredoo.omm.ui.ooredoowallet

import kotlin.jvm.internal.Lambda
import app.response.ResponseUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class DeleteResultHandler(
    private val frag: WalletWhoIsRecipientFragment
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(input: Any?): Unit {
        val f = frag
        // Throws for null or any other type.
        val data = input as CommonResponse

        if (ResponseUtils.hasStatusCode(data, "0")) {
            f.requireActivity().finish()
        } else {
            val vm = f.viewModel as WalletViewModel
            // Status value and code pass through unchanged, e.g. code "1" keeps the activity open
            // and is reported with SnackbarType.RED_BAR.
            vm.handleApiError(
                ApiErrorModel(
                    data.status.value,
                    data.status.code,
                    SnackbarType.RED_BAR
                )
            )
        }

        return Unit
    }
}
