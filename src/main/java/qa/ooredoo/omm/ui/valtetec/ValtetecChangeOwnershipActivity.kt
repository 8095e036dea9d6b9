/*
 * Hosts the ownership-change step. It sets the collapsing toolbar as the action bar, reads the
 * photo state from its ValteTecViewModel, and places ValtetecChangeOwnershipFragment in its
 * container. A back press closes the activity.
 */
package qa.ooredoo.omm.ui.valtetec

import androidx.lifecycle.ViewModelProvider
import app.databinding.CollapsingToolbarBinding10
import javax.inject.Inject
import app.valtetec.ValteTecModel
import app.util.PromoConstants
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.promotions.ToolbarMenuProvider

/**
 * Hosts ValtetecChangeOwnershipFragment inside the collapsing toolbar layout.
 */
class ValtetecChangeOwnershipActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * This starts as an empty model and is replaced in setupViews by the view model's photo state.
     */
    var photoState: ValteTecModel = ValteTecModel()

    override fun getLayoutId(): Int = R.layout.valtetec_change_ownership_activity

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras,
        )[ValteTecViewModel::class.java]
    }

    override fun setupViews() {
        ((binding as CollapsingToolbarBinding10)).toolbar.title = ""
        setSupportActionBar(((binding as CollapsingToolbarBinding10)).toolbar)
        addMenuProvider(ToolbarMenuProvider(16, this))
        supportActionBar!!.run {
            setDisplayHomeAsUpEnabled(true)
        }
        // This cast holds because createViewModel always builds a ValteTecViewModel.
        photoState = (viewModel as ValteTecViewModel).getPhotoState()

        // replace with addToBackStack leaves one back stack entry, but handleBackPress finishes
        // the activity rather than popping it.
        val f = ValtetecChangeOwnershipFragment()
        supportFragmentManager.beginTransaction().replace(
            R.id.valteTecOwnershipContainer,
            f
        )
            .addToBackStack(ValtetecChangeOwnershipFragment::class.java.name)
            .commit()
    }

    override fun handleBackPress() {

        // Both branches call finish, so back closes the whole activity whatever screen
        // currentScreen holds.
        when(PromoConstants.currentScreen) {

            ValtetecChangeOwnershipFragment::class.java.name ->{
                finish()
            }


            else -> {
                finish()
            }
        }
    }
}
