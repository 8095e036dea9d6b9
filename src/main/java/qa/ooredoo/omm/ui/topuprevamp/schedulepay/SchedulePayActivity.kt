/*
 * Runs the schedule-pay flow. It reads a SchedulePayData extra from the launching intent,
 * publishes it on the shared SchedulePayViewModel's statusData, and shows the first step in
 * container_schedule_pay. Every step fragment gets the same view model through activityViewModels
 * and observes statusData, so setupViews publishes before any fragment is added. Back presses
 * depend on which fragment is last in the fragment manager and on the flags copied from the data.
 * The opening screen finishes the activity, the confirm screen ends the flow, and any other screen
 * pops one back-stack entry.
 */
package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import android.content.Intent
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.compat.IntentExtras
import app.databinding.TitleToolbarBinding2
import javax.inject.Inject
import app.topup2.SchedulePayData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.dashboard.MainActivity
import qa.ooredoo.omm.ui.promotions.ToolbarMenuProvider
import app.util.CommonUtils

class SchedulePayActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned only from the intent extra in setupViews. The launching intent must carry
     * "schedulePayData", because the branch that picks the first fragment reads this property
     * unconditionally.
     */
    lateinit var schedulePayData: SchedulePayData

    /**
     * These flags copy the data in setupViews: isHala from isScheduleAfterTxn, isInstant from
     * isOwnNumber, isAutoRenew from isEditSchedulePay, and paymentMode from payType. The defaults
     * hold only until then.
     */
    var isHala = false
    var isAutoRenew = false
    var isInstant = false
    var paymentMode = "FIXED"

    companion object {
        const val NO_VALUE = 0

        /** Opens schedule pay on [data] (the "schedulePayData" extra this screen reads). */
        @JvmStatic
        fun start(context: android.content.Context, data: SchedulePayData) =
            context.startActivity(android.content.Intent(context, SchedulePayActivity::class.java).putExtra("schedulePayData", data))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_schedule_pay
    }

    override fun createViewModel() = viewModels<SchedulePayViewModel> { viewModelFactory }.value

    override fun setupViews() {
        (binding as TitleToolbarBinding2).toolbar.title = ""
        setSupportActionBar((binding as TitleToolbarBinding2).toolbar)
        (binding as TitleToolbarBinding2).titleText.text = ""
        addMenuProvider(ToolbarMenuProvider(18, this))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
        }

        intent?.let {
            IntentExtras.getParcelable(it, "schedulePayData", SchedulePayData::class.java)?.let {
                schedulePayData = it
                isHala = schedulePayData.isScheduleAfterTxn
                schedulePayData.apply {
                    (viewModel as SchedulePayViewModel).statusData.setValue(schedulePayData)
                }
                isInstant = schedulePayData.isOwnNumber
                paymentMode = schedulePayData.payType
                isAutoRenew = schedulePayData.isEditSchedulePay
            }

        }


        // "FULL" goes to the calendar step. Otherwise, any of the three flags skips number entry
        // and goes straight to the amount step, and the rest start at the number screen. For
        // example, payType "FIXED" with isOwnNumber true opens SchedulePayAmountFragment.
        if (schedulePayData.payType == "FULL") {
            replaceFragment(SchedulePayCalenderFragment())
        } else if (isHala || isAutoRenew || isInstant) {
            replaceFragment(SchedulePayAmountFragment())
        } else {
            replaceFragment(SchedulePayMsisdnFragment())
        }
    }


    /**
     * Every step, the first one included, goes on the back stack under its class's simple name.
     * Popping the first entry would leave the container empty, which is why handleBackPress
     * finishes on the opening screen instead.
     */
    fun replaceFragment(fragment: Fragment) {
        // Code to replace the currently visible fragment with a new fragment
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container_schedule_pay, fragment)
            addToBackStack(fragment::class.java.simpleName)
            commit()
        }
    }

    override fun handleBackPress() {
        // These conditions mirror the start choice in setupViews, so back on whichever screen
        // opened the flow finishes it. paymentMode carries the same value as payType.
        if (supportFragmentManager.fragments.last() is SchedulePayMsisdnFragment || (supportFragmentManager.fragments.last() is SchedulePayCalenderFragment && paymentMode == "FULL")
            || supportFragmentManager.fragments.last() is SchedulePayAmountFragment && (isHala || isAutoRenew || isInstant)
        ) {
            finish()
        } else if (supportFragmentManager.fragments.last() is SchedulePayConfirmFragment) {
            // In the Hala flow, MainActivity is opened and finishAffinity clears this task's
            // activities. Otherwise, scheduleEdited records whether an existing schedule was
            // edited before closing.
            if (isHala) {
                startActivity(Intent(this@SchedulePayActivity, MainActivity::class.java))
                finishAffinity()
            } else {
                CommonUtils.scheduleEdited = isAutoRenew
                finish()
            }
        } else {
            // For an intermediate step, one entry is popped, returning to the previous step. The
            // activity finishes only when the stack is empty.
            if (supportFragmentManager.getBackStackEntryCount() > 0) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
        }
    }

}
