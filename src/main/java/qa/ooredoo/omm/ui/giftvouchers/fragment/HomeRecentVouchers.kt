package qa.ooredoo.omm.ui.giftvouchers.fragment

import android.app.Activity
import android.view.View
import qa.ooredoo.omm.data.model.responsemodel.GiftVouchers

/**
 * The recent gift cards reply on the home sheet: the vouchers bought before fill its buy-again row,
 * which shows only when there are some.
 */
@Suppress("UNUSED_PARAMETER")
fun GiftVouchersHomeFragment.recentGiftVouchersApiSuccess(data: List<GiftVouchers>?, activity: Activity) {
    buyAgainItems.clear()
    buyAgainItems.addAll(data.orEmpty())
    buyAgainAdapter?.setItems(buyAgainItems)
    binding.rootLayout.visibility = if (buyAgainItems.isNotEmpty()) View.VISIBLE else View.GONE
}
