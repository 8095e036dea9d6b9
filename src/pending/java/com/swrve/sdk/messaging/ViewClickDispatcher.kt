/*
 * Dispatches clicks for several screens through one listener, where kind picks the branch and
 * target, extra and data are cast to whatever that branch needs. Kinds 0 and 1 pass extra and an
 * action string to the hosting SwrveInAppMessageActivity, and kind 2 hands the typed amount to a
 * callback. Kinds 3 and 4 let WalletCardAdapter toggle balance visibility, and kinds 5 and 6 hide
 * the keyboard and open a date dropdown. Any other kind delivers the chosen CommonKeyValue and
 * closes the sheet. The secondary constructors reorder their arguments into the primary one, so
 * each slot holds a different type depending on the kind.
 */
package com.swrve.sdk.messaging

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import com.swrve.sdk.SwrveInAppMessageActivity
import callbacks.BinaryLambda
import kotlin.Function1
import dialogs.BottomSheetDialog
import kotlin.jvm.internal.Ref
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.dashboard.adapters.WalletBalanceCardHolder
import qa.ooredoo.omm.ui.dashboard.adapters.WalletBalanceHolder
import qa.ooredoo.omm.ui.dashboard.adapters.WalletCardAdapter
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsDetailFragment
import qa.ooredoo.omm.ui.payments.InternationalPaymentDetailsFragment
import ui.sendmoney.list.AirtimeHolder
import app.topup.TopUpVariableAmountData
import app.ekyc.model.BalanceCardData

class ViewClickDispatcher private constructor(@JvmField val kind: Int, @JvmField val target: Any, @JvmField val extra: Any, @JvmField val data: Any) : View.OnClickListener {
    /**
     * This constructor takes kind as its last argument but passes it first to the primary
     * constructor.
     */
    constructor(target: Any, extra: Any, data: Any, kind: Int) : this(kind, target, extra, data)
    /**
     * This constructor always builds kind 0, drops its fourth argument and stores action in data.
     */
    constructor(messageView: u_2, button: xI3UZZdRh5, action: String, @Suppress("UNUSED_PARAMETER") unusedText: String) : this(0, messageView, button, action)
    /**
     * The input view goes into extra and the key into data, which branches 5 and 6 read back.
     */
    constructor(fragment: BaseBottomSheetFragment<*, *>, key: String, inputView: AutoCompleteTextView, kind: Int) : this(kind, fragment, inputView, key)
    override fun onClick(v: View?) {
        when (kind) {
            0 -> { val b = target as u_2
                val act = b.context as SwrveInAppMessageActivity
                // Here the action string comes from data, while kind 1 reads it from the c0_2 item
                // instead.
                act.YnVtEBmwdf(extra as xI3UZZdRh5, data as String, b.c.sqZsKVyrBb, b.page.auOUdT6oGS)
            }
            1 -> { val b = target as u_2
                val act = b.context as SwrveInAppMessageActivity
                val item = data as c0_2
                val action = item.action
                item.text.toString()
                act.YnVtEBmwdf(extra as xI3UZZdRh5, action, b.c.sqZsKVyrBb, b.page.auOUdT6oGS)
            }
            // The callback gets the item and the current amount text, which may be empty.
            2 -> { val la = target as BinaryLambda<TopUpVariableAmountData, String, Unit>; val it = extra as TopUpVariableAmountData; val h = data as AirtimeHolder; la.invoke(it, h.binding.amountInput.text.toString()) }
            3 -> { val a = target as WalletCardAdapter; val h = extra as WalletBalanceHolder
                // Kinds 3 and 4 do the same work for two holder types, and showBalance is read
                // when the click happens.
                a.applyVisibility(h.showHideButton, (data as BalanceCardData).showBalance, h.balanceText, h.balanceDecimalText)
            }
            4 -> { val a = target as WalletCardAdapter; val h = extra as WalletBalanceCardHolder
                a.applyVisibility(h.showHideButton, (data as BalanceCardData).showBalance, h.balanceText, h.balanceDecimalText)
            }
            5 -> { val fragment = target as IntlPaymentsDetailFragment; val key = data as String; val inputView = extra as AutoCompleteTextView
                val imm = fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden only when the clicked view is non-null.
                v?.let { imm.hideSoftInputFromWindow(it.windowToken, 0) }
                // the end date offers at most 12 entries starting at the chosen start date
                if (key == "TO_DATE") { val fromVid = fragment.viewIdMap?.get("FROM_DATE")
                    val fromView = if (fromVid != null) fragment.activity?.findViewById<AutoCompleteTextView>(fromVid) else null
                    if (fromView != null) { val txt = fromView.text.toString()
                        // Indices fidx through fidx+11 are kept, so a start at index 3 gives
                        // entries 3 to 14. If the start text is absent, indexOf returns -1 and
                        // only the first 11 entries remain.
                        if (txt.isNotEmpty()) { val fidx = fragment.startDateList.indexOf(txt); val filtered = fragment.startDateList.filterIndexed { idx, _ -> idx in fidx..(fidx+11) }
                        inputView.setAdapter(ArrayAdapter(fragment.requireContext(), R.layout.item_day_of_month, ArrayList(filtered)))
                    }
                    }
                }
                // The dropdown opens for every key. For other keys, or an empty start field, the
                // adapter already set on inputView is left as it is.
                inputView.showDropDown()
            }
            6 -> { val fragment = target as InternationalPaymentDetailsFragment; val key = data as String; val inputView = extra as AutoCompleteTextView
                val imm = fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                v?.let { imm.hideSoftInputFromWindow(it.windowToken, 0) }
                // This branch works like kind 5, but it looks up the start field's id in
                // fieldViewIds.
                if (key == "TO_DATE") { val fromVid = fragment.fieldViewIds?.get("FROM_DATE")
                    val fromView = if (fromVid != null) fragment.activity?.findViewById<AutoCompleteTextView>(fromVid) else null
                    if (fromView != null) { val txt = fromView.text.toString()
                        if (txt.isNotEmpty()) { val fidx = fragment.startDateList.indexOf(txt); val filtered = fragment.startDateList.filterIndexed { idx, _ -> idx in fidx..(fidx+11) }
                        inputView.setAdapter(ArrayAdapter(fragment.requireContext(), R.layout.item_day_of_month, ArrayList(filtered)))
                    }
                    }
                }
                inputView.showDropDown()
            }
            else -> { val ref = target as Ref.ObjectRef<CommonKeyValue>
                val sheet = extra as BottomSheetDialog<CommonKeyValue>
                val cb = data as Function1<CommonKeyValue, Unit>
                // The callback runs only when a value was chosen, and the sheet is dismissed
                // either way.
                ref.element?.let { cb.invoke(it) }
                sheet.dismiss()
            }
        }
    }
}
