/*
 * Runs a document upload flow one file type at a time. The type list comes either from a fixed
 * pair (for an internal beneficiary) or from an API call, and it lands in stepThreeLiveData. The
 * view model holds the shared state: requestParams maps each type to its DocumentsHolder,
 * selectedIndex is the position in the list, and screenType is the current type. Each type gets a
 * DocumentUploadFragment whose callbacks lead back into moveToNextFileType, and after the last
 * type everything is submitted in one call.
 */
package qa.ooredoo.omm.ui.amlflow

import androidx.lifecycle.Observer
import android.content.Intent
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import app.network.ApiRequestType
import app.databinding.AmlFlowBinding
import javax.inject.Inject
import app.menu.ToolbarMenuProvider
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.AmlRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.requestmodel.AddInfoDataHolder
import qa.ooredoo.omm.data.model.responsemodel.DocumentsHolder
import qa.ooredoo.omm.data.model.responsemodel.IndividualFileTypeHolder
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.MainActivity
import app.compliance.aml.SharedState
import app.util.CommonUtils

class DocumentsUploadActivity : BaseActivity() {

    companion object {
        /**
         * Index of the first type. DEFAULT_INDEX - 1 (-1) marks the flow before its first type,
         * and DEFAULT_INDEX - 2 (-2) marks it finished, in both selectedIndex and screenType.
         */
        const val DEFAULT_INDEX = 0
    }

    var menuItem: MenuItem? = null

    /**
     * When true, the types are the fixed 31 and 32, their screens don't require an ID, and the
     * submit uses UPDATEBENFADDINFO.
     */
    var isInternalBeneficiary = false

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val vm get() = viewModel as AmlViewModel

    /**
     * Back steps through the flow. At index -2 it leaves for MainActivity, and at 0 or -1 the
     * activity just closes. Above 0, the index drops by one, the title follows the earlier type,
     * and the current screen is popped. Example: at index 2, back sets index 1, shows type 1's
     * title and pops type 2's screen.
     */
    override fun handleBackPress() {

        if (vm.selectedIndex <= 0) {
            if (vm.selectedIndex == -2) {
                vm.screenType?.let {
                    vm.logAnalyticsEvent(
                        "click",
                        "btn_aml_dismiss_click",
                        getScreenKey(CommonUtils.getDocumentTypeName(vm.screenType))
                    )
                }
                startActivity(Intent(this, MainActivity::class.java))
                finishAffinity()
            } else {
                finish()
            }
        } else {

            vm.selectedIndex--

            if (vm.selectedIndex >= DEFAULT_INDEX) {
                setPageTitle(
                    vm.stepThreeLiveData.value!![vm.selectedIndex].fileType,
                    vm.stepThreeLiveData.value!![vm.selectedIndex].fileDesc
                )
            }

            supportFragmentManager.popBackStack()
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_documents_upload
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this, viewModelFactory)[AmlViewModel::class.java]
    }

    override fun setupViews() {
        (binding as AmlFlowBinding).viewModel = vm
        (binding as AmlFlowBinding).toolbar.title = ""
        setSupportActionBar((binding as AmlFlowBinding).toolbar)

        // The flag stays false unless the intent carries the extra.
        if (intent.hasExtra("isAmlInternalBenf")) {
            isInternalBeneficiary = intent.getBooleanExtra("isAmlInternalBenf", false)
        }

        addMenuProvider(ToolbarMenuProvider(1, this))

        // Each posted type list starts or advances the flow, the submit result fills the
        // completion text, and views posted to stepTwoLiveData go to the dismiss handler.
        vm.stepThreeLiveData.observe(this, Observer(FileTypesObserver(this, vm)))

        vm.verifyLiveData.observe(this, Observer(SubmitSuccessHandler(this, vm)))

        vm.defaultLiveData.observe(this, DefaultLiveDataObserver(this))

        vm.stepTwoLiveData.observe(this, Observer(DismissClickHandler(this)))

        if (isInternalBeneficiary) {
            val list = listOf(
                IndividualFileTypeHolder("31", ""),
                IndividualFileTypeHolder("32", "")
            )

            // Each type gets an empty DocumentsHolder so that showUploadFragment finds an entry
            // for it. Posting the list then starts the flow.
            val uploads = list.associate {
                it.fileType to DocumentsHolder(it.fileType, it.fileDesc, "", "", "", "")
            }

            vm.requestParams = uploads as HashMap<String, DocumentsHolder>

            vm.stepThreeLiveData.value = list
        } else {

            vm.showProgressBar(true, false)

            // Without the fixed list, the types are fetched with the common request parameters,
            // and AmlStartExecuteBlock takes the result.
            vm.amlUseCase.callApi(
                CommonRequestHashMap.getCommonRequestHashMap(),
                ApiRequestType.GETFILETYPESTOUPLOAD,
                AmlStartExecuteBlock(vm)
            )
        }
    }

