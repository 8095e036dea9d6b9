/*
 * Routes clicks from many views through one View.OnClickListener, using the integer type code
 * fixed at construction to pick a branch. Each branch casts target and payload to the types that
 * code expects, then does one of four things: hands the payload to a callback, toggles an
 * expandable row, swaps ValteTec fragments, or closes a bottom sheet and opens the login flow. A
 * target or payload that does not match its code throws ClassCastException before anything else
 * happens. Codes not listed here run no code.
 */
package app.listeners

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.base.BaseAdapterItem
import app.base.NotificationRecyclerViewData
import qa.ooredoo.omm.ui.login.LoginNavigation
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.topup.TopUpDenominationData
import kotlin.Function1
import app.ekyc.model.ExpandableItem
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.Denomination
import qa.ooredoo.omm.data.model.responsemodel.RecipientInfo
import qa.ooredoo.omm.data.model.responsemodel.TxnStatusResponse
import qa.ooredoo.omm.ui.common.ExpandableLimitsAdapter
import qa.ooredoo.omm.ui.login.EnterQidActivity
import qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodCommonData
import qa.ooredoo.omm.ui.sendmoneyinternational.TransferMethodWalletChild
import qa.ooredoo.omm.ui.valtetec.ValteTecCreateActivity
import qa.ooredoo.omm.ui.valtetec.ValteTecStatusViewFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecSubmitFragment
import topup.AmountInputHolder as AmountInputViewModel
import utils.SessionData

/**
 * Shared click listener; [type] selects how [target] and [payload] are handled.
 */
class ClickDispatcher(
    @JvmField val target: Any,
    @JvmField val type: Int,
    @JvmField val payload: Any
) : View.OnClickListener {

    /**
     * The clicked view v is never read, so the result depends only on the three fields given to
     * the constructor.
     */
    override fun onClick(v: View) {
        when (type) {
            2 -> {
                // Function1's type arguments are erased at runtime, so this cast only checks that
                // target is some function; a lambda built for another parameter type fails later,
                // inside invoke.
                target as Function1<TopUpDenominationData, *>
                payload as TopUpDenominationData
                target.invoke(payload)
            }

            3 -> {
                // Any BaseAdapterItem passes this cast, but only an ExpandableItem changes; any
                // other item is a silent no-op.
                target as BaseAdapterItem
                payload as ExpandableLimitsAdapter
                // Toggles an expandable row and refreshes the list
                if (target is ExpandableItem) {
                    target.isExpanded = !target.isExpanded
                    // This redraws every row, not just the toggled one, so the adapter must read
                    // isExpanded when it binds each row.
                    payload.notifyDataSetChanged()
                }
            }

            4 -> {
                target as Function1<NotificationRecyclerViewData, *>
                payload as NotificationRecyclerViewData
                target.invoke(payload)
            }

            5 -> {
                target as Function1<TxnStatusResponse, *>
                payload as TxnStatusResponse
                target.invoke(payload)
            }

            6 -> {
                target as Function1<RecipientInfo, *>
                payload as RecipientInfo
                target.invoke(payload)
            }

            7 -> {
                target as Function1<TransferMethodCommonData, *>
                payload as TransferMethodCommonData
                target.invoke(payload)
            }

            8 -> {
                target as Function1<TransferMethodWalletChild, *>
                payload as TransferMethodWalletChild
                target.invoke(payload)
            }

            9 -> {
                target as ValteTecSubmitFragment
                payload as FragmentTransaction
                // The comparison ignores case. Any other action goes through the host activity,
                // which must then be a ValteTecCreateActivity.
                if (target.request.action.equals("approve", true)) {
                    val submitFragment = ValteTecSubmitFragment()
                    val statusFragment: Fragment = ValteTecStatusViewFragment()
                    statusFragment.arguments = Bundle()
                    // The status fragment replaces whatever is in valteTecContainer. Because
                    // addToBackStack is called before commit, Back reverses the swap. The commit
                    // is scheduled, not run at once.
                    payload.replace(R.id.valteTecContainer, statusFragment, null)
                    payload.addToBackStack(null)
                    payload.remove(submitFragment)
                    payload.commit()
                } else {
                    (target.activity as ValteTecCreateActivity).navigateToFragment(ValteTecStatusViewFragment())
                }
            }

            10 -> {
                target as Function1<String, *>
                payload as AmountInputViewModel
                // The text is read when the click happens and passed on unparsed, so the callback
                // must check and convert it.
                val amount = payload.binding.amountInput.text.toString()
                target.invoke(amount)
            }

            11 -> {
                target as Function1<Denomination, *>
                payload as Denomination
                target.invoke(payload)
            }

            13 -> {
                target as BottomSheetDialog
                payload as Activity
                // The sheet is dismissed before navigation, so it is closed on both routes.
                target.dismiss()
                // The flag is read on each click, so a change made after the listener was built
                // still chooses between eKYC and the QID entry screen.
                if (app.util.CommonUtils.eKycEnabled) {
                    LoginNavigation.openEkyc(payload)
                } else {
                    val intent = Intent(payload, EnterQidActivity::class.java)
                    intent.putExtra("credentialStatus", "")
                    payload.startActivity(intent)
                }
            }

            // Any other type was the permission disclosure sheet's allow button: that kind stands in
            // app.permissions.MediaAccessHelper.showPermissionDisclosure (its action button launches the
            // type's permission request and closes the sheet).
            else -> {}
        }
    }
}
