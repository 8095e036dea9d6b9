/*
 * Runs the sub-wallet approval flow inside one activity. setupViews makes the toolbar the action
 * bar and adds the list step to the container. After that, handleBackPress maps each back press
 * from the step name held in the static PromoConstants fields to the step before it, builds that
 * step fresh and swaps it into the same container. Leaving from the list, or when there is nothing
 * left to pop, clears the shared ValteTecSession and returns to MainActivity. A step can call
 * setupHeader to switch on the collapsing header with its own title and subtitle.
 */
package qa.ooredoo.omm.ui.valtetec

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.MainActivity
import qa.ooredoo.omm.ui.ekyc.activity.ToolbarOffsetListener
import qa.ooredoo.omm.ui.promotions.ToolbarMenuProvider
import app.valtetec.ValteTecModel
import app.valtetec.ValteTecSession
import app.databinding.ActivityValtetecBinding
import app.util.CommonUtils
import app.util.PromoConstants

/**
 * This activity hosts the sub-wallet approval steps in R.id.valteTecContainer. Back navigation is
 * chosen by PromoConstants.currentFragmentName (the list by PromoConstants.currentScreen, which
 * the list sets), and the fragment back stack is only the fallback.
 */
class ValteTecApprovalActivity : BaseActivity() {
    /**
     * createViewModel reads this field, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Holds the listener that setupHeader last attached to the app bar, so the next call can
     * detach it first; it stays null until the first call.
     */
    private var offsetListener: ToolbarOffsetListener? = null

    init {
        ValteTecModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_valtetec
    }

