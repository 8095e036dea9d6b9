/*
 * Configures the callbacks for the recipient-details request. The captured recipient info, FX
 * amount, piType, fragment transaction and baseActivity are forwarded to RecipientDetailsHandler
 * as the success callback. Errors go to OnErrorHideLoadingJ, and cancellation uses CASE_26.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.fragment.app.FragmentTransaction
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class RecipientTransferParamsConfigurer(
    private val viewModel: IrEnterAmountViewModel,
    private val recipientInfo: CapturedRecipientInfo,
    private val fxAmount: String,
    private val piType: String,
    private val fragmentTransaction: FragmentTransaction,
    private val baseActivity: String
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any): Unit {
        (it as UseCaseCallbacks).apply {
            onSuccess = RecipientDetailsHandler(
                viewModel,
                recipientInfo,
                fxAmount,
                piType,
                fragmentTransaction,
                baseActivity
            )
            onError = OnErrorHideLoadingJ(viewModel)
            onCancel = CancellationCallback.CASE_26
        }
        return Unit
    }
}
