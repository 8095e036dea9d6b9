/*
 * Receives voucher data for VoucherStatusFragment while its view is resumed, saves it on the
 * fragment and posts it to the view model's voucher-auth LiveData.
 */
package qa.ooredoo.omm.ui.cashout

import androidx.lifecycle.Lifecycle
import app.ekyc.model.CashOutVoucherData
import kotlin.jvm.internal.Lambda

class VoucherDataObserver3(
   private val fragment: VoucherStatusFragment
):Lambda<Unit>(1), (CashOutVoucherData?) -> Unit {

    override fun invoke(data: CashOutVoucherData?) {
        if(fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // A null value throws here.
            fragment.voucherData = data!!
            (fragment.viewModel as CashOutViewModel).getVoucherAuthLiveData()
                .postValue(fragment.voucherData)
        }
    }

}
