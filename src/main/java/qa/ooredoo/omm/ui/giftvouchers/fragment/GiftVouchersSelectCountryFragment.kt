/*
 * Lets the user pick a gift voucher country from a list that can be narrowed by the filter text
 * held in otpMessage. initViews clears that text and requests the country list through
 * giftVouchersUseCase. Whenever otpMessage changes, it refreshes filteredCountries from the view
 * model's filtered list. A tap stores the chosen index in the activity-scoped view model and
 * closes the sheet. When authState later reports SUCCESS, the country is written to
 * GiftVoucherStateHolder, the enclosing GiftVouchersTabFragment runs initViews again, and the
 * parent fragment receives the country's ISO code.
 */
package qa.ooredoo.omm.ui.giftvouchers.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.network.ApiRequestType
import app.databinding.GiftVoucherSearchBinding as FragmentGiftVouchersSelectCountryBinding
import app.giftvoucher.GiftVoucherStateHolder
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.GiftVouchersRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.GiftVoucherCountry
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.common.RecyclerItemClickListener
import qa.ooredoo.omm.ui.giftvouchers.viewmodel.GiftVouchersViewModel
import qa.ooredoo.omm.ui.giftvouchers.viewmodel.PopularVouchersRequestBlock
import views.BaseFragment2

class GiftVouchersSelectCountryFragment :
    BaseBottomSheetFragment<FragmentGiftVouchersSelectCountryBinding, GiftVouchersViewModel>() {

    lateinit var adapterFactory: BaseFragment2
    val countries: ArrayList<GiftVoucherCountry> = ArrayList()
    /**
     * Snapshot of the view model's filtered list, refreshed by the otpMessage observer and used to
     * turn a tapped row into an index.
     */
    val filteredCountries: ArrayList<GiftVoucherCountry> = ArrayList()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int {
        return R.layout.fragment_gift_vouchers_select_country
    }

    override fun onResume() {
        super.onResume()
        viewModel.redeemVoucher(
            "view",
            getAnalyticsKey(""),
            ""
        )
    }

    override fun createViewModel(): BaseViewModel {
        // Activity scope, so the index chosen here lives in the same view model instance that the
        // tab and product sheets use.
        return ViewModelProvider(requireActivity(), viewModelFactory).get(GiftVouchersViewModel::class.java)
    }

    override fun initViews() {
        binding.viewModel = viewModel

        // Each display starts with an empty filter, so taps map straight to list positions until
        // filter text is entered.
        viewModel.otpMessage.value = ""

        val viewModel: GiftVouchersViewModel = viewModel
        // The progress bar is shown before the request; the countries response goes to
        // PopularVouchersRequestBlock.
        viewModel.showProgressBar(true, false)
        viewModel.giftVouchersUseCase.execute(
            GiftVouchersRequestHashMap.commonRequestHashMap(),
            ApiRequestType.GETGIFTVOUCHERSCOUNTRIES,
            PopularVouchersRequestBlock(viewModel)
        )

        binding.rvGiftVouchersCountries.addOnItemTouchListener(
            RecyclerItemClickListener(
                requireContext(),
                binding.rvGiftVouchersCountries
            ) { _, position ->
                if (viewModel.otpMessage.value.isNullOrEmpty()) {
                    viewModel.selectedCountryPosition = position
                } else {
                    // With a filter active, the tapped element is looked up in the snapshot;
                    // indexOf gives -1 if that element is not there.
                    viewModel.selectedCountryPosition = filteredCountries.indexOf(
                        viewModel.getFilteredPackages().elementAt(position)
                    )
                }

                // The sheet closes right away on every tap.
                dismiss()


            })

        viewModel.otpMessage.observe(viewLifecycleOwner, Observer { item ->
            val filteredCountries = viewModel.getFilteredPackages()
            this.filteredCountries.clear()
            this.filteredCountries.addAll(filteredCountries)
            viewModel.setFilteredOtpMessage(filteredCountries)
        })

        viewModel.authState.observe(viewLifecycleOwner, Observer {
            // Only SUCCESS is handled; any other result leaves the state holder and the parent
            // fragments untouched.
            when (it.result) {
                CommonConstants.StateResult.SUCCESS -> {
                    // The stored index is read against the current filtered list, so it must still
                    // be in range there. The grandparent fragment must be a
                    // GiftVouchersTabFragment, or the cast throws.
                    GiftVoucherStateHolder.giftVoucherModel.setGiftVouchersCountry(
                        viewModel.getFilteredPackages().elementAt(viewModel.selectedCountryPosition)
                    )
                    (parentFragment?.parentFragment as GiftVouchersTabFragment).initViews()
                    (parentFragment)?.arguments = Bundle().apply {
                        // The new Bundle replaces the parent's arguments entirely and keeps only
                        // the country ISO code under GIFT_VOUCHERS_COUNTRY.
                        putString(BaseConstants.GIFT_VOUCHERS_COUNTRY, GiftVoucherStateHolder.giftVoucherModel.getGiftVouchersCountry().isoCode)
                    }
                    dismiss()
                }
            }
        })
    }
}
