package qa.ooredoo.omm.ui.amlflow

import qa.ooredoo.omm.data.model.responsemodel.DocumentsHolder
import qa.ooredoo.omm.data.model.responsemodel.IndividualFileTypeHolder
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.AmlDataSource

class AmlViewModel(val amlUseCase: AmlDataSource) : BaseViewModel() {
    val stepOneLiveData: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
    val stepTwoLiveData: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
    /**
     * The tapped view's stream as the upload screen's binding (SuccessScreenBinding) reads it: the
     * same stepTwoLiveData the upload activity's DismissClickHandler observes.
     */
    val viewClickEvent: Lazy<MutableLiveData<Any>> get() = lazyOf(stepTwoLiveData)
    val stepThreeLiveData: MutableLiveData<List<IndividualFileTypeHolder>> by lazy { MutableLiveData<List<IndividualFileTypeHolder>>() }
    val uploadLiveData: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
    val verifyLiveData: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
    /**
     * This starts non-null, so the !! read in DocumentUploadCallback succeeds unless null is set
     * later.
     */
    val pdfNameLiveData = MutableLiveData("")
    var selectedIndex: Int = -1
    /**
     * Reading base64, contentType or screenType before assignment throws. DocumentUploadAction
     * guards against this.
     */
    lateinit var base64: String
    var previewBitmap: Bitmap? = null
    lateinit var contentType: String
    /** The picked file's content type under the name the upload screen sets it by ("jpeg", "pdf" or ""). */
    var documentType: String
        get() = contentType
        set(value) { contentType = value }
    lateinit var screenType: String
    var isReupload: Boolean = false
    var requestParams: HashMap<String, DocumentsHolder> = HashMap<String, DocumentsHolder>()

    /**
     * A step's reply succeeded (the beneficiary's additional information was taken): the
     * progress closes and the flow's end is posted to verifyLiveData (the thank-you view).
     */
    fun setStepCompleted(isReupload: Boolean) {
        this.isReupload = isReupload
        showProgressBar(false, false)
        verifyLiveData.value = null
    }

    override fun onCleared() {
        // Pending jobs are cancelled so their callbacks stop reaching this ViewModel after it is
        // cleared.
        amlUseCase.cancelJobs()
        super.onCleared()
    }

    /**
     * Sends an analytics event for the given view and screen.
     */
    fun logAnalyticsEvent(eventName: String?, id: String, screenName: String) {
        amlUseCase.sendEvent(
            eventName ?: "",
            id,
            getSelectedLanguage(),
            screenName
        )
    }

}
