package qa.ooredoo.omm.ui.sendmoneyinternational

import android.view.View
import android.widget.TextView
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
import qa.ooredoo.omm.ui.common.OnItemSelectListener
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPBuyOffersFragment

/**
 * The text listeners the binding classes hand to TextViewBindingAdapter.setTextWatcher; [kind]
 * selects the field. As an InverseBindingListener (kinds 12 to 20, [target] the binding) it copies
 * the edited input's text into the view-model field the input shows. Kind 11 is the top-up
 * number's OnTextChanged, [target] the top-up view model: it validates the number as typed.
 */
class ItemClickListener(
    @JvmField val kind: Int,
    @JvmField var target: Any? = null
) : InverseBindingListener, TextViewBindingAdapter.OnTextChanged, OnItemSelectListener {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (kind == 11) {
            MultiModeTextWatcher(this, 0, null).onTextChanged(s, start, before, count)
        }
    }

    /**
     * Kind 5 is the Urban Point buy-offers screen's category tap ([target] the screen): the tapped
     * category becomes the selected row; the first one ("All") shows every offer (outletsState, as
     * BuyOffersListListener does), any other asks for that category's offers, which come back on
     * otpRequestState (BuyOffersListRefresher shows them).
     */
    override fun onItemSelected(view: View, position: Int) {
        if (kind == 5) {
            val fragment = target as UPBuyOffersFragment
            fragment.categoryAdapter?.previousSelectedPosition = position
            fragment.categoryAdapter?.notifyDataSetChanged()
            if (position == 0) {
                fragment.viewModel.outletsState.value?.let { items ->
                    fragment.setEmptyStateVisibility(isCategory = items.isEmpty())
                    fragment.offerAdapter?.setItems(items)
                }
            } else {
                fragment.viewModel.loadingState.value?.getOrNull(position)?.let { category ->
                    fragment.viewModel.loadOffersByCategory(category.id)
                }
            }
        }
    }

    override fun onChange() {
        when (kind) {
            12 -> (target as RemittanceBeneficiaryBinding).let { copy(it.etGrandfatherName, it.viewModel?.grandfatherName) }
            13 -> (target as SendMoneyInternationalBinding5).let { copy(it.placeOfBirthInput, it.viewModel?.placeOfBirth) }
            15 -> (target as EkycEmploymentDetailsBinding).let {
                it.viewModel?.securityAnswer?.value = TextViewBindingAdapter.getTextString(it.securityAnswerInput)
            }
            17 -> (target as GiftVouchersBinding4).let { copy(it.messageText, it.viewModel?.snackbarMessage) }
            18 -> (target as InternationalTopUpBinding3).let { copy(it.amountInput, it.viewModel?.searchQuery) }
            19 -> (target as QidEntryBinding).let { copy(it.phoneInput, it.viewModel?.kycData) }
            20 -> (target as OtpWalletBinding2).let { copy(it.otpInput, it.viewModel?.cardWithdrawalOtp) }
        }
    }

    /** Writes the input's text into the view-model field; a null model or field skips the write. */
    @Suppress("UNCHECKED_CAST")
    private fun copy(input: TextView, field: Any?) {
        (field as MutableLiveData<String>?)?.value = TextViewBindingAdapter.getTextString(input)
    }
}
