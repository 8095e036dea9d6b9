/*
 * Success callback for the customer-exist lookup: hides the loader, then publishes a matching
 * response through the view model's LiveData.
 */
package qa.ooredoo.omm.ui.ooredoowallet

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.IsCustomerExistResponse

internal class CustomerExistHandler(
    private val vm: WalletViewModel
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(input: Any?): Unit {
        vm.showProgressBar(false, false)
        // Any other input is dropped, with the loader already hidden.
        if (input is IsCustomerExistResponse) {
            (vm.customerExistLiveData.value as MutableLiveData<Any>).setValue(input)
            return
        }
    }
}
