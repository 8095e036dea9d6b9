/*
 * Builds the wallet options list and shows it in a bottom sheet. Entries are added in display
 * order: available limit, view IBAN, request PIN, view statement, then a card replacement entry
 * chosen by txnFilter. The last two conditional entries depend on hasMore. After the sheet is
 * requested, the end icon of emptyText is switched to an up chevron.
 */
package qa.ooredoo.omm.ui.wallet

import app.databinding.WalletBinding2
import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue

class WalletOptionsBuilder(private val fragment: WalletFragment) : () -> Unit {
    override fun invoke() {
        val options = ArrayList<CommonKeyValue>()
        options.add(CommonKeyValue("", fragment.getString(R.string.available_capslimit), ""))
        options.add(
            CommonKeyValue(
                "",
                fragment.getString(R.string.txt_view_iban),
                "",
                placeHolder = R.drawable.ic_major_field
            )
        )

        // Request PIN sits between IBAN and statement, and appears only when hasMore is true.
        if (fragment.hasMore) {
            options.add(CommonKeyValue("", fragment.getString(R.string.txt_request_pin), ""))
        }

        options.add(
            CommonKeyValue(
                "",
                fragment.getString(R.string.txt_view_statement),
                "",
                placeHolder = R.drawable.ic_legal_royal
            )
        )

        // The card replacement entry depends on txnFilter. "A" adds the plain entry. "R" adds it
        // with a status line and grey-blue styling. Any other value adds nothing.
        if (fragment.hasMore) {
            when (fragment.txnFilter) {
                "A" -> {
                    options.add(
                        CommonKeyValue(
                            "",
                            fragment.getString(R.string.txt_request_atm_card_replacement),
                            "",
                            placeHolder = R.drawable.ic_balance_royal
                        )
                    )
                }

                "R" -> {
                    options.add(
                        CommonKeyValue(
                            "",
                            fragment.getString(R.string.txt_request_atm_card_replacement),
                            "",
                            value1 = fragment.getString(R.string.txt_request_card_replacement_status),
                            placeHolder = R.drawable.ic_balance_ash_blue,
                            value2 = R.color.grey_blue,
                            isSelected = false
                        )
                    )
                }
            }
        }

        val dialogData = BottomSheetData(
            title = fragment.getString(R.string.txt_options),
            list = options,
        )

        // Taps and cancels on the sheet are routed back to the fragment's listeners by method
        // reference.
        fragment.bottomSheet.showOptionsDialog(
            fragment.requireActivity(),
            dialogData,
            fragment::listenerOptionsListClicked,
            fragment::listenerOptionsListCancelled
        )

        // This cast assumes the fragment is bound to WalletBinding2; any other binding type throws
        // ClassCastException.
        val b = fragment.binding as WalletBinding2
        b.emptyText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_chevron_up_16,
            0
        )
    }
}
