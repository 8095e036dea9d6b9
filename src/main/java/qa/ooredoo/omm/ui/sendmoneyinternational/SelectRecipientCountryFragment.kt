/*
 * Shows a list of recipient countries for an international transfer and passes the chosen one on
 * to the transfer-method step. On view creation it reads the "selectFragment" argument and
 * requests the country list through the view model's use case. It hands each reply seen on the
 * loading state to RecipientCountryListHandler, which fills the row list, the country list and the
 * adapter. Row taps and search picks both end in navigateToTransferMethod, which picks its host
 * container by whether the origin contains "fx_rate"; initViews uses the same test to pick the
 * toolbar.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.MenuHost
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.DashboardListBinding
import app.compat.getParcelableCompat
import qa.ooredoo.omm.ui.sendmoneyinternational.CountryListAdapter as BaseFragment
import qa.ooredoo.omm.ui.sendmoneyinternational.CountryListAdapter
import javax.inject.Inject
import app.network.ApiRequestType
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.RecipientCountries
import qa.ooredoo.omm.data.model.responsemodel.RecipientCountryListResponse
import qa.ooredoo.omm.data.model.responsemodel.RemitCountry
import qa.ooredoo.omm.ui.base.oneTapClick
import qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.AmlBeneficiaryMenuProvider
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.common.RecyclerItemClickListener
import qa.ooredoo.omm.ui.internationalpayments.fragment.DispatchingListener
import qa.ooredoo.omm.ui.fxrate.FxRateActivity
import qa.ooredoo.omm.ui.fxrate.FxRateFragment as FxRateHomeFragment
import app.util.PromoConstants

class SelectRecipientCountryFragment : BaseBottomSheetFragment<DashboardListBinding, SendMoneyInternationalViewModel4>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var helper: BaseFragment

    var searchResults = ArrayList<Any>()
    /**
     * Backs sectionedCountryList; a tapped row's position indexes straight into this list, so it
     * must match the adapter's rows one for one.
     */
    var filteredCountries = ArrayList<Any>()
    /**
     * Stays empty unless onViewCreated copies the "selectFragment" argument into it; it is passed
     * on to TransferMethodFragment and picks the container there.
     */
    var navigatedFrom = ""
    /** The listed countries as the top-remit-countries reply gives them (RecipientCountriesHandler keeps them beside the rows). */
    var selectedCountries = ArrayList<RemitCountry>()
    /**
     * Keeps this default instance unless the arguments carry an "addedRecipientCount" parcel, so
     * the next screen always receives a non-null count.
     */
    private  var  addedRecipientCount = AddedRecipientCount()
    private var countries: ArrayList<Any> = ArrayList()
    // The shown rows (with their section headers) and the plain country list, under the names the
    // list handlers fill them by.
    @Suppress("UNCHECKED_CAST")
    var sectionedCountryList: ArrayList<RecipientCountries>
        get() = filteredCountries as ArrayList<RecipientCountries>
        set(value) { filteredCountries = value as ArrayList<Any> }
    @Suppress("UNCHECKED_CAST")
    var countryList: ArrayList<RecipientCountries>
        get() = countries as ArrayList<RecipientCountries>
        set(value) { countries = value as ArrayList<Any> }
    // The list's adapter, as the country-list handler sets it.
    var countryAdapter: CountryListAdapter? = null
    /**
     * Results from the plain country search go to searchCountryHandler, which does nothing with
     * them; the FX search results go to searchFxCountryHandler.
     */
    val searchCountryLauncher = createResultLauncher(this::searchCountryHandler)
    val searchFxCountryLauncher = createResultLauncher(this::searchFxCountryHandler)

    override fun getLayoutId(): Int = R.layout.fragment_select_country

    /**
     * The view model is scoped to this fragment and built by the injected factory, so
     * viewModelFactory must be injected before the first access to viewModel.
     */
    override fun createViewModel(): SendMoneyInternationalViewModel4  = ViewModelProvider(this, viewModelFactory)[SendMoneyInternationalViewModel4::class.java]


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Writes the screen name into a shared object, replacing whatever value the previous
        // screen stored there.
        PromoConstants.screenName = "select_country"

        var fragmentManager: FragmentManager = requireActivity().supportFragmentManager

        // runCatching drops any such failure, so view setup carries on with the queued
        // transactions left as they were.
        runCatching { fragmentManager.executePendingTransactions() } // throws when the screen comes in a transaction (the add-recipient options commit it)
        var classLoader: ClassLoader? = requireContext().classLoader

        val fragments = ArrayList<Fragment>()


        // Load values and populate the list
        if(arguments!=null && requireArguments().getString("selectFragment") != null) {
            // The null check just above makes this !! hold; without a "selectFragment" argument no
            // request is sent and the list stays empty.
            navigatedFrom= requireArguments().getString("selectFragment")!!
            viewModel.showProgressBar(true, false)
            var customerId: String = viewModel.sharedPref.getString("g_loginCustomerId", "")!!
            var nationality: String = viewModel.sharedPref.getString("g_loginNationality", "")!!
            var recipientCountryListRequestHashMap: HashMap<String, Any?> = SendMoneyRequestHashMap.getRecipientCountryListRequestHashMap(customerId, nationality)
            // The request is built from the stored login customer id and nationality and sent as
            // the SENDMONEYCOUNTRYLIST call.
            viewModel.sendMoneyInternationalUseCase.execute( recipientCountryListRequestHashMap,
                ApiRequestType.SENDMONEYCOUNTRYLIST, ExecuteConfigurator2(viewModel))
            // The parcel is read twice: once to test it and once to keep it.
            if(requireArguments().getParcelableCompat("addedRecipientCount", AddedRecipientCount::class.java) !=null){
                addedRecipientCount = requireArguments().getParcelableCompat("addedRecipientCount", AddedRecipientCount::class.java)!!

            }
        }

        // Tapping the search field opens the country search screen through
        // OpenCountrySearchAction.
        oneTapClick(binding.tvSearchSmCountry) {
            openCountrySearch()
        }


        /************get results**************************************/
        viewModel.loadingState.value.observe(viewLifecycleOwner, {
            // Each emission is cast to RecipientCountryListResponse, and each one gets a new
            // handler that refills this fragment's lists.
            RecipientCountryListHandler(this).invoke(it as RecipientCountryListResponse)

        })

        binding.rvCountryList.addOnItemTouchListener(
            RecyclerItemClickListener(
                requireContext(), binding.rvCountryList,
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        // Guards against taps that arrive while the list is empty or shorter than
                        // the adapter's rows.
                        if(filteredCountries.isNotEmpty() &&  position < filteredCountries.size) {

                            // Only country rows react to a tap; section header rows in the same
                            // list fall through the when and are ignored.
                            when (filteredCountries[position]) {
                                is RecipientCountries -> DispatchingListener(9, this@SelectRecipientCountryFragment).onPositionClick(view, position)
                            }
                        }
                    }

                    // Long presses are deliberately left without an action.
                    override fun onLongItemClick(view: View, position: Int) {
                    }
                }
            )
        )

    }

    override fun initViews() {
        val menuHost: MenuHost = requireActivity()
        // Tying the provider to viewLifecycleOwner removes the menu items when this view is
        // destroyed.
        menuHost.addMenuProvider(AmlBeneficiaryMenuProvider(25),viewLifecycleOwner)

        var intentValue = requireArguments().getString("selectFragment")
        (activity as AppCompatActivity).supportActionBar?.setHomeButtonEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)

        // The match ignores case; any origin containing "fx_rate" requires the host to be
        // FxRateActivity, and every other origin requires SendMoneyActivity, or the cast throws.
        if(intentValue!!.contains("fx_rate",true)){
            (activity as FxRateActivity).setupToolbar()
        }
        else{
            (activity as SendMoneyActivity).setupSimpleToolbar()
        }

    }

    override fun onResume() {
        super.onResume()
        // Sends a "view" event on every resume, including a return from the back stack, with the
        // current language.
        viewModel.sendMoneyInternationalUseCase.trackEvent("view", getAnalyticsKey(""), viewModel.getSelectedLanguage(), "")
    }

    fun navigateToTransferMethod(recipientCountry: RecipientCountries) {
        val newTransferMethodFragment =
            TransferMethodFragment()

        // For example, arriving from the FX rate screen gives a bundle whose "navigatedFrom"
        // contains "fx_rate", along with the tapped country and the carried count.
        val bundle = bundleOf("navigatedFrom" to navigatedFrom, "recipientCountry" to recipientCountry, "addedRecipientCount" to addedRecipientCount )
        newTransferMethodFragment.arguments =bundle


        // Replace whatever is in the fragment_container view with this fragment,
        // and add the transaction to the back stack so the user can navigate back

        if(navigatedFrom.contains("fx_rate",true)){

            (activity as FxRateActivity).supportFragmentManager.beginTransaction().apply {
                // Here "fx_rate" is matched in any case, as initViews matches it, so the activity
                // cast agrees with the host chosen there.
                replace(R.id.fx_rate_fragment, newTransferMethodFragment, null)
                addToBackStack("TransferMethodFragment")
            }.commit()

        }else {
            (activity as SendMoneyActivity).supportFragmentManager.beginTransaction().apply {
                // The send-money host swaps its myFragment container, and the back stack entry has
                // the same name as in the FX branch.
                replace(R.id.myFragment, newTransferMethodFragment)
                addToBackStack("TransferMethodFragment")
            }.commit()
        }

    }


    /** A country picked on the search screen (ViewActionDispatcher 5): it goes on as a tapped row does. */
    fun setUIData(country: RecipientCountries) = navigateToTransferMethod(country)

    private fun openCountrySearch() = OpenCountrySearchAction(this).invoke()

    private fun searchCountryHandler(data: Intent?) {
    }

    private fun searchFxCountryHandler(data: Intent?) {
        // A missing extra reads as false, but a null intent gives null; null is not equal to
        // false, so a cancelled search with no data adds nothing.
        var navigateToNext = data?.getBooleanExtra("navigateToNext",false)
        if(navigateToNext == false){
            var fxRateHomeFragment: FxRateHomeFragment? = FxRateHomeFragment()
            if(arguments != null) {
                // The flag is only set when this fragment itself has arguments; otherwise the FX
                // rate home screen gets none.
                val bundle = bundleOf("showTransactionSummary" to false )
                fxRateHomeFragment?.arguments =bundle
            }

            // Replace whatever is in the fragment_container view with this fragment,
            // and add the transaction to the back stack so the user can navigate back
            requireActivity().supportFragmentManager.beginTransaction().apply {
                // Uses add rather than replace, so this list stays underneath and shows again when
                // the back stack entry is popped.
                add(R.id.fx_rate_fragment, fxRateHomeFragment!!, "fxRateHomeFragment")
                addToBackStack("fxRateHomeFragment")
            }.commit()
        }
    }



}
