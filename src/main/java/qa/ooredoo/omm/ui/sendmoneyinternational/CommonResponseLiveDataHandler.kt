/*
 * Publishes every CommonResponse it receives to transactionStateLive whatever its status code, and
 * silently drops arguments of any other type.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

class CommonResponseLiveDataHandler(private val viewModel: SendMoneyInternationalViewModel3) :
    Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(p1: Any) {
        if (p1 is CommonResponse) (viewModel.transactionStateLive as MutableLiveData<CommonResponse>).value =
            p1
    }


}
