/*
 * Keeps the views of an input layout in final fields that the constructor sets once: an image
 * button, a plain EditText, a QidEditText, a TextInputLayout, and title, hint and error text
 * views. Two getters return the image button and the input layout under the names that screens
 * use.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.ui.util.QidEditText;

public abstract class QidInputBinding extends ViewDataBinding {

    public final ImageButton clearButton;
    public final TextView errorView;
    public final TextView hintView;
    public final EditText inputField;
    public final QidEditText qidInput;
    public final TextInputLayout inputLayout;
    public final TextView titleView;


    public QidInputBinding(Object component, View root
        , ImageButton clearButton
        , EditText inputField
        , QidEditText qidInput
        , TextInputLayout inputLayout
        , TextView errorView
        , TextView hintView
        , TextView titleView
    ) {
        super(root, 0, component);
        this.clearButton = clearButton;
        this.inputField = inputField;
        this.qidInput = qidInput;
        this.inputLayout = inputLayout;
        this.errorView = errorView;
        this.hintView = hintView;
        this.titleView = titleView;
    }

    // The names the screens use for these views.
    public ImageButton getBtnSubmitQid() {
        return clearButton;
    }
    public TextInputLayout getQidLayout() {
        return inputLayout;
    }
}
