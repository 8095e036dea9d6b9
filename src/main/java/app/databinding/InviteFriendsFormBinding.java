/*
 * Holds the invite-friends form's views and the view model set on it: an input field and its
 * layout, two icons, an action button, a title and a message. setViewModel is abstract,
 * getViewModel returns mViewModel, which nothing here assigns, and getMbInvite returns
 * actionButton under another name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.ui.more.invitefriends.InviteFriendsViewModel;

public abstract class InviteFriendsFormBinding extends ViewDataBinding {
    public InviteFriendsViewModel mViewModel;
    public final TextInputEditText inputEditText;
    public final TextInputLayout inputLayout;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final MaterialButton actionButton;
    public final TextView titleText;
    public final TextView messageText;

    public InviteFriendsFormBinding(Object _bindingComponent, View _root,
                                       TextInputEditText inputEditText, TextInputLayout inputLayout, ImageView leftIcon,
                                       ImageView rightIcon, MaterialButton actionButton, TextView titleText,
                                       TextView messageText) {
        super(_root, 4, _bindingComponent);
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    public abstract void setViewModel(InviteFriendsViewModel viewModel);

    public InviteFriendsViewModel getViewModel() {
        return mViewModel;
    }

    // The names the screens use for these views.
    public MaterialButton getMbInvite() {
        // Returns the same button object as the actionButton field, not a copy.
        return actionButton;
    }
}
