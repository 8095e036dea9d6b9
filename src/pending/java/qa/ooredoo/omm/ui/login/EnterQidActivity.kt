package qa.ooredoo.omm.ui.login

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
import qa.ooredoo.omm.ui.common.ImeDoneListener
import app.util.AnalyticsEvent
import app.util.CommonUtils
import app.util.FeedbackHelper
import rg.WalletProviders

class EnterQidActivity : BaseActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Set from the intent extra. "TWICEWRONG" changes both the layout and what closing does.
     */
    private var credentialStatus: String = ""
    private var pendingStatus: String = ""
    private var qid: String?=null
    private lateinit var userIdType: String

    override fun handleBackPress() {
        // After two wrong attempts, closing opens LoginActivity before finishing, instead of
        // returning to the previous screen.
        if(credentialStatus == "TWICEWRONG")
        {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }else
        finish()
    }

    override fun getLayoutId(): Int = R.layout.activity_enter_qid

    override fun createViewModel(): BaseViewModel {
        val factory = viewModelFactory
        val owner = this
        val store = owner.viewModelStore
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
            // Missing preference falls back to "", which takes the non-passport branch below.
            userIdType = sharedPref.preferences.getString("g_loginIdType", "")!!
            // Clears the OTP error flag shared through CommonUtils so a stale error is not carried
            // into this screen.
            CommonUtils.hasOtpError = false
            when(credentialStatus)
            {
                "valteTecEdit" -> {
                    val providerNames = WalletProviders.names
                    val swQid = getStringExtra("swQid")
                    (binding as QidBindingBase).etQid.text = Editable.Factory.getInstance()
                        .newEditable(swQid)
                    CommonUtils.setButtonEnabledState(
                        (binding as QidBindingBase).btnSubmitQid, true
                    )
                }
                "TWICEWRONG" -> {
                    (binding as QidBindingBase).tvHelp.visibility = View.GONE
                    // The passport user type swaps the QID input for the secondary field and moves
                    // focus to it.
                    when(userIdType){
                        "PASSPORT" -> {
                            (binding as QidBindingBase).tvTitle.text =
                                getString(R.string.twice_wrong_desc_pp)
                            (binding as QidBindingBase).tvLabel.text =
                                getString(R.string.enter_passport_number)
                            (binding as QidBindingBase).tilQid.visibility = View.GONE
                            (binding as QidBindingBase).etSecondary.visibility = View.VISIBLE
                            (binding as QidBindingBase).tvError.visibility = View.VISIBLE
                            (binding as QidBindingBase).tvError.text = ""
                            (binding as QidBindingBase).etSecondary.requestFocus()

                            // Safe cast: if the params are not MarginLayoutParams, the 56dp top
                            // margin is skipped.
                            val layout = (binding as QidBindingBase).contentLayout.layoutParams as? ViewGroup.MarginLayoutParams
                            layout?.setMargins(0,resources.getDimension(R.dimen.dimen_56dp).toInt(),0,0)
                            (binding as QidBindingBase).contentLayout.layoutParams = layout
                        }
                        else -> {
                            (binding as QidBindingBase).tvTitle.text =
                                getString(R.string.twice_wrong_desc_qid)
                        }
                    }
                }
                else ->{}
            }
        }
        (binding as QidBindingBase).run {
            // The second argument tells the shared watcher class which field it is attached to.
            etQid.addTextChangedListener(QidTextWatcher(this@EnterQidActivity, 0))
            etSecondary.addTextChangedListener(QidTextWatcher(this@EnterQidActivity, 1))
            btnSubmitQid.setDebouncedClickListener(
                blockDurationInMillis = 2000L,
                QidSubmitAction(this@EnterQidActivity)
            )
            etQid.setOnEditorActionListener(ImeDoneListener(9, this@EnterQidActivity))
            imgBtnClose.setDebouncedClickListener(
                blockDurationInMillis = 2000L,
                QidBackAction(this@EnterQidActivity)
            )
            tvHelp.setOnClickListener(EnterQidClickListener(this@EnterQidActivity, 0))
        }
        (viewModel as LoginViewModel3).run {
            credentialLiveData.observe(
                this@EnterQidActivity,
                Observer(EnterQidKycResponseHandler(this@EnterQidActivity, this))
            )
            statusLiveData.observe(
                this@EnterQidActivity,
                Observer(CreateMiniWalletResponseHandler(this@EnterQidActivity, this))
            )
            messageLiveData.observe(
                this@EnterQidActivity,
                Observer(EnterQidResponseHandler(this@EnterQidActivity, this))
            )
        }
        (binding as QidBindingBase).tvQidRedirect.setOnClickListener(EnterQidClickListener(this, 1))
        (binding as QidBindingBase).btnQidRedirect.setDebouncedClickListener(
            blockDurationInMillis = 2000L,
            AdditionalOptionsClickHandler(this)
        )
    }

    override fun onResume() {
        super.onResume()

        // Sent on every resume, not just once, so returning to this screen logs another event.
        FeedbackHelper.trackEvent(AnalyticsEvent.ON_REGISTRATION_SCREEN)

        (viewModel as LoginViewModel3).run {
            val screenKey = getScreenKey("")
            loginUseCase.track("view", screenKey, getTrackingValue(), "")
        }

        CommonUtils.scheduleDelayedTask(this)
    }
}
