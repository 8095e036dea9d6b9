/*
 * Shows a bottom sheet where the user sets a monthly maximum and a daily limit on two sliders and
 * then confirms them. initViews takes the shared flow from the view model, sets the host
 * activity's header according to the navigation type, requests the limits, seeds both sliders and
 * their labels, and registers observers whose handlers receive this fragment for the KYC, save and
 * limits results. hasError and isBusy are read by updateConfirmButton to style the confirm button.
 * onDestroyView cancels each of the four animators that has been created and started.
 */
package qa.ooredoo.omm.ui.valtetec

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.databinding.ValteTecLimitBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.setDebouncedClick
import qa.ooredoo.omm.ui.login.ClickDispatcher
import qa.ooredoo.omm.ui.promotions.ToolbarMenuProvider
import qa.ooredoo.omm.ui.ssm.ObserverCallbackWrapper
import app.valtetec.ValteTecModel
import app.util.CommonUtils
import app.util.PromoConstants

class ValteTecLimitFragment :
    BaseBottomSheetFragment<ValteTecLimitBinding, ValteTecViewModel>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var anim: ValueAnimator
    lateinit var anim1: ValueAnimator
    var hasError: Boolean = false
    var isBusy: Boolean = false
    /**
     * Replaced with viewModel.flow in initViews, so this fresh instance only serves until then;
     * flowSubLimit returns whichever instance is current.
     */
    var flow = ValteTecModel()
    /** The flow's sub-wallet list and picked row, which the limit edit's confirm updates. */
    val flowSubLimit: ValteTecModel get() = flow
    lateinit var fragmentTransaction: FragmentTransaction
    /**
     * Initial bounds: the monthly slider runs from 1000 to sliderMaxValue (2000) and the daily
     * slider from 100 to limitMaxValue, which initViews resets to the monthly slider's value.
     */
    val sliderMinValue = 1000
    var sliderMaxValue = 2000
    val limitMinValue = 100
    var limitMaxValue = 1000
    var defaultMaxLimit = 2000
    var defaultLimit = 1000

    /**
     * Builds the label, a space, the amount and " QAR" text, with only the amount bold. The span
     * starts at the label's length plus one, and SPAN_INCLUSIVE_EXCLUSIVE means text inserted at
     * the start of the amount becomes bold while text added after it stays plain.
     */
    fun buildMonthlyLimitText(amount: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
            .append(resources.getString(R.string.txt_sub_monthly_limit) + " ")
        val boldStyle = StyleSpan(Typeface.BOLD)
        val boldStart = builder.length
        builder.append(amount)
        val boldEnd = builder.length
        builder.setSpan(
            boldStyle, boldStart, boldEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.append(" " + resources.getString(R.string.qar))
        return builder
    }

    /**
     * Same layout as buildMonthlyLimitText, but uses the daily-limit label.
     */
    fun buildDailyLimitText(amount: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
            .append(resources.getString(R.string.txt_sub_daily_limit) + " ")
        val boldStyle = StyleSpan(Typeface.BOLD)
        val boldStart = builder.length
        builder.append(amount)
        val boldEnd = builder.length
        builder.setSpan(
            boldStyle, boldStart, boldEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.append(" " + resources.getString(R.string.qar))
        return builder
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_valtetec_limit_new
    }

    /**
     * The isInitialized checks are needed because these are lateinit fields, and reading one that
     * was never assigned throws UninitializedPropertyAccessException. They are cancelled before
     * super so no animation update runs against a destroyed view.
     */
    override fun onDestroyView() {
        if (::anim.isInitialized && anim.isStarted) {
            anim.cancel()
        }
        if (::anim1.isInitialized && anim1.isStarted) {
            anim1.cancel()
        }
        if (::primaryAnimator.isInitialized && primaryAnimator.isStarted) {
            primaryAnimator.cancel()
        }
        if (::secondaryAnimator.isInitialized && secondaryAnimator.isStarted) {
            secondaryAnimator.cancel()
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Sends a view event on every resume, not only on the first display.
        viewModel.trackEvent(
            "view",
            getAnalyticsKey(""),
            ""
        )
    }

    override fun createViewModel(): ValteTecViewModel {
        return ViewModelProvider(this, viewModelFactory)[ValteTecViewModel::class.java]
    }

    override fun initViews() {
        requireActivity().addMenuProvider(
            ToolbarMenuProvider(14, this),
            viewLifecycleOwner
        )
        val preTopic = PromoConstants.currentScreenName
        // ValteTecCreateActivity.handleBackPress has no branch for this name, so in that host Back
        // pops the back stack or finishes the activity.
        PromoConstants.currentScreen = ValteTecLimitFragment::class.java.name
        fragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
        // From here on, reads and writes go to the flow object owned by the view model.
        flow = viewModel.flow
        // The navigation type, compared ignoring case, decides the host: "limitset" expects
        // ValteTecListActivity, "approve" ValteTecApprovalActivity, anything else
        // ValteTecCreateActivity. Any other host makes the cast throw ClassCastException.
        if (flow.navigationtype.equals("limitset", ignoreCase = true)) {
            (activity as ValteTecListActivity).showToolbar(resources.getString(R.string.txt_edit_balance_limit), "")
            // In the limit-edit case the Next button is hidden and the confirm row is shown in its
            // place.
            binding.btnNext.visibility = View.GONE
            binding.llConfirmLimit.visibility = View.VISIBLE
        } else if (flow.navigationtype.equals("approve", ignoreCase = true)) {
            (activity as ValteTecApprovalActivity).setupHeader(
                resources.getString(R.string.setup_valtetec_limit_title),
                resources.getString(R.string.setup_valtetec_limit_subtitle)
            )
        } else {
            (activity as ValteTecCreateActivity).showExpandedToolbar(
                resources.getString(R.string.setup_valtetec_limit_title),
                resources.getString(R.string.setup_valtetec_limit_subtitle)
            )
        }
        (activity as AppCompatActivity).supportActionBar!!.apply {
            // This runs after the host's header setup, which in ValteTecCreateActivity calls
            // setSupportActionBar again, so the custom arrow is set on the bar installed last. The
            // !! throws if the host has no support action bar.
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)// Show back button
        }
        // The result arrives later through limitsLiveData, whose observer is registered below.
        viewModel.executeLimitsSetup()
        // Confirm starts disabled until updateConfirmButton is called.
        CommonUtils.setButtonEnabledState(binding.btnValtetecConfirmLimit, false)
        binding.btnValtetecConfirmLimit.setOnClickListener(ClickDispatcher(23, this))
        binding.btnNext.setDebouncedClick(ValteTecLimitConfirmLambda(this))
        // The range is set before the value so that the value lies inside the range; the monthly
        // slider starts at its minimum, 1000.
        binding.sliderMax.valueFrom = sliderMinValue.toFloat()
        binding.sliderMax.valueTo = sliderMaxValue.toFloat()
        binding.sliderMax.value = sliderMinValue.toFloat()

        binding.sliderLimit.valueFrom = limitMinValue.toFloat()
        // The daily slider's maximum follows the monthly slider's current value. At start that
        // value is 1000, so the daily slider runs from 100 to 1000 and starts at 100.
        limitMaxValue = binding.sliderMax.value.toInt()
        binding.sliderLimit.valueTo = limitMaxValue.toFloat()
        binding.sliderLimit.value = limitMinValue.toFloat()
        // Both label texts come from the sliders' current values, so at start they show the
        // formatted 1000 and 100.
        binding.tvMonthlyLimit.text =
            buildMonthlyLimitText("${CommonUtils.toAmount((binding.sliderMax.value.toInt()).toString())}")
        binding.tvDailyLimit.text =
            buildDailyLimitText("${CommonUtils.toAmount((binding.sliderLimit.value.toInt().toString()))}")
        // These range labels show the bounds the sliders now have, not the constants, so they stay
        // correct after limitMaxValue changes.
        binding.tvMaxFrom.text =
            CommonUtils.toAmount((binding.sliderMax.valueFrom.toInt()).toString())
        binding.tvMaxTo.text =
            CommonUtils.toAmount(
                (binding.sliderMax.valueTo.toInt()).toString()
            )
        binding.tvLimitFrom.text =
            CommonUtils.toAmount((binding.sliderLimit.valueFrom.toInt()).toString())
        binding.tvLimitTo.text =
            CommonUtils.toAmount(
                (binding.sliderLimit.valueTo.toInt()).toString()
            )

        viewModel.kycLiveData.observe(viewLifecycleOwner, ObserverCallbackWrapper(5,
            LimitKycResponseHandler(this)))

        viewModel.updateValteTecLiveData.observe(viewLifecycleOwner, ObserverCallbackWrapper(5,
            LimitSaveResponseHandler(this)))

        viewModel.limitsLiveData.observe(viewLifecycleOwner, ObserverCallbackWrapper(5,
            ValteTecLimitsLambda(this)))
    }

    /**
     * When either isBusy or hasError is true, the button is enabled with white text on a royal
     * tint. Otherwise it is disabled with grey-blue text on a very light blue tint.
     */
    fun updateConfirmButton() {
        if (isBusy || hasError) {
            CommonUtils.setButtonEnabledState(binding.btnValtetecConfirmLimit, true)
            binding.btnValtetecConfirmLimit.setTextColor(
                resources.getColor(
                    R.color.white,
                    null
                )
            )
            binding.btnValtetecConfirmLimit.backgroundTintList = ColorStateList.valueOf(
                resources.getColor(R.color.royal, null)
            )
        } else {
            CommonUtils.setButtonEnabledState(binding.btnValtetecConfirmLimit, false)
            binding.btnValtetecConfirmLimit.setTextColor(
                resources.getColor(
                    R.color.grey_blue,
                    null
                )
            )
            binding.btnValtetecConfirmLimit.backgroundTintList = ColorStateList.valueOf(
                resources.getColor(R.color.very_light_blue, null)
            )
        }
    }

    // The count-up animations of the monthly (primary) and daily (secondary) limit sliders.
    lateinit var primaryAnimator: ValueAnimator
    lateinit var secondaryAnimator: ValueAnimator
}
