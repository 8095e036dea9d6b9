/*
 * Hosts the screen for editing a saved recipient: it reads a RecipientInfo from the launching
 * intent and, by its beneficiaryType, either opens the wallet edit fragment at once or starts a
 * view-model request for the recipient's details. International recipients go through the
 * international send-money use case and all other non-wallet types through the local-transfer use
 * case. The activity then watches two LiveData streams of RecipientManagementViewModel and turns
 * each result into an edit or information fragment in fragment_container_recipient_mgmt. Before
 * each edit fragment opens, CommonUtils.enabledFlag is set to true, and every edit path except the
 * wallet one marks the recipient with RecipientMode.MGMT_EDIT. The pid and name fields written
 * before the local request are read later by the beneficiaryDetailsData observer.
 */
package qa.ooredoo.omm.ui.recipientmanagement

import app.compat.IntentExtras
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.IntentCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.network.ApiRequestType
import com.bumptech.glide.AppUtils
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.requesthashmap.LocalTransferRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.RecipientInfo
import app.databinding.CollapsingToolbarBinding6
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.InternalAmlBeneficiaryAdditionalInfoFragment
import qa.ooredoo.omm.ui.exchangehouse.OtherExchangeHouseRecipientInformationFragment
import qa.ooredoo.omm.ui.localtransfer.WhoIsRecipientFragment
import qa.ooredoo.omm.ui.ooredoowallet.WalletWhoIsRecipientFragment
import qa.ooredoo.omm.ui.promotions.ToolbarMenuProvider
import qa.ooredoo.omm.ui.recipientmanagement.viewmodel.FetchBeneficiaryBuilder
import qa.ooredoo.omm.ui.recipientmanagement.viewmodel.RecipientDetailsSetup
import qa.ooredoo.omm.ui.recipientmanagement.viewmodel.RecipientManagementViewModel
import qa.ooredoo.omm.ui.sendmoneyinternational.CapturedRecipientInfo
import qa.ooredoo.omm.ui.sendmoneyinternational.IRWhoIsRecipientFragmentNew
import qa.ooredoo.omm.ui.sendmoneyinternational.RecipientMode
import app.compliance.aml.SharedState
import app.util.CommonUtils

/**
 * Every cast of viewModel to RecipientManagementViewModel in this class relies on createViewModel
 * building that type.
 */
