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
import qa.ooredoo.omm.ui.base.BaseFragment
import javax.inject.Inject
import app.network.ApiRequestType
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.RecipientCountries
import qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.AmlBeneficiaryMenuProvider
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.common.RecyclerItemClickListener
import qa.ooredoo.omm.ui.fxrate.FxRateActivity
import qa.ooredoo.omm.ui.fxrate.FxRateHomeFragment
import app.util.PromoConstants

class SelectRecipientCountryFragment : BaseBottomSheetFragment<DashboardListBinding, SendMoneyInternationalViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var helper: BaseFragment

    var searchResults = ArrayList<Any>()
    var filteredCountries = ArrayList<Any>()
    var navigatedFrom = ""
    private  var  addedRecipientCount = AddedRecipientCount()
    private var countries: ArrayList<Any> = ArrayList()
    // The shown rows (with their section headers) and the plain country list, under the names the
    // list handlers fill them by.
    var sectionedCountryList: ArrayList<Any>
        get() = filteredCountries
        set(value) { filteredCountries = value }
    var countryList: ArrayList<Any>
        get() = countries
        set(value) { countries = value }
    val searchCountryLauncher = createResultLauncher(this::searchCountryHandler)
    val searchFxCountryLauncher = createResultLauncher(this::searchFxCountryHandler)

    override fun getLayoutId(): Int = R.layout.fragment_select_country

    override fun createViewModel(): SendMoneyInternationalViewModel  = ViewModelProvider(this, viewModelFactory)[SendMoneyInternationalViewModel::class.java]


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PromoConstants.screenName = "select_country"

        var fragmentManager: FragmentManager = requireActivity().supportFragmentManager

        fragmentManager?.executePendingTransactions()
        var classLoader: ClassLoader? = fragmentManager?.host?.context?.classLoader

        val fragments = ArrayList<Fragment>()


        // Load values and populate the list
        if(arguments!=null && requireArguments().getString("selectFragment") != null) {
            // This value picks the host activity, the container for the next screen and the search
            // screen, and is passed on to each of them.
            navigatedFrom= requireArguments().getString("selectFragment")!!
            viewModel.showProgressBar(true, false)
            // Missing values fall back to empty strings, so the request is still sent without a
            // stored login.
            var customerId: String = viewModel.sharedPref.getString("g_loginCustomerId", "")!!
            var nationality: String = viewModel.sharedPref.getString("g_loginNationality", "")!!
            var recipientCountryListRequestHashMap: HashMap<String, Any> = SendMoneyRequestHashMap.getRecipientCountryListRequestHashMap(customerId, nationality)
            viewModel.sendMoneyInternationalUseCase.execute( recipientCountryListRequestHashMap,
                ApiRequestType.SENDMONEYCOUNTRYLIST, DataStream(viewModel))
            // Without this argument the default empty count is kept and passed on.
            if(requireArguments().getParcelableCompat("addedRecipientCount", AddedRecipientCount::class.java) !=null){
                addedRecipientCount = requireArguments().getParcelableCompat("addedRecipientCount", AddedRecipientCount::class.java)!!

            }
        }

        oneTapClick(binding.tvSearchSmCountry) {
            openCountrySearch()
        }


        /************get results**************************************/
        viewModel.loadingState.observe(viewLifecycleOwner, {
            processLoading(it)

        })

        viewModel.errorState.observe(viewLifecycleOwner, {
            processErrorState(it)

        })

        binding.rvCountryList.addOnItemTouchListener(
            RecyclerItemClickListener(
                requireContext(), binding.rvCountryList,
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        // The touch listener can report a position the current list no longer has,
                        // so out-of-range taps are ignored.
                        if(filteredCountries.isNotEmpty() &&  position < filteredCountries.size) {

                            // Only RecipientCountries rows navigate; any other item type in the
                            // list does nothing on tap.
                            when (filteredCountries[position]) {
                                is RecipientCountries -> navigateToTransferMethod(filteredCountries[position] as RecipientCountries)
                            }
                        }
                    }

                    override fun onItemLongClick(view: View?, position: Int) {
                    }
                }
            )
        )

    }

    override fun initViews() {
        val menuHost: MenuHost = requireActivity()
        menuHost.addMenuProvider(AmlBeneficiaryMenuProvider(),viewLifecycleOwner)

        var intentValue = requireArguments().getString("selectFragment")
        (activity as AppCompatActivity).supportActionBar?.setHomeButtonEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)

        // The host activity is chosen by the argument: a name containing "fx_rate" (any case)
        // needs FxRateActivity, anything else must run inside SendMoneyActivity or the cast
        // throws.
        if(intentValue!!.contains("fx_rate",true)){
            (activity as FxRateActivity).setupToolbar()
        }
        else{
            (activity as SendMoneyActivity).setupSimpleToolbar()
        }

    }

    override fun onResume() {
        super.onResume()
        // A view event is sent on every resume, including returns from the search screen.
        viewModel.sendMoneyInternationalUseCase.trackEvent("view", getAnalyticsKey(""), viewModel.getSelectedLanguage(), "")
    }

    fun navigateToTransferMethod(recipientCountry: RecipientCountries) {
        var newTransferMethodFragment: TransferMethodFragment? =
            TransferMethodFragment()

        // The next screen receives the chosen country together with the origin and the recipient
        // count.
        val bundle = bundleOf("navigatedFrom" to navigatedFrom, "recipientCountry" to recipientCountry, "addedRecipientCount" to addedRecipientCount )
        newTransferMethodFragment.arguments =bundle


        // Replace whatever is in the fragment_container view with this fragment,
        // and add the transaction to the back stack so the user can navigate back

        if(navigatedFrom.contains("fx_rate",false)){

            (activity as FxRateActivity).supportFragmentManager.beginTransaction().apply {
                // Here "fx_rate" is matched with case, so the activity cast must agree with the
                // name as it was passed in.
                replace(R.id.fx_rate_fragment, newTransferMethodFragment, null)
                addToBackStack("TransferMethodFragment")
            }.commit()

        }else {
            (activity as SendMoneyActivity).supportFragmentManager.beginTransaction().apply {
                replace(R.id.myFragment, newTransferMethodFragment)
                addToBackStack("TransferMethodFragment")
            }.commit()
        }

    }


    private fun openCountrySearch(){
        if(navigatedFrom.contains("fx_rate")){

            val intent = Intent(requireActivity(), SelectFxCountryActivity::class.java)
            intent.putExtra("navigatedFrom", navigatedFrom)
            // The search screen gets the full country list, not the currently filtered one.
            intent.putExtra("selectedCountries",countries)
            searchFxCountryLauncher.launch(intent)
        }
        else {
            val intent = Intent(requireActivity(), SelectCountryActivity::class.java)
            intent.putExtra("navigatedFrom", navigatedFrom)
            intent.putExtra("selectedCountries", countries)
            searchCountryLauncher.launch(intent)
        }
    }

    private fun searchCountryHandler(data: Intent?) {
    }

    private fun searchFxCountryHandler(data: Intent?) {
        var navigateToNext = data?.getBooleanExtra("navigateToNext",false)
        // Only an explicit false opens the FX home screen; a null result intent gives null here,
        // so nothing happens.
        if(navigateToNext == false){
            var fxRateHomeFragment: FxRateHomeFragment? = FxRateHomeFragment()
            // The flag is only passed when this fragment was opened with arguments; otherwise the
            // home screen gets none.
            if(arguments != null) {
                val bundle = bundleOf("showTransactionSummary" to false )
                fxRateHomeFragment?.arguments =bundle
            }

            // Replace whatever is in the fragment_container view with this fragment,
            // and add the transaction to the back stack so the user can navigate back
            requireActivity().supportFragmentManager.beginTransaction().apply {
                // The home screen is added on top rather than replacing this one, so going back
                // returns here.
                add(R.id.fx_rate_fragment, fxRateHomeFragment!!, "fxRateHomeFragment")
                addToBackStack("fxRateHomeFragment")
            }.commit()
        }
    }


    private fun processLoading(loadingWrapper: LoadingWrapper) {
        // Only responses that carry this payload fill the list; other loading events leave it as
        // it is.
        loadingWrapper.data?.apiData?.maybeSendMoneyOfferResponse?.apply {
            binding.tvSearchSmCountry.visibility = View.VISIBLE
            binding.rvCountryList.visibility = View.VISIBLE
            if(isSearch==false){
                // The first response seeds the full list; later loads keep it, and the visible
                // list is only filled when it is still empty.
                countries = if(countries.isNullOrEmpty()) ArrayList(recipientCountries) else ArrayList(countries)
                if(filteredCountries.isNullOrEmpty()){
                    filteredCountries = if(countries.isNullOrEmpty()) ArrayList(recipientCountries) else ArrayList<Any>(countries)
                }
            }
            else{
                if(countries.isNullOrEmpty()){
                    countries = ArrayList(recipientCountries)
                }
                // In search mode the visible list shows the search results, while the full list is
                // only seeded if nothing was loaded yet.
                filteredCountries= ArrayList(searchResults)
            }
            val context: Context = requireContext()

            val dividerItemDecoration =
                DividerItemDecoration(
                    requireActivity(),
                    LinearLayoutManager.VERTICAL
                )
            var drawable = context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.simple_divider
                )
            }
            dividerItemDecoration.setDrawable(drawable!!)
            binding.rvCountryList.addItemDecoration(dividerItemDecoration)
            binding.rvCountryList.apply {
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
                adapter = RecipientCountriesRVAdapter(
                    filteredCountries as MutableList<Any>, { recipientCountries: RecipientCountries -> countrySelected(recipientCountries)
                    }, context!!, navigatedFrom,addedRecipientCount)

            }
        }
    }


    private fun countrySelected(recipientCountries: RecipientCountries) {
        viewModel.viewCallback(
            SendMoneyInternationalViewModel.SendMoneyInternationalViewCallback.COUNTRY_SELECTED, recipientCountries
        )
    }

}
