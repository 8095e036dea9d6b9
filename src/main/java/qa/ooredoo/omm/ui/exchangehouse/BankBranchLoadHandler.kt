/*
 * Copies each branch from a bank-branch response into the activity's bankList, then hides the
 * progress bar and builds the recycler and search once that list is non-empty.
 */
package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.data.model.responsemodel.CommonIdName
import qa.ooredoo.omm.data.model.responsemodel.GetexchgHouseBankBranchesResponse

class BankBranchLoadHandler(
    private val activity: OtherExchangeSearchBankBranchActivity,
    private val viewModel: ExchangeHouseViewModel
) : Function1<Any?, kotlin.Unit> {
    override fun invoke(any: Any?): kotlin.Unit {
        (any as GetexchgHouseBankBranchesResponse).let {
            if (it.exchgHouseBranch != null) {
                activity.bankList = ArrayList<CommonIdName>()
                for (i in 0..it.exchgHouseBranch.size - 1) {
                    activity.bankList.add(
                        it.exchgHouseBranch[i]
                    )

                }
                // An empty branch list leaves the progress bar showing.
                if (activity.bankList.size > 0) {
                    viewModel.showProgressBar(false, false)
                    activity.setupRecyclerAndSearch()
                }
            }


        }
        return kotlin.Unit
    }
}
