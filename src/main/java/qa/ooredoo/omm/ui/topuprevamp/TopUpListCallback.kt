package qa.ooredoo.omm.ui.topuprevamp

import app.topup2.TopUpDenominationsList

class TopUpListCallback(private var homeActivity: TopUpRevampHomeActivity) :
    (ArrayList<TopUpDenominationsList>?) -> Unit {
    // Fills the adapter with the first entry of each received list
    override fun invoke(myList: ArrayList<TopUpDenominationsList>?) {
        // Cleared first so each callback replaces the previous entries instead of appending to
        // them.
        homeActivity.topUpList.clear()
        // A null list throws here, and every item needs at least one entry in topUpList.
        for (item in myList!!) {
            homeActivity.topUpList.add(item.topUpList[0])
        }
        homeActivity.rechargeAgainAdapter!!.setItems(homeActivity.topUpList)
    }
}
