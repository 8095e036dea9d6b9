package app.databinding;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A beneficiary's AML details form as its text watcher and purpose handler see it: the place of
 * birth field and its layout, and the purpose field.
 */
public abstract class AmlBeneficiaryInfoBinding extends androidx.databinding.ViewDataBinding {
    public final TextInputLayout tilPlaceOfBirth;
    public final TextInputEditText etPlaceOfBirth;
    public final TextInputEditText etPurpose;

    protected AmlBeneficiaryInfoBinding(Object bindingComponent, View root, TextInputLayout tilPlaceOfBirth,
            TextInputEditText etPlaceOfBirth, TextInputEditText etPurpose) {
        super(root, 0, bindingComponent);
        this.tilPlaceOfBirth = tilPlaceOfBirth;
        this.etPlaceOfBirth = etPlaceOfBirth;
        this.etPurpose = etPurpose;
    }
}