    /**
     * Moves selectedIndex and screenType one step, then shows the next screen or submits. Example
     * with two types: -1 goes to 0 and shows type 0, 0 goes to 1, and 1 (the last index) becomes
     * -2 and submits. A call made at -2 submits again without moving.
     */
    fun moveToNextFileType() {

        if (vm.selectedIndex == DEFAULT_INDEX - 1) {
            //get first screen
            vm.selectedIndex = DEFAULT_INDEX
            vm.screenType = vm.stepThreeLiveData.value?.get(vm.selectedIndex)!!.fileType
        } else if (vm.selectedIndex == vm.stepThreeLiveData.value?.size!! - 1) {
            //complete flow
            vm.selectedIndex = DEFAULT_INDEX - 2
            vm.screenType = (DEFAULT_INDEX - 2).toString()

        } else if (vm.selectedIndex == DEFAULT_INDEX - 2) {
            //complete flow
            vm.screenType = (DEFAULT_INDEX - 2).toString()

        } else {
            //get next type
            vm.selectedIndex++
            vm.screenType = vm.stepThreeLiveData.value?.get(vm.selectedIndex)!!.fileType

        }

        // The string "-2" is the finished marker set above, so the collected data is submitted.
        if (vm.screenType == (DEFAULT_INDEX - 2).toString()) {

            if (isInternalBeneficiary) {
                // The beneficiary submit takes its answers, alias and both ID sides from
                // SharedState, not from requestParams.
                val params = AmlRequestHashMap.updateBeneficiaryAdditionalInfo(
                    hashMapOf<String, String>().apply {
                        put("beneficiaryName", SharedState.instance.benfName)
                        put("dob", SharedState.instance.dobFromUser)
                        put("nationality", SharedState.instance.nationalityFromUser)
                        put("placeOfBirth", SharedState.instance.placeOfBirthFromUser)
                        put("relationship", SharedState.instance.relationShipFromUser)
                        put("occupation", SharedState.instance.occupationFromUser)
                        put("purposeOfTxn", SharedState.instance.purposeFromUser)

                    },
                    SharedState.instance.aliasName,
                    SharedState.instance.benfIdFront,
                    SharedState.instance.benfIdBack
                )

                vm.showProgressBar(true, false)

                vm.amlUseCase.callApi(
                    params,
                    ApiRequestType.UPDATEBENFADDINFO,
                    BenfAddInfoCallback(vm)
                )
            } else {

                // Each type in requestParams is sent with the fileName of its stored holder.
                // onFileUploadedSuccessfully replaces that holder after each upload.
                val files = vm.requestParams.values.map {
                    AddInfoDataHolder(it.fileType, it.fileName)
                }.toMutableList()

                vm.showProgressBar(true, false)

                vm.amlUseCase.callApi(
                    AmlRequestHashMap.getAddInfoUpdateRequestHashMap(files),
                    ApiRequestType.UPDATEADDINFO,
                    AmlSubmitExecuteBlock(vm)
                )
            }

        } else {


            // Internal beneficiary screens are shown without an ID requirement; all others require
            // one.
            if (isInternalBeneficiary) {
                showUploadFragment(vm.screenType!!, false)
            } else {
                showUploadFragment(vm.screenType!!, true)

            }

        }
    }

    /**
     * requestParams must hold an entry for fileType; a missing one throws at the !!. The fixed
     * list and UploadResponseHandler both seed one entry per type.
     */
    fun showUploadFragment(fileType: String, needId: Boolean) {
        val documentsHolder = vm.requestParams[fileType]

        val fragment = DocumentUploadFragment()
        fragment.isIdRequired = needId
        fragment.documentsHolder = documentsHolder!!
        // setPageTitle serves onDocumentUploaded, onFileUploadedSuccessfully serves
        // onDocumentPicked and moves the flow on, and isPicUploaded serves onIdStatusChanged.
        fragment.onDocumentUploaded = this::setPageTitle

        fragment.onDocumentPicked = this::onFileUploadedSuccessfully

        fragment.onIdStatusChanged = this::isPicUploaded

        showFragment(fragment)
    }

    /** Shows a file type's upload screen in the flow's container, on the back stack (handleBackPress pops it). */
    fun showFragment(fragment: DocumentUploadFragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fv_container, fragment, null)
            .addToBackStack(fragment.javaClass.simpleName)
            .commit()
    }

    /**
     * An uploaded document is kept under its file type, for the flow's submit, and the flow goes on
     * to the next type (or the submit after the last one).
     */
    fun onFileUploadedSuccessfully(documentsHolder: DocumentsHolder) {
        vm.requestParams[documentsHolder.fileType] = documentsHolder
        moveToNextFileType()
    }

    /** Whether this content is the one already uploaded for the type; then the flow moves on (ReceiverCallbackFunction 1). */
    fun isPicUploaded(fileType: String, base64: String): Boolean =
        ReceiverCallbackFunction(this, 1).invoke(fileType, base64) as Boolean

    /**
     * Builds the page title and posts it to stepOneLiveData. Types 15 to 18 and 27 to 30 put the
     * description into upload_your_, while 31 and 32 use the beneficiary name from SharedState.
     * Example: type 16 shows its description in that text, while type 5 gives an empty hint.
     */
    fun setPageTitle(fileType: String, desc: String) {

        val uploadHint = if (fileType in listOf("15", "16", "17", "18")) {
            String.format(getString(R.string.upload_your_), desc)
        } else if (fileType in listOf("27", "28", "29", "30")) {
            String.format(getString(R.string.upload_your_), desc)
        } else if (fileType in listOf("31", "32")) {
            String.format(getString(R.string.txt_upload_any_id_for_benf), SharedState.instance.benfName)
        } else {
            ""
        }


        // An empty hint posts nothing, so the previous title stays on screen.
        if (uploadHint.isNotEmpty()) {
            vm.stepOneLiveData.value = uploadHint
        }
    }

}
