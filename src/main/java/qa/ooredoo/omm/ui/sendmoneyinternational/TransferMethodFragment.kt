/*
 * Shows the transfer-method choices for the selected destination country as a bottom sheet that
 * shares one activity-scoped view model with the rest of the send-money flow. initViews reads the
 * launch arguments, sets the session token, and rebuilds the recipient country from
 * CommonUtils.selectedCountryCode. It then asks the view model for the initial transfer methods
 * and attaches the pinned list adapter, whose row taps come back into the listener methods here.
 * The LiveData observers feed the view model's results back into the adapter, the position field
 * and the rewards dialog. The observers must be registered in initViews, after the binding exists,
 * and they are tied to the view lifecycle.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import ui.sendmoney.list.TransferListAdapter
import app.databinding.CountryTabsBinding
import app.databinding.ListScreenBinding as DialogTransferMethodRewardsBinding
import format.formatCount
import javax.inject.Inject
import qa.ooredoo.omm.ui.common.recyclerviewsynctabs.TabSyncMediator as TransferMethodHolder
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.RecipientCountries
import qa.ooredoo.omm.data.model.responsemodel.ICBPromotion as Reward
import qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.AmlBeneficiaryMenuProvider
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.fxrate.FxRateActivity
import qa.ooredoo.omm.ui.fxrate.FxSendMoneyData
import app.util.CommonUtils
import app.util.PromoConstants
import app.util.RecyclerDividerDecoration

/**
 * A bottom sheet that takes its layout from getLayoutId and its view model from createViewModel;
 * every screen behaviour is set up in initViews.
 */
