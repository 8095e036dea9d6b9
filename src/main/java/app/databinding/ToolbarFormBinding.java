/*
 * Holds a toolbar form's back button, divider, four inputs, layout, toolbar and title. Five of
 * those views are also aliased under the bank lookup screens' names, so several public fields
 * point at one view, and anything set through one name shows through the others.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

abstract public class ToolbarFormBinding extends androidx.databinding.ViewDataBinding {

    public final ImageButton buttonBack;
    public final View divider;
    public final TextInputEditText inputName;
    public final TextInputEditText inputPhone;
    public final TextInputEditText inputEmail;
    public final TextInputEditText inputAddress;
    public final TextInputLayout layoutInput;
    public final Toolbar toolbar;
    public final TextView title;
    // The bank lookup screens' names of these views: the bank, state, district and branch
    // pickers and the search button.
    public final TextInputEditText edtTextSelectBankDropdownValue;
    public final TextInputEditText edtTextSelectStateDropdownValue;
    public final TextInputEditText edtTextSelectDistrictDropdownValue;
    public final TextInputEditText edtTextSelectBranchDropdownValue;
    /**
     * bankText repeats the bank dropdown's view, and districtText and branchText repeat the
     * district and branch views; the state picker, inputPhone, has no second alias.
     */
    public final TextInputEditText bankText;
    public final TextInputEditText districtText;
    public final TextInputEditText branchText;
    public final ImageButton btnIfscSearch;
    public ToolbarFormBinding(Object _bindingComponent, View _root, ImageButton buttonBack
        , View divider
        , TextInputEditText inputName
        , TextInputEditText inputPhone
        , TextInputEditText inputEmail
        , TextInputEditText inputAddress
        , TextInputLayout layoutInput
        , Toolbar toolbar
        , TextView title
) {
        super(_root, 0, _bindingComponent);
        this.buttonBack = buttonBack;
        this.divider = divider;
        this.inputName = inputName;
        this.inputPhone = inputPhone;
        this.inputEmail = inputEmail;
        this.inputAddress = inputAddress;
        this.layoutInput = layoutInput;
        this.toolbar = toolbar;
        this.title = title;
        // Each line here copies a reference, so an alias and its original stay the same view for
        // the binding's life.
        this.edtTextSelectBankDropdownValue = inputName;
        this.edtTextSelectStateDropdownValue = inputPhone;
        this.edtTextSelectDistrictDropdownValue = inputEmail;
        this.edtTextSelectBranchDropdownValue = inputAddress;
        this.bankText = inputName;
        this.districtText = inputEmail;
        this.branchText = inputAddress;
        // btnIfscSearch is the back button itself, so a click listener set under either name
        // replaces the other's.
        this.btnIfscSearch = buttonBack;
    }

}
