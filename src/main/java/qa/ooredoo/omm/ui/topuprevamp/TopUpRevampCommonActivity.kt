/*
 * Hosts the top-up revamp flow in a single fragment container. setupViews sets up an untitled
 * toolbar with a close icon, reads a TopupRevampModel from the launching intent (or uses a default
 * one), and hands it to a TopUpRevampReviewFragment. showFragment stacks each fragment over the
 * previous one with a named back-stack entry. handleBackPress looks at the last fragment in the
 * manager: it pops the OTP screen, leaves the confirmation screen for a fresh MainActivity, and
 * otherwise closes the activity.
 */
package qa.ooredoo.omm.ui.topuprevamp

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.ToolbarBinding10
import app.compat.IntentExtras
import app.topup2.TopupRevampModel
import app.util.CommonUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.MainActivity
import qa.ooredoo.omm.ui.promotions.ToolbarMenuProvider

class TopUpRevampCommonActivity : BaseActivity() {
    companion object{
        const val DEFAULT_FLAG=0
    }

    override fun getLayoutId(): Int = R.layout.activity_topup_revamp_common
    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(this, viewModelFactory)[TopUpRevampViewModel::class.java]

    /**
     * createViewModel reads this, so it must be assigned before createViewModel runs, or an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun setupViews() {
        (binding as ToolbarBinding10).apply{
            toolbar.title = ""
            setSupportActionBar(toolbar)
            title.text = ""
        }

        addMenuProvider(
            ToolbarMenuProvider(
                17, this
            )
        )

        // The non-null assertion depends on setSupportActionBar having been called in the block
        // above.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)

        val topUpRevampModel =
            intent?.let {
                IntentExtras.getParcelable(it, "topUpRevampModel", TopupRevampModel::class.java)
            } ?: TopupRevampModel()
        val home: Fragment = TopUpRevampReviewFragment()
        home.arguments = Bundle().apply {
            putParcelable("topUpRevampModel", topUpRevampModel)
        }
        // On recreation the manager restores the existing fragment, so this check stops a second
        // review fragment from being stacked on top.
        if (supportFragmentManager.findFragmentById(R.id.container_topup) == null) {
            showFragment(home)
        }
    }

    fun showFragment(fragment: Fragment) {
        with(supportFragmentManager.beginTransaction()) {
            // The fragment is added rather than replaced, so earlier fragments stay in the manager
            // and fragments.last() reflects the newest one.
            add(R.id.container_topup, fragment)
            addToBackStack(fragment::class.java.simpleName)
            commit()
        }
    }

    override fun handleBackPress() {
        // last() throws NoSuchElementException when the manager holds no fragments.
        with(supportFragmentManager.fragments.last()) {
            if (this is TopUpRevampOtpFragment) {
                supportFragmentManager.popBackStack()
            } else if (this is TopUpRevampConfirmFragment) {
                CommonUtils.returnToDashboard = true
                this@TopUpRevampCommonActivity.startActivity(
                    Intent(this@TopUpRevampCommonActivity, MainActivity::class.java)
                )
                // Closes this activity and the ones below it in the task, so going back from the
                // new MainActivity cannot return to the top-up flow.
                finishAffinity()
            } else {
                finish()
            }
        }
    }


}
