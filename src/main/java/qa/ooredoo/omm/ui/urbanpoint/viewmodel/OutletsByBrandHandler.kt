/*
 * Turns an outlets-by-brand response into view state. The raw outlet list goes to detailsState, a
 * key-value list built from it goes to cancelState, and the outlet to show first goes to
 * toastState. A status code other than "0" becomes a red-bar API error instead.
 */
package qa.ooredoo.omm.ui.urbanpoint.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.UpOutletsByBrandId

class OutletsByBrandHandler(
    private val viewModel: UrbanPointViewModel,
    private val isLatLngAvailable: Boolean
) :
    Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, false)
        if (it is UpOutletsByBrandId) {
            if (it.status.code == "0") {
                viewModel.detailsState.setValue(it.outlets)
                // A null or empty outlet list still reaches detailsState but skips everything
                // below, so outlets[0] is never read on an empty list.
                if (it.outlets != null && it.outlets!!.isNotEmpty()) {
                    val outlets = arrayListOf<CommonKeyValue>()
                    // Each entry holds the outlet id as text and the outlet name, and a null name
                    // becomes an empty string.
                    it.outlets?.forEach { outlet ->
                        outlets.add(
                            CommonKeyValue(
                                outlet.outletId.toString(),
                                outlet.name ?: "",
                                ""
                            )
                        )
                    }
                    // Without a known location the first outlet is not preselected
                    if (isLatLngAvailable) {
                        outlets[0].selected = true
                        viewModel.toastState.setValue(outlets[0])
                    } else {
                        // toastState still gets a value here, a key-value with id "-1" and empty
                        // fields, so its observers are updated in either case.
                        viewModel.toastState.setValue(CommonKeyValue("-1", "", ""))
                    }
                    viewModel.cancelState.setValue(outlets)
                }
            } else {
                val apiErrorModel = ApiErrorModel(
                    it.status.value,
                    it.status.code,
                    SnackbarType.RED_BAR
                )
                viewModel.handleApiError(apiErrorModel)
            }
        }
    }
}
