/*
 * Shows the cash-out voucher screen, fetching the voucher list when it is set up and again on
 * resume after a voucher is cancelled. setupViews wires the create-voucher button and the FAB to
 * CashOutActivityLaunchAction, starts the CASHOUTVOUCHERLIST request through cashInOutUseCase, and
 * sends each cashOutLiveData value to VoucherListResponseHandler. The shared
 * CommonUtils.voucherCancelled flag links this screen with the cancel flow, and
 * CommonUtils.returnToHome is set on every back press.
 */
package qa.ooredoo.omm.ui.cashout

import android.content.Intent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.network.ApiRequestType
import app.databinding.FabRecyclerBinding
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.GetVoucherListResponse
import qa.ooredoo.omm.data.model.responsemodel.VoucherDetails
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.MainActivity
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import app.util.CommonUtils
import java.util.ArrayList
import javax.inject.Inject

class CashOutActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var primaryAdapter: BindingListAdapter? = null
    var secondaryAdapter: BindingListAdapter? = null

    var voucherListActive: ArrayList<VoucherDetails>? = null

    /**
     * Read from the "navigatedViaDeeplink" extra in setupViews, false when absent, and used only
     * to choose how back leaves.
     */
    private var fromDeeplink = false

    override fun handleBackPress() {
        CommonUtils.returnToHome = true
        if (fromDeeplink) {
            // A deeplink launch restarts MainActivity and finishAffinity closes every activity in
            // this task, so back lands on a fresh main screen.
            startActivity(Intent(this, MainActivity::class.java))
            finishAffinity()
        } else finish()
    }
    override fun getLayoutId() = R.layout.activity_cash_out
    /**
     * Reading viewModelFactory before injection throws, because it is lateinit.
     */
    override fun createViewModel(): BaseViewModel = ViewModelProvider(
        this,
        viewModelFactory
    ).get(CashOutViewModel::class.java)

    /**
     * Every cast here assumes the layout's binding is a FabRecyclerBinding; any other binding type
     * throws ClassCastException.
     */
    override fun setupViews() {
        (binding as FabRecyclerBinding).toolbar.title = ""
        setSupportActionBar((binding as FabRecyclerBinding).toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        addMenuProvider(CashOutActivityMenu(this))

        fromDeeplink = intent.getBooleanExtra("navigatedViaDeeplink", false)

        // The text button is debounced with a 2000L interval, while the FAB runs the same action
        // on every tap.
        setDebouncedClickListener((binding as FabRecyclerBinding).tvCreateVoucher, 2000L,
            CashOutActivityLaunchAction(this))

        (binding as FabRecyclerBinding).fab
            .setOnClickListener { CashOutActivityLaunchAction(this)() }

        (viewModel as CashOutViewModel).cashOutLiveData.observe(this, Observer {
            // Any value that is not a GetVoucherListResponse makes this cast throw.
            VoucherListResponseHandler(this)(it as GetVoucherListResponse)
        })

        (viewModel as CashOutViewModel).showProgressBar(true, false)
        (viewModel as CashOutViewModel).cashInOutUseCase
            .execute(
                CommonRequestHashMap.getCommonRequestHashMap(),
                ApiRequestType.CASHOUTVOUCHERLIST,
                VoucherListRequestBlock(viewModel as CashOutViewModel)
            )

    }

    override fun onResume() {
        super.onResume()

        // The flag is cleared before anything else, so one cancellation gives one snackbar and one
        // refresh.
        if (CommonUtils.voucherCancelled) {
            CommonUtils.voucherCancelled = false

            viewModel.uiErrorLiveData.value =
                UiErrorModel(
                    getString(R.string.cashout_cancel_voucher_success_msg),
                    SnackbarType.DARK_BAR_DELETE
                )

            (viewModel as CashOutViewModel).showProgressBar(true, false)
            (viewModel as CashOutViewModel).cashInOutUseCase
                .execute(
                    CommonRequestHashMap.getCommonRequestHashMap(),
                    ApiRequestType.CASHOUTVOUCHERLIST,
                    VoucherListRequestBlock(viewModel as CashOutViewModel)
                )

        }

    }

    companion object {

        const val DEFAULT_CODE = 0

    }
}
