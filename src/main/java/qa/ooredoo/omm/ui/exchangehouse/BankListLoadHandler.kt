/*
 * Rebuilds the activity's bankList from a banks response, keeping only each bank's code and name
 * in a CommonIdName whose six other fields are empty, then hides the progress bar and sets up the
 * recycler and search if the list is non-empty.
 */
package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.data.model.responsemodel.CommonIdName
import qa.ooredoo.omm.data.model.responsemodel.GetexchgHouseBanksResponse

class BankListLoadHandler(
    private val activity: OtherExchangeSearchBankBranchActivity,
    private val viewModel: ExchangeHouseViewModel
) : Function1<Any?, kotlin.Unit> {
    override fun invoke(any: Any?): kotlin.Unit {
        (any as GetexchgHouseBanksResponse).let {
            if (it.exchgHouseBanks != null) {
                activity.bankList = ArrayList<CommonIdName>()
                for (i in 0..it.exchgHouseBanks.size - 1) {
                    // The !! throws on a null code or name, which leaves the list partly filled
                    // and skips the setup.
                    activity.bankList.add(
                        CommonIdName(
                            it.exchgHouseBanks[i].bankCode!!,
                            it.exchgHouseBanks[i].bankName!!,
                            "",
                            "",
                            "",
                            "",
                            "",
                            ""
                        ))

                }
                if (activity.bankList.size > 0) {
                    viewModel.showProgressBar(false, false)
                    activity.setupRecyclerAndSearch()
                }
            }


        }
        return kotlin.Unit
    }
}
