/*
 * Hosts a bottom sheet with two tabs, buy offers and my offers, over a ViewPager2 that users
 * cannot swipe. It shares the activity-scoped UrbanPointViewModel with the other sheets. initViews
 * resets the voucher state, builds the pager and tab titles, links the tabs through
 * TabLayoutMediator, and observes two LiveData values with callbacks that take this fragment.
 */
package qa.ooredoo.omm.ui.urbanpoint.fragment

import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.TabbedBannerBinding
import javax.inject.Inject
import pager.TabPagerAdapter
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.ssm.ObserverCallbackWrapper
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel

class UPHomeFragment :
    BaseBottomSheetFragment<TabbedBannerBinding, UrbanPointViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_up_home
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var tabTitles: List<String>? = null

    override fun onResume() {
        super.onResume()
        viewModel.trackAction("view", getAnalyticsKey(""), "")
    }

    override fun createViewModel(): UrbanPointViewModel {
        return ViewModelProvider(requireActivity(), viewModelFactory)[UrbanPointViewModel::class.java]
    }

    override fun initViews() {
        binding.setViewModel(viewModel)
        // The voucher state is reset through the companion each time the view is built, before the
        // pager creates its pages.
        UrbanPointViewModel.resetVoucherState()
        // With user input disabled, the page changes only when a tab is selected.
        binding.viewPager.isUserInputEnabled = false
        // The titles must be set before attach, because the mediator's lambda reads them by
        // position; the adapter needs no more pages than this list has entries.
        tabTitles = listOf(
            getResources().getString(R.string.txt_buy_offers),
            getResources().getString(R.string.txt_my_offers)
        )
        binding.viewPager.adapter = TabPagerAdapter(getChildFragmentManager(), lifecycle)
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab: TabLayout.Tab, pos: Int -> tab.text = tabTitles!![pos] }.attach()
        binding.tabLayout.addOnTabSelectedListener(d8.PagerTabSelectedListener(4, this))
        viewModel.resendEnabled.observe(
            getViewLifecycleOwner(),
            ObserverCallbackWrapper(26, HomeExpandToggleHandler(this))
        )
        viewModel.otpSent.observe(
            getViewLifecycleOwner(),
            ObserverCallbackWrapper(26, HomeChildrenEnabler(this))
        )
    }
}
