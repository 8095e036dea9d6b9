/*
 * Holds a toolbar and its title text for the invite-friends screen, with an abstract setViewModel
 * and a public mViewModel field that nothing here assigns.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import qa.ooredoo.omm.ui.more.invitefriends.InviteFriendsViewModel;

public abstract class InviteFriendsToolbarBinding extends ViewDataBinding {
    public InviteFriendsViewModel mViewModel;
    public final Toolbar toolbar;
    public final TextView titleText;

    /**
     * The root comes first and the binding component last, with the title before the toolbar.
     */
    public InviteFriendsToolbarBinding(View _root, TextView titleText, Toolbar toolbar, Object _bindingComponent) {
        super(_root, 1, _bindingComponent);
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    public abstract void setViewModel(InviteFriendsViewModel viewModel);
}
