/*
 * Lists send-money recipients in a list kept in step with tabs, and opens the matching send-money
 * screen for a tapped recipient. Each resume shows progress and requests the recipient list.
 * initViews attaches observer classes for the list result, the loading state and success
 * responses; each observer is given this fragment. Taps from RecipientAdapter reach
 * listenerRecipient, which records an analytics event, marks the selection and opens a screen
 * chosen by the recipient's gType.
 */
package qa.ooredoo.omm.ui.dashboard

import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.databinding.SyncTabsBinding
import javax.inject.Inject
import qa.ooredoo.omm.ui.dashboard.HomeMenuProvider
import app.network.ApiRequestType
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.RecipientInfo
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.adapters.RecipientAdapter
import qa.ooredoo.omm.ui.dashboard.viewmodel.SendMoneyExecuteConfig
import qa.ooredoo.omm.ui.dashboard.viewmodel.SendMoneyInternationalViewModel
import qa.ooredoo.omm.ui.dashboard.viewmodel.SendMoneyInternationalViewModel as RecipientViewModel
import qa.ooredoo.omm.ui.common.recyclerviewsynctabs.TabSyncMediator
import app.util.CommonUtils
import com.google.android.material.tabs.TabLayout

class RecipientGroupFragment : BaseBottomSheetFragment<SyncTabsBinding,SendMoneyInternationalViewModel>() {
    var isLoggedIn = false
    var selectedRecipient: RecipientInfo? = null
    /**
     * Passed on to the recipient-list and country-list screens when a recipient is tapped.
     */
    var recipients: ArrayList<Any> = ArrayList()
    lateinit var recipientViewModel: RecipientViewModel


    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int {
        return R.layout.fragment_recipient_group
    }

    override fun onResume() {
        super.onResume()
        val mainActivity = activity as MainActivity
        mainActivity.window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.royal)
        val viewModel2 = this.viewModel
        // This runs on every resume, so the list is requested again each time the sheet comes
        // back. SendMoneyExecuteConfig is built around the same view model that shows the progress
        // bar.
        viewModel2.showProgressBar(true, false)
        viewModel2.sendMoneyInternationalUseCase.execute(
            SendMoneyRequestHashMap.getRecipientListRequestHashMap(""),
            ApiRequestType.SENDMONEYRECIPIENTLIST_NEW,
            SendMoneyExecuteConfig(viewModel2)
        )
    }

    /**
     * The return type is BaseViewModel, but the instance is a SendMoneyInternationalViewModel from
     * the injected factory, scoped to this fragment.
     */
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this, this.viewModelFactory).get(SendMoneyInternationalViewModel::class.java)
    }

    override fun initViews() {
        // The provider is registered with viewLifecycleOwner, so it is removed when the view is
        // destroyed.
        requireActivity().addMenuProvider(HomeMenuProvider(10, this), viewLifecycleOwner)

        // True only when the stored status id is "2" and the login type is not "guest". Missing
        // keys read as "", which gives false. Example: status "2" with type "guest" gives false.
        isLoggedIn = (viewModel.sharedPref.preferences.getString("g_loginStatusId", "") == "2") && (viewModel.sharedPref.preferences.getString(
            "g_loginType",
            ""
        ) != "guest")
        viewModel!!.postIsStatusSeven()
        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        // Clicked items are cast to RecipientInfo, and recipientAdapter stays null until this line
        // runs.
        recipientAdapter = RecipientAdapter { listenerRecipient(it as RecipientInfo) }
        binding.recyclerView.setPinnedAdapter(recipientAdapter)

        viewModel!!.resultLiveData.observe(
            viewLifecycleOwner, RecipientListObserver(this)
        )
        viewModel.loadingState.observe(
            viewLifecycleOwner,
            SendMoneyResultObserver(this)::invoke
        )
        viewModel.successLiveData.observe(
            viewLifecycleOwner,
            RecipientGroupResponseHandler(this)
        )
    }

    fun listenerRecipient(recipientInfo: RecipientInfo) {
        var categoryResult = ""

        // An unknown gType leaves the category empty, but the tap is still tracked and no screen
        // is opened for it.
        if (recipientInfo.gType == "N") {
            categoryResult = "navigation_bar_click"
        } else if (recipientInfo.gType == "S") {
            categoryResult = "navigation_recipient_item_click"
        } else if (recipientInfo.gType == "W") {
            categoryResult = "navigation_wallet_item_click"
        }


        ServiceNavigationTrackManager.trackNavName(
            viewModel,
            recipientInfo.gName,
            categoryResult
        )


        selectedRecipient = recipientInfo
        // selectedRecipient is the same object as the argument, so this writes recipentName onto
        // the tapped item itself.
        selectedRecipient!!.recipentName = recipientInfo.gName
        recipientAdapter!!.setSelectedRecipient(recipientInfo)

        if (selectedRecipient!!.gType == "S") {
            // Both fields must match exactly, including case. For example, "SAR" with "Saudi
            // Arabia" fails this test and falls through to the payment-type check.
            if (selectedRecipient!!.gCurrency == "SAR" && selectedRecipient!!.gCountryName == "SAUDI ARABIA") {
                openSendMoneyToRecipientList(
                    requireContext() as MainActivity,
                    recipientInfo,
                    recipients,
                    "",
                    ""
                )
            } else if (selectedRecipient!!.gPaymentType!!
                    .equals("OfflineBankSwiftTransfer", ignoreCase = true)
            ) {
                // The payment type is compared ignoring case, so "offlinebankswifttransfer" also
                // opens this screen. Any other payment type opens the amount screen.
                openSendMoneyToRecipientDetailsAndAmount(
                    requireContext() as MainActivity,
                    this.selectedRecipient,
                    "",
                    ""
                )
            } else {
                openSendMoneyToAmount(
                    requireContext() as MainActivity,
                    this.selectedRecipient,
                    "",
                    ""
                )
            }
        } else if (selectedRecipient!!.gType == "N") {
            // "N" entries open the country list and pass the constant that names this fragment as
            // the source.
            openSendMoneyToCountryList(
                requireContext() as MainActivity,
                recipientInfo,
                recipients,
                SEND_MONEY_RECIPIENT_GROUP_FRAGMENT
            )
        } else if (selectedRecipient!!.gType == "W") {
            openSendMoneyToDashboard(
                requireContext() as MainActivity,
                this.selectedRecipient,
                "",
                ""
            )
        }
    }

    companion object {
        /**
         * Records the click before dialing. ACTION_DIAL only opens the dialer with the number
         * filled in, and Uri.encode escapes characters such as '+' or '#' inside the tel: URI.
         */
        fun callCallCenter(fragment: RecipientGroupFragment) {

            fragment.viewModel.trackClick("click", "btn_call_center_click", fragment.getAnalyticsKey(""))
            fragment.requireContext().startActivity(
                Intent(
                    "android.intent.action.DIAL", Uri.parse(
                        "tel:" + Uri.encode(
                            CommonUtils.getCcNumber()
                        )
                    )
                )
            )
        }
    }

    /**
     * Kept on the fragment so the observers and listenerRecipient use the same adapter instance.
     */
    var recipientAdapter: RecipientAdapter? = null
    /** The tab and list sync of the recipient groups (RecipientListObserver builds a new one per list). */
    var carouselAdapter: TabSyncMediator? = null
    val listItems: ArrayList<Any> = ArrayList<Any>()
}
