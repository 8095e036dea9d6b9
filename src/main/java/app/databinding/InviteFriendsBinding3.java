/*
 * Abstract data-binding base that holds one floating action button as a final field, plus an
 * InviteFriendsViewModel reference that subclasses receive through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import qa.ooredoo.omm.ui.more.invitefriends.InviteFriendsViewModel;

public abstract class InviteFriendsBinding3 extends androidx.databinding.ViewDataBinding {

    public final FloatingActionButton inviteButton;

    /**
     * Not assigned by the constructor, so it starts out null.
     */
    public InviteFriendsViewModel viewModel;

    public InviteFriendsBinding3(Object _bindingComponent, View _root,
            FloatingActionButton inviteButton) {
        super(_root, 0, _bindingComponent);
        this.inviteButton = inviteButton;
    }

    public abstract void setViewModel(InviteFriendsViewModel inviteFriendsViewModel);
}
