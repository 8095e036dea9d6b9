/*
 * Runs the requests of the sub-wallet screens and holds the streams those screens observe. Each
 * request method shows the progress bar, builds a request map and hands it to ValteTecUseCase
 * together with a setup object that routes the reply. Results reach the screens through lazily
 * created MutableLiveData fields. Several of these are exposed under more than one name by getters
 * that return the same instance. The companion's functions write QID photos and KYC fields
 * straight into ValteTecSession.model, so they work without a view model instance.
 */
package qa.ooredoo.omm.ui.valtetec

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.ValteTecRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.GetAndValidateValtetecKYCDataResponse
import qa.ooredoo.omm.data.model.responsemodel.ValteTecRequests
import qa.ooredoo.omm.data.model.responsemodel.ValteTec
import qa.ooredoo.omm.data.model.responsemodel.ChildInfo
import qa.ooredoo.omm.data.model.responsemodel.CommonIdName
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.GetAttachmentResponse
import qa.ooredoo.omm.data.model.responsemodel.CreateValteTecCustomerResponse
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.data.model.responsemodel.TransactionLimits
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.valtetec.ValteTecModel
import app.valtetec.ValteTecSession
import app.usecase.ValteTecUseCase
import app.util.CommonUtils
import app.util.DateFormatType

/**
 * Request inputs come from the shared ValteTecSession.model, so callers only pass values that are
 * not already held there.
 */
