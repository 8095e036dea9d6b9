/*
 * Final review sheet of schedule pay. On each statusData emission, the fragment keeps the data and
 * passes itself to ConfirmDetailsPopulator, which fills the confirmation rows. confirmationAdapter
 * reads and writes the base sheet's adapter under that name. Back on this screen ends the flow in
 * the activity: a Hala schedule returns to MainActivity, and any other schedule simply finishes.
 */
package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import android.text.BidiFormatter
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.databinding.SchedulePayBinding2
import javax.inject.Inject
import app.topup2.SchedulePayData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.valtetec.MenuActionHandler

class SchedulePayConfirmFragment :
    BaseBottomSheetFragment<SchedulePayBinding2, SchedulePayViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var schedulePayData = SchedulePayData()
    val items = ArrayList<Any>()
    /** The confirmation rows' adapter, as ConfirmDetailsPopulator names it: the sheet's adapter. */
    var confirmationAdapter: BindingListAdapter?
        get() = adapter
        set(value) { adapter = value }
    /**
     * The default-locale BidiFormatter instance, available for direction-safe text in the
     * confirmation rows.
     */
    val bidiFormatter: BidiFormatter = BidiFormatter.getInstance()
    override fun getLayoutId(): Int {
        return R.layout.fragment_schedule_pay_confirm
    }

    override fun onResume() {
        super.onResume()
        viewModel.requestOtp("view", getAnalyticsKey(schedulePayData.billerId), "")
    }

    override fun createViewModel() = activityViewModels<SchedulePayViewModel> { viewModelFactory }.value

    override fun initViews() {
        (requireActivity() as AppCompatActivity).supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
        // Tied to viewLifecycleOwner, this menu provider is removed along with the view.
        requireActivity().addMenuProvider(MenuActionHandler(8), viewLifecycleOwner)

        binding.viewModel = viewModel

        viewModel.statusData.observe(viewLifecycleOwner) { status ->
            schedulePayData = status
            ConfirmDetailsPopulator(this)(status)
        }
    }
}
