package app.listener

import android.widget.CompoundButton
import com.google.android.material.chip.Chip
import app.util.CommonUtils
import qa.ooredoo.omm.ui.ekyc.fragment.EKYCEmpReviewFragment
import qa.ooredoo.omm.ui.ekyc.fragment.EKYCVideoVerificationFragment
import qa.ooredoo.omm.ui.exchangehouse.OtherExchangeHouseRecipientInformationFragment
import qa.ooredoo.omm.ui.sendmoneyinternational.IRWhoIsRecipientFragmentNew
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPBuyOfferDetailFragment
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPPurchasedOfferDetailFragment

/*
 * Tag 0 of CheckedChangeListener: material Chip's own checked-change relay (its internal listener,
 * under a shrunk name), which the shrinker merged in. Nothing in the app makes a tag-0 listener, so
 * it stands here, apart from the app's listeners, and is not built.
 */
class CheckedChangeListenerLibraryParts(
    val tag: Int,
    val target: Any
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (tag) {
            0 -> {
                (target as Chip).i?.onCheckedChanged(buttonView, isChecked)
            }
        }
    }
}