class ValteTecViewModel(
    val valteTecUseCase: ValteTecUseCase
) : BaseViewModel() {
    override fun onCleared() {
        super.onCleared()
        // This runs after BaseViewModel's own cleanup and cancels the use case's jobs, so requests
        // started here end with the view model.
        valteTecUseCase.cancelJobs()
    }

    companion object {
        fun setFrontPic(base64pic: String) {
            ValteTecSession.model.qidAttachmentFront = base64pic
        }

        fun setBackPic(base64pic: String) {
            ValteTecSession.model.qidAttachmentBack = base64pic
        }

        /**
         * Null names, a null QID and a null nationality become empty strings. A null date of birth
         * or QID expiry is replaced by the current time as a millisecond string, so that field is
         * formatted from the current time.
         */
        fun saveKycData(SWData: GetAndValidateValtetecKYCDataResponse) {
            ValteTecSession.model.apply {
                this.firstName = SWData.firstName ?: ""
                this.middleName = SWData.middleName ?: ""
                this.lastName = SWData.lastName ?: ""
                this.qid = SWData.qid ?: ""
                this.dob =
                    CommonUtils.formatMillis(
                        SWData.dateOfBirth ?: System.currentTimeMillis().toString(),
                        DateFormatType.SLASH_DATE_MON_YEAR
                    )
                this.nationality = SWData.nationality ?: ""
                this.qidExpiryDate =
                    CommonUtils.formatMillis(
                        SWData.qidExpiryDate ?: System.currentTimeMillis().toString(),
                        DateFormatType.SLASH_DATE_MON_YEAR
                    )
            }
        }
    }

    /** The camera's picture of the QID's front or back (Base64), as the camera results hand it in. */
    fun setFrontPicData(base64pic: String) = setFrontPic(base64pic)
    fun setBackPicData(base64pic: String) = setBackPic(base64pic)

    /**
     * A null type is sent as an empty string, and the selected language is passed between the id
     * and the screen name.
     */
    fun trackEvent(type: String?, id: String, screenName: String) {
        valteTecUseCase.sendEvent(type ?: "", id, getSelectedLanguage(), screenName)
    }

    /**
     * Only the two limits come from the caller; the MSISDN, QID, parent flag and parent QID (empty
     * when null) are read from the session model. A null activity throws at the !! after the
     * progress bar has been shown.
     */
    fun validateValteTecKyc(activity: FragmentActivity?, limit: String, monthlyLimit: String) {
        showProgressBar(true, true)
        valteTecUseCase.executeRequest(
            requestMap = ValteTecRequestHashMap.getAndValidateValteTecKYCRequestHashMap(
                ValteTecSession.model.msisdn,
                ValteTecSession.model.qid,
                ValteTecSession.model.isParentInitiated,
                ValteTecSession.model.parentQid.orEmpty(),
                limit, monthlyLimit
            ),
            ApiRequestType.GETANDVALIDATESUBWALLETKYCDATA,
            ValteTecExecuteSetup(this, activity!!)
        )
    }

    /**
     * Each stream is built on first access by lazy and typed Any, so observers cast what they
     * receive.
     */
    val pendingApprovalData: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
    val kycData by lazy { MutableLiveData<Any>() }
    val otpData by lazy { MutableLiveData<Any>() }
    val processPendingData by lazy { MutableLiveData<Any>() }
    val updateValteTecData by lazy { MutableLiveData<Any>() }
    val valteTecListData by lazy { MutableLiveData<Any>() }
    val valteTecDetailsData by lazy { MutableLiveData<Any>() }
    val createValteTecData by lazy { MutableLiveData<Any>() }
    val closeValteTecData by lazy { MutableLiveData<Any>() }
    val blockValteTecData by lazy { MutableLiveData<Any>() }
    val unblockValteTecData by lazy { MutableLiveData<Any>() }
    /**
     * This is a separate instance from limitsLiveData below; a value posted to one does not reach
     * the other's observers.
     */
    val transactionLimitsData by lazy { MutableLiveData<Any>() }
    val verifyOtpData by lazy { MutableLiveData<Any>() }
    val verifyQidData by lazy { MutableLiveData<Any>() }
    val balanceData by lazy { MutableLiveData<Any>() }
    val transferData by lazy { MutableLiveData<Any>() }
    val historyData by lazy { MutableLiveData<Any>() }
    val approveData by lazy { MutableLiveData<Any>() }
    val rejectData by lazy { MutableLiveData<Any>() }
    val profileData by lazy { MutableLiveData<Any>() }
    val statusData by lazy { MutableLiveData<Any>() }
    val errorData by lazy { MutableLiveData<Any>() }

    /**
     * Sends only the session MSISDN, and ValteTecDetailRequestConfigurer gets the reply; a null
     * activity throws at the !!.
     */
    fun generateOtp(activity: FragmentActivity?) {
        showProgressBar(true, true)
        valteTecUseCase.executeRequest(
            requestMap = ValteTecRequestHashMap.getValtetecOTPRequestHashMap(ValteTecSession.model.msisdn),
            ApiRequestType.SUBWALLETGENERATEOTP,
            ValteTecDetailRequestConfigurer(this, activity!!)
        )
    }

    /**
     * status goes both into the request map and to ValteTecActionExecutor, so the reply handler
     * receives the same value that was sent.
     */
    fun processPendingValteTec(
        activity: FragmentActivity?,
        valteTecModel: ValteTecModel,
        status: Boolean
    ) {
        // isCacheNeeded is false here, as in updateValteTec; the OTP and KYC requests pass true.
        showProgressBar(true, false)
        valteTecUseCase.executeRequest(
            requestMap = ValteTecRequestHashMap.processPendingValteTecRequestHashMap(
                valteTecModel,
                status
            ),
            ApiRequestType.PROCESSPENDINGSUBWALLET,
            ValteTecActionExecutor(this, status, activity!!)
        )
    }


    /**
     * Reads the logged-in customer id from shared preferences, using "0" when it is missing, and
     * sets parentInitiated to true.
     */
    fun loadLoginCustomerId() {
        ValteTecSession.model.apply {
            this.parentCustomerId = sharedPref.getString("g_loginCustomerId") ?: "0"
            this.parentInitiated = true
        }

    }

    /**
     * The list is cleared and refilled, not appended to. The count and the stored
     * "pendingApprovalValteTec" value come from the input size even when pendinSubWalletsList is
     * null and nothing is added. For example, 3 requests give a count of 3.
     */
    fun setPendingSubWallets(valteTecRequestsList: ArrayList<ValteTecRequests>) {
        ValteTecSession.model.apply {
            this.pendinSubWalletsList?.clear()
            valteTecRequestsList.forEach { valtetecRequest ->
                this.pendinSubWalletsList?.add(valtetecRequest)
            }

            pendingValteTecReqCount = valteTecRequestsList.size
            sharedPref.setInt(pendingValteTecReqCount, "pendingApprovalValteTec")
        }

    }

    fun updateValteTec(
        valtetecId: String,
        limit: String,
        monthlyLimit: String,
        isPermanent: Boolean
    ) {
        // No activity is passed, and the result goes to ValteTecFetchSetup.
        showProgressBar(true, false)
        // The request map takes isPermanent before the two limits, unlike this method's parameter
        // order.
        valteTecUseCase.executeRequest(
            requestMap = ValteTecRequestHashMap.updateValteTecRequestHashMap(
                valtetecId,
                isPermanent, limit, monthlyLimit
            ),
            ApiRequestType.UPDATESUBWALLET, ValteTecFetchSetup(this)
        )
    }

    // ---- The names the sub-wallet screens use for the flow's shared model (ValteTecSession's one
    // ValteTecModel: the QID data, the photos, the eligibility and the request being reviewed are
    // all kept there), and the review and result screens' texts.
    val valteTecModel: ValteTecModel
        @JvmName("sessionModel") get() = ValteTecSession.valteTecModel
    /**
     * Every getter and function from here down to getPhotoState re-reads
     * ValteTecSession.valteTecModel on each call, so after a reset they all read the new model.
     */
    val valteTecData: ValteTecModel get() = ValteTecSession.valteTecModel
    val valteTecEligibility: ValteTecModel get() = ValteTecSession.valteTecModel
    val isParentInitiated: Boolean get() = ValteTecSession.valteTecModel.parentInitiated

    fun getQIDData(): ValteTecModel = ValteTecSession.valteTecModel
    fun getValteTecModel(): ValteTecModel = ValteTecSession.valteTecModel
    fun getPhotoState(): ValteTecModel = ValteTecSession.valteTecModel

    /** Starts a new sub-wallet flow with a fresh model. */
    fun resetValteTecModel() = ValteTecSession.reset()

    /**
     * Same as trackEvent.
     */
    fun trackScreenEvent(type: String?, id: String, screenName: String) = trackEvent(type, id, screenName)

    val titleLiveData by lazy { MutableLiveData<String>() }
    val subtitleLiveData by lazy { MutableLiveData<String>() }
    val statusLiveData by lazy { MutableLiveData<String>() }
    val labelLiveData by lazy { MutableLiveData<String>() }
    val dateLiveData by lazy { MutableLiveData<String>() }
    val iconLiveData by lazy { MutableLiveData<Int>() }
    val detalZero by lazy { MutableLiveData<String>() }
    val yourDetailsTitle by lazy { MutableLiveData<String>() }
    val limitTitle by lazy { MutableLiveData<String>() }
    /**
     * Returns the limitTitle instance itself, so a value posted under either name reaches all of
     * its observers.
     */
    val limitTitleLiveData: MutableLiveData<String> get() = limitTitle

    /** The review screen's texts its binding (ValtetecReviewBinding) shows. */
    @JvmField
    val editOneLiveData = lazy { MutableLiveData<String>() }
    @JvmField
    val editTwoLiveData = lazy { MutableLiveData<String>() }

    // ---- more: the streams the sub-wallet screens and their response handlers share, under each
    // name they use, and the requests whose callbacks are written beside them.
    val subWalletsLiveData by lazy { MutableLiveData<ArrayList<ValteTec>>() }
    /** The list screen's loading and refresh signals (ValteTecListFragment observes them as lazies): once a loaded
     *  reply comes, it adds the new-sub-wallet row and fetches the list; a refresh redraws the list. Nothing in the
     *  code posts them. */
    val loadingLiveData = lazy { MutableLiveData<qa.ooredoo.omm.data.remote.Resource.Success<Any>>() }
    val refreshLiveData = lazy { MutableLiveData<Any>() }
    val pendingSubWalletsLiveData by lazy { MutableLiveData<ArrayList<ValteTecRequests>>() }
    val childInfoLiveData by lazy { MutableLiveData<ArrayList<ChildInfo>>() }
    val relationshipLiveData by lazy { MutableLiveData<ArrayList<CommonIdName>>() }
    val remitPurposeLiveData by lazy { MutableLiveData<List<CommonKeyValue>>() }
    /**
     * Each alias getter below returns the backing stream declared above it, so an alias and its
     * backing field share one instance and one set of observers.
     */
    val addedRecipientCount: MutableLiveData<List<CommonKeyValue>> get() = remitPurposeLiveData
    val kycLiveData by lazy { MutableLiveData<GetAndValidateValtetecKYCDataResponse>() }
    val selectedRecipient: MutableLiveData<GetAndValidateValtetecKYCDataResponse> get() = kycLiveData
    @JvmName("selectedRecipientLiveData")
    fun getSelectedRecipient(): MutableLiveData<GetAndValidateValtetecKYCDataResponse> = kycLiveData
    val attachmentLiveData by lazy { MutableLiveData<GetAttachmentResponse>() }
    val verifyLiveData: MutableLiveData<GetAttachmentResponse> get() = attachmentLiveData
    val createCustomerLiveData by lazy { MutableLiveData<CreateValteTecCustomerResponse>() }
    /**
     * createWalletLiveData and reviewResponseLiveData both return createCustomerLiveData, so the
     * two names share one stream.
     */
    val createWalletLiveData: MutableLiveData<CreateValteTecCustomerResponse> get() = createCustomerLiveData
    val reviewResponseLiveData: MutableLiveData<CreateValteTecCustomerResponse> get() = createCustomerLiveData
    val approvalLiveData by lazy { MutableLiveData<CommonResponse>() }
    val reviewApprovedLiveData: MutableLiveData<CommonResponse> get() = approvalLiveData
    val responseLiveData by lazy { MutableLiveData<CommonResponse>() }
    val updateValteTecLiveData by lazy { MutableLiveData<CommonResponse>() }
    val limitsLiveData by lazy { MutableLiveData<TransactionLimits>() }

    /** The flow's shared model (ValteTecSession's). */
    val flow: ValteTecModel get() = ValteTecSession.valteTecModel

    /**
     * Same as resetValteTecModel: both call ValteTecSession.reset().
     */
    fun resetFlow() = ValteTecSession.reset()

    /** The relationship picked on the relationship list. */
    var relationShipData: CommonIdName? = null

    /** A sub-wallet asked for by its holder (not by the parent) waits for the parent's approval. */
    fun isLimitedValtetecAccount(): Boolean = !ValteTecSession.valteTecModel.parentInitiated

    /**
     * The Companion qualifier is required here, because an unqualified saveKycData(data) would
     * resolve to this member and call itself without end.
     */
    fun saveKycData(data: GetAndValidateValtetecKYCDataResponse) = Companion.saveKycData(data)

    /**
     * This and getString below are thin wrappers over sharedPref, and getString passes a null from
     * sharedPref through unchanged.
     */
    fun getInt(key: String): Int = sharedPref.getInt(key)

    fun getString(key: String): String? = sharedPref.getString(key)

    /**
     * Uses execute rather than executeRequest and takes no activity. Like loadLoginCustomerId, it
     * falls back to customer id "0", and ValteTecFrontPicRequestConfigurer gets the reply.
     */
    fun fetchSubWalletsList() {
        showProgressBar(true, false)
        valteTecUseCase.execute(
            ValteTecRequestHashMap.getSubWalletsListRequestHashMap(sharedPref.getString("g_loginCustomerId") ?: "0"),
            ApiRequestType.GETSUBWALLETLIST, ValteTecFrontPicRequestConfigurer(this)
        )
    }

    /**
     * ValteTecExecuteLambda sends success to PendingListHandler and errors to ValteTecErrorLambda.
     */
    fun getPendingSubWallReq(customerId: String) {
        showProgressBar(true, false)
        valteTecUseCase.execute(
            ValteTecRequestHashMap.getPendingValteTecListRequestHashMap(customerId),
            ApiRequestType.GET_PENDING_VALTETEC_LIST, ValteTecExecuteLambda(this)
        )
    }

    /**
     * Takes no input, and ValteTecUseCaseConfigurator gets the reply.
     */
    fun getRemittancePurposeRelationship() {
        showProgressBar(true, false)
        valteTecUseCase.execute(
            ValteTecRequestHashMap.getRemittancePurposeRelationshipRequestHashMap(),
            ApiRequestType.GET_REMITTANCE_PURPOSE_RELATIONSHIP, ValteTecUseCaseConfigurator(this)
        )
    }

    /**
     * Fetches one attachment by its id, and ValteTecExecuteTaskSetupAction gets the reply.
     */
    fun getImageFromServer(attachmentId: String) {
        showProgressBar(true, false)
        valteTecUseCase.execute(
            ValteTecRequestHashMap.getAttachmentFileRequestHashMap(attachmentId),
            ApiRequestType.GET_SUB_WALLET_ATTACHMENTS, ValteTecExecuteTaskSetupAction(this)
        )
    }

    /**
     * Sends only the common request map, and ValteTecExecuteLimitsSetupAction gets the reply.
     */
    fun executeLimitsSetup() {
        showProgressBar(true, false)
        valteTecUseCase.execute(
            ValteTecRequestHashMap.commonRequestHashMap(),
            ApiRequestType.FETCH_TRANSACTION_LIMIT, ValteTecExecuteLimitsSetupAction(this)
        )
    }
}
