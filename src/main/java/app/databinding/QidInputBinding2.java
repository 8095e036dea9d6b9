/*
 * Holds the QID entry layout's back button, QID field and input layout, each set once by the
 * constructor, and gives the button under a second name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.ui.util.QidEditText;

public abstract class QidInputBinding2 extends androidx.databinding.ViewDataBinding {

    public final ImageButton backButton;
    public final QidEditText qidInput;
    public final TextInputLayout qidLayout;

    public QidInputBinding2(Object _bindingComponent, View root,
                                 ImageButton backButton, QidEditText qidInput, TextInputLayout qidLayout) {
        super(root, 0, _bindingComponent);
        this.backButton = backButton;
        this.qidInput = qidInput;
        this.qidLayout = qidLayout;
    }

    // The names the screens use for these views.
    public ImageButton getBtnSubmitQid() {
        // Returns backButton itself, so both names reach one ImageButton.
        return backButton;
    }
}
