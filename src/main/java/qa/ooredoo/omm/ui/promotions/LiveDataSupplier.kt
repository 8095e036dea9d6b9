/*
 * Each call creates a new MutableLiveData whose element type depends on variant: 0 gives Boolean,
 * 1 gives String, and any other value gives the promo reply. The three companion instances are the
 * lazy initializers for PromotionsViewModel's holders.
 */
package qa.ooredoo.omm.ui.promotions

import androidx.lifecycle.MutableLiveData
import qa.ooredoo.omm.data.model.responsemodel.GetIcbPromoByIdResponse

//class: LiveDataSupplier
class LiveDataSupplier(private val variant: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (variant) {
            0 -> MutableLiveData<Boolean>()
            1 -> MutableLiveData<String>()
            else -> MutableLiveData<GetIcbPromoByIdResponse>()
        }
    }

    companion object {
        open val promoFactory: LiveDataSupplier = LiveDataSupplier(2)

        open val linkFactory: LiveDataSupplier = LiveDataSupplier(1)

        open val sendMoneyFactory: LiveDataSupplier = LiveDataSupplier(0)
    }
}
