/*
 * Shows the StarzPlay voucher details sheet, with numbered subscription steps and a buy button
 * whose click goes to PreAuthRequestLauncher. The view model comes from the activity's
 * ViewModelProvider, so this sheet shares one VoucherSubscriptionViewModel with the other voucher
 * sheets of the same activity. A new resultState value that arrives while the sheet is resumed
 * opens the review sheet through the host activity.
 */
package qa.ooredoo.omm.ui.payments.vouchersubscription

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.AmlBeneficiaryMenuProvider
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.databinding.MaterialCardBinding
import app.util.CommonUtils
import app.util.LeadingTextSpan

class StarzPlayVoucherDetailsFragment :
    BaseBottomSheetFragment<MaterialCardBinding, VoucherSubscriptionViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int = R.layout.fragment_starzplay_voucher_details

    override fun onResume() {
        super.onResume()
        viewModel.logClickEvent("view", getAnalyticsKey(""), "")
    }

    override fun createViewModel(): VoucherSubscriptionViewModel =
        ViewModelProvider(requireActivity(), viewModelFactory)[VoucherSubscriptionViewModel::class.java]

    /**
     * Requires the host to be an AppCompatActivity with a support action bar, or the cast or !!
     * throws. The menu provider is tied to viewLifecycleOwner, so it is removed when this view is
     * destroyed.
     */
    override fun initViews() {
        (requireActivity() as AppCompatActivity).supportActionBar!!.setHomeAsUpIndicator(
            R.drawable.ic_close_blue_darker
        )
        requireActivity().addMenuProvider(
            AmlBeneficiaryMenuProvider(
                17
            ), viewLifecycleOwner
        )
        setDebouncedClick(binding.btnBuyVoucher, PreAuthRequestLauncher(this))
        val stepsArr = arrayOf(
            getString(R.string.txt_starsplay_subscription_steps_one),
            getString(R.string.txt_starsplay_subscription_steps_two)
        )
        var spanString = SpannableStringBuilder()
        // Each step becomes one line with a leading number span, so index 0 gives "1." and index 1
        // gives "2.", and the span is inclusive-exclusive over the appended text.
        stepsArr.forEachIndexed { index, s ->
            spanString = spanString.append(
                "${s}\n",
                LeadingTextSpan(if (CommonUtils.isArabic) "${index.inc()}." else "${index.inc()}."), Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

        }
        binding.stepsText.text = spanString

        viewModel.resultState.observe(
            viewLifecycleOwner
        ) {
            // LiveData also delivers to observers that are only STARTED, and this check stops such
            // updates from opening the review sheet.
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                (activity as VoucherSubscriptionActivity).showFragment(StarzPlayVoucherReviewFragment())
            }
        }

    }

}
