/*
 * Shows the first invite-friends screen, binding its own view model to the layout. Click events
 * from the view model go to InviteInstructionClickAction only while the fragment's view is alive.
 */
package qa.ooredoo.omm.ui.more.invitefriends

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.databinding.InviteFriendsBinding3 as FragmentInviteFriendsBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter

class InviteFriendsFragment : BaseBottomSheetFragment<FragmentInviteFriendsBinding, InviteFriendsViewModel>() {
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Set by the host activity before the fragment is shown; it stays null when no host sets it.
     */
    var onButtonClickListener: ((View) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_invite_friends
    }

    override fun onResume() {
        // Sends a view event on every resume, including returns from other screens.
        viewModel.trackClick("view", getScreenName(""), "")
        super.onResume()
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)
            .get(InviteFriendsViewModel::class.java)
    }

    override fun initViews() {
        binding.viewModel = viewModel
        viewModel.viewClickEvent.observe(viewLifecycleOwner, ObserverAdapter(20, InviteInstructionClickAction(this)));
    }

}