class RecipientManagementActivity :
    BaseActivity() {

    /**
     * Must be injected before createViewModel runs, since the ViewModelProvider is built from it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * pid, firstName and lastName are filled only on the local-transfer path and are copied into
     * the recipient built when beneficiaryDetailsData reports success.
     */
    private var pid = ""
    private var firstName = ""
    private var lastName = ""
    /**
     * Replaced on the wallet path and on each successful beneficiaryDetailsData result, then
     * handed to the edit fragment as its "recipientData" argument.
     */
    private var recipientInfo = CapturedRecipientInfo()

    var menuItem: MenuItem? = null
    /**
     * Kept so that a later initBackPressAml call can detach the previous listener before attaching
     * a new one.
     */
    private var offsetListener: qa.ooredoo.omm.ui.ekyc.activity.ToolbarOffsetListener? = null

    override fun handleBackPress() {
        // Leaving always clears SharedState first, whichever of the two exits follows.
        val viewModel: RecipientManagementViewModel = this.viewModel as RecipientManagementViewModel

        // Reset the flow when user exits recipient management
        SharedState.reset()
        // While the view model reports an active flow, back press opens the send-money screen with
        // no country chosen instead of simply closing this activity.
        if ((viewModel as RecipientManagementViewModel).isFlowActive) {
            AppUtils.openSendMoneyWithCountry(this, "")
        } else {
            finish()
        }


    }

    override fun getLayoutId(): Int {
        return R.layout.activity_recipient_management
    }

    /**
     * The factory-built view model is scoped to this activity, so the observers below and the
     * request callbacks share one instance.
     */
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this, viewModelFactory)[RecipientManagementViewModel::class.java]

    }

    /**
     * Sets up the toolbar, starts the work chosen by beneficiaryType, and then registers the two
     * result observers.
     */
    override fun setupViews() {
        (binding as CollapsingToolbarBinding6).toolbar.title = ""
        setSupportActionBar((binding as CollapsingToolbarBinding6).toolbar)

        // The action bar was installed on the previous line, so the non-null assertion holds here.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        addMenuProvider(ToolbarMenuProvider(1, this))
        // The launching intent must carry a RecipientInfo under "recipientData"; if the extra is
        // missing, the cast to the non-null type throws.
        val info = IntentExtras.getSerializable(
            intent, "recipientData", RecipientInfo::class.java
        ) as RecipientInfo
        val beneficiaryType = info.beneficiaryType

        when (beneficiaryType) {
            "INTL_TRNSF" -> {
                // The pid and piType are converted to text because the request map takes strings;
                // tpid is also passed to the callback.
                val field84 = info.pid.toString()
                val tpid = info.piType.toString()
                val alias = info.alias
                (viewModel as RecipientManagementViewModel).apply {
                    showProgressBar(
                        true,
                        false
                    )
                    val models = SendMoneyRequestHashMap.getRecipientDetailsRequestHashMap(
                        field84, tpid, alias
                    )
                    // Inside apply, this is the view model, so RecipientDetailsSetup receives the
                    // view model rather than the activity.
                    sendMoneyInternationalUseCase.execute(
                        models,
                        ApiRequestType.SENDMONEYRECIPIENTDETAILS,
                        RecipientDetailsSetup(this, info, tpid)
                    )
                }


            }

            "OOREDOO_WALLET", "NON_OOREDOO_WALLET" -> {
                // The wallet path makes no network call: null names or number become empty text,
                // and the edit fragment opens straight away.
                recipientInfo =
                    CapturedRecipientInfo(
                        fName = info.fName ?: "",
                        lName = info.lName ?: "",
                        payee = info.mobileNumber ?: "",
                        beneficiaryType = info.beneficiaryType
                    )
                CommonUtils.enabledFlag = true
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(
                    R.id.fragment_container_recipient_mgmt,
                    WalletWhoIsRecipientFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("recipientData", recipientInfo)
                            putBoolean("isRecipientMgmtEdit", true)

                        }
                    },
                    null
                )
                // Each replaced fragment is recorded on the back stack, so popping it removes the
                // edit screen.
                transaction.addToBackStack(null)
                transaction.commit()

            }

            else -> {
                pid = info.pid.toString()
                // When a name is null, the field keeps its previous value, which is the initial
                // empty text on a fresh activity.
                if (info.fName != null) {
                    firstName = info.fName ?: ""
                }
                if (info.lName != null) {
                    lastName = info.lName ?: ""
                }
                (viewModel as RecipientManagementViewModel).apply {
                    showProgressBar(
                        true,
                        false
                    )
                    val models = LocalTransferRequestHashMap.getBeneficiaryDetailsRequestHashMap(pid)
                    // FetchBeneficiaryBuilder also receives the view model, again through this
                    // inside apply.
                    localTransferUseCase.execute(
                        models,
                        ApiRequestType.GETBENEFICIARYDETAILS,
                        FetchBeneficiaryBuilder(this)
                    )
                }
            }

        }

        // Observers are registered after the requests start. That is fine because LiveData hands
        // its latest value to an observer once the activity is active, so an early result is not
        // lost.
        with(viewModel as RecipientManagementViewModel) {
            // Inside with, this is the view model, so the activity is named explicitly as the
            // lifecycle owner.
            beneficiaryDetailsData.observe(this@RecipientManagementActivity) {

                // A status code of "0" is treated as success; any other code goes to the error
                // branch below.
                if (it.status.code == "0") {
                    // Bank id "0" marks a QNB recipient, either by mobile number or by account
                    if (it.bankId == "0") {
                        // Kotlin's toBoolean counts only the text "true", ignoring case, as true.
                        if (it.mobile.toBoolean()) {
                            CommonUtils.bankType = "QNB_MOBILE"
                            // In every branch the payee comes from the iban field, even when the
                            // payee type is MSISDN.
                            recipientInfo = CapturedRecipientInfo(
                                pid = pid,
                                payee = it.iban,
                                fName = firstName,
                                lName = lastName,
                                alias = it.alias,
                                bankId = it.bankId,
                                bankName = it.bankName,
                                isMobile = it.mobile.toBoolean(),
                                payeeType = "MSISDN"
                            )


                        } else {
                            CommonUtils.bankType = "QNB_ACCOUNT"
                            recipientInfo = CapturedRecipientInfo(
                                pid = pid,
                                payee = it.iban,
                                fName = firstName,
                                lName = lastName,
                                alias = it.alias,
                                bankId = it.bankId,
                                bankName = it.bankName,
                                isMobile = it.mobile.toBoolean(),
                                payeeType = "ACCT"

                            )
                        }
                    } else {
                        CommonUtils.bankType = "OTHER_BANKS"
                        recipientInfo = CapturedRecipientInfo(
                            pid = pid,
                            payee = it.iban,
                            fName = firstName,
                            lName = lastName,
                            address = it.address,
                            alias = it.alias,
                            bankId = it.bankId,
                            bankName = it.bankName,
                            isMobile = it.mobile.toBoolean(),
                            payeeType = "ACCT",
                            bankCode = it.bankCode
                        )

                    }
                    CommonUtils.enabledFlag = true
                    // Set after construction, so all three bank cases reach WhoIsRecipientFragment
                    // in management-edit mode.
                    recipientInfo.naviMode = RecipientMode.MGMT_EDIT
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.replace(
                        R.id.fragment_container_recipient_mgmt,
                        WhoIsRecipientFragment().apply {
                            arguments = Bundle().apply {
                                putParcelable("recipientData", recipientInfo)
                                putBoolean("isRecipientMgmtEdit", true)

                            }
                        },
                        null
                    )
                    transaction.addToBackStack(null)
                    transaction.commit()
                } else {
                    // On failure, no fragment opens and recipientInfo is left untouched; the
                    // status text and code are shown as a red snackbar.
                    viewModel.handleApiError(
                        ApiErrorModel(
                            message = it.status.value,
                            code = it.status.code,
                            snackbarType = SnackbarType.RED_BAR
                        )
                    )

                }

            }

            beneficiaryDetailsAndLimitsData.observe(this@RecipientManagementActivity) { cib ->
                if (cib == null) {
                    return@observe
                }

                // An amlStatus of "INFO_REQ" sends the user to the additional-information screen
                // instead of the edit screen, and it skips the flag and mode setup.
                val shouldShowInternalAmlStatus = cib.amlStatus == "INFO_REQ"
                if (shouldShowInternalAmlStatus) {


                    // A fragment commit after the state is saved throws, so the transaction runs
                    // only while the activity is resumed. This observer does not retry an update
                    // it skipped.
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                        val transaction = supportFragmentManager.beginTransaction()
                        transaction.replace(
                            R.id.fragment_container_recipient_mgmt,
                            InternalAmlBeneficiaryAdditionalInfoFragment(),
                            null
                        )
                        transaction.addToBackStack(null)
                        transaction.commit()

                    }
                } else {

                    // These two assignments happen even when the resumed check below then skips
                    // the transaction.
                    CommonUtils.enabledFlag = true
                    cib.naviMode = RecipientMode.MGMT_EDIT
                    // A piType of "76" opens IRWhoIsRecipientFragmentNew; any other piType opens
                    // the other-exchange-house screen with the same three arguments.
                    if (cib.piType == "76") {
                        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                            val transaction = supportFragmentManager.beginTransaction()
                            // The view model's transferSummary travels alongside the received
                            // recipient as the "recipientInfo" argument.
                            val internalRecipientInfo = transferSummary
                            transaction.replace(
                                R.id.fragment_container_recipient_mgmt,
                                IRWhoIsRecipientFragmentNew().apply {
                                    arguments = Bundle().apply {
                                        putParcelable("recipientData", cib)
                                        putParcelable("recipientInfo", internalRecipientInfo)
                                        putString(
                                            "selectFragment",
                                            "IRRecipientManagement"
                                        )
                                    }
                                },
                                null
                            )
                            transaction.addToBackStack(null)
                            transaction.commit()
                        }

                    } else {
                        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                            val transaction = supportFragmentManager.beginTransaction()
                            val internalRecipientInfo = transferSummary
                            transaction.replace(
                                R.id.fragment_container_recipient_mgmt,
                                OtherExchangeHouseRecipientInformationFragment().apply {
                                    arguments = Bundle().apply {
                                        putParcelable("recipientData", cib)
                                        putParcelable("recipientInfo", internalRecipientInfo)
                                        putString(
                                            "selectFragment",
                                            "IRRecipientManagement"
                                        )
                                    }
                                },
                                null
                            )
                            transaction.addToBackStack(null)
                            transaction.commit()
                        }

                    }

                }


            }
        }

    }

    /**
     * The AML additional-information screen's header: its title and description in the header
     * views, moving into the toolbar's title once the bar collapses (ToolbarOffsetListener kind 5,
     * which fills the header views this way round when the bar expands again).
     */
    fun initBackPressAml(title: String, subtitle: String) {
        val binding = binding as CollapsingToolbarBinding6
        // Shows the header container and enables the collapsing title, which hideTitleBar turns
        // back off.
        binding.container.visibility = View.VISIBLE
        binding.collapsingToolbar.isTitleEnabled = true
        binding.collapsingToolbar.title = " "
        binding.subtitleView.text = title
        binding.titleView.text = subtitle
        val appBarLayout = findViewById<com.google.android.material.appbar.AppBarLayout>(R.id.appBarLayout)
        // Detaching the old listener first keeps one offset listener on the app bar, however many
        // times this method is called.
        offsetListener?.let { appBarLayout.removeOnOffsetChangedListener(it) }
        offsetListener = qa.ooredoo.omm.ui.ekyc.activity.ToolbarOffsetListener(this, title, subtitle, 5)
        appBarLayout.addOnOffsetChangedListener(offsetListener)
    }

    /**
     * This reverses only the visibility and title changes made by initBackPressAml; any attached
     * offset listener stays on the app bar.
     */
    fun hideTitleBar() {
        (binding as CollapsingToolbarBinding6).container.visibility = View.GONE
        (binding as CollapsingToolbarBinding6).collapsingToolbar.isTitleEnabled = false
    }

}
