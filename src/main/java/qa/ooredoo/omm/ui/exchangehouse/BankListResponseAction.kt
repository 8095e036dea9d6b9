/*
 * Handles the bank list response for the recipient form and wires up the bank field. It rebuilds
 * fragment.bankList from the response. The list holds either every bank, or a single placeholder
 * when the count is over fragment.bankLimit. It then finds each BANK_CODE field, makes it open the
 * bank search when there are entries, or report that no banks are available. Finally it takes the
 * next key from fragment.pendingFieldKeys and starts that field's lookup on the view model.
 */
package qa.ooredoo.omm.ui.exchangehouse

import android.view.View
import com.google.android.material.textfield.TextInputLayout
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.databinding.FormBinding
import app.util.CommonUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonIdName
import qa.ooredoo.omm.data.model.responsemodel.GetexchgHouseBanksResponse
import qa.ooredoo.omm.ui.base.setDebouncedClick
import androidx.core.content.ContextCompat

class BankListResponseAction(private val fragment: OtherExchangeHouseRecipientInformationFragment, private val viewModel: ExchangeHouseViewModel) :
        Lambda<Any>(1), Function1<Any?, Any> {
        override fun invoke(p1: Any?): Any {
        // The cast throws if the callback is given any other type, so it must be registered only
        // for the bank list response.
        val it = p1 as GetexchgHouseBanksResponse
            // The old list is dropped before the response is read, so a null bank list in the
            // response leaves bankList empty.
            fragment.bankList = ArrayList()
            // A mutable box rather than a local Boolean, because OpenBankBranchSearchAction holds
            // the same reference and sees the value set below.
            val call = Ref.BooleanRef()
            if (it.exchgHouseBanks != null) {
                // With bankLimit 50, a response of 30 banks gives 30 entries, and a response of 60
                // gives only the placeholder. An empty response adds nothing, which leads to the
                // unavailable branch below. The !! on each code and name throws if either is null.
                if (it.exchgHouseBanks.size <= fragment.bankLimit) {
                    for (i in 0 until it.exchgHouseBanks.size) {
                        fragment.bankList.add(
                            CommonIdName(
                                it.exchgHouseBanks[i].bankCode!!,
                                it.exchgHouseBanks[i].bankName!!,
                                "", "", "", "", "", ""
                            )
                        )
                    }
                } else if (it.exchgHouseBanks.size > fragment.bankLimit) {
                    // Too many banks to list inline: a placeholder entry marks that they are fetched on demand
                    call.element = true
                    fragment.bankList.add(CommonIdName("0", "bankApiCall", "", "", "", "", "", ""))
                }

                // Field index i is used as the child index in row1, so this relies on row1's
                // children being in the same order as exchangeHouseFields. The match is
                // case-sensitive and also accepts field ids that merely contain BANK_CODE.
                for (i in 0 until fragment.exchangeHouseFields.size) {
                    if (fragment.exchangeHouseFields[i].ehfield!!.fieldId!!.contains(
                            "BANK_CODE",
                            false
                        )
                    ) {
                        val view: View = (fragment.binding as FormBinding).row1.getChildAt(i)

                        // Children that are not a TextInputLayout are skipped silently. The edit
                        // text is made non-focusable but clickable, so a tap opens a picker
                        // instead of the keyboard.
                        if (view is TextInputLayout) {
                            val textInputLayout = view
                            (textInputLayout.getEditText()!!).setFocusable(false)
                            (textInputLayout.getEditText()!!).setClickable(true)

                            // The placeholder counts as an entry here, so a response over the
                            // limit still shows the dropdown chevron.
                            if (fragment.bankList.size > 0) {
                                textInputLayout.setEndIconDrawable(
                                    ContextCompat.getDrawable(
                                        fragment.requireContext(),
                                        R.drawable.ic_chevron_down
                                    )
                                )
                                fragment.setDebouncedClick(((textInputLayout).getEditText()!!), OpenBankBranchSearchAction(fragment, call))
                            } else {
                                textInputLayout.setEndIconDrawable(null)
                                // The click goes on the layout here, not on the edit text as in
                                // the branch above.
                                fragment.setDebouncedClick(textInputLayout, BanksUnavailableAction(fragment))
                            }
                        }
                    }
                }

                // Only the first pending key is removed and fetched on each call. A key that
                // matches no branch is still removed, with no fetch.
                if (fragment.pendingFieldKeys.size > 0) {
                    when (fragment.pendingFieldKeys.removeAt(0)) {
                        "NATIONALITY" -> {
                            viewModel.fetchCountries()
                        }

                        "PLACE_OF_BIRTH" -> {
                            viewModel.fetchStateProvinces(
                                CommonUtils.selectedPlaceOfBirth ?: ""
                            )
                        }

                        "RELATIONSHIP" -> {
                            val recipientData = fragment.capturedRecipientInfo
                            val selectedCode =
                                if (recipientData.piType == "76") recipientData.receiveAgentId else recipientData.channelId
                            viewModel.fetchRemittancePurposes(recipientData.piType, selectedCode ?: "")
                        }
                    }
                }
            }

            return Unit
        }
        }
