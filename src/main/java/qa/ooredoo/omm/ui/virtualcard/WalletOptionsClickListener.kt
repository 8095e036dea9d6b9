/*
 * Handles the wallet screen's two click targets, chosen by type. Type 0 builds the card options
 * list from the current card's state and shows it in a bottom sheet, with callbacks into the
 * fragment's option-clicked and cancelled methods. Any other type flips the shared hide-balance
 * flag and redraws the balance.
 */
package qa.ooredoo.omm.ui.virtualcard

import android.view.View
import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.CallbackDispatcher
import app.util.CommonUtils

class WalletOptionsClickListener(
    private val fragment: VirtualCardWalletFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only type 0 opens the sheet, and every other type value toggles the balance.
        when (type) {
            0 -> {
                val options = arrayListOf<CommonKeyValue>()
                // The options keep this fixed order: renew, view details, view statement, disable,
                // delete. An active card that can renew gets all five. A non-active card that
                // cannot renew gets only view details, view statement and delete.
                if (fragment.card.canRenew) options.add(
                    CommonKeyValue(
                        "",
                        fragment.getString(R.string.renew_card),
                        "",
                        value3 = R.drawable.ic_repeat
                    )
                )
                // View details and view statement are added for every card, whatever its state.
                options.add(
                    CommonKeyValue(
                        "",
                        fragment.getString(R.string.view_card_details),
                        "",
                        value3 = R.drawable.ic_balance_royal
                    )
                )
                options.add(
                    CommonKeyValue(
                        "",
                        fragment.getString(R.string.txt_view_statement),
                        "",
                        value3 = R.drawable.ic_legal_royal
                    )
                )
                // Disable is offered only when cardStatus is exactly "ACTIVE".
                if (fragment.card.cardStatus == "ACTIVE") {
                    options.add(
                        CommonKeyValue(
                            "",
                            fragment.getString(R.string.disable_card),
                            "",
                            value3 = R.drawable.ic_minor_disable_card
                        )
                    )
                }
                // Delete always comes last. It is the only option with value4 and value2 set, and
                // it uses red resources.
                options.add(
                    CommonKeyValue(
                        "",
                        fragment.getString(R.string.delete_card),
                        "",
                        value3 = R.drawable.ic_delete_red,
                        value4 = R.color.red,
                        value2 = R.drawable.circular_btn_bg_red_40,
                    )
                )
                val sheet = BottomSheetData(
                    title = fragment.getString(R.string.txt_options),
                    list = options
                )
                // The selection callback is wired with the fragment and the name
                // listenerOptionsListClicked. The dismiss callback uses
                // listenerOptionsListCancelled.
                fragment.bottomSheet.showOptionsDialog(
                    fragment.requireActivity(),
                    sheet,
                    CallbackDispatcher(
                        1,
                        fragment,
                        VirtualCardWalletFragment::class.java,
                        "listenerOptionsListClicked",
                        "listenerOptionsListClicked(Lqa/ooredoo/omm/data/model/responsemodel/CommonKeyValue;)V",
                        0,
                        14
                    )::invoke,
                    VirtualCardActionRouter(
                        0,
                        fragment,
                        VirtualCardWalletFragment::class.java,
                        "listenerOptionsListCancelled",
                        "listenerOptionsListCancelled()V",
                        0,
                        1
                    )::invoke
                )
                // The title's end icon changes to an up chevron while the options sheet is open.
                fragment.binding.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, R.drawable.ic_chevron_up_16, 0
                )
            }

            else -> {
                // hideBalance is global state in CommonUtils. It is toggled before
                // updateBalanceVisibility reads it.
                CommonUtils.hideBalance = !CommonUtils.hideBalance
                fragment.updateBalanceVisibility()
            }
        }
    }
}
