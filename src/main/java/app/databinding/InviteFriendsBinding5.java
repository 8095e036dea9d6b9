/*
 * Holds the invite-friends layout: share and copy buttons, a code input inside its text input
 * layout, three texts, and the view model, which a concrete subclass receives through
 * setViewModel. Each view field is final and is assigned once, in the constructor, from the views
 * it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.ui.more.invitefriends.InviteFriendsViewModel;
import qa.ooredoo.omm.ui.util.OtpEditText;

public abstract class InviteFriendsBinding5 extends androidx.databinding.ViewDataBinding {
    public final FloatingActionButton shareButton;
    public final FloatingActionButton copyButton;

    public final OtpEditText codeInput;
    public final TextInputLayout codeLayout;

    /**
     * Public and not final. The abstract setViewModel is the route by which a model reaches the
     * bind pass.
     */
    public InviteFriendsViewModel viewModel;

    public final TextView codeText;
    public final TextView hintText;
    public final TextView statusText;

    public InviteFriendsBinding5(Object component, View view, FloatingActionButton shareButton, FloatingActionButton copyButton, OtpEditText codeInput, TextInputLayout codeLayout, TextView codeText, TextView hintText, TextView statusText) {
        super(view, 1, component);
        this.shareButton = shareButton;
        this.copyButton = copyButton;
        this.codeInput = codeInput;
        this.codeLayout = codeLayout;
        this.codeText = codeText;
        this.hintText = hintText;
        this.statusText = statusText;
    }

    public abstract void setViewModel(InviteFriendsViewModel viewModel);
}
