package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InputFieldBinding5 extends androidx.databinding.ViewDataBinding {

    public final ImageButton closeButton;
    public final TextInputEditText inputEditText;
    public final TextInputLayout inputLayout;
    /** The card-name screen's names for its submit button and name field (their layout ids). */
    public final ImageButton btnSubmitCardName;
    public final TextInputEditText edtVirtualCardName;
    // The card-name layout and submit button under the names the merged input watcher reads.
    public final TextInputLayout nameLayout;
    public final ImageButton submitButton;

    /**
     * Holds the close button, the edit text and the input layout. Each is assigned once and never
     * replaced.
     */
    public InputFieldBinding5(Object _component, View root, ImageButton closeButton, TextInputEditText inputEditText, TextInputLayout inputLayout) {
        super(root, 0, _component);
        this.closeButton = closeButton;
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
        this.btnSubmitCardName = closeButton;
        this.edtVirtualCardName = inputEditText;
        this.nameLayout = inputLayout;
        this.submitButton = closeButton;
    }
}