    /**
     * The provider is keyed on this activity's viewModelStore, so repeated calls and configuration
     * changes get the same ValteTecViewModel while that store lives; the casts of viewModel
     * elsewhere in this class rely on this type.
     */
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[ValteTecViewModel::class.java]
    }

    override fun setupViews() {
        (binding as ActivityValtetecBinding).toolbar.title = ""
        // supportActionBar is read with !! a few lines below, which depends on this toolbar being
        // installed as the action bar first.
        setSupportActionBar((binding as ActivityValtetecBinding).toolbar)

        // Add the toolbar menu provider
        addMenuProvider(ToolbarMenuProvider(12, this))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val valteTecViewModel = viewModel as ValteTecViewModel
        val valteTecModel = ValteTecSession.valteTecModel


        // The list is the first step. Because this transaction goes on the back stack, the
        // fragment manager holds at least one entry once it commits, and the fallback in
        // handleBackPress counts that entry.
        val fragment = ValteTecApprovalListFragment()
        val ft = supportFragmentManager.beginTransaction()
        ft.add(R.id.valteTecContainer, fragment)
        ft.addToBackStack("ValteTecApprovalListFragment")
        ft.commit()
    }


    /**
     * The branches are tested in order and the first match wins. currentScreen is checked before
     * currentFragmentName, so when it names the list the activity exits even if
     * currentFragmentName still holds another step. Each other matched branch replaces the
     * container with a new instance of the previous step that has no arguments, and pushes that
     * transaction, so going back adds to the back stack instead of popping it. Example: from
     * ValteTecApprovalViewBackPicFragment, three presses lead to TakeBackPic, then ViewFrontPic,
     * then TakeFrontPic.
     */
    override fun handleBackPress() {

            if (PromoConstants.currentScreen == ValteTecApprovalListFragment::class.java.name) {
                val valteTecViewModel = viewModel as ValteTecViewModel
                // The session is cleared before MainActivity starts. finishAffinity then finishes
                // this activity and the ones below it in the task that share its affinity, so
                // pressing back in MainActivity does not return here.
                ValteTecSession.clear()
                startActivity(Intent(this, MainActivity::class.java))
                finishAffinity()

            } else if (PromoConstants.currentFragmentName == ValteTecApprovalDetailsFragment::class.java.name) {
                val fm = supportFragmentManager
                val ft = fm.beginTransaction()
                // A new instance of the current step is built and handed to remove. The
                // fragment on screen is not passed.
                val fragment = ValteTecApprovalDetailsFragment()
                // replace takes every fragment out of the container and adds the list with an
                // empty Bundle, so the list starts without any arguments from the details step.
                ft.replace(
                    R.id.valteTecContainer,
                    ValteTecApprovalListFragment().apply {
                        arguments = Bundle()
                    }
                )
                ft.addToBackStack(null)
                ft.remove(fragment)
                ft.commit()
            }  else if (PromoConstants.currentFragmentName == ValteTecApprovalVerifyQidFragment::class.java.name) {
                    // enabledFlag acts once. When it is set, back from the QID check goes to the
                    // review step and the flag is reset to false, so the next back press from the
                    // same step takes the else branch to the details step.
                    if (CommonUtils.enabledFlag) {
                        CommonUtils.enabledFlag = false
                        val fm = supportFragmentManager
                        val ft = fm.beginTransaction()
                        val fragment = ValteTecApprovalVerifyQidFragment()
                        ft.replace(
                            R.id.valteTecContainer,
                            ValteTecReviewFragment().apply {
                                arguments = Bundle()
                            }
                        )
                        ft.addToBackStack(null)
                        ft.remove(fragment)
                        ft.commit()

                    } else {
                        val fm = supportFragmentManager
                        val ft = fm.beginTransaction()
                        val fragment = ValteTecApprovalVerifyQidFragment()
                        ft.replace(
                            R.id.valteTecContainer,
                            ValteTecApprovalDetailsFragment().apply {
                                arguments = Bundle()
                            }
                        )
                        ft.addToBackStack(null)
                        ft.remove(fragment)
                        ft.commit()
                    }

            } else if (PromoConstants.currentFragmentName == ValteTecApprovalVerifyFontQidFragment::class.java.name) {
                val fm = supportFragmentManager
                val ft = fm.beginTransaction()
                val fragment = ValteTecApprovalVerifyFontQidFragment()
                ft.replace(
                    R.id.valteTecContainer,
                    ValteTecApprovalVerifyQidFragment().apply {
                        arguments = Bundle()
                    }
                )
                ft.addToBackStack(null)
                ft.remove(fragment)
                ft.commit()
            } else if (PromoConstants.currentFragmentName == ValteTecApprovalVerifyBackQidFragment::class.java.name) {
                val fm = supportFragmentManager
                val ft = fm.beginTransaction()
                val fragment = ValteTecApprovalVerifyBackQidFragment()
                ft.replace(
                    R.id.valteTecContainer,
                    ValteTecApprovalVerifyFontQidFragment().apply {
                        arguments = Bundle()
                    }
                )
                ft.addToBackStack(null)
                ft.remove(fragment)
                ft.commit()
            }else if (PromoConstants.currentFragmentName == ValteTecApprovalTakeFrontPicFragment::class.java.name) {
                val fm = supportFragmentManager
                val ft = fm.beginTransaction()
                val fragment = ValteTecApprovalTakeFrontPicFragment()
                ft.replace(
                    R.id.valteTecContainer,
                    ValteTecApprovalVerifyQidFragment().apply {
                        arguments = Bundle()
                    }
                )
                ft.addToBackStack(null)
                ft.remove(fragment)
                ft.commit()
            }
            else if (PromoConstants.currentFragmentName == ValteTecApprovalViewFrontPicFragment::class.java.name) {
                val fm = supportFragmentManager
                val ft = fm.beginTransaction()
                val fragment = ValteTecApprovalViewFrontPicFragment()
                ft.replace(
                    R.id.valteTecContainer,
                    ValteTecApprovalTakeFrontPicFragment().apply {
                        arguments = Bundle()
                    }
                )
                ft.addToBackStack(null)
                ft.remove(fragment)
                ft.commit()
            }
            else if (PromoConstants.currentFragmentName==ValteTecApprovalTakeBackPicFragment::class.java.name) {
                val fm = supportFragmentManager
                val ft = fm.beginTransaction()
                val fragment = ValteTecApprovalTakeBackPicFragment()
                ft.replace(
                    R.id.valteTecContainer,
                    ValteTecApprovalViewFrontPicFragment().apply {
                        arguments = Bundle()
                    }
                )
                ft.addToBackStack(null)
                ft.remove(fragment)
                ft.commit()
            }else if (PromoConstants.currentFragmentName==ValteTecApprovalViewBackPicFragment::class.java.name) {
                val fm = supportFragmentManager
                val ft = fm.beginTransaction()
                val fragment = ValteTecApprovalViewBackPicFragment()
                ft.replace(
                    R.id.valteTecContainer,
                    ValteTecApprovalTakeBackPicFragment().apply {
                        arguments = Bundle()
                    }
                )
                ft.addToBackStack(null)
                ft.remove(fragment)
                ft.commit()
            } else if (PromoConstants.currentFragmentName == ValteTecReviewFragment::class.java.name) {
            val fm = supportFragmentManager
            val ft = fm.beginTransaction()
            val fragment = ValteTecReviewFragment()
            ft.replace(
                R.id.valteTecContainer,
                ValteTecApprovalVerifyBackQidFragment().apply {
                    arguments = Bundle()
                }
            )
            ft.addToBackStack(null)
            ft.remove(fragment)
            ft.commit()
        }  else if (PromoConstants.currentFragmentName == ValteTecSubmitFragment::class.java.name) {
            val fm = supportFragmentManager
            val ft = fm.beginTransaction()
            val fragment = ValteTecReviewFragment()
            ft.replace(
                R.id.valteTecContainer,
                ValteTecApprovalListFragment().apply {
                    arguments = Bundle()
                }
            )
            ft.addToBackStack(null)
            ft.remove(fragment)
            ft.commit()
        }else if (PromoConstants.currentFragmentName == ValteTecStatusViewFragment::class.java.name) {
            val fm = supportFragmentManager
            val ft = fm.beginTransaction()
            val fragment = ValteTecStatusViewFragment()
            ft.replace(
                R.id.valteTecContainer,
                ValteTecSubmitFragment().apply {
                    arguments = Bundle()
                }
            )
            ft.addToBackStack(null)
            ft.remove(fragment)
            ft.commit()
        } else {
            // Reached when currentFragmentName matches no step. If the back stack has an entry,
            // its top transaction is reversed; if it has none, the activity exits the same way as
            // from the list.
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            } else {
                    val valteTecViewModel = viewModel as ValteTecViewModel
                    ValteTecSession.clear()
                    startActivity(Intent(this, MainActivity::class.java))
                    finishAffinity()
            }
        }
        }





    /**
     * Switches the activity to its collapsing-header layout and shows the two texts in their own
     * views. Note the parameter order: the subtitle comes first. Each call installs the toolbar
     * again and replaces the previous offset listener instead of adding a second one.
     */
    fun setupHeader(subtitleText: String,titleText:String) {
        (binding as ActivityValtetecBinding).container.visibility = View.VISIBLE
        (binding as ActivityValtetecBinding).collapsingToolbar.isTitleEnabled = true
        // statusBarColor takes effect only when the window draws the system bar backgrounds, so
        // this flag is added before the colour is set; the colour is resolved with a null theme.
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = this.getResources().getColor(R.color.semi_transparant, null)

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        (binding as ActivityValtetecBinding).collapsingToolbar.setCollapsedTitleTextAppearance(
            R.style.TextAppearance_MyApp_Title_Collapsed)
        (binding as ActivityValtetecBinding).collapsingToolbar.setExpandedTitleTextAppearance(
            R.style.TextAppearance_MyApp_Title_Expanded)
        (binding as ActivityValtetecBinding).collapsingToolbar.title = " "
        (binding as ActivityValtetecBinding).subtitleText.text =subtitleText
        (binding as ActivityValtetecBinding).titleText.text = titleText

        val appBarLayout = findViewById<View>(R.id.appBarLayout) as AppBarLayout
        // Detaching the old listener first keeps exactly one listener from this method on the app
        // bar, however many times setupHeader runs.
        offsetListener?.let { appBarLayout.removeOnOffsetChangedListener(it) }
        // The listener gets the same two texts as the header views, in subtitle, title order.
        offsetListener = ToolbarOffsetListener(this, subtitleText, titleText, 6)
        appBarLayout.addOnOffsetChangedListener(offsetListener)
    }
}
