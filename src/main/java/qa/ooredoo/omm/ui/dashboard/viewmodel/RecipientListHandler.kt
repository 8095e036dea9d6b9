/*
 * Success callback for the recipient list of SendMoneyInternationalViewModel. It hides the spinner
 * and ignores any result that is not a RecipientListResponse. On status code "0" it posts the
 * per-provider counts and limits as an AddedRecipientCount. It then flattens the recipients into
 * sections, each a RecipientHeader followed by its recipients or an EmptyChildModel placeholder,
 * and sets that list on resultLiveData. Any other status code goes to handleApiError as a red-bar
 * error.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import app.base.RecipientHeader
import app.ekyc.model.EmptyChildModel
import app.util.CommonUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.RecipientInfo
import qa.ooredoo.omm.data.model.responsemodel.RecipientListResponse
import qa.ooredoo.omm.ui.sendmoneyinternational.AddedRecipientCount

class RecipientListHandler(
    private val viewModel: SendMoneyInternationalViewModel
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        this.viewModel.showProgressBar(false, false)
        // The spinner is already hidden, so a null or wrongly typed result ends the callback
        // silently.
        val response = p1 as? RecipientListResponse ?: return
        if (response.status.code == "0") {
            val mgBenfCount = response.mgBenfCount
            val aldarBenfCount = response.aldarBenfCount
            val alzamanBenfCount = response.alzamanBenfCount
            val gulfBenfCount = response.gulfBenfCount
            val arabBenfCount = response.arabBenfCount
            val oorExBenfCount = response.oorExBenfCount
            // Only this count is nullable; a missing value becomes 0 before it reaches
            // AddedRecipientCount.
            val thunesExBenfCount = response.thunesExBenfCount ?: 0
            val ordWalletCount = response.ordWalletCount
            val qnbBankCount = response.qnbBankCount
            val localBankCount = response.localBankCount
            val irBenfMax = response.irBenfMax
            val qnbBankMax = response.qnbBankMax
            val localBankMax = response.localBankMax

            val recipientCount = AddedRecipientCount(mgBenfCount, aldarBenfCount, alzamanBenfCount, gulfBenfCount, arabBenfCount, oorExBenfCount, thunesExBenfCount, ordWalletCount, qnbBankCount, localBankCount, irBenfMax, qnbBankMax, localBankMax)
            // postValue delivers later on the main thread, while resultLiveData below uses
            // setValue. Observers of resultLiveData therefore see the list before these counts
            // arrive.
            this.viewModel.loadingState.postValue(recipientCount)

            val list: List<RecipientInfo>? = response.beneficiaryList
            val arr = ArrayList<Any>()

            // A null beneficiary list ends here: the counts are still posted, and resultLiveData
            // keeps its old value.
            val recipientList = list ?: return
            // The international section appears only when isTransferDisabled is exactly false.
            if (CommonUtils.isTransferDisabled == false) {
                val intlTitle = sectionTitle("INTL_TRNSF")
                val intlHeader = RecipientHeader("INTL_TRNSF", intlTitle)
                arr.add(intlHeader)

                // Example: two INTL_TRNSF recipients and no OOREDOO_WALLET ones give [intl header,
                // r1, r2, wallet header, empty placeholder, …]. A recipient whose type matches no
                // section is left out.
                val intlList = recipientList.filter { it.beneficiaryType == "INTL_TRNSF" }
                if (intlList.isNotEmpty())
                    arr.addAll(intlList)
                else
                    arr.add(EmptyChildModel("INTL_TRNSF", viewModel.ooredooApplication.getString(R.string.txt_recipt_list_empty)))
            }

            val qmoneyTitle = sectionTitle("OOREDOO_WALLET")
            val qmoneyHeader = RecipientHeader("OOREDOO_WALLET", qmoneyTitle)
            arr.add(qmoneyHeader)

            val qmoneyList = recipientList.filter { it.beneficiaryType == "OOREDOO_WALLET" }
            if (qmoneyList.isNotEmpty())
                arr.addAll(qmoneyList)
            else
                arr.add(EmptyChildModel("OOREDOO_WALLET", viewModel.ooredooApplication.getString(R.string.txt_recipt_list_empty)))

            val mobileTitle = sectionTitle("NON_OOREDOO_WALLET")
            val mobileHeader = RecipientHeader("NON_OOREDOO_WALLET", mobileTitle)
            arr.add(mobileHeader)

            val mobileList = recipientList.filter { it.beneficiaryType == "NON_OOREDOO_WALLET" }
            if (mobileList.isNotEmpty())
                arr.addAll(mobileList)
            else
                arr.add(EmptyChildModel("NON_OOREDOO_WALLET", viewModel.ooredooApplication.getString(R.string.txt_recipt_list_empty)))

            val bankTitle = sectionTitle("LOCAL_BANK_TRANSF")
            val bankHeader = RecipientHeader("LOCAL_BANK_TRANSF", bankTitle)
            arr.add(bankHeader)

            // Two types share one section, whose header and placeholder are keyed
            // LOCAL_BANK_TRANSF. QNB and local bank recipients keep their order from the response.
            val bankList = recipientList.filter { it.beneficiaryType == "QNB_BANK_TRANSF" || it.beneficiaryType == "LOCAL_BANK_TRANSF" }
            if (bankList.isNotEmpty())
                arr.addAll(bankList)
            else
                arr.add(EmptyChildModel("LOCAL_BANK_TRANSF", viewModel.ooredooApplication.getString(R.string.txt_recipt_list_empty)))

            // setValue needs the main thread, and this replaces the whole list at once.
            this.viewModel.resultLiveData.value = arr
        } else {
            // The status message comes first and the code second, in the order ApiErrorModel takes
            // them.
            this.viewModel.handleApiError(ApiErrorModel(response.status.value, response.status.code, SnackbarType.RED_BAR))
        }
    }

    /** The heading of a recipients section, by the recipients' transfer kind. */
    private fun sectionTitle(beneficiaryType: String): String = viewModel.ooredooApplication.getString(
        when (beneficiaryType) {
            "INTL_TRNSF" -> R.string.internatinal_transfer
            "OOREDOO_WALLET" -> R.string.ooredoo_wallet
            "NON_OOREDOO_WALLET" -> R.string.other_local_wallets
            else -> R.string.local_bank
        }
    )
}
