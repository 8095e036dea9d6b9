/*
 * Radio-group listener shared by two screens, where kind picks the branch and the host is cast to
 * match it. Kind 0 drives the whom-to-gift self or friend choice: self clears the recipient
 * inputs, enables the buy button and hides the recipient fields, while friend shows those fields;
 * both record the choice in giftAFriend. Any other kind drives the international top-up type
 * choice: it writes the type to TopUpStateHolder, refreshes the recent airtime or bundle items,
 * and enables Next when the typed number matches the stored regex.
 */
package qa.ooredoo.omm.ui.giftvouchers.fragment

import android.view.View
import android.widget.RadioGroup
import app.databinding.BaseGiftVoucherTopUpBinding
import app.databinding.InternationalTopupBinding2
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.internationaltopup.fragment.InternationalTopUpEnterMobileNumberFragment
import qa.ooredoo.omm.ui.internationaltopup.viewmodel.InternationalTopUpViewModel
import app.topup.TopUpStateHolder
import app.util.CommonUtils

/**
 * Radio group listeners for friend switch and international type.
 *
 * Handler kinds:
 * 0 - Friend radio type change
 * other - Airtime/Bundle type change
 */
class RadioTypeChangeListener(
        val host: BaseBottomSheetFragment<*, *>,
        val kind: Int
    ) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if a kind 0 listener is attached to any other
                // host.
                val f = host as GiftVouchersWhomToGiftFragment
                val binding = f.binding as BaseGiftVoucherTopUpBinding
                if (checkedId == binding.selfRadio.id) {
                    binding.nameInput.text?.clear()
                    binding.mobileInput.text?.clear()
                    binding.messageInput.text?.clear()
                    // Self needs no recipient data, so the button is enabled without running the
                    // field checks.
                    CommonUtils.setButtonEnabledState(binding.btnBuyVoucher, true)
                    binding.recipientFieldsGroup.visibility = View.GONE
                    // Friend does not touch the button here; the recipient field watchers decide
                    // its state.
                    f.giftAFriend = false
                } else if (checkedId == binding.friendRadio.id) {
                    binding.recipientFieldsGroup.visibility = View.VISIBLE
                    f.giftAFriend = true
                }
            }
            else -> {
                val fragment = host as InternationalTopUpEnterMobileNumberFragment
                val binding = fragment.binding as InternationalTopupBinding2
                // The app bar is expanded without animation, and the number field is emptied, on
                // every type change.
                binding.appBarLayout.setExpanded(true, false)
                binding.inputField.text.clear()
                // Anything other than the second radio counts as airtime
                val type = when (checkedId) {
                    binding.firstRadio.id -> "Airtime"
                    binding.secondRadio.id -> "Bundle"
                    else -> "Airtime"
                }
                val vm = fragment.viewModel as InternationalTopUpViewModel
                // The type is written to both the current and the previous selection before the
                // fetch runs.
                TopUpStateHolder.ituModel.internationalTopUpType = type
                TopUpStateHolder.ituModel.previousSelectedRadio = type
                vm.fetchRecentAirtimeBundles()
                // Regex.matches tests the whole text, so a partial match does not enable Next.
                val msisdnRegex = Regex(TopUpStateHolder.ituModel.msisdnRegex)
                if (msisdnRegex.matches(binding.inputField.text.toString())) {
                    if (TopUpStateHolder.ituModel.internationalTopUpType.isNotEmpty()) {
                        CommonUtils.setButtonEnabledState(binding.btnNext, true)
                    }
                }
            }
        }
    }
}
