package qa.ooredoo.omm.ui.sendmoneyinternational

import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import app.databinding.EkycEmploymentDetailsBinding
import app.databinding.GiftVouchersBinding4
import app.databinding.InternationalTopUpBinding3
import app.databinding.OtpWalletBinding2
import app.databinding.QidEntryBinding
import app.databinding.RemittanceBeneficiaryBinding
import app.databinding.SendMoneyInternationalBinding5
import app.watchers2.MultiModeTextWatcher

/**
 * The text listeners the binding classes hand to TextViewBindingAdapter.setTextWatcher; [kind]
 * selects the field. As an InverseBindingListener (kinds 12 to 20, [target] the binding) it copies
 * the edited input's text into the view-model field the input shows. Kind 11 is the top-up
 * number's OnTextChanged, [target] the top-up view model: it validates the number as typed.
 */
class ItemClickListener(
    @JvmField val kind: Int,
    @JvmField var target: Any? = null
) : InverseBindingListener, TextViewBindingAdapter.OnTextChanged {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (kind == 11) {
            MultiModeTextWatcher(this, 0, null).onTextChanged(s, start, before, count)
        }
    }

    override fun onChange() {
        when (kind) {
            12 -> {
                val binding = target as RemittanceBeneficiaryBinding
                val text = TextViewBindingAdapter.getTextString(binding.etGrandfatherName)
                (binding.viewModel?.grandfatherName as MutableLiveData<String>?)?.value = text
            }
            13 -> {
                val binding = target as SendMoneyInternationalBinding5
                val text = TextViewBindingAdapter.getTextString(binding.placeOfBirthInput)
                (binding.viewModel?.placeOfBirth as MutableLiveData<String>?)?.value = text
            }
            15 -> {
                val binding = target as EkycEmploymentDetailsBinding
                val text = TextViewBindingAdapter.getTextString(binding.securityAnswerInput)
                binding.viewModel?.securityAnswer?.value = text
            }
            17 -> {
                val binding = target as GiftVouchersBinding4
                val text = TextViewBindingAdapter.getTextString(binding.messageText)
                binding.viewModel?.snackbarMessage?.value = text
            }
            18 -> {
                val binding = target as InternationalTopUpBinding3
                val text = TextViewBindingAdapter.getTextString(binding.amountInput)
                (binding.viewModel?.searchQuery as MutableLiveData<String>?)?.value = text
            }
            19 -> {
                val binding = target as QidEntryBinding
                val text = TextViewBindingAdapter.getTextString(binding.phoneInput)
                binding.viewModel?.kycData?.value = text
            }
            20 -> {
                val binding = target as OtpWalletBinding2
                val text = TextViewBindingAdapter.getTextString(binding.otpInput)
                binding.mViewModel?.cardWithdrawalOtp?.value = text
            }
        }
    }
}
