package qa.ooredoo.omm.ui.sendmoneyinternational

import android.view.View
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener

/**
 * Row taps of the exchange-house screen's lists, by kind (written from its caller,
 * ExchangeHouseListHandler). Kind 2: a previously used provider (recentlyUsedList) is selected,
 * with the recipient row registered with it (same exchange house and receive agent, the rule the
 * list was built by), which the screen then takes on (status sheet or details request).
 */
class ExchangeHouseClickHandler(private val kind: Int, private val target: Any?) : OnPositionClickListener {
    override fun onPositionClick(view: View, position: Int) {
        when (kind) {
            2 -> {
                val fragment = target as SelectExchangeHouseFragment
                val option = fragment.recentlyUsedList[position]
                fragment.selectedOption = option
                fragment.selectedDeliveryOption = option
                val recipient = fragment.servicesList.firstOrNull {
                    it.exchangeHouse == option.exchangeHouse && it.receiveAgentId == option.receiveAgentId
                } ?: return
                fragment.selectRecipient(recipient)
            }
        }
    }
}
