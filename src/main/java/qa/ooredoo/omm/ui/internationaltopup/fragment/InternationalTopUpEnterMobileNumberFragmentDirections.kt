package qa.ooredoo.omm.ui.internationaltopup.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import qa.ooredoo.omm.R

/** The number screen's navigation with arguments (as the navigation component's safe-args classes give it). */
class InternationalTopUpEnterMobileNumberFragmentDirections private constructor() {

    private class ActionSelectAmount(
        val selectedAmount: Float,
        val isAmountEditable: Boolean,
        val fxIQExchangeRate: Float,
        val openRangeRemittanceResponseModel: Any?
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_internationalTopUpEnterMobileNumberFragment_to_internationalTopUpHomeFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putFloat("selectedAmount", selectedAmount)
                putBoolean("isAmountEditable", isAmountEditable)
                putFloat("fxIQExchangeRate", fxIQExchangeRate)
                when (val model = openRangeRemittanceResponseModel) {
                    is Parcelable -> putParcelable("openRangeRemittanceResponseModel", model)
                    is Serializable -> putSerializable("openRangeRemittanceResponseModel", model)
                }
            }
    }

    companion object {
        /** To the amount selection (the top-up home's amounts) with the amount, whether it can be changed, the rate and the open-range reply. */
        fun actionInternationalTopUpSelectAmount(
            selectedAmount: Float,
            isAmountEditable: Boolean,
            fxIQExchangeRate: Float,
            openRangeRemittanceResponseModel: Any?
        ): NavDirections = ActionSelectAmount(selectedAmount, isAmountEditable, fxIQExchangeRate, openRangeRemittanceResponseModel)
    }
}
