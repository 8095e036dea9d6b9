package qa.ooredoo.omm.ui.util

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The exchange-rate line of the transfer-method and FX-rate items: the amount, the rate and the
 * currency the bindings hand in (written from its callers, the exchange-rate bindings).
 */
class CurrencyExchangeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /** Shows "amount = rate currency"; the parts that are null or empty are left out. */
    fun showRate(amount: String?, rate: String?, currency: String?) {
        val right = listOf(rate, currency).filter { !it.isNullOrEmpty() }.joinToString(" ")
        text = if (amount.isNullOrEmpty() || right.isEmpty()) right else "$amount = $right"
    }

    companion object {
        @JvmStatic
        fun setExchangeRate(view: CurrencyExchangeView, amount: String?, rate: String?, currency: String?) =
            view.showRate(amount, rate, currency)

        @JvmStatic
        fun bindExchangeDetails(view: CurrencyExchangeView, amount: String?, rate: String?, currency: String?) =
            view.showRate(amount, rate, currency)
    }
}
