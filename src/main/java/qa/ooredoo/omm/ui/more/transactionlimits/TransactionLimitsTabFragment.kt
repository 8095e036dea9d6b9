/*
 * Shows one tab of transaction limits, either daily or monthly, in an expandable list. The rows
 * come from the host activity's view model, which is shared by the tabs. The reset date comes from
 * this fragment's own view model. initViews wires the adapter and both observers, and onResume
 * writes the reset hint into the activity's title. The fragment must be hosted by
 * TransactionLimitsActivity, since both methods cast the activity to it.
 */
package qa.ooredoo.omm.ui.more.transactionlimits

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.RecyclerBinding
import app.databinding.TabbedPagerBinding
import java.util.Calendar
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.common.ExpandableLimitsAdapter
import app.util.CommonUtils
import app.util.DateFormatType

class TransactionLimitsTabFragment:
    BaseBottomSheetFragment<RecyclerBinding, TransactionLimitsViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var limitsAdapter: ExpandableLimitsAdapter
    /** The limits list's adapter under the name the list updater (ParentListUpdater) reads it by; null before the views are set up. */
    val adapter6: ExpandableLimitsAdapter? get() = if (::limitsAdapter.isInitialized) limitsAdapter else null
    /**
     * Holds the formatted reset date. It stays empty until the dateState observer in initViews
     * receives a value.
     */
    var selectedDate: String = ""
    var isDaily: Boolean = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_transaction_limits_tab
    }

    override fun onResume() {
        super.onResume()
        // Daily tabs show a fixed midnight-reset text; monthly tabs insert selectedDate into the
        // format string, so an empty date gives a hint with a blank date.
        val text = if (isDaily) {
            getString(R.string.txt_limits_reset_midnight)
        } else {
            String.format(getString(R.string.txt_limits_will_reset_on), selectedDate)
        }
        ((activity as TransactionLimitsActivity).binding as TabbedPagerBinding).titleText.text = text
    }

    override fun createViewModel(): TransactionLimitsViewModel {
        // Scoped to this fragment, so dateState here is separate from the activity's view model
        // that holds the limit lists.
        return ViewModelProvider(this, viewModelFactory)[TransactionLimitsViewModel::class.java]
    }

    override fun initViews() {
        limitsAdapter = ExpandableLimitsAdapter()
        binding.recyclerView.adapter = limitsAdapter

        // A missing arguments bundle means daily, but a bundle without the key makes
        // Bundle.getBoolean return false, which selects monthly.
        isDaily = arguments?.getBoolean("isDaily") ?: true

        if (!isDaily) {
            // monthly limits reset on the first day of the next month
            val calendar: Calendar = Calendar.getInstance()
            // Adding a month before setting day 1 yields the first of the following month even
            // from the 31st, because Calendar clamps to the next month's last day first.
            calendar.add(Calendar.MONTH, 1)
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            (viewModel as TransactionLimitsViewModel).dateState.value.value =
                CommonUtils.formatMillis(calendar.timeInMillis.toString(), DateFormatType.SLASH_DATE_MON_YEAR)
        }

        ((activity as TransactionLimitsActivity).viewModel as TransactionLimitsViewModel).apply {
            if (isDaily) {
                // Only the list matching this tab is observed; null emissions are skipped, so the
                // adapter keeps its previous items.
                dailyLimitsState.value.observe(viewLifecycleOwner,
                    Observer {
                        it?.let { childList ->
                            limitsAdapter.setItems(childList.items)
                        }
                    }
                )
            } else {
                monthlyLimitsState.value.observe(viewLifecycleOwner,
                    Observer {
                        it?.let { childList ->
                            limitsAdapter.setItems(childList.items)
                        }
                    }
                )
            }
        }

        (viewModel as TransactionLimitsViewModel).apply {
            // The observer also receives the value set in the monthly branch above, since LiveData
            // delivers the latest value on subscription.
            dateState.value.observe(viewLifecycleOwner,
                Observer {
                    selectedDate = it
                }
            )
        }
    }
}
