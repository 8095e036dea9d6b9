/*
 * After a successful response, appends one card per virtual card to the fragment's top cards, then
 * publishes the list to CommonUtils and redraws the cards. The selected index adds 1 to the card's
 * position, which assumes one card sits ahead of the virtual cards. Publishing and redrawing run
 * on every response, including failures and empty lists.
 */
package qa.ooredoo.omm.ui.dashboard

import kotlin.jvm.internal.Lambda
import app.ekyc.model.BalanceCardData
import qa.ooredoo.omm.data.model.responsemodel.GetAllVirtualCardResponse
import app.util.CommonUtils

class VirtualCardListHandler(private val homeFragment: HomeFragment) :
    Lambda<Unit>(1), (GetAllVirtualCardResponse) -> Unit {
    override fun invoke(it: GetAllVirtualCardResponse) {
        if (it.status.code == "0") {
            if (!it.vcList.isNullOrEmpty()) {
                for (item in 0 until it.vcList!!.size) {
                    // A missing renewal fee becomes "0", while fees and leftBtnTxt are always
                    // empty.
                    val renewFee = it.vcList!![item].renewFee ?: "0"
                    homeFragment.topCards.add(
                        BalanceCardData(
                            viewType = 2,
                            walletTitle = homeFragment.loginType,
                            balanceType = "virtualcard",
                            amount = it.vcList!![item].amount,
                            fees = "",
                            leftBtnTxt = "",
                            idPi = it.vcList!![item].idPi,
                            nickName = it.vcList!![item].nickName,
                            status = it.vcList!![item].vcStatus,
                            isRtl = CommonUtils.isArabic,
                            enableRenew = it.vcList!![item].enableRenew,
                            renewFee = renewFee,
                            expDate = it.vcList!![item].expDate
                        )
                    )
                    // An empty pending id skips the match; for example, a pending id matching the
                    // third card (item 2) sets selectedCardIndex to 3, and clearing the id stops
                    // later responses from reselecting it.
                    if (CommonUtils.pendingCardId.isNotEmpty() && it.vcList!![item].idPi == CommonUtils.pendingCardId) {
                        CommonUtils.selectedCardIndex = 1 + item
                        CommonUtils.pendingCardId = ""
                    }
                }
            }
        }
        // Runs even when the status code is not "0", so the existing list is still published and
        // shown.
        CommonUtils.cardItems = homeFragment.topCards
        homeFragment.setupTopCards(false)
    }
}
