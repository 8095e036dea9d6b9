/*
 * setupViews wires the screen in a set order: the toolbar, the view model binding, two adapters on
 * the same item layout, observers on the view model's karwaPayments and dpsPayments, and then the
 * first load. Only the DPS adapter gets a click handler, PaymentActionHandler kind 0.
 * showDeleteConfirmation stores the item in cardDetails before the bottom sheet opens, and its
 * proceed action invokes an ExchangeHouseActionLambda on this activity named deleteSavedPayment.
 */
package qa.ooredoo.omm.ui.more.savedpaymentdetails

import androidx.lifecycle.ViewModelProvider
import app.databinding.SavedPaymentDetailsBinding
import app.base.BaseAdapterItem
import app.ekyc.model.BottomSheetData
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.PaymentCustomerDetails
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.exchangehouse.ExchangeHouseActionLambda
import qa.ooredoo.omm.ui.more.invitefriends.ToolbarMenuHandler

/**
 * Saved payment details (More menu): the customer's saved Karwa cards and DPS ids. Tapping a
 * DPS id's delete icon asks for confirmation, then deletes it ([cardDetails] is the one being
 * deleted) and the lists are asked for again.
 */
class SavedPaymentsActivity : BaseActivity() {

    /**
     * createViewModel reads this factory, so it must be injected first; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** The saved payment the delete confirmation is about. */
    lateinit var cardDetails: PaymentCustomerDetails

    var karwaAdapter: BindingListAdapter? = null
    var dpsAdapter: BindingListAdapter? = null

    override fun getLayoutId(): Int = R.layout.activity_saved_payment_details

    /**
     * ViewModelProvider keeps one SavedPaymentsViewModel for this activity across configuration
     * changes.
     */
    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(this, viewModelFactory)[SavedPaymentsViewModel::class.java]

    override fun setupViews() {
        val binding = binding as SavedPaymentDetailsBinding
        val viewModel = viewModel as SavedPaymentsViewModel
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        addMenuProvider(ToolbarMenuHandler(3, this))
        binding.setViewModel(viewModel)

        karwaAdapter = BindingListAdapter(R.layout.item_saved_payment_details)
        binding.recyclerPrimary.adapter = karwaAdapter
        dpsAdapter = BindingListAdapter(R.layout.item_saved_payment_details).apply {
            itemClickListener = PaymentActionHandler(0, this@SavedPaymentsActivity)
        }
        binding.recyclerSecondary.adapter = dpsAdapter

        // Reading .value on the lazy holder creates its MutableLiveData on first use. Each
        // published list is cast to List<BaseAdapterItem> before it is handed to the adapter.
        viewModel.karwaPayments.value.observe(this) { karwaAdapter?.setItems(it as List<BaseAdapterItem>) }
        viewModel.dpsPayments.value.observe(this) { dpsAdapter?.setItems(it as List<BaseAdapterItem>) }
        viewModel.loadSavedPayments()
    }

    override fun navigateBack() {
        finish()
    }

    companion object {
        /** Asks whether to delete [item]; the proceed button deletes it. */
        fun showDeleteConfirmation(activity: SavedPaymentsActivity, item: PaymentCustomerDetails) {
            // This is set before the sheet shows so the delete step can read it. Asking again
            // overwrites it with the newer item.
            activity.cardDetails = item
            val data = BottomSheetData(
                activity.getString(R.string.are_you_sure),
                activity.getString(R.string.txt_delete_saved_payment),
                activity.getString(R.string.delete),
                activity.getString(R.string.biometric_cancel)
            )
            // The second lambda is the cancel action and does nothing, so cardDetails keeps the
            // last item asked about.
            activity.showBottomSheetDialog(
                data,
                {
                    ExchangeHouseActionLambda(
                        0, activity, SavedPaymentsActivity::class.java,
                        "deleteSavedPayment", "deleteSavedPayment()V", 0, 23
                    ).invoke()
                },
                {}
            )
        }
    }
}
