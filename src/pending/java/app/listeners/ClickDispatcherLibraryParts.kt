package app.listeners

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.BackStackRecord
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.base.BaseAdapterItem
import app.base.NotificationRecyclerViewData
import qa.ooredoo.omm.ui.login.LoginNavigation
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.talbevo.sdk.face.tech5.ui.FacialRecognitionFragment
import io.talbevo.sdk.face.tech5.ui.VerificationActivity
import io.talbevo.sdk.scanner.view.PermissionsFragment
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
import sh.AmountInputViewModel
import app.util.SessionData
import app.permissions.MediaAccessHelper
import app.permissions.PermissionType

/*
 * Types 0, 1 and 12 of ClickDispatcher: the identity SDK's own clicks (the face-capture dialog, its
 * verification screen, the document scanner's permission screen), which the shrinker merged in. They call the SDK's screens under shrunk
 * names, and those screens are not in the code; nothing in the app makes these types, so they stand
 * here, apart from the app's clicks, and are not built.
 */
class ClickDispatcherLibraryParts(
    @JvmField val target: Any,
    @JvmField val type: Int,
    @JvmField val payload: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                target as Dialog
                payload as FacialRecognitionFragment
                FacialRecognitionFragment.d.a(target, payload, v)
            }

            1 -> {
                target as Button
                payload as VerificationActivity
                VerificationActivity.a(target, payload, v)
            }

            12 -> {
                target as Button
                payload as PermissionsFragment
                PermissionsFragment.a(target, payload, v)
            }

        }
    }
}
