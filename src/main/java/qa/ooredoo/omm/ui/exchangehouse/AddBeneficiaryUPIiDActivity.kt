/*
 * Screen where a user enters a beneficiary's UPI id, verifies it and returns it to the caller.
 * setupViews reads the id pattern and any known id, registered name and channel from the launching
 * intent. When both id and name are known, the form is shown prefilled with submit enabled;
 * otherwise submit starts disabled. A text watcher, a verify action and a submit action each
 * receive this activity, and ValidateAccountResultHandler observes the ExchangeHouseViewModel's
 * beneficiaryResult. Backing out returns RESULT_CANCELED with an empty intent.
 */
package qa.ooredoo.omm.ui.exchangehouse

import android.content.Intent
import android.text.Editable
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.databinding.AddBeneficiaryUpiBinding
import app.util.CommonUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.ExchangeHouseFieldList
import qa.ooredoo.omm.data.model.responsemodel.Fields
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.compat.IntentExtras

class AddBeneficiaryUPIiDActivity() : BaseActivity() {
    /**
     * Must be assigned before createViewModel runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var menuItem: MenuItem? = null

    var beneficiaryUpiId : String = ""
    var registeredName : String = ""
    /**
     * Pattern for the UPI id, read from the first UPI_DATA entry in setupViews.
     */
    var regEx : String = ""
    /**
     * Stays empty unless the intent carries a channelId extra.
     */
    var channelId : String= ""
    var items = ArrayList<Any>()
    /** The name fields the account check returned; they go back with the result as FNAME_LNAME_LIST. */
    var filedsList = ArrayList<Fields>()
    /**
     * Returns the same list instance as filedsList, so changes made through either name are seen
     * by both.
     */
    val fnameLnameList: ArrayList<Fields> get() = filedsList
    override fun handleBackPress() {
        var intent= Intent()
        setResult(RESULT_CANCELED,intent)
        finish()
    }

    override fun getLayoutId() = R.layout.activity_add_beneficiary_upi_id

    override fun createViewModel(): BaseViewModel {
        // The ExchangeHouseViewModel is scoped to this activity's viewModelStore, so it outlives
        // configuration changes.
        return ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[ExchangeHouseViewModel::class.java]
    }

    override fun setupViews() {
        (binding as AddBeneficiaryUpiBinding).toolbar.setTitle("")
        setSupportActionBar((binding as AddBeneficiaryUpiBinding).toolbar)
        addMenuProvider(AddBeneficiaryUpiMenu(this))
       supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
        if (intent!= null) {
            // UPI_DATA must hold at least one entry, because only index 0 is read.
            val upiData = IntentExtras.getSerializable(intent,"UPI_DATA", ArrayList::class.java) as ArrayList<ExchangeHouseFieldList>
            regEx= upiData[0].ehfield?.regEx.toString()
            if (intent.getStringExtra("BENEFICIARY_UPI_ID")!= null) {
                beneficiaryUpiId= intent.getStringExtra("BENEFICIARY_UPI_ID")!!
            }
            if (intent.getStringExtra("REGISTERED_NAME")!= null) {
                registeredName= intent.getStringExtra("REGISTERED_NAME")!!
            }
            if (intent.getStringExtra("channelId")!= null) {
                channelId= intent.getStringExtra("channelId")!!
            }
        }
        // An already known beneficiary is shown prefilled and can be submitted directly
        if (registeredName.length > 0 && beneficiaryUpiId.length > 0) {
            (binding as AddBeneficiaryUpiBinding).tvDocumentIdError.visibility = View.GONE
            (binding as AddBeneficiaryUpiBinding).cnsVerify.visibility = View.GONE
            (binding as AddBeneficiaryUpiBinding).dividerTwo.visibility= View.VISIBLE
            (binding as AddBeneficiaryUpiBinding).textLayoutRegisteredName.visibility = View.VISIBLE
            (binding as AddBeneficiaryUpiBinding).etTextLayoutUpiId.setText(Editable.Factory.getInstance().newEditable(beneficiaryUpiId))
            (binding as AddBeneficiaryUpiBinding).etRegisteredName.setText(Editable.Factory.getInstance().newEditable(registeredName))
            CommonUtils.setButtonEnabledState((binding as AddBeneficiaryUpiBinding).btnSubmit, true)
            (binding as AddBeneficiaryUpiBinding).textLayoutUpiId.setEndIconVisible(true)
        } else {
            // Without both a known id and name, submit starts disabled and the end icon hidden
            // until other code changes them.
            CommonUtils.setButtonEnabledState((binding as AddBeneficiaryUpiBinding).btnSubmit, false)
            (binding as AddBeneficiaryUpiBinding).textLayoutUpiId.setEndIconVisible(false)
        }
        (binding as AddBeneficiaryUpiBinding).etTextLayoutUpiId.addTextChangedListener(AddBeneficiaryUpiWatcher(this))
        // Both buttons pass a 2000 ms interval to setDebouncedClickListener; verify runs
        // ValidateAccountAction and submit runs SetBeneficiaryResultAction.
        setDebouncedClickListener((binding as AddBeneficiaryUpiBinding).btnVerify, 2000L, ValidateAccountAction(this))
        setDebouncedClickListener((binding as AddBeneficiaryUpiBinding).btnSubmit, 2000L, SetBeneficiaryResultAction(this))
        (viewModel as ExchangeHouseViewModel).beneficiaryResult.observe(this,ValidateAccountResultHandler(this))

    }

}
