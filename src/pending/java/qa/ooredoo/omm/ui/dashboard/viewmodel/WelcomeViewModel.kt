package qa.ooredoo.omm.ui.dashboard.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import kotlin.lazy
import app.valtetec.ValteTecSession
import app.usecase.AmlDataSource
import app.usecase.ValteTecUseCase
import app.util.CommonUtils
import qa.ooredoo.omm.OoredooApplication
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseViewModel

class WelcomeViewModel(
    private val valteTecUseCase: ValteTecUseCase,
    private val application: OoredooApplication,
    private val amlUseCase: AmlDataSource
) : BaseViewModel() {
    private val liveData21 = lazy {
        MutableLiveData<View>()
    }

    private val liveData24 = lazy {
        MutableLiveData<String>()
    }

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
     * These start as empty strings rather than null, so observers see "" until loadUserName runs.
     */
    val liveDataString = MutableLiveData("")

    val liveDataString2 = MutableLiveData("")

    val liveDataString3 = MutableLiveData("")

    override fun onCleared() {
        super.onCleared()
        this.valteTecUseCase.cancelJobs()
        this.amlUseCase.cancelJobs()
    }

    fun onClick(view: View) {
        // Every click publishes the View itself, and observers tell clicks apart by the view.
        liveData21.value.value = view
    }

    fun initValteTecApprovalState() {
        val valteTecSession = ValteTecSession.valteTecModel
        // A missing login customer id falls back to "0".
        valteTecSession.setParentCustomerId(this.sharedPrefs.getString("g_loginCustomerId") ?: "0")
        valteTecSession.setParentInitiated(true)
        valteTecSession.setPendingApproval(this.sharedPrefs.getBoolean("pendingApprovalValteTec"))
    }

    fun loadUserName() {
        // Only login types containing "customer" get a real name and start the id migration. Every
        // other login type is shown as a guest.
        if (this.sharedPrefs.preferences.getString("g_loginType", "").contains("customer")) {
            val firstName = this.sharedPrefs.preferences.getString("customerFirstName", "") ?: ""
            val lastName = this.sharedPrefs.preferences.getString("customerLastName", "") ?: ""
            this.liveDataString2.value = CommonUtils.formatName(firstName, lastName, true)
            this.liveDataString.value = CommonUtils.formatName(firstName, lastName, false)
            startIdMigration(false)
        } else {
            this.liveDataString.value = this.application.getString(R.string.lbl_guest)
            // The guest label must not be empty, because its first character becomes the short
            // form.
            this.liveDataString2.value = this.liveDataString.value!!.get(0).toString()
        }
    }
}
