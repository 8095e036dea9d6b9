/*
 * Unary callback that casts its argument to Boolean and passes it, along with the offer detail
 * binding's next button, to CommonUtils.setButtonEnabledState.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import app.databinding.BindingBase as UpBuyOfferDetailBinding
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import app.util.CommonUtils

internal class BuyOfferNextButtonVisibility(private val fragment: UPBuyOfferDetailFragment) :
    Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(isVisible: Any) {
        val binding = this.fragment.binding as UpBuyOfferDetailBinding
        // Any non-Boolean argument throws ClassCastException here.
        val visible = isVisible as Boolean
        val button = binding.btnNext
        CommonUtils.setButtonEnabledState(button, visible)
    }
}
