/*
 * A bottom sheet where the user enters or picks a foreign mobile number and chooses between the
 * Airtime and Bundle top-up types. It restores or defaults the type in TopUpStateHolder.ituModel,
 * shows recent top-ups in a horizontal snapping list, and ties the number field, flag, contact
 * icons and page touches to dimming and undimming the page. Several actions swap
 * TopUpStateHolder.ituModel for a fresh model, mostly carrying over only the two type fields.
 * Replies from the activity-scoped view model drive navigation: product info and open-range
 * replies open the amount screen, and the pre-auth reply goes to EnterMobileNumberPreAuthObserver.
 */
package qa.ooredoo.omm.ui.internationaltopup.fragment

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.InternationalTopupBinding2
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.internationaltopup.viewmodel.InternationalTopUpViewModel
import scroll.SnapScrollHelper as RecyclerSnapHelper
import app.topup.ItuModel as TopUpModel
import qa.ooredoo.omm.ui.giftvouchers.fragment.RadioTypeChangeListener
import app.topup.TopUpStateHolder
import app.util.CommonUtils
import app.watchers2.MultiModeTextWatcher
import qa.ooredoo.omm.data.model.responsemodel.GetRecentAirtimeBundleListResponse

class InternationalTopUpEnterMobileNumberFragment :
    BaseBottomSheetFragment<InternationalTopupBinding2, InternationalTopUpViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var rechargeAgainAdapter: BindingListAdapter? = null
    /**
     * Set only in onResume and kept for the life of this instance, so a later initViews on the
     * same instance knows it was resumed before and may restore the saved type.
     */
    private var isResumed = false

    private val items = ArrayList<Any>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_international_top_up_enter_mobile_number
    }

    override fun onResume() {
        super.onResume()
        viewModel!!.trackEvent(
            "view",
            getAnalyticsKey(""),
            ""
        )
        isResumed = true
    }

    override fun createViewModel(): InternationalTopUpViewModel {
        return ViewModelProvider(requireActivity(), viewModelFactory).get(InternationalTopUpViewModel::class.java)
    }

    override fun initViews() {
        binding!!.viewModel = viewModel

        // This captures the model held right now; listeners below that swap
        // TopUpStateHolder.ituModel for a new model keep reading and writing this captured object,
        // not the replacement.
        val ituModel = TopUpStateHolder.ituModel

        // The saved type is restored only if one exists and the fragment was resumed before or
        // CommonUtils.enableFlag is set; otherwise the type is forced to Airtime and the recent
        // list is fetched. A saved value other than the two handled strings leaves the type as it
        // is and only copies it back into previousSelectedRadio.
        if (ituModel.previousSelectedRadio.isNotEmpty() && (isResumed || CommonUtils.enableFlag)) {
            // These programmatic checks run before the radio group listener is attached below, so
            // they do not trigger it.
            when (ituModel.previousSelectedRadio) {
                "Airtime" -> {
                    binding!!.firstRadio.isChecked = true
                    ituModel.internationalTopUpType = "Airtime"
                }

                "Bundle" ->
                    if (ituModel.dataBundleSupports) {
                        // Bundle is restored only when the model reports bundle support; otherwise
                        // it falls back to Airtime and refetches the recent list, which the plain
                        // Airtime restore does not do.
                        binding!!.secondRadio.isChecked = true
                        ituModel.internationalTopUpType = "Bundle"
                    } else {
                        binding!!.firstRadio.isChecked = true
                        ituModel.internationalTopUpType = "Airtime"
                        viewModel!!.fetchRecentAirtimeBundles()
                    }
            }
            // The type that was actually applied is written back, so a fallback from Bundle to
            // Airtime is remembered too.
            ituModel.previousSelectedRadio = ituModel.internationalTopUpType
        } else {
            ituModel.previousSelectedRadio = "Airtime"
            ituModel.internationalTopUpType = "Airtime"
            binding!!.firstRadio.isChecked = true
            viewModel!!.fetchRecentAirtimeBundles()
        }

        rechargeAgainAdapter = BindingListAdapter(R.layout.item_international_topup_recharge_again)
        val layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        binding!!.recyclerView.layoutManager = layoutManager
        // A snap helper is attached only while the list has no fling listener, so setting up the
        // view again does not add a second one.
        if (binding!!.recyclerView.onFlingListener == null)
            RecyclerSnapHelper(0).attachToRecyclerView(binding!!.recyclerView)
        binding!!.recyclerView.adapter = rechargeAgainAdapter

        CommonUtils.setButtonEnabledState(binding!!.btnNext, false)
        binding!!.appBarLayout.setExpanded(true, false)

        // A tapped recent top-up starts a fresh model that keeps only the two type fields, then
        // lets the tapped item fill in its number before navigating; the item must be an
        // ItuAirtimeBundleDto or the cast throws, and the type passed on is read from the captured
        // old model, which holds the same value as the copy.
        rechargeAgainAdapter?.itemClickListener =
            BindingListAdapter.ItemClickListener { o, _ ->
                // Reset data
                TopUpStateHolder.ituModel = TopUpModel().also { model ->
                    model.previousSelectedRadio = ituModel.previousSelectedRadio
                    model.internationalTopUpType = ituModel.internationalTopUpType
                }
                (o as ItuAirtimeBundleDto).setSelectedHeaderMobile(viewModel!!)
                viewModel!!.navigatePurchaseOption(ituModel.internationalTopUpType)
            }

        binding!!.ivPhonebook.setDebouncedClick {
            // Without contact permission this only asks for it and does not open the picker; with
            // it, the model is replaced with nothing carried over, so the chosen type is dropped
            // before the picker opens.
            if (!PermissionUtil.canProceedContactFlow(requireContext())) {
                PermissionUtil.requestContactsPermission(requireActivity())
            } else {
                // Reset data
                TopUpStateHolder.ituModel = TopUpModel()
                viewModel!!.showContactPickerScreen()
            }
        }
        binding!!.btnNext.setOnClickListener {
            // The country data and the beneficiary number are reset before the submit listener
            // runs.
            viewModel!!.commonCountries = CommonCountries()
            viewModel!!.resetBeneficiaryNumber()
            // The number is submitted: kept for the flow, which opens the number's products.
            EnterMobileNumberClickListener(this, 0).onClick(it)
        }
        binding!!.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.firstRadio -> {
                    // Reset data
                    TopUpStateHolder.ituModel = TopUpModel().also { model ->
                        model.previousSelectedRadio = ituModel.previousSelectedRadio
                        model.internationalTopUpType = ituModel.internationalTopUpType
                    }
                    ituModel.internationalTopUpType = "Airtime"
                    ituModel.previousSelectedRadio = ituModel.internationalTopUpType
                }

                R.id.secondRadio -> {
                    // Reset data
                    TopUpStateHolder.ituModel = TopUpModel().also { model ->
                        model.previousSelectedRadio = ituModel.previousSelectedRadio
                        model.internationalTopUpType = ituModel.internationalTopUpType
                    }
                    ituModel.internationalTopUpType = "Bundle"
                    ituModel.previousSelectedRadio = ituModel.internationalTopUpType
                }
            }
        }
        // The type switch's own listener (RadioTypeChangeListener's number-step kind) takes over: it sets the flow's
        // type and keeps the picked country, whose number pattern the lambda's fresh model would lose.
        binding!!.radioGroup.setOnCheckedChangeListener(RadioTypeChangeListener(this, 1))

        binding!!.firstIcon.setOnClickListener {
            // With permission and the contact-reference feature on, the inline contact search
            // opens with the phonebook and schedule controls disabled and the keyboard shown;
            // otherwise ContactDialog is shown instead.
            if (PermissionUtil.canProceedContactFlow(requireContext()) && CommonUtils.getContactRefEnable()) {
                binding!!.coordinatorLayout.showNestedOverlay()
                binding!!.contactLayout.root.visibility = View.VISIBLE
                binding!!.ivPhonebook.isEnabled = false
                binding!!.tvSchedulePay.isEnabled = false
                binding!!.contactLayout.contactEditText.focusAndShowKeyboard()
                CommonUtils.showKeyboard(binding!!.contactLayout.contactEditText)
            } else {
                ContactDialog().show(parentFragmentManager, "ContactDialog")
            }
        }

        val inputField: EditText = binding!!.inputField
        // Focusing the number field dims the page; a tap on it also hides the flag's background
        // view and raises the keyboard.
        inputField.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding!!.coordinatorLayout.showNestedOverlay()
        }
        inputField.setOnClickListener {
            binding!!.flagImage.findViewById<LinearLayout>(R.id.backgroundImageId).visibility =
                View.INVISIBLE
            binding!!.coordinatorLayout.showNestedOverlay()
            binding!!.inputField.showKeyboard()
        }
        // Kind 3 of MultiModeTextWatcher watches the typed number, with the field itself passed in
        // as well.
        inputField.addTextChangedListener(MultiModeTextWatcher(this, 3, inputField))

        binding!!.ivCountryIconDown.setDebouncedClick {
            // Under the same condition as the first icon, this opens the contact layout but
            // re-enables the phonebook and schedule controls and calls the view model's
            // navigateHome; without it, contact permission is requested.
            if (PermissionUtil.canProceedContactFlow(requireContext()) && CommonUtils.getContactRefEnable()) {
                binding!!.coordinatorLayout.showNestedOverlay()
                binding!!.contactLayout.root.visibility = View.VISIBLE
                binding!!.ivPhonebook.isEnabled = true
                binding!!.tvSchedulePay.isEnabled = true
                viewModel!!.navigateHome()
            } else {
                PermissionUtil.requestContactsPermission(requireActivity())
            }
        }
        binding!!.flagImage.setOnClickListener {
            binding!!.flagImage.findViewById<LinearLayout>(R.id.backgroundImageId).visibility =
                View.INVISIBLE
            binding!!.coordinatorLayout.showNestedOverlay()
        }

        // Every touch on the coordinator goes through handleOverlaySelection, whose return value
        // decides whether the touch is consumed.
        binding!!.coordinatorLayout.setOnTouchListener { _, event -> handleOverlaySelection(event) }

        binding!!.tvSchedulePay.setDebouncedClick {
            // keepSelection is the inverse of isRecentBenfFlow: inside a recent-beneficiary flow
            // the reset is told not to keep the selection, and the flag is cleared first in both
            // cases.
            val keepSelection = if (ituModel.isRecentBenfFlow) false else true
            ituModel.isRecentBenfFlow = false
            viewModel!!.onResetClick(keepSelection)
        }

        // The recent top-ups fill the recharge-again row (the binding shows it while the list has
        // any); a tapped row goes on to its purchase option (the row's click listener above).
        viewModel!!.recentBundleListLiveData.observe(viewLifecycleOwner) {
            // The reply must be a GetRecentAirtimeBundleListResponse or the cast throws; a null
            // list becomes empty, which clears the row.
            rechargeAgainAdapter?.setItems((it as GetRecentAirtimeBundleListResponse).airtimeBundlesList.orEmpty())
        }

        // Product info first requests the FX rate, then undims the page and hands the info to the
        // view model's navigation to the amount screen.
        viewModel!!.productInfoLiveData.observe(viewLifecycleOwner) {
            viewModel!!.getFxIQRate()
            binding!!.coordinatorLayout.hidePageOverlay()
            viewModel!!.navigateSelectAmount(it)
        }

        viewModel!!.openRangeAmountLiveData.observe(viewLifecycleOwner) {
            binding!!.coordinatorLayout.hidePageOverlay()
            // An open-range reply navigates here directly, with a starting amount of 0, an
            // editable amount, an exchange rate of 1 and the reply itself attached.
            findNavController().navigate(
                InternationalTopUpEnterMobileNumberFragmentDirections.actionInternationalTopUpSelectAmount(
                    selectedAmount = 0F,
                    isAmountEditable = true,
                    fxIQExchangeRate = 1F,
                    openRangeRemittanceResponseModel = it
                )
            )
        }

        // The pre-auth reply's first-commit observer on this route (PreAuthRequestConfigurer posts it).
        viewModel!!.preAuthLiveData.observe(viewLifecycleOwner) { EnterMobileNumberPreAuthObserver(this, viewModel!!)(it) }
    }

    /**
     * A touch on the dimmed screen: the first touch outside the number field takes the dimming and
     * the keyboard away (and is used up); other touches go on.
     */
    fun handleOverlaySelection(event: android.view.MotionEvent): Boolean {
        // Only an ACTION_DOWN while the coordinator has a foreground drawable is handled; any
        // other event returns false, so normal touch handling goes on.
        if (event.action != android.view.MotionEvent.ACTION_DOWN || binding!!.coordinatorLayout.foreground == null) return false
        binding!!.coordinatorLayout.hidePageOverlay()
        hideSoftKeyboard(binding!!.coordinatorLayout)
        // Returning true consumes the down event, so that tap only undims the page and closes the
        // keyboard.
        return true
    }

    /** The picked contact (the picker's result intent); its body stands in ExchangeHouseCallbackAdapter 27. */
    fun listenerContactPicked(data: android.content.Intent?) = qa.ooredoo.omm.ui.exchangehouse.ExchangeHouseCallbackAdapter(1, this,
        InternationalTopUpEnterMobileNumberFragment::class.java, "listenerContactPicked", "listenerContactPicked(Landroid/content/Intent;)V", 0, 27).invoke(data)
}
