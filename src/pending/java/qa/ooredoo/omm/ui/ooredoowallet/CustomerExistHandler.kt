package qa.ooredoo.omm.ui.ooredoowallet

import androidx.lifecycle.x_2
import function.OneArgFunction
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.IsCustomerExistResponse

internal class CustomerExistHandler(
    private val vm: WalletViewModel
) : Lambda<Unit>(1), OneArgFunction {

    override fun invoke(input: Any): Unit {
        // The loader is hidden for any success payload, but only an IsCustomerExistResponse is
        // posted. Other types are dropped.
        vm.showProgressBar(false, false)
        if (input is IsCustomerExistResponse) {
            (vm.customerExistLiveData.value as x_2<Any>).c(input)
            return
        }
    }
}
