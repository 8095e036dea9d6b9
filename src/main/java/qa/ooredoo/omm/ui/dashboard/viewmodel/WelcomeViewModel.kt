/*
 * Backs the welcome and profile header. It forwards view clicks to profileClickLiveData and fills
 * the display name and initials from stored login data. It also seeds the shared ValteTecSession
 * model for the parent. The lazy LiveData fields are created on first use, and the sub-wallet list
 * is stored as a Lazy that callers unwrap with .value. Clearing the view model cancels the
 * ValteTec and AML use case jobs.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.valtetec.ValteTecSession
import app.usecase.AmlDataSource
import app.usecase.ValteTecUseCase
import app.util.CommonUtils
import android.app.Application
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.data.model.responsemodel.ChildInfo
import qa.ooredoo.omm.data.model.responsemodel.CommonIdName
import qa.ooredoo.omm.data.model.responsemodel.ValteTec
import qa.ooredoo.omm.data.model.responsemodel.ValteTecRequests

class WelcomeViewModel(
    val valteTecUseCase: ValteTecUseCase,
    private val application: Application,
    private val amlUseCase: AmlDataSource
) : BaseViewModel() {
    val profileClickLiveData by lazy {
        MutableLiveData<View>()
    }

    val placeholderLiveData by lazy {
        MutableLiveData<String>()
    }

    /** The sub-wallets, pending sub-wallet requests, children and relationships the More menu loads. */
    val subWalletsLiveData = lazy { MutableLiveData<ArrayList<ValteTec>>() }
    val pendingApprovalsLiveData by lazy { MutableLiveData<ArrayList<ValteTecRequests>>() }
    val childInfoLiveData by lazy { MutableLiveData<ArrayList<ChildInfo>>() }
    val commonIdLiveData by lazy { MutableLiveData<ArrayList<CommonIdName>>() }

    private val liveData23 = lazy {
        MutableLiveData<String>()
    }

    private val liveData20 = lazy {
        MutableLiveData<Boolean>()
    }

    private val liveData22 = lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * The display name and initials both start as "" and are filled by loadUserName.
     */
    val displayNameLiveData = MutableLiveData("")

    val initialsLiveData = MutableLiveData("")

    val liveDataString3 = MutableLiveData("")

    override fun onCleared() {
        super.onCleared()
        this.valteTecUseCase.cancelJobs()
        this.amlUseCase.cancelJobs()
    }

    fun onClick(view: View) {
        // Hands the clicked view to whoever observes profileClickLiveData, which decides what the
        // click does.
        profileClickLiveData.value = view
    }

    /**
     * Marks the shared ValteTecSession model as started by the parent, using the stored login
     * customer id or "0" when it is absent; DashboardViewModel3 writes the same fields.
     */
    fun initValteTecApprovalState() {
        val valteTecSession = ValteTecSession.valteTecModel
        valteTecSession.parentCustomerId = this.sharedPref.getString("g_loginCustomerId") ?: "0"
        valteTecSession.parentInitiated = true
        // The pending approvals are stored as their count (ValteTecRequestsCallback).
        valteTecSession.pendingValteTecReqCount = this.sharedPref.getInt("pendingApprovalValteTec")
    }

    fun loadUserName() {
        // Matches by substring, so any login type that contains "customer" takes the customer
        // path; every other type, including an empty one, is treated as a guest.
        if (this.sharedPref.preferences.getString("g_loginType", "")!!.contains("customer")) {
            val firstName = this.sharedPref.preferences.getString("customerFirstName", "") ?: ""
            val lastName = this.sharedPref.preferences.getString("customerLastName", "") ?: ""
            // Both calls get the same names; only the boolean flag separates the initials from the
            // display name.
            this.initialsLiveData.value = CommonUtils.getFullName(firstName, lastName, true)
            this.displayNameLiveData.value = CommonUtils.getFullName(firstName, lastName, false)
            // Only customers start the ID migration; guests never reach this call.
            startIdMigration(false)
        } else {
            this.displayNameLiveData.value = this.application.getString(R.string.lbl_guest)
            // The guest initials are the first character of the guest label set just above, so
            // that label must not be empty.
            this.initialsLiveData.value = this.displayNameLiveData.value!!.get(0).toString()
        }
    }
}
