/*
 * Drives the QID/passport entry screen, whose layout and back behaviour depend on the
 * credentialStatus extra. "valteTecEdit" prefills the QID and enables submit, while "TWICEWRONG"
 * hides the terms link and retitles the screen. For passport users in the "TWICEWRONG" flow, it
 * also swaps in the passport field. Input watchers, debounced submit, close and redirect buttons,
 * and three LoginViewModel3 streams are each handed to a separate handler object that takes this
 * activity. onResume logs the registration-screen analytics event and a view event.
 */
package qa.ooredoo.omm.ui.login

import qa.ooredoo.omm.data.model.responsemodel.CommonResponse

import android.content.Intent
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.QidBindingBase
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.util.AnalyticsEvent
import app.util.CommonUtils
import app.util.FeedbackHelper

class EnterQidActivity : BaseActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Read from the intent in setupViews and checked again on back press, so it must be set before
     * either one runs.
     */
    var credentialStatus: String = ""
    var pendingStatus: String = ""
    var qid: String?=null
    /**
     * Set from the "g_loginIdType" shared preference in setupViews; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userIdType: String
    /** What the button under the QID offers after a 60001 answer: "editMobileNumber" or the nearby shops. */
    var additionalOptions = ""

    /** Closing the screen outside the twice-wrong flow. */
    fun onCloseAction() {
        finish()
    }

    /**
     * In the "TWICEWRONG" flow, back opens LoginActivity before finishing; in every other flow it
     * only finishes.
     */
    override fun handleBackPress() {
        if(credentialStatus == "TWICEWRONG")
        {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }else
        finish()
    }

    override fun getLayoutId(): Int = R.layout.activity_enter_qid

    /**
     * LoginViewModel3 is scoped to this activity's store, so the three observers below share one
     * instance.
     */
    override fun createViewModel(): BaseViewModel {
        val factory = viewModelFactory
        val store = viewModelStore
        val defaultExtras = defaultViewModelCreationExtras
        val viewModelProvider = ViewModelProvider(store, factory, defaultExtras)
        return viewModelProvider[LoginViewModel3::class.java]
    }

    override fun setupViews() {
        // Submit starts disabled; only the "valteTecEdit" branch enables it up front, because the
        // field is already prefilled.
        CommonUtils.setButtonEnabledState(
            (binding as QidBindingBase).btnSubmitQid, false
        )
        intent.run {
            credentialStatus = getStringExtra("credentialStatus").orEmpty()
            // The "" default means a missing preference gives an empty string; that matches no
            // "PASSPORT" branch and falls back to the QID texts.
            userIdType = sharedPref.preferences.getString("g_loginIdType", "")!!
            CommonUtils.hasError = false
            when(credentialStatus)
            {
                "valteTecEdit" -> {
                    // Comes from the intent only in this branch, and it replaces whatever the
                    // field held.
                    val swQid = getStringExtra("swQid")
                    (binding as QidBindingBase).etEnterQid.text = Editable.Factory.getInstance()
                        .newEditable(swQid)
                    CommonUtils.setButtonEnabledState(
                        (binding as QidBindingBase).btnSubmitQid, true
                    )
                }
                "TWICEWRONG" -> {
                    (binding as QidBindingBase).tvTermsAndConditions.visibility = View.GONE
                    // Only the "PASSPORT" id type switches the input field; every other type keeps
                    // the QID field and just changes the title.
                    when(userIdType){
                        "PASSPORT" -> {
                            (binding as QidBindingBase).tvQidPpTitle.text =
                                getString(R.string.twice_wrong_desc_pp)
                            (binding as QidBindingBase).tvQidDesc.text =
                                getString(R.string.enter_passport_number)
                            (binding as QidBindingBase).etEnterQidLayout.visibility = View.GONE
                            (binding as QidBindingBase).etEnterPassport.visibility = View.VISIBLE
                            (binding as QidBindingBase).tvPassportError.visibility = View.VISIBLE
                            (binding as QidBindingBase).tvPassportError.text = ""
                            (binding as QidBindingBase).etEnterPassport.requestFocus()

                            // The safe cast means the 56dp top margin is applied only when the row
                            // already has margin layout params.
                            val layout = (binding as QidBindingBase).llQidAction.layoutParams as? ViewGroup.MarginLayoutParams
                            layout?.setMargins(0,resources.getDimension(R.dimen.dimen_56dp).toInt(),0,0)
                            (binding as QidBindingBase).llQidAction.layoutParams = layout
                        }
                        else -> {
                            (binding as QidBindingBase).tvQidPpTitle.text =
                                getString(R.string.twice_wrong_desc_qid)
                        }
                    }
                }
                else ->{}
            }
        }
        (binding as QidBindingBase).run {
            // The second argument marks which field a watcher serves: 0 for the QID field and 1
            // for the passport field.
            etEnterQid.addTextChangedListener(QidTextWatcher(this@EnterQidActivity, 0))
            etEnterPassport.addTextChangedListener(QidTextWatcher(this@EnterQidActivity, 1))
            // Submit, close and redirect taps are all debounced by 2000 ms, so a quick double tap
            // fires them once.
            setDebouncedClickListener(
                btnSubmitQid, 2000L,
                QidSubmitAction(this@EnterQidActivity)
            )
            etEnterQid.setOnEditorActionListener(LoginImeDoneListener(9, this@EnterQidActivity))
            setDebouncedClickListener(
                imgBtnClose, 2000L,
                QidBackAction(this@EnterQidActivity)
            )
            // Index 0 is the terms link; the redirect link below uses 1 with the same listener
            // class.
            tvTermsAndConditions.setOnClickListener(EnterQidClickListener(this@EnterQidActivity, 0))
        }
        (viewModel as LoginViewModel3).run {
            // Each stream passes the activity and the view model to its handler, so handlers can
            // update the screen and start further calls.
            credentialLiveData.observe(
                this@EnterQidActivity,
                Observer(EnterQidKycResponseHandler(this@EnterQidActivity, this))
            )
            statusLiveData.observe(
                this@EnterQidActivity,
                Observer(CreateMiniWalletResponseHandler(this@EnterQidActivity, this))
            )
            // Each value is cast to CommonResponse before the handler sees it.
            messageLiveData.observe(
                this@EnterQidActivity,
                Observer { EnterQidResponseHandler(this@EnterQidActivity, this)(it as CommonResponse) }
            )
        }
        (binding as QidBindingBase).tvQidRedirectLink.setOnClickListener(EnterQidClickListener(this, 1))
        // Handles the button shown under the QID; its handler receives the whole activity.
        setDebouncedClickListener(
            (binding as QidBindingBase).btnQidRedirect, 2000L,
            AdditionalOptionsClickHandler(this)
        )
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to the screen logs the event again.
        FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.ON_REGISTRATION_SCREEN)

        (viewModel as LoginViewModel3).run {
            val screenKey = getScreenKey("")
            loginUseCase.trackEvent("view", screenKey, getSelectedLanguage(), "")
        }

        CommonUtils.scheduleDelayedTask(this)
    }
}
