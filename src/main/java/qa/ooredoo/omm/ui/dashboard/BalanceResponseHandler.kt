/*
 * On a successful balance response (status code "0"), stores the balance in CommonUtils and
 * rebuilds the fragment's top card list with a single wallet card built from it; any other code
 * leaves both untouched.
 */
package qa.ooredoo.omm.ui.dashboard

import java.util.ArrayList
import kotlin.jvm.internal.Lambda
import app.ekyc.model.BalanceCardData
import qa.ooredoo.omm.data.model.responsemodel.BalanceResponse
import app.util.CommonUtils

class BalanceResponseHandler(private val homeFragment: HomeFragment) : Lambda<Unit>(1), (BalanceResponse) -> Unit {
    override fun invoke(res: BalanceResponse) {
        if (res.status.code == "0") {
            CommonUtils.balance = res.availableBalance.balance.toString()
            // A new list replaces the old one, so any cards added to topCards before this call are
            // dropped.
            homeFragment.topCards = ArrayList()
            homeFragment.topCards.add(
                BalanceCardData(
                    viewType = 1,
                    walletTitle = homeFragment.loginType,
                    balanceType = "wallet",
                    amount = CommonUtils.balance,
                    isRtl = CommonUtils.isArabic,
                    maxBalance = res.maxWalletBalance.balance.toInt(),
                    disablePadding = true
                )
            )
        }
    }
}
