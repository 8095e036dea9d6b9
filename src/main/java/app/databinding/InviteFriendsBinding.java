/*
 * Holds a layout's contact ImageButton, its QidEditText phone input and that input's
 * TextInputLayout as final fields set by the constructor, plus a public, nullable
 * InviteFriendsViewModel whose setter is abstract. The button is also returned by getBtnSubmitQid
 * for screens that use that name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.ui.more.invitefriends.InviteFriendsViewModel;
import qa.ooredoo.omm.ui.util.QidEditText;

public abstract class InviteFriendsBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton contactButton;

    @NonNull
    public final QidEditText phoneInput;

    @NonNull
    public final TextInputLayout phoneLayout;

    @Nullable
    public InviteFriendsViewModel viewModel;

    public abstract void setViewModel(@Nullable InviteFriendsViewModel viewModel);

    public InviteFriendsBinding(Object _bindingComponent, View _root, ImageButton contactButton, QidEditText phoneInput, TextInputLayout phoneLayout) {
        super(_root, 1, _bindingComponent);
        this.contactButton = contactButton;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
    }

    // The names the screens use for these views.
    public ImageButton getBtnSubmitQid() {
        // Returns contactButton itself, so a listener set through either name lands on the same
        // button.
        return contactButton;
    }
}
