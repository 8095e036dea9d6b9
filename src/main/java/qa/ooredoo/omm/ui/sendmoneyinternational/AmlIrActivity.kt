/*
 * Runs the AML additional-information flow for an international transfer. It reads the pending
 * transfer's delivery option and beneficiary type from VoucherSources, requests the transfer's
 * additional info and document types, and opens a sender form. showNextDocumentStep then moves the
 * view model's selectedIndex through documentsLive, one upload fragment per document. When it
 * reaches the "-2" marker it fills the view model's file-name fields and opens a recipient form,
 * submits, or asks for confirmation. Each screen is pushed onto the back stack, handleBackPress
 * sets selectedIndex back to match the screen it returns to, and an accepted update reply changes
 * what back does.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.VoucherSources
import app.databinding.SendMoneyInternationalBinding4 as AmlIrActivityBinding
import app.ekyc.model.BottomSheetData
import app.network.ApiRequestType
import app.util.CommonUtils
import app.util.DateFormatType
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.DocumentsHolder
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.exchangehouse.AmlEHRecipientFragment
import qa.ooredoo.omm.ui.exchangehouse.AmlEHSenderFragment
import qa.ooredoo.omm.ui.promotions.ToolbarMenuProvider

class AmlIrActivity : BaseActivity() {

    /**
     * Set only when the update reply has status code "0"; after that, back closes this screen and
     * TransferSubmittedActivity's instance instead of moving between steps.
     */
    private var transferSubmitted = false

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int = R.layout.activity_aml_ir

    /**
     * Uses the injected factory and is scoped to this activity, so the same view model instance is
     * returned each time it is requested here.
     */
    override fun createViewModel(): SendMoneyInternationalViewModel3 {
        return ViewModelProvider(this, viewModelFactory).get(SendMoneyInternationalViewModel3::class.java)
    }

    /**
     * Read from VoucherSources in setupViews; showNextDocumentStep and updateInvokeApi also read
     * it, so neither may run before setupViews.
     */
    private lateinit var deliveryOption: String

    private lateinit var benfPiType: String

    /**
     * The sender form and both requests are started before the observers are attached; progress is
     * shown first so the form waits behind it while the additional info loads.
     */
    override fun setupViews() {
        (binding as AmlIrActivityBinding).setViewModel(viewModel as SendMoneyInternationalViewModel3)
        (binding as AmlIrActivityBinding).toolbar.title = ""
        setSupportActionBar((binding as AmlIrActivityBinding).toolbar)
        addMenuProvider(ToolbarMenuProvider(3, this))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val notificationData = VoucherSources.notificationData
        deliveryOption = notificationData.deliveryOption
        benfPiType = notificationData.beneficiaryPiType

        // Type "76" takes the MoneyGram path (GETMGADDITIONALINFO and the AmlIr forms); any other
        // value takes the exchange house path with GETEHADDITIONALINFO and AmlEHSenderFragment.
        if (benfPiType == "76") {
            (viewModel as SendMoneyInternationalViewModel3).showProgressBar(true, false)
            (viewModel as SendMoneyInternationalViewModel3).executeApiRequestforAmlIr(
                SendMoneyRequestHashMap.getMGAdditionalInfoRequestHashMap(notificationData.txnId),
                ApiRequestType.GETMGADDITIONALINFO
            )
            (viewModel as SendMoneyInternationalViewModel3).loadDocumentTypes()
            // Only the exact value "WILL_CALL" picks the cash form; any other delivery option,
            // including an empty one, gets the bank form.
            if (deliveryOption == "WILL_CALL") {
                replaceFragment(AmlIrCashSenderFragment())
            } else {
                replaceFragment(AmlIrBankSenderFragment())
            }
        } else {
            (viewModel as SendMoneyInternationalViewModel3).showProgressBar(true, false)
            (viewModel as SendMoneyInternationalViewModel3).executeApiRequestforAmlEh(
                SendMoneyRequestHashMap.getMGAdditionalInfoRequestHashMap(notificationData.txnId),
                ApiRequestType.GETEHADDITIONALINFO
            )
            (viewModel as SendMoneyInternationalViewModel3).loadDocumentTypes()
            replaceFragment(AmlEHSenderFragment())
        }
        (viewModel as SendMoneyInternationalViewModel3).flowStatusState.observe(this, flowObserver)
        // The update's reply (CommonResponseHandler6; in the first commit it goes to the live value this screen
        // observes): accepted, the success panel shows the submitted message and back closes the transfer's status
        // too (transferSubmitted); refused, the backend's message shows as the other AML replies' handlers show it.
        (viewModel as SendMoneyInternationalViewModel3).updateInfoResponse.observe(this) {
            // Status code "0" is the only accepted reply; it reveals constraintLayout, and any
            // other code is shown as a red snackbar with the backend's status value.
            if (it.status.code == "0") {
                transferSubmitted = true
                (binding as AmlIrActivityBinding).constraintLayout.visibility = View.VISIBLE
            } else (viewModel as SendMoneyInternationalViewModel3).handleApiError(ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR))
        }
        (viewModel as SendMoneyInternationalViewModel3).nationalityState.observe(this) {
            // Any emission of nationalityState backs out of the current step, as a back press
            // would.
            onBackPressed()
        }
    }

    /**
     * Reacts only to a FORCE_UPDATE action in the DOCUMENT_UPLOAD flow; getContentIfNotHandled
     * yielding null ends the observer without effect.
     */
    val flowObserver = Observer<Event<FlowStatus>> {

        val status = it.getContentIfNotHandled() ?: return@Observer
        val flowType = status.flowType
        val flowActionStatus = status.actionStatus

        if (flowActionStatus == ActionStatus.FORCE_UPDATE && flowType == FlowType.DOCUMENT_UPLOAD) {
            showUpdateInfoDialog()
        }
    }

    /** The AML sheet dismissed (AmlDismissLambda): the AML screen closes. */
    fun onAmlDismissed() = finish()

    /**
     * The confirm button runs updateInvokeApi; the dismiss lambda is empty, so dismissing leaves
     * the user on the current page.
     */
    fun showUpdateInfoDialog() {
        var message = getString(R.string.update_add_info_confirm)
        val positiveBtnText = getString(R.string.txt_i_confirm)
        val negativeBtnText = getString(R.string.dissmiss)
        showBottomSheetDialog(BottomSheetData(message, "", positiveBtnText, negativeBtnText, ""),
            { updateInvokeApi() },
            { })
    }

    /** The confirmed update: a MoneyGram transfer's (76) by the view model, an exchange house's by the EH update (PaymentActionInvoker kind 5). */
    private fun updateInvokeApi() {
        if (benfPiType == "76") (viewModel as SendMoneyInternationalViewModel3).submitAdditionalInfo()
        else qa.ooredoo.omm.ui.payments.PaymentActionInvoker(0, this, AmlIrActivity::class.java, "updateInvokeApi", "updateInvokeApi()V", 0, 5).invoke()
    }

    /**
     * The checks depend on fragments.last() being the visible step, which holds because
     * replaceFragment puts every step in R.id.container.
     */
    override fun handleBackPress() {
        if (transferSubmitted) {
            TransferSubmittedActivity.instance?.finish()
            finish()
        } else if (supportFragmentManager.fragments.last() is AmlIrBankSenderFragment || supportFragmentManager.fragments.last() is AmlIrCashSenderFragment || supportFragmentManager.fragments.last() is AmlEHSenderFragment) {
            finish()
        } else if (supportFragmentManager.fragments.last() is AmlIrBankRecipientFragment ||
            supportFragmentManager.fragments.last() is AmlIrCashRecipientFragment || supportFragmentManager.fragments.last() is AmlEHRecipientFragment
        ) {
            (viewModel as SendMoneyInternationalViewModel3).selectedIndex = 1
            // Back from a recipient form returns to the last document page of the simplified walk,
            // so the index is set to that page: 1 for MoneyGram (pages 0 and 1), 2 for exchange
            // house (pages 0 to 2).
            if(supportFragmentManager.fragments.last() is AmlEHRecipientFragment){
                (viewModel as SendMoneyInternationalViewModel3).selectedIndex = 2
            }
            supportFragmentManager.popBackStack()
        } else if (supportFragmentManager.fragments.last() is AmlIrDocsUploadFragment) {
            (viewModel as SendMoneyInternationalViewModel3).selectedIndex--
            if ((viewModel as SendMoneyInternationalViewModel3).isSimplifiedFlow.not()) {
                // -3 means the user was on the last upload page after the walk reached -2. In the
                // full walk that page was index 3 (transaction "76") or 4 (other), so the page
                // popped back to is index 2 or 3.
                when ((viewModel as SendMoneyInternationalViewModel3).selectedIndex) {
                    -3 -> {
                        if ((viewModel as SendMoneyInternationalViewModel3).transactionCode != "76")
                            (viewModel as SendMoneyInternationalViewModel3).selectedIndex = 3
                        else
                            (viewModel as SendMoneyInternationalViewModel3).selectedIndex = 2
                    }
                }
            }
            // Popping shows the previous upload page, whose index now equals selectedIndex.
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    /**
     * Moves selectedIndex one document on and shows the upload page for that document's fileType,
     * or finishes the walk. It starts from -1 and ends at -2.
     */
    fun showNextDocumentStep() {

        val selectedIndex = (viewModel as SendMoneyInternationalViewModel3).selectedIndex
        // "-2" marks that no further document has to be uploaded
        val fileType = if ((viewModel as SendMoneyInternationalViewModel3).transactionCode == "76") {
            // MoneyGram walk: the full flow shows indices 2 and 3, the simplified one 0 and 1.
            // Example, full: -1 becomes 2, 2 becomes 3, 3 becomes -2. The condition groups as
            // (isSimplifiedFlow && index 1) or index 3.
            when {
                selectedIndex == -1 -> {
                    (viewModel as SendMoneyInternationalViewModel3).selectedIndex = if ((viewModel as SendMoneyInternationalViewModel3).isSimplifiedFlow) 0 else 2
                    (viewModel as SendMoneyInternationalViewModel3).documentsLive.value?.get((viewModel as SendMoneyInternationalViewModel3).selectedIndex)!!.fileType
                }

                (viewModel as SendMoneyInternationalViewModel3).isSimplifiedFlow && selectedIndex == 1 || selectedIndex == 3 -> {
                    (viewModel as SendMoneyInternationalViewModel3).selectedIndex = -2
                    "-2"
                }

                // Any other index except -2 steps forward by one and reads that element of
                // documentsLive; a null list or an index past its end throws here.
                selectedIndex != -2 -> {
                    (viewModel as SendMoneyInternationalViewModel3).selectedIndex = selectedIndex + 1
                    (viewModel as SendMoneyInternationalViewModel3).documentsLive.value?.get((viewModel as SendMoneyInternationalViewModel3).selectedIndex)!!.fileType
                }

                else -> "-2"
            }
        } else {
            // Exchange house walk: the full flow shows indices 3 and 4, the simplified one 0, 1
            // and 2. Example, simplified: -1, 0, 1, 2, then -2.
            when {
                selectedIndex == -1 -> {
                    (viewModel as SendMoneyInternationalViewModel3).selectedIndex = if ((viewModel as SendMoneyInternationalViewModel3).isSimplifiedFlow) 0 else 3
                    (viewModel as SendMoneyInternationalViewModel3).documentsLive.value?.get((viewModel as SendMoneyInternationalViewModel3).selectedIndex)!!.fileType
                }

                (viewModel as SendMoneyInternationalViewModel3).isSimplifiedFlow && selectedIndex == 2 || selectedIndex == 4 -> {
                    (viewModel as SendMoneyInternationalViewModel3).selectedIndex = -2
                    "-2"
                }

                selectedIndex != -2 -> {
                    (viewModel as SendMoneyInternationalViewModel3).selectedIndex = selectedIndex + 1
                    (viewModel as SendMoneyInternationalViewModel3).documentsLive.value?.get((viewModel as SendMoneyInternationalViewModel3).selectedIndex)!!.fileType
                }

                else -> "-2"
            }
        }
        (viewModel as SendMoneyInternationalViewModel3).currentFileType = fileType


        // The walk is done: the uploaded file names are copied from documentsMap by fileType key
        // into the view model's docFileName fields for the next screen.
        if (fileType == "-2") {
            // In the simplified flow A takes key "15", or "17" when "15" is absent, and B takes
            // "16", or "18".
            if ((viewModel as SendMoneyInternationalViewModel3).isSimplifiedFlow) {
                (viewModel as SendMoneyInternationalViewModel3).docFileNameA.value =
                    (viewModel as SendMoneyInternationalViewModel3).documentsMap["15"]?.fileName
                        ?: (viewModel as SendMoneyInternationalViewModel3).documentsMap["17"]?.fileName

                (viewModel as SendMoneyInternationalViewModel3).docFileNameB.value =
                    (viewModel as SendMoneyInternationalViewModel3).documentsMap["16"]?.fileName
                        ?: (viewModel as SendMoneyInternationalViewModel3).documentsMap["18"]?.fileName


                // A MoneyGram transfer goes on to the recipient form that matches the delivery
                // option, as the sender form did.
                if (benfPiType == "76") {
                    if (deliveryOption == "WILL_CALL")
                        replaceFragment(AmlIrCashRecipientFragment())
                    else replaceFragment(AmlIrBankRecipientFragment())
                } else {
                    (viewModel as SendMoneyInternationalViewModel3).docFileNameC.value =
                        (viewModel as SendMoneyInternationalViewModel3).documentsMap["34"]?.fileName


                    // When updateSelfFlagFromRelationship returns true, the sender's own data
                    // fills the recipient fields. dob is formatted as a date, and pob is filled
                    // only when still null so a value already there is kept. D and E reuse A and
                    // B.
                    if ((viewModel as SendMoneyInternationalViewModel3).updateSelfFlagFromRelationship()) {
                        ((viewModel as SendMoneyInternationalViewModel3).additionalInfoLive.value?.senderAdditionalInfoBean?.dob)?.let {
                            (viewModel as SendMoneyInternationalViewModel3).dobLive.value =
                                CommonUtils.formatMillis(
                                    it,
                                    DateFormatType.SLASH_DATE_MON_YEAR
                                )
                        }
                        if ((viewModel as SendMoneyInternationalViewModel3).pobLive.value == null)
                            (viewModel as SendMoneyInternationalViewModel3).additionalInfoLive.value?.senderAdditionalInfoBean?.placeOfBirth?.let {
                                (viewModel as SendMoneyInternationalViewModel3).pobLive.value = it
                            }


                        (viewModel as SendMoneyInternationalViewModel3).docFileNameD.value = (viewModel as SendMoneyInternationalViewModel3).docFileNameA.value
                        (viewModel as SendMoneyInternationalViewModel3).docFileNameE.value = (viewModel as SendMoneyInternationalViewModel3).docFileNameB.value

                        // When both date and place of birth are known, the recipient form is
                        // skipped and the confirmation sheet opens; if either is missing, the form
                        // is shown so the user can enter it.
                        if (
                            ((viewModel as SendMoneyInternationalViewModel3).additionalInfoLive.value?.senderAdditionalInfoBean?.dob)?.isNullOrEmpty() == false &&
                            !(viewModel as SendMoneyInternationalViewModel3).pobLive.value.isNullOrEmpty()
                        ) {
                            showUpdateInfoDialog()
                        } else {
                            replaceFragment(AmlEHRecipientFragment())
                        }
                    } else {
                        replaceFragment(AmlEHRecipientFragment())
                    }
                }
            } else {
                (viewModel as SendMoneyInternationalViewModel3).docFileNameD.value =
                    (viewModel as SendMoneyInternationalViewModel3).documentsMap["31"]?.fileName
                (viewModel as SendMoneyInternationalViewModel3).docFileNameE.value =
                    (viewModel as SendMoneyInternationalViewModel3).documentsMap["32"]?.fileName
                // In the full flow MoneyGram submits straight away, while exchange house first
                // asks for confirmation; key "31" feeds D and "32" feeds E.
                if (benfPiType == "76") {
                    (viewModel as SendMoneyInternationalViewModel3).submitAdditionalInfo()
                } else {
                    showUpdateInfoDialog()
                }
            }
        } else {
            // Throws if documentsMap has no holder for the fileType taken from documentsLive.
            val documentHolder = (viewModel as SendMoneyInternationalViewModel3).documentsMap[fileType]!!
            val frag = if ((viewModel as SendMoneyInternationalViewModel3).isSimplifiedFlow) AmlIrDocsUploadFragment() else AmlIrDocsUploadFragment()
            // The page reports back through these callbacks: a file choice sets the page title, an
            // upload or a skip moves the walk on, and completion is checked against the view
            // model.
            frag.onFileSelectedCallback = this::setPageTitle
            frag.onUploadCallback = this::onFileUploadedSuccessfully
            frag.onCompleteCallback = this::isPicUploaded
            frag.onCancelCallback = this::onFileUploadSkipped
            // isRequired is true only in the simplified flow.
            frag.isRequired = (viewModel as SendMoneyInternationalViewModel3).isSimplifiedFlow
            frag.documentsHolder = documentHolder
            replaceFragment(frag)
        }


    }

    /**
     * A skipped optional document step moves on to the next step, as an upload does
     * (PaymentActionInvoker kind 6, showNextDocumentStep).
     */
    private fun onFileUploadSkipped() {
        qa.ooredoo.omm.ui.payments.PaymentActionInvoker(0, this, AmlIrActivity::class.java, "onFileUploadSkipped", "onFileUploadSkipped()V", 0, 6).invoke()
    }

    private fun setPageTitle(title: String) {
        (viewModel as SendMoneyInternationalViewModel3).pageTitle.value = title
    }

    /**
     * Forwards the uploaded document's holder through ReceiverCallbackAdapter.
     */
    private fun onFileUploadedSuccessfully(documentsHolder: DocumentsHolder) {
        qa.ooredoo.omm.ui.payments.ReceiverCallbackAdapter(1, this, AmlIrActivity::class.java, "onFileUploadedSuccessfully", "onFileUploadedSuccessfully(Lqa/ooredoo/omm/data/model/responsemodel/DocumentsHolder;)V", 0, 22).invoke(documentsHolder)
    }

    /**
     * Used as the upload page's onCompleteCallback; the answer comes from the view model for this
     * document id and transaction id.
     */
    private fun isPicUploaded(docId: String, txnId: String): Boolean {
        return (viewModel as SendMoneyInternationalViewModel3).isPicUploaded(docId, txnId)
    }

    /** The progress dialog while a form's submit runs (the cash recipient form's submit tap). */
    fun showCustomProgressDialog() = showProgressBar(true, false)

    /**
     * Each step replaces the container and is added to the back stack, so popBackStack in
     * handleBackPress returns to the previous step.
     */
    private fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.commit {
            replace(R.id.container, fragment)
            // The back stack entry is named after the fragment's class.
            addToBackStack(fragment::class.java.simpleName)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
