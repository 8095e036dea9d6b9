package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import qa.ooredoo.omm.ui.ekyc.viewmodel.EkycFormViewModel;

/**
 * Holds one form's submit button, eighteen edit texts, a scroll view and eighteen input layouts,
 * plus the form's view model.
 */
public abstract class EkycFormBinding2 extends ViewDataBinding {

public final com.google.android.material.button.MaterialButton submitButton;
/**
 * The edits are numbered 1 to 18 with nothing else to tell them apart. That number is the only
 * link between a field and the constructor argument that fills it.
 */
public final com.google.android.material.textfield.TextInputEditText inputEdit1;
public final com.google.android.material.textfield.TextInputEditText inputEdit2;
public final com.google.android.material.textfield.TextInputEditText inputEdit3;
public final com.google.android.material.textfield.TextInputEditText inputEdit4;
public final com.google.android.material.textfield.TextInputEditText inputEdit5;
public final com.google.android.material.textfield.TextInputEditText inputEdit6;
public final com.google.android.material.textfield.TextInputEditText inputEdit7;
public final com.google.android.material.textfield.TextInputEditText inputEdit8;
public final com.google.android.material.textfield.TextInputEditText inputEdit9;
public final com.google.android.material.textfield.TextInputEditText inputEdit10;
public final com.google.android.material.textfield.TextInputEditText inputEdit11;
public final com.google.android.material.textfield.TextInputEditText inputEdit12;
public final com.google.android.material.textfield.TextInputEditText inputEdit13;
public final com.google.android.material.textfield.TextInputEditText inputEdit14;
public final com.google.android.material.textfield.TextInputEditText inputEdit15;
public final com.google.android.material.textfield.TextInputEditText inputEdit16;
public final com.google.android.material.textfield.TextInputEditText inputEdit17;
public final com.google.android.material.textfield.TextInputEditText inputEdit18;
/**
 * The single scroll view sits between the edit fields and the layout fields in the constructor's
 * argument order.
 */
public final androidx.core.widget.NestedScrollView scrollView;
/**
 * Layouts are numbered 1 to 18, like the edits. They share one type, so only their position in a
 * call decides which layout lands in which field.
 */
public final com.google.android.material.textfield.TextInputLayout inputLayout1;
public final com.google.android.material.textfield.TextInputLayout inputLayout2;
public final com.google.android.material.textfield.TextInputLayout inputLayout3;
public final com.google.android.material.textfield.TextInputLayout inputLayout4;
public final com.google.android.material.textfield.TextInputLayout inputLayout5;
public final com.google.android.material.textfield.TextInputLayout inputLayout6;
public final com.google.android.material.textfield.TextInputLayout inputLayout7;
public final com.google.android.material.textfield.TextInputLayout inputLayout8;
public final com.google.android.material.textfield.TextInputLayout inputLayout9;
public final com.google.android.material.textfield.TextInputLayout inputLayout10;
public final com.google.android.material.textfield.TextInputLayout inputLayout11;
public final com.google.android.material.textfield.TextInputLayout inputLayout12;
public final com.google.android.material.textfield.TextInputLayout inputLayout13;
public final com.google.android.material.textfield.TextInputLayout inputLayout14;
public final com.google.android.material.textfield.TextInputLayout inputLayout15;
public final com.google.android.material.textfield.TextInputLayout inputLayout16;
public final com.google.android.material.textfield.TextInputLayout inputLayout17;
public final com.google.android.material.textfield.TextInputLayout inputLayout18;


/**
 * Nothing in this class assigns viewModel, so it starts null.
 */
public EkycFormViewModel viewModel;

/**
 * Callers pass 38 views by position: the button, edits 1 to 18, the scroll view, then layouts 1 to
 * 18. Swapping two edits or two layouts in a call still compiles, because each group shares one
 * type.
 */
public EkycFormBinding2(Object bindingComponent, View rootView,
                          com.google.android.material.button.MaterialButton submitButton,
                          com.google.android.material.textfield.TextInputEditText inputEdit1,
                          com.google.android.material.textfield.TextInputEditText inputEdit2,
                          com.google.android.material.textfield.TextInputEditText inputEdit3,
                          com.google.android.material.textfield.TextInputEditText inputEdit4,
                          com.google.android.material.textfield.TextInputEditText inputEdit5,
                          com.google.android.material.textfield.TextInputEditText inputEdit6,
                          com.google.android.material.textfield.TextInputEditText inputEdit7,
                          com.google.android.material.textfield.TextInputEditText inputEdit8,
                          com.google.android.material.textfield.TextInputEditText inputEdit9,
                          com.google.android.material.textfield.TextInputEditText inputEdit10,
                          com.google.android.material.textfield.TextInputEditText inputEdit11,
                          com.google.android.material.textfield.TextInputEditText inputEdit12,
                          com.google.android.material.textfield.TextInputEditText inputEdit13,
                          com.google.android.material.textfield.TextInputEditText inputEdit14,
                          com.google.android.material.textfield.TextInputEditText inputEdit15,
                          com.google.android.material.textfield.TextInputEditText inputEdit16,
                          com.google.android.material.textfield.TextInputEditText inputEdit17,
                          com.google.android.material.textfield.TextInputEditText inputEdit18,
                          androidx.core.widget.NestedScrollView scrollView,
                          com.google.android.material.textfield.TextInputLayout inputLayout1,
                          com.google.android.material.textfield.TextInputLayout inputLayout2,
                          com.google.android.material.textfield.TextInputLayout inputLayout3,
                          com.google.android.material.textfield.TextInputLayout inputLayout4,
                          com.google.android.material.textfield.TextInputLayout inputLayout5,
                          com.google.android.material.textfield.TextInputLayout inputLayout6,
                          com.google.android.material.textfield.TextInputLayout inputLayout7,
                          com.google.android.material.textfield.TextInputLayout inputLayout8,
                          com.google.android.material.textfield.TextInputLayout inputLayout9,
                          com.google.android.material.textfield.TextInputLayout inputLayout10,
                          com.google.android.material.textfield.TextInputLayout inputLayout11,
                          com.google.android.material.textfield.TextInputLayout inputLayout12,
                          com.google.android.material.textfield.TextInputLayout inputLayout13,
                          com.google.android.material.textfield.TextInputLayout inputLayout14,
                          com.google.android.material.textfield.TextInputLayout inputLayout15,
                          com.google.android.material.textfield.TextInputLayout inputLayout16,
                          com.google.android.material.textfield.TextInputLayout inputLayout17,
                          com.google.android.material.textfield.TextInputLayout inputLayout18) {
    // Every view field is assigned after this call returns. Code run by the base constructor
    // therefore sees the fields unset.
    super(rootView, 36, bindingComponent);
    this.submitButton = submitButton;
    this.inputEdit1 = inputEdit1;
    this.inputEdit2 = inputEdit2;
    this.inputEdit3 = inputEdit3;
    this.inputEdit4 = inputEdit4;
    this.inputEdit5 = inputEdit5;
    this.inputEdit6 = inputEdit6;
    this.inputEdit7 = inputEdit7;
    this.inputEdit8 = inputEdit8;
    this.inputEdit9 = inputEdit9;
    this.inputEdit10 = inputEdit10;
    this.inputEdit11 = inputEdit11;
    this.inputEdit12 = inputEdit12;
    this.inputEdit13 = inputEdit13;
    this.inputEdit14 = inputEdit14;
    this.inputEdit15 = inputEdit15;
    this.inputEdit16 = inputEdit16;
    this.inputEdit17 = inputEdit17;
    this.inputEdit18 = inputEdit18;
    this.scrollView = scrollView;
    this.inputLayout1 = inputLayout1;
    this.inputLayout2 = inputLayout2;
    this.inputLayout3 = inputLayout3;
    this.inputLayout4 = inputLayout4;
    this.inputLayout5 = inputLayout5;
    this.inputLayout6 = inputLayout6;
    this.inputLayout7 = inputLayout7;
    this.inputLayout8 = inputLayout8;
    this.inputLayout9 = inputLayout9;
    this.inputLayout10 = inputLayout10;
    this.inputLayout11 = inputLayout11;
    this.inputLayout12 = inputLayout12;
    this.inputLayout13 = inputLayout13;
    this.inputLayout14 = inputLayout14;
    this.inputLayout15 = inputLayout15;
    this.inputLayout16 = inputLayout16;
    this.inputLayout17 = inputLayout17;
    this.inputLayout18 = inputLayout18;
}
/**
 * Abstract, so each concrete subclass decides how the model is stored. This class never calls it.
 */
public abstract void setViewModel(EkycFormViewModel viewModel);
}