class TransferMethodFragment : BaseBottomSheetFragment<CountryTabsBinding, SendMoneyInternationalViewModel5>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int = R.layout.fragment_transfer_method

    override fun createViewModel(): SendMoneyInternationalViewModel5 {
        // Keyed on requireActivity(), so this fragment gets the same view model instance as other
        // fragments of the host activity, and its state outlives this fragment's view.
        return ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[SendMoneyInternationalViewModel5::class.java]
    }

    /**
     * When relationLive emits, the options of this holder are filtered by login type and handed to
     * the adapter; while it is null the adapter receives null.
     */
    var commonDataHolder: TransferMethodHolder? = null

    private lateinit var recipientCountry: RecipientCountries
    lateinit var pinnedAdapter: TransferListAdapter

    var fxRateSelected = false
    /**
     * Follows selectedPositionLive; a null emission resets it to 0.
     */
    var position = 0
    private lateinit var fxSendMoneyData: FxSendMoneyData
    /**
     * The value "fx_rate" picks the FxRateActivity toolbar and makes fxSendMoneyData required; any
     * other value, including empty, treats the host as SendMoneyActivity.
     */
    var selectFragment = ""

    /**
     * Set only in the fx_rate flow, from fxSendMoneyData.amount; otherwise it stays empty when it
     * becomes the rebuilt country's selectedCurrency.
     */
    private var sendCurrency = ""

    private var addedRecipientCount = AddedRecipientCount()
    var rewards: List<Reward> = ArrayList()

    override fun initViews() {
        // Registered with viewLifecycleOwner, so the menu entries are removed when this fragment's
        // view is destroyed.
        val menuProvider = AmlBeneficiaryMenuProvider(27)
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
        binding.viewModel = viewModel
        PromoConstants.currentStep = "currency_transfer_method"
        // Either a missing arguments bundle or a missing key leaves selectFragment empty, which
        // leads to the SendMoneyActivity branch.
        if (arguments != null && requireArguments().getString("selectFragment") != null) {
            selectFragment = requireArguments().getString("selectFragment")!!
        }
        // These casts throw ClassCastException if the host activity is not the expected type for
        // the flow.
        if (selectFragment == "fx_rate") {
            (activity as FxRateActivity).setupToolbar()
        } else {
            (activity as SendMoneyActivity).setupSimpleToolbar()
        }
        // Each parcel present calls setSessionToken in turn, so the last one wins; for example,
        // with both recipientCountry and recipientData present, the token ends up as
        // recipientData's countryCode, and in the fx_rate flow fxSendMoneyData overrides both.
        arguments?.apply {
            getParcelable<RecipientCountries>("recipientCountry")?.let {
                recipientCountry = it
                CommonUtils.setSessionToken(recipientCountry.id)
            }
            getParcelable<CapturedRecipientInfo>("recipientData")?.let {
                CommonUtils.setSessionToken(it.countryCode)
            }
            getParcelable<AddedRecipientCount>("addedRecipientCount")?.let {
                addedRecipientCount = it
            }
        }
        if (selectFragment == "fx_rate") {
            // The fx_rate flow requires fxSendMoneyData in the arguments; if instance was passed
            // null for it, this !! throws.
            requireArguments().getParcelable<FxSendMoneyData>("fxSendMoneyData")!!.let {
                fxSendMoneyData = it
                CommonUtils.setSessionToken(fxSendMoneyData.countryCode)
                sendCurrency = fxSendMoneyData.amount
            }
        }
        // Rebuilt from the selected country code, replacing any country passed in the arguments
        recipientCountry = RecipientCountries(
            id = CommonUtils.selectedCountryCode,
            name = "",
            selectedCurrency = sendCurrency
        )
        // With an empty selected country code, no initial transfer-method request is made and the
        // list stays empty until other data arrives.
        if (recipientCountry.id.isNotEmpty()) {
            recipientCountry.id.let {
                viewModel.checkInitCommonTransferMethod(recipientCountry, addedRecipientCount)
            }
        }

        pinnedAdapter = TransferListAdapter(
            commonDo = ::listenerCommonDo,
            groupWalletDo = ::listenerGroupWalletDo,
            promotionsDo = ::listenerPromotionsSingleDo
        )
        binding.mTabsRecycler.setPinnedAdapter(pinnedAdapter)
        // Null emissions are skipped; a non-null selection is handed back to the view model as the
        // current FX data.
        viewModel.selectedOptionLive.observe(viewLifecycleOwner) { holder ->
            holder?.let { kvHolder ->
                viewModel.updateCurrentFxData(kvHolder)
            }
        }
        viewModel.isRegisteredUser.observe(viewLifecycleOwner) {
            // Redraws every row, because the adapter itself is not given new items here.
            pinnedAdapter.notifyDataSetChanged()
        }
        viewModel.relationLive.observe(viewLifecycleOwner) {
            // Read on each emission, with "" as the default when the key is absent, before any
            // row's visibility is updated.
            val loginType = viewModel.sharedPref.preferences.getString("g_loginType", "")
            it?.let {
                commonDataHolder?.options?.forEach { section ->
                    section.forEach {
                        it.updateVisibility(loginType)
                    }
                }
                pinnedAdapter.setItems(commonDataHolder?.options)
            }
        }
        // This LiveData has two observers, this lambda and CurrencySelectionAction, so each
        // emission both refetches the promotions and delivery options and drives the currency
        // sheet.
        viewModel.currencyListUpdates.observe(viewLifecycleOwner) {
            recipientCountry.id.let {
                viewModel.postPromoPageData(it)
                viewModel.fetchDeliveryOptions(it)
            }
        }
        // The currency row's tap (the binding's refreshSelection("currencyList")) posts the currencies: their
        // sheet opens, and the picked one is asked for its delivery options (CurrencySelectionAction).
        viewModel.currencyListUpdates.observe(viewLifecycleOwner, CurrencySelectionAction(this, viewModel))
        viewModel.rewardsLive.observe(viewLifecycleOwner) {
            // A null emission becomes an empty list, so the dialog then shows a count of zero.
            rewards = it ?: ArrayList()
        }
        viewModel.showRewardsLive.observe(viewLifecycleOwner) {
            if (it == true) {
                // Only an explicit true opens the dialog, once for each such emission; false and
                // null do nothing.
                showRewardsDialog()
            }
        }
        viewModel.selectedDeliveryOption.value.observe(viewLifecycleOwner, TransferMethodSelectionHandler(this))
        // The delivery options as list rows (DeliveryOptionListResponseHandler posts them) fill the tabs and the list.
        @Suppress("UNCHECKED_CAST")
        viewModel.countryListLive.observe(viewLifecycleOwner) { TransferMethodsObserver(this).invoke(it as ArrayList<app.base.BaseAdapterItem>?) }
        viewModel.selectedPositionLive.observe(viewLifecycleOwner) {
            position = it ?: 0
        }
    }

    /** Whether the wallet may send abroad: a registered customer may, a guest gets the restriction dialog. */
    val hasPushedFundEnabled: Boolean get() = viewModel.isRegisteredUser.value != false

    /**
     * Returns a new helper on every call; no state carries over between calls.
     */
    fun getDialogHelper() = RestrictionDialogHelper()

    /** A common row's and a wallet row's tap: the merged ViewActionDispatcher's kinds 10 and 11. */
    fun listenerCommonDo(item: TransferMethodItem) {
        ViewActionDispatcher(1, this, TransferMethodFragment::class.java, "listenerCommonDo",
            "listenerCommonDo(Lqa/ooredoo/omm/ui/sendmoneyinternational/TransferMethodCommonData;)V", 0, 10).invoke(item)
    }

    fun listenerGroupWalletDo(item: WalletMethodItem) {
        ViewActionDispatcher(1, this, TransferMethodFragment::class.java, "listenerGroupWalletDo",
            "listenerGroupWalletDo(Lqa/ooredoo/omm/ui/sendmoneyinternational/TransferMethodWalletChild;)V", 0, 11).invoke(item)
    }

    /** The promotions row's tap: the rewards, as the layout's promotions banner asks for them. */
    fun listenerPromotionsSingleDo() = viewModel.refreshSelection("icbPromotions")

    /**
     * Shows a snapshot of the rewards list taken when the dialog opens; later rewardsLive
     * emissions do not update a dialog that is already showing.
     */
    fun showRewardsDialog() {
        val dialogBinding = DataBindingUtil.inflate<DialogTransferMethodRewardsBinding>(
            layoutInflater, R.layout.transfer_method_rewards_dialog,
            null, false
        )
        dialogBinding.viewModel = viewModel
        val dialog = AlertDialog.Builder(this.requireContext(), R.style.alertDialog)
            .setView(dialogBinding.root)
            .create()
        val titleFormat = getString(R.string.txt_reward_count_title)
        // The reward count is formatted with formatCount and substituted into the title string;
        // for example, three rewards put formatCount(3) into the format.
        dialogBinding.messageView.text = String.format(titleFormat, rewards.size.formatCount())
        dialogBinding.rvRewards.apply {
            val adapter = BindingListAdapter(R.layout.item_rewards_dialog)
            setAdapter(adapter)
            addItemDecoration(RecyclerDividerDecoration(requireContext(), 0, 0))
            adapter.setItems(rewards)
        }
        // A transparent window background lets the inflated layout's own background and shape show
        // instead of the dialog frame.
        dialog.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        dialog.show()
    }

    companion object {
        /**
         * The screen as another flow opens it (the FX rate screen, RecipientCountObserver): the flow's
         * name (selectFragment), the recipient counts and the send data go in as its arguments.
         */
        fun instance(selectFragment: String, addedRecipientCount: AddedRecipientCount, fxSendMoneyData: FxSendMoneyData?) =
            TransferMethodFragment().apply {
                // Only these three keys are set, so on this path the recipientCountry and
                // recipientData branches of initViews find nothing, and the token is set only in
                // the fx_rate flow, from fxSendMoneyData.
                arguments = Bundle().apply {
                    putString("selectFragment", selectFragment)
                    putParcelable("addedRecipientCount", addedRecipientCount)
                    putParcelable("fxSendMoneyData", fxSendMoneyData)
                }
            }
    }
}
