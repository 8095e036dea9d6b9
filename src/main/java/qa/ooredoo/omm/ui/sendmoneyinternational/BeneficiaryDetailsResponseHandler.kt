/*
 * Turns a beneficiary-details reply into the recipient for a local transfer. On status "0" it
 * sorts the beneficiary into one of three categories by bankId and the mobile flag, and it records
 * that category in CommonUtils.bankCategory. It then builds a CapturedRecipientInfo on the view
 * model from the fragment's pid and names plus the reply's fields, and opens LocalTransferActivity
 * with it. Any other status goes to handleApiError as a red bar, with no navigation.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.content.Intent
import app.util.CommonUtils
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetBeneficiaryDetailsResponse
import qa.ooredoo.omm.ui.localtransfer.LocalTransferActivity
import kotlin.jvm.internal.Lambda

class BeneficiaryDetailsResponseHandler(
    private val viewModel: SendMoneyInternationalViewModel6,
    private val fragment: SelectRecipientFragment
) : Lambda<Unit>(1), (GetBeneficiaryDetailsResponse) -> Unit {

    override fun invoke(p1: GetBeneficiaryDetailsResponse) {
        // On any code other than "0", the error is routed through the fragment's own view model,
        // cast to SendMoneyInternationalViewModel6, using the status value and code.
        if (p1.status.code == "0") {
            // A bankId of "0" takes the same-bank path; every other value goes to OTHER_BANKS.
            when (p1.bankId == "0") {

                true -> {
                    // The mobile flag is parsed with toBoolean, so only a case-insensitive "true"
                    // selects the mobile branch.
                    when (p1.mobile.toBoolean()) {
                        true -> {
                            CommonUtils.bankCategory = "QNB_MOBILE"
                            viewModel.recipientData =
                                CapturedRecipientInfo(accountNickName = fragment.pid)
                            viewModel.recipientData.pid = fragment.pid
                            // Mobile recipients are tagged MSISDN, while account recipients in
                            // both other branches are tagged ACCT. This full object replaces
                            // whatever recipientData held before.
                            viewModel.recipientData = CapturedRecipientInfo(
                                pid = fragment.pid,
                                iban = p1.iban,
                                firstName = fragment.firstName,
                                lastName = fragment.lastName,
                                accountNickName = p1.alias,
                                bankId = p1.bankId,
                                bankName = p1.bankName,
                                isMobile = p1.mobile.toBoolean(),
                                pIdType = "MSISDN"
                               )
                        }
                        else -> {
                            CommonUtils.bankCategory = "QNB_ACCOUNT"
                            viewModel.recipientData = CapturedRecipientInfo(
                                pid = fragment.pid,
                                iban = p1.iban,
                                firstName = fragment.firstName,
                                lastName = fragment.lastName,
                                accountNickName = p1.alias,
                                bankId = p1.bankId,
                                bankName = p1.bankName,
                                isMobile = p1.mobile.toBoolean(),
                                pIdType = "ACCT"
                            )
                        }
                    }
                }

                else -> {
                    CommonUtils.bankCategory = "OTHER_BANKS"
                    // Only this branch copies bankCode and address from the reply.
                    viewModel.recipientData = CapturedRecipientInfo(
                        pid = fragment.pid,
                        iban = p1.iban,
                        firstName = fragment.firstName,
                        lastName = fragment.lastName,
                        accountNickName = p1.alias,
                        bankId = p1.bankId,
                        bankCode = p1.bankCode,
                        address = p1.address,
                        bankName = p1.bankName,
                        isMobile = p1.mobile.toBoolean(),
                        pIdType = "ACCT"
                    )
                }

            }
            // The next screen receives the recipient plus fragment.bankDetails under
            // "addedRecipientCount". The current activity finishes only when CommonUtils.keepOpen
            // is false; otherwise it stays on the back stack.
            fragment.requireActivity().let {
                val intent = Intent(it, LocalTransferActivity::class.java)
                intent.putExtra("recipientData", viewModel.recipientData)
                intent.putExtra("addedRecipientCount", fragment.bankDetails)
                it.startActivity(intent)
                if (!CommonUtils.keepOpen) it.finish()
            }

        }
        else {
            (fragment.viewModel as SendMoneyInternationalViewModel6).handleApiError(ApiErrorModel(p1.status.value, p1.status.code, SnackbarType.RED_BAR ))
        }


    }

}
