package qa.ooredoo.omm.ui.internationalpayments.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.InternationalPaymentsBinding
import app.data.model.CountryListProvider
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.internationalpayments.activity.IntlPaymentsActivity
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel
import scroll.SnapScrollHelper
import app.util.CommonUtils

class IntlPaymentsCategoryFragment :
    BaseBottomSheetFragment<InternationalPaymentsBinding, InternationalPaymentsViewModel>() {


    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Get Layout Id
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_intl_payments_category
    }

    override fun createViewModel(): InternationalPaymentsViewModel {
        // This is the activity-scoped ViewModel, so selections made here are visible to the other
        // international payment screens.
        return ViewModelProvider(requireActivity(), viewModelFactory)[InternationalPaymentsViewModel::class.java]
    }

    var categoryAdapter: BindingListAdapter? = null
    var payAgainAdapter: BindingListAdapter? = null
    /**
     * Click handlers index into this list by adapter position. The categoryAdapter.setItems call
     * in the services observer passes a separate list.
     */
    val items = arrayListOf<Any>()

    override fun initViews() {
        binding.viewModel = viewModel
        categoryAdapter = BindingListAdapter(R.layout.item_intl_payment_category)

        binding.rvCategories.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvCategories.adapter = categoryAdapter
        // Reset every time the category screen is built.
        IntlPaymentsActivity.detailLocked = false
        // The pay-again strip is hidden while a payment is pending.
        if(IntlPaymentsActivity.pendingPayment){
            binding.layoutPayAgain.visibility = View.GONE
        }else{
            binding.layoutPayAgain.visibility = View.VISIBLE
        }
        categoryAdapter?.run {
            itemClickListener = {v, i ->
                val bundle = Bundle()
                items[v].apply {
                    when(this){
                        is IntlPaymentServices ->{
                            bundle.putParcelable(CountryListProvider.FRAGMENT_TYPE, this)
                            findNavController().navigate(R.id.intlPaymentServicesFragment, bundle)
                            viewModel.allSelectedCountryServicesLiveData.value = this
                        }
                    }
                }
            }
        }
        payAgainAdapter = BindingListAdapter(R.layout.item_home_intl_payments_pay_again)
        payAgainAdapter?.run {
            itemClickListener = { item, pos ->
                val data = payAgainAdapter?.getItem(pos)
                if (data is IntlPaymentResponse){
                    // The country is null when the list is not loaded yet or no code matches.
                    val country = viewModel.allCountriesLiveData.value.value?.firstOrNull { it.countryCode == data.countryCode }
                    data.apply {
                        val amount = if (!amount.isNullOrEmpty() && amount.startsWith("USD")) amount.substringAfter("USD") else "0.0"
                        // Only amount, payMoneyType, note and receiverCountry are carried over.
                        // Every other form field is blanked.
                        CountryListProvider.instance.setPayFormData(
                            "", "", "", "", "", 0.0, "", amount.toDouble(), "", "",
                            "", payMoneyType, note,receiverCountry
                        )
                        viewModel.setPaymentCountryLiveData(country, CountryListProvider.instance)
                        val bundle = Bundle()
                        bundle.putInt(CountryListProvider.FRAGMENT_TYPE, FragmentType.PAYMENT_AMOUNT_SCREEN)
                        findNavController().navigate(R.id.intlPaymentsAmountDetailedFragment, bundle)
                    }
                }
            }
        }
        binding.rvPayAgain.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        val snapHelperStart = SnapScrollHelper(0)
        // Attach only when no fling listener is set, so an existing one is neither replaced nor
        // doubled.
        if (binding.rvPayAgain.onFlingListener == null)
            snapHelperStart.attachToRecyclerView(binding.rvPayAgain)
        binding.rvPayAgain.adapter = payAgainAdapter

        binding.layoutCategory.setOnClickListener{
            val bundle = Bundle()

            // The banner always opens the first item. items[0] throws while items is still empty.
            items[0].apply {
                when(this){
                    is IntlPaymentServices ->{
                        bundle.putParcelable(CountryListProvider.FRAGMENT_TYPE, this)

                        findNavController().navigate(R.id.intlPaymentServicesFragment, bundle)
                        viewModel.allSelectedCountryServicesLiveData.value = this
                    }

                }
            }
        }

        viewModel.apply {
            // The first call fills items from the services data. Later calls swap slot 0 for
            // CountryListProvider.instance. If the country list is null, the first call adds
            // nothing.
            fun getHomeScreenData(){
                if (items.isEmpty())
                    viewModel.allCountriesLiveData.value.value?.let {
                        it.forEach { c->
                            if (c.countryCode.equals(CommonUtils.getCountryIso(),true)) {
                                c.addBorderLine = false
                                c.section = "My Country"
                                c.isMyCountry = true
                            }
                        }
                        data.value.value?.let { services-> items.addAll(services) }
                        categoryAdapter?.setItems(items)
                    }
                else
                    items.set(0, CountryListProvider.instance)
                    categoryAdapter?.notifyItemChanged(0, CountryListProvider.instance)
            }

            with(viewLifecycleOwner){
                allCountriesLiveData.value.observe(this@with) { observer ->
                    observer.data?.let { allCountryList ->
                        allCountryList.forEach { c->
                            if (c.countryCode.equals(CommonUtils.getCountryIso(),true)) {
                                c.addBorderLine = false
                                c.section = requireContext().getString(R.string.my_location)
                                c.isMyCountry = true
                            }
                        }
                        // Sections are set above before getHomeScreenData runs, so the first-load
                        // branch there overwrites them.
                        getHomeScreenData()

                    }
                }

                countryServicesLiveData.value.observe(this@with) {
                    it.data?.let {
                        // The response is kept on the ViewModel before any list is rebuilt.
                        data-> intlPaymentCountryServicesResponse = data
                        data.pendingPayment?.apply {
                            val model = CountryListProvider.PendingPaymentUI(
                                countryCode,
                                countryName,
                                categoryCode,
                                categoryName,
                                categoryImage,
                                pinNumber,
                                amount,
                                receiverCountryCode,
                                refId,
                                createdDate,
                                payMoneyType.toString(),
                                note,
                                offerAvailable,
                                promotionEndDate,
                                promotions,
                                receiverCountry
                            )
                            CountryListProvider.instance.updatePendingPayment(model)

                            // A pending payment replaces slot 0 with the provider. This throws if
                            // items is still empty.
                            items[0] = CountryListProvider.instance
                            categoryAdapter?.notifyItemChanged(0, CountryListProvider.instance)
                        }

                        categoryAdapter?.run{
                            // The new list holds one provider entry for each country matching the
                            // device ISO, followed by the country services.
                            setItems(arrayListOf<Any>().apply {

                                viewModel.allCountriesLiveData.value.value?.let {
                                    it.forEach { c->
                                        if (c.countryCode.equals(CommonUtils.getCountryIso(),true)) {
                                            this.add(CountryListProvider.instance)
                                        }
                                    }
                                }

                                addAll(
                                        data.countryServices
                                )
                            })
                        }
                        this@IntlPaymentsCategoryFragment
                            .payAgainAdapter
                            ?.setItems(data.recentActivity?.sortedByDescending { it.createdDate?.split(" ")?.first()?.time.orZero() })
                    }
                }

                comparisonProductsLiveData.value.observe(this@with) {
                    it.data?.let {
                        data->
                        CommonUtils.showRecentProducts(this@IntlPaymentsCategoryFragment, data.listOfComparisonProducts, NavigationHelper.REDIRECTION_INTERNATIONAL_PAYMENT)
                    }
                }

                getStatement().observe(this@with) {
                    it.data?.let {
                        payload->
                        viewModel.updateLoadingState(false)
                        // Code 13 repeats the statement call with the returned method and URL.
                        // Code 8 opens two-factor authentication. Any other code is handed on to
                        // the country services parsing.
                        if (payload.responseCode == 13) {
                            getStatement(payload.httpMethod, payload.urlToLoad, viewModel.phoneNumber, activity)
                        } else if (payload.responseCode == 8) {
                            val intent = Intent(requireActivity(), TwoFactorAuthenticationActivity::class.java)
                            requireActivity().startActivity(intent)
                        } else{
                            viewModel.getIntlPaymentCountrySeviceData(payload,viewModel)
                        }
                    }
                }

                getTf2Auth().observe(this@with) {
                    it.data?.let {
                        payload->
                        if (payload.responseCode == 13) {
                            getTf2AuthorizationData(payload.httpMethod, payload.urlToLoad, viewModel.phoneNumber).observe(this@with) {
                                it.data?.let {
                                    tf2AuthData->
                                    viewModel.updateLoadingState(false)
                                    // Only response code 2 stores the authentication params in the
                                    // crypto object.
                                    if (tf2AuthData.responseCode == 2) {
                                        CommonUtils.addPaymentAuthenticationParamsInCryptoObject(tf2AuthData)
                                    }
                                }
                            }
                        }
                    }
                }

                paymentDetectedLiveData.value.observe(this@with) {
                    it.data?.let {
                        update->
                        val bundle = Bundle()
                        bundle.putInt(CountryListProvider.FRAGMENT_TYPE, FragmentType.INTL_PAYMENT_DETECTED_FRAGMENT)
                        bundle.putString("amount", CommonUtils.getFormattedCurrency(update.amount.orZero().orZero()))
                        findNavController().navigate(R.id.intlPaymentDetectedFragment, bundle)
                    }
                }
            }
        }

    }

}
