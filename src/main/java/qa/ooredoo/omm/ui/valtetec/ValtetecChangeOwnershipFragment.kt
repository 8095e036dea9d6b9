/*
 * Bottom sheet for the ownership-change step. It gets its ValteTecViewModel through the injected
 * factory and logs a view event on every resume. In initViews it hides the host activity's
 * container and toolbar title, shows a close icon as the up button, and hands confirm taps to
 * ValteTecOwnershipClickAction.
 */
package qa.ooredoo.omm.ui.valtetec

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.ActionButtonBinding
import app.databinding.CollapsingToolbarBinding10
import app.util.PromoConstants
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel

class ValtetecChangeOwnershipFragment : BaseBottomSheetFragment<ActionButtonBinding, ValteTecViewModel>() {


    /**
     * Must be injected before createViewModel runs; otherwise reading this lateinit property
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    override fun getLayoutId(): Int {
        return R.layout.valtetec_change_ownership_fragment
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackEvent("view", getAnalyticsKey(""), "")
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(
            viewModelStore, viewModelFactory, defaultViewModelCreationExtras
        ).get(ValteTecViewModel::class.java)
    }

    override fun initViews() {
        // Tied to viewLifecycleOwner, so the menu provider is removed when this sheet's view is
        // destroyed.
        requireActivity().addMenuProvider(
            MenuActionHandler(4),
            viewLifecycleOwner
        )
        // Remember which screen is currently shown
        PromoConstants.screenName = this::class.java.name
        // The cast assumes this sheet is only hosted by ValtetecChangeOwnershipActivity; any
        // other host throws ClassCastException here.
        var binding1 = (activity as ValtetecChangeOwnershipActivity).binding
        (binding1 as CollapsingToolbarBinding10).container.visibility = View.GONE
        // binding1 was smart-cast to CollapsingToolbarBinding10 on the line above, which is why
        // collapsingToolbar is reachable here without a second cast.
        binding1.collapsingToolbar.isTitleEnabled = false
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)

        // The debounced click keeps rapid repeated taps from starting the ownership action more
        // than once.
        binding.btnValtetecConfirm.setDebouncedClick(
            this, ValteTecOwnershipClickAction(
                this
            )
        )
    }

}
