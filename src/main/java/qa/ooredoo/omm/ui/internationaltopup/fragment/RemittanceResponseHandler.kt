/*
 * Stores a remittance response's payable amount in the shared model. If
 * CommonUtils.enterMobileResetPending is set, it hides progress and opens the calendar screen.
 * Otherwise it asks the fragment's view model for pre-authorisation with the model's payer, payee
 * and product fields.
 */
package qa.ooredoo.omm.ui.internationaltopup.fragment

import kotlin.jvm.internal.Lambda
import androidx.lifecycle.Lifecycle
import app.dispatch.concatStrings
import androidx.navigation.fragment.NavHostFragment
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.GetRemittanceTransactionResponse
import qa.ooredoo.omm.ui.internationaltopup.viewmodel.InternationalTopUpViewModel
import app.topup.ItuModel as InternationalTopUpModel
import app.topup.TopUpStateHolder
import app.util.CommonUtils

/**
 * Stores the payable amount, then opens the calendar or requests pre-authorisation.
 */
class RemittanceResponseHandler(
    private val fragment: InternationalTopUpHomeFragment,
    private val viewModel: InternationalTopUpViewModel
) : Lambda<Unit>(1), Function1<GetRemittanceTransactionResponse, Unit> {

    override fun invoke(res: GetRemittanceTransactionResponse) {
        // Responses that arrive when the view is not RESUMED are dropped.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            val itu: InternationalTopUpModel = TopUpStateHolder.ituModel
            // A null spareValue1 is stored as "0" and is also passed on as the last pre-auth
            // argument.
            itu.payableAmount = res.spareValue1 ?: "0"
            // This flag is set by EnterMobileResetLambda.
            if (CommonUtils.enterMobileResetPending) {
                viewModel.showProgressBar(false, false)
                NavHostFragment.findNavController(fragment).navigate(R.id.action_internationalTopUpHomeFragment_to_internationalTopUpCalendarFragment, null)
            } else {
                // The amount is scaled by 100 through BigDecimal and Double. For example, "12.5"
                // becomes 1250, then 1250.0, then the plain string "1250.0". A non-numeric
                // payableAmount throws NumberFormatException here.
                val bundlePrice = itu.payableAmount.toBigDecimal().movePointRight(2).toDouble().toBigDecimal().toPlainString()
                // concat and appRef are built from the same two numbers, so they are equal
                // strings.
                val concat = concatStrings(itu.payerMsisdn, itu.payeeMsisdn)
                val appRef = concatStrings(itu.payerMsisdn, itu.payeeMsisdn)
                (fragment.viewModel as InternationalTopUpViewModel).requestPreAuth(
                    bundlePrice, concat, appRef, itu.skuid, itu.operator,
                    itu.operatorId, itu.productCurrency, itu.productValue, res.spareValue1 ?: "0"
                )
            }
        }
    }
}
