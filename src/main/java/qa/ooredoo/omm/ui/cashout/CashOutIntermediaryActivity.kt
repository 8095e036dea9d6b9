/*
 * Hosts the cash-out fragments in R.id.container and picks the first one from the launch intent. A
 * "NOTIFICATION" source opens VoucherStatusFragment. Without a source, isCreateNewVoucher (default
 * true) opens the amount screen, otherwise VoucherStatusFragment with the parcelled voucherData.
 * Back behaviour depends on the top fragment, this screen's source, and the shared CommonUtils
 * flags voucherCancelled and navigationSource.
 */
package qa.ooredoo.omm.ui.cashout

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.ToolbarBinding3
import app.ekyc.model.CashOutVoucherData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.MainActivity
import app.util.CommonUtils
import javax.inject.Inject

class CashOutIntermediaryActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var itemName: MenuItem
    private var navigationSource: String = ""

    override fun handleBackPress() {
        // last() throws if no fragment was added, as when a source other than "NOTIFICATION" is
        // given.
        val fragment = supportFragmentManager.fragments.last()

        when (fragment) {
            is CashOutEnterAmountFragment -> {
                // Finishes the whole activity instead of popping, even though the amount screen is
                // on the back stack.
                finish()
            }
            is VoucherStatusFragment -> {
                if (CommonUtils.voucherCancelled) {
                    if (navigationSource == "NOTIFICATION") {
                        // The flag stays set only when the shared source is
                        // "NotificationFragment".
                        if (CommonUtils.navigationSource !=
                            "NotificationFragment")
                            CommonUtils.voucherCancelled = false

                        // If the shared source is this activity, the main screen is restarted and
                        // the task cleared. Otherwise back just finishes.
                        if (CommonUtils.navigationSource ==
                            "CashOutIntermediaryActivity") {
                            startActivity(
                                Intent(this, MainActivity::class.java)
                            )
                            finishAffinity()
                        } else finish()
                    } else finish()
                } else {
                    if (navigationSource == "NOTIFICATION") {
                        if (CommonUtils.navigationSource ==
                            "CashOutIntermediaryActivity") {
                            startActivity(
                                Intent(this, MainActivity::class.java)
                            )
                            finishAffinity()
                        } else finish()
                    } else {
                        startActivity(
                            Intent(this, MainActivity::class.java)
                        )
                        finishAffinity()
                    }
                }
            }
            else -> {
                // Any other fragment goes back to the previous one that showFragment put on the
                // back stack.
                supportFragmentManager.popBackStack()
            }
        }
    }
    override fun getLayoutId() = R.layout.activity_cash_out_intermediary
    override fun createViewModel(): BaseViewModel = ViewModelProvider(
        this,
        viewModelFactory
    ).get(CashOutViewModel::class.java)

    override fun setupViews() {
        (binding as ToolbarBinding3).toolbar.title = ""
        setSupportActionBar((binding as ToolbarBinding3).toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        addMenuProvider(CashOutIntermediaryActivityMenu(this))

        if (intent != null) {
            if (intent.hasExtra(CommonUtils.SOURCE_KEY)) {
                navigationSource = intent.getStringExtra(CommonUtils.SOURCE_KEY)!!

                // Only "NOTIFICATION" shows a fragment. Any other source value leaves the
                // container empty.
                if (navigationSource == "NOTIFICATION")
                    showFragment(VoucherStatusFragment().apply {
                        arguments = Bundle().apply {
                            putString(CommonUtils.SOURCE_KEY, navigationSource)
                        }
                    })
            } else {
                // A missing extra counts as true, so the default is a new voucher.
                if (intent.getBooleanExtra("isCreateNewVoucher", true))
                    showFragment(CashOutEnterAmountFragment())
                else {
                    // If "voucherData" is missing, the null result makes this cast throw
                    // NullPointerException.
                    val voucherData = IntentCompat.getParcelableExtra(
                        intent,
                        "voucherData",
                        CashOutVoucherData::class.java
                    ) as CashOutVoucherData

                    showFragment(VoucherStatusFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("voucherData", voucherData)
                        }
                    })
                }
            }
        } else {
            showFragment(CashOutEnterAmountFragment())
        }
    }

    /** Leaves the flow the way back does (the voucher-cancel timer calls it). */
    fun closeFlow() = handleBackPress()

    fun showFragment(fragment: Fragment) {
        // Reading an unassigned lateinit throws, so the menu item's visibility is left alone until
        // itemName is assigned. Once set, it is hidden for VoucherStatusFragment.
        if (::itemName.isInitialized) {
            itemName.isVisible = fragment !is VoucherStatusFragment
        }

        with(supportFragmentManager
            .beginTransaction()) {
            replace(R.id.container, fragment, null)
            // Tagging each entry with the fragment's simple class name lets popBackStack in back
            // handling restore the previous fragment.
            addToBackStack(fragment.javaClass.simpleName)
            commit()
        }
    }
    companion object {
        const val DEFAULT_CODE = 0
    }
}
