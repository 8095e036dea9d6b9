/*
 * Shows the customer's daily and monthly transaction limits in two tabs. setupViews sends a
 * GETCUSTOMERTXNLIMITS request through the view model's use case. On success it turns the
 * payments, withdrawal and deposit sections of the response into child rows, groups them under
 * localized titles into one expandable list per period, and stores the lists in dailyLimitsState
 * and monthlyLimitsState. Two TransactionLimitsTabFragment pages, flagged by isDaily, sit in a
 * ViewPager2 that stays in step with the TabLayout. Tab and page changes send analytics events.
 * What back does depends on whether the screen was opened from a deep link.
 */
package qa.ooredoo.omm.ui.more.transactionlimits

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.network.ApiRequestType
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import app.databinding.TabbedPagerBinding
import javax.inject.Inject
import app.ekyc.model.ChildItem
import app.ekyc.model.ExpandableItem
import model.ExpandableListData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.GetCustomerTxnLimitsResponse
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.dashboard.MainActivity
import qa.ooredoo.omm.ui.more.invitefriends.ToolbarMenuHandler
import app.util.CommonUtils

class TransactionLimitsActivity : BaseActivity() {

    companion object {
        val TAG = TransactionLimitsActivity::class.simpleName
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set from the intent in setupViews and false unless the caller passed true. handleBackPress
     * reads it.
     */
    var navigatedViaDeeplink = false

    /**
     * Pages handed to the pager adapter. Index 0 is the daily page and index 1 the monthly page,
     * which matches the tab order and the position checks in onPageSelected.
     */
    val fragments = ArrayList<Fragment>()

    override fun getLayoutId() = R.layout.activity_transaction_limits

    override fun createViewModel() =
        ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[TransactionLimitsViewModel::class.java]

    /**
     * When the screen was opened from a deep link, back starts MainActivity and finishAffinity
     * closes this activity and the ones below it in the task. Otherwise back just finishes this
     * screen.
     */
    override fun handleBackPress() {
        if (navigatedViaDeeplink) {
            startActivity(Intent(this, MainActivity::class.java))
            finishAffinity()
        } else {
            finish()
        }
    }

    override fun setupViews() {
        (binding as TabbedPagerBinding).toolbar.title = ""
        setSupportActionBar((binding as TabbedPagerBinding).toolbar)
        addMenuProvider(ToolbarMenuHandler(6, this))
        navigatedViaDeeplink = intent.getBooleanExtra("navigatedViaDeeplink", false)
        val viewModel = viewModel as TransactionLimitsViewModel
        // The progress bar shown here is hidden again in onSuccess, whether or not the response
        // has the expected type, and in onError.
        viewModel.showProgressBar(true, false)
        // True only when the stored walletType is exactly Basic Wallet. A missing key reads as an
        // empty string and gives false.
        viewModel.migrationWarningEnabled =
            viewModel.sharedPref.preferences.getString("walletType", "") == "Basic Wallet"
        viewModel.transactionLimitsUseCase.execute(
            CommonRequestHashMap.getCommonRequestHashMap(), ApiRequestType.GETCUSTOMERTXNLIMITS
        ) {
            // A response of any other type fails the safe cast, so no lists are published, though
            // the progress bar is still hidden.
            onSuccess = {
                (it as? GetCustomerTxnLimitsResponse)?.also { response ->
                    val dailyItems = mutableListOf<ExpandableItem>()
                    val monthlyItems = mutableListOf<ExpandableItem>()
                    val dailyPayments = ArrayList<ChildItem>()
                    val monthlyPayments = ArrayList<ChildItem>()
                    val dailyWithdrawals = ArrayList<ChildItem>()
                    val monthlyWithdrawals = ArrayList<ChildItem>()
                    val dailyDeposits = ArrayList<ChildItem>()
                    val monthlyDeposits = ArrayList<ChildItem>()
                    // A null section is skipped and its two child lists stay empty. Its groups are
                    // still added below, with no children.
                    response.payments?.apply {
                        // The first two calls give the section itself to its adders and gate them
                        // with runIfNotNull on dailyLeft and monthlyLeft. The loop then gives each
                        // subgroup to its adders and gates them with runIfPositive on its dailyMax
                        // and monthlyMax. Every adder gets the list it fills and the view model,
                        // so daily and monthly rows never share a list.
                        TransactionLimitsViewModel.runIfNotNull(dailyLeft, SubGroupAdder(
                            dailyPayments, viewModel, this))
                        TransactionLimitsViewModel.runIfNotNull(monthlyLeft, CombinedMonthlyPaymentsAdder(
                            monthlyPayments, viewModel, this))
                        // A null subgroup list adds nothing beyond the section's own two calls.
                        txnLimitSubGroups?.forEach {
                            TransactionLimitsViewModel.runIfPositive(it.dailyMax, DailyPaymentsAdder(dailyPayments, viewModel, it))
                            TransactionLimitsViewModel.runIfPositive(it.monthlyMax, MonthlyPaymentsAdder(monthlyPayments, viewModel, it))
                        }
                    }
                    response.withdrawl?.apply {
                        TransactionLimitsViewModel.runIfNotNull(dailyLeft, CombinedDailyWithdrawalsAdder(
                            dailyWithdrawals, viewModel, this))
                        TransactionLimitsViewModel.runIfNotNull(monthlyLeft, CombinedMonthlyWithdrawalsAdder(
                            monthlyWithdrawals, viewModel, this))
                        txnLimitSubGroups?.forEach {
                            TransactionLimitsViewModel.runIfPositive(it.dailyMax,
                                DailyWithdrawalsAdder(dailyWithdrawals, viewModel, it))
                            TransactionLimitsViewModel.runIfPositive(it.monthlyMax,
                                MonthlyWithdrawalsAdder(monthlyWithdrawals, viewModel, it))
                        }
                    }
                    response.deposits?.apply {
                        TransactionLimitsViewModel.runIfNotNull(dailyLeft, CombinedDailyDepositsAdder(
                            dailyDeposits, viewModel, this))
                        TransactionLimitsViewModel.runIfNotNull(monthlyLeft, CombinedMonthlyDepositsAdder(
                            monthlyDeposits, viewModel, this))
                        txnLimitSubGroups?.forEach {
                            TransactionLimitsViewModel.runIfPositive(it.dailyMax, DailyDepositsAdder(dailyDeposits, viewModel, it))
                            TransactionLimitsViewModel.runIfPositive(it.monthlyMax, MonthlyDepositsAdder(
                                monthlyDeposits, viewModel, it))
                        }
                    }
                    // Titles come from arDesc when CommonUtils.isArabic is set and from enDesc
                    // otherwise. A missing section or description gives an empty title.
                    val paymentsTitle = if (CommonUtils.isArabic) response.payments?.arDesc
                    else response.payments?.enDesc
                    val withdrawalsTitle = if (CommonUtils.isArabic) response.withdrawl?.arDesc
                    else response.withdrawl?.enDesc
                    val depositsTitle = if (CommonUtils.isArabic) response.deposits?.arDesc
                    else response.deposits?.enDesc
                    // Each period always gets three groups in the order payments, deposits,
                    // withdrawals. This differs from the order in which the sections are read
                    // above.
                    dailyItems += ExpandableItem(name = paymentsTitle ?: "", children = dailyPayments)
                    dailyItems += ExpandableItem(name = depositsTitle ?: "", children = dailyDeposits)
                    dailyItems += ExpandableItem(name = withdrawalsTitle ?: "", children = dailyWithdrawals)
                    monthlyItems += ExpandableItem(name = paymentsTitle ?: "", children = monthlyPayments)
                    monthlyItems += ExpandableItem(name = depositsTitle ?: "", children = monthlyDeposits)
                    monthlyItems += ExpandableItem(name = withdrawalsTitle ?: "", children = monthlyWithdrawals)
                    // Each state's inner value is replaced with a new ExpandableListData holding
                    // the three groups.
                    viewModel.dailyLimitsState.value.value = ExpandableListData(dailyItems)
                    viewModel.monthlyLimitsState.value.value = ExpandableListData(monthlyItems)
                }
                viewModel.showProgressBar(false, false)
            }
            // On error the progress bar is hidden and the failure goes to the view model's
            // handleError.
            onError = { viewModel.showProgressBar(false, false); viewModel.handleError(it) }
            onCancel = {}
        }
        // The daily page is added first and the monthly page second, matching the order of the
        // tabs added below.
        fragments.add(TransactionLimitsTabFragment().apply {
            arguments = Bundle().apply {
                putBoolean("isDaily", true)
            }
        })
        fragments.add(TransactionLimitsTabFragment().apply {
            arguments = Bundle().apply {
                putBoolean("isDaily", false)
            }
        })
        val template = getString(R.string.txt_limits_will_reset_on)
        (binding as TabbedPagerBinding).titleText.text = String.format(template, "31/12/2021")
        (binding as TabbedPagerBinding).tabLayout.newTab().apply { text = getString(R.string.txt_daily)
        }.also { (binding as TabbedPagerBinding).tabLayout.addTab(it) }
        (binding as TabbedPagerBinding).tabLayout.newTab().apply {
            text = getString(R.string.txt_monthly)
        }.also { (binding as TabbedPagerBinding).tabLayout.addTab(it) }
        (binding as TabbedPagerBinding).tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        (binding as TabbedPagerBinding).tabLayout.addOnTabSelectedListener(object : OnTabSelectedListener {
            // Selecting a tab moves the pager. The pager's callback then selects the same tab
            // again, which TabLayout treats as a reselection, so the two listeners do not call
            // each other in a loop.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { (binding as TabbedPagerBinding).viewPager.currentItem = it.position }
                // Any tab whose text is not the daily string is tracked as monthly.
                if(tab?.text?.equals(getString(R.string.txt_daily)) == true) {
                    //Track Daily Click
                    viewModel.trackEvent("screen", getString(R.string.txt_daily), getString(R.string.txt_limits))
                } else{
                    viewModel.trackEvent("screen", getString(R.string.txt_monthly), getString(R.string.txt_limits))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
        // The adapter pages the fragments in list order, so the page position equals the tab
        // position.
        val adapter = FragmentListAdapter(this, fragments)
        (binding as TabbedPagerBinding).viewPager.adapter = adapter
        (binding as TabbedPagerBinding).viewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            // A tap and a swipe both lead here and to onTabSelected, because each listener
            // triggers the other once. Either way, one action event and one screen event are sent.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                (binding as TabbedPagerBinding).tabLayout.getTabAt(position)?.select()
                // Positions other than 0 and 1 send no event.
                if(position == 0)
                {
                    viewModel.trackEvent("action", getString(R.string.txt_daily), getString(R.string.txt_limits))
                }
                else if(position == 1)
                {
                    viewModel.trackEvent("action", getString(R.string.txt_monthly), getString(R.string.txt_limits))
                }
            }
        })
    }

    override fun onResume() {
        (viewModel as TransactionLimitsViewModel).trackEvent("view", getScreenKey(""), "")
        super.onResume()
    }

    /** The toolbar's home button goes back as the back key does. */
    override fun navigateBack() = handleBackPress()
}
