/*
 * Holds the views of a long personal-details form: a submit button, a NestedScrollView, and
 * eighteen TextInputEditText and TextInputLayout pairs, one pair per field such as name, ID,
 * address or mobile number. It also keeps a slot for an EkycFormViewModel. The constructor looks
 * nothing up; it stores each argument in a final field, so the caller must find the views and pass
 * them in the fixed order of its parameters. The view model is the only state that can change, and
 * subclasses decide through the abstract setViewModel how it is stored and bound.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import qa.ooredoo.omm.ui.ekyc.viewmodel.EkycFormViewModel;

public abstract class EkycFormBinding2 extends ViewDataBinding {

/**
 * Comes first after rootView, and its type is MaterialButton, so passing any other kind of view
 * here fails to compile.
 */
public final com.google.android.material.button.MaterialButton submitButton;
/**
 * The review's edits, named as its binding (EkycReviewDetailsBinding) reads them; the constructor takes them by
 * position (inputEdit1 to 18), in the order of their names.
 */
public final com.google.android.material.textfield.TextInputEditText etDateOfBirth;
public final com.google.android.material.textfield.TextInputEditText etEmail;
public final com.google.android.material.textfield.TextInputEditText etFirstName;
public final com.google.android.material.textfield.TextInputEditText etGender;
public final com.google.android.material.textfield.TextInputEditText etHouseNumber;
public final com.google.android.material.textfield.TextInputEditText etIdExpiry;
public final com.google.android.material.textfield.TextInputEditText etIdNumber;
public final com.google.android.material.textfield.TextInputEditText etIdType;
public final com.google.android.material.textfield.TextInputEditText etLastName;
/**
 * etCity is the tenth edit by position, after etLastName and before etMiddleName, so the city edit
 * must be passed as inputEdit10 even though every other name runs in alphabetical order.
 */
public final com.google.android.material.textfield.TextInputEditText etCity;
public final com.google.android.material.textfield.TextInputEditText etMiddleName;
public final com.google.android.material.textfield.TextInputEditText etMobileNumber;
public final com.google.android.material.textfield.TextInputEditText etNationality;
public final com.google.android.material.textfield.TextInputEditText etPlaceOfBirth;
public final com.google.android.material.textfield.TextInputEditText etPostalCode;
public final com.google.android.material.textfield.TextInputEditText etStreetNumber;
public final com.google.android.material.textfield.TextInputEditText etUnitNumber;
public final com.google.android.material.textfield.TextInputEditText etZoneNumber;
/**
 * Sits between inputEdit18 and inputLayout1, and its type differs from both neighbours, so an
 * argument list shifted across it fails to compile. A shift within the eighteen edits or within
 * the eighteen layouts still compiles and silently puts views in the wrong fields.
 */
public final androidx.core.widget.NestedScrollView nestedScrollView;
/**
 * The input layouts of the same fields, in the same order (inputLayout1 to 18). They share one type, so only
 * their position in a call decides which layout lands in which field.
 */
public final com.google.android.material.textfield.TextInputLayout tilDateOfBirth;
public final com.google.android.material.textfield.TextInputLayout tilEmail;
public final com.google.android.material.textfield.TextInputLayout tilFirstName;
public final com.google.android.material.textfield.TextInputLayout tilGender;
public final com.google.android.material.textfield.TextInputLayout tilHouseNumber;
public final com.google.android.material.textfield.TextInputLayout tilIdExpiry;
public final com.google.android.material.textfield.TextInputLayout tilIdNumber;
public final com.google.android.material.textfield.TextInputLayout tilIdType;
public final com.google.android.material.textfield.TextInputLayout tilLastName;
/**
 * Tenth like etCity, so inputLayout10 pairs with inputEdit10 for the city.
 */
public final com.google.android.material.textfield.TextInputLayout tilCity;
public final com.google.android.material.textfield.TextInputLayout tilMiddleName;
public final com.google.android.material.textfield.TextInputLayout tilMobileNumber;
public final com.google.android.material.textfield.TextInputLayout tilNationality;
public final com.google.android.material.textfield.TextInputLayout tilPlaceOfBirth;
public final com.google.android.material.textfield.TextInputLayout tilPostalCode;
public final com.google.android.material.textfield.TextInputLayout tilStreetNumber;
public final com.google.android.material.textfield.TextInputLayout tilUnitNumber;
public final com.google.android.material.textfield.TextInputLayout tilZoneNumber;


/**
 * Public and not final, so code can read or replace it directly; a direct write bypasses
 * setViewModel and whatever rebind a subclass triggers there.
 */
public EkycFormViewModel viewModel;

/**
 * Takes 38 views after rootView, in this order: submitButton, inputEdit1 to 18, scrollView, then
 * inputLayout1 to 18. Any null passed is stored as is, because nothing here checks the arguments.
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
    // Passes 36 as the middle argument, where the other abstract bindings in this package pass 0;
    // the field assignments follow in parameter order.
    super(rootView, 36, bindingComponent);
    this.submitButton = submitButton;
    // inputEditN and inputLayoutN always describe the same field. For example, inputEdit7 lands in
    // etIdNumber and inputLayout7 lands in tilIdNumber, so moving one field to another position
    // means moving both its edit and its layout.
    this.etDateOfBirth = inputEdit1;
    this.etEmail = inputEdit2;
    this.etFirstName = inputEdit3;
    this.etGender = inputEdit4;
    this.etHouseNumber = inputEdit5;
    this.etIdExpiry = inputEdit6;
    this.etIdNumber = inputEdit7;
    this.etIdType = inputEdit8;
    this.etLastName = inputEdit9;
    this.etCity = inputEdit10;
    this.etMiddleName = inputEdit11;
    this.etMobileNumber = inputEdit12;
    this.etNationality = inputEdit13;
    this.etPlaceOfBirth = inputEdit14;
    this.etPostalCode = inputEdit15;
    this.etStreetNumber = inputEdit16;
    this.etUnitNumber = inputEdit17;
    this.etZoneNumber = inputEdit18;
    // The scroll view is the only view between the two blocks of eighteen.
    this.nestedScrollView = scrollView;
    // Layouts are assigned in the same order as the edits above, position for position.
    this.tilDateOfBirth = inputLayout1;
    this.tilEmail = inputLayout2;
    this.tilFirstName = inputLayout3;
    this.tilGender = inputLayout4;
    this.tilHouseNumber = inputLayout5;
    this.tilIdExpiry = inputLayout6;
    this.tilIdNumber = inputLayout7;
    this.tilIdType = inputLayout8;
    this.tilLastName = inputLayout9;
    // inputLayout10 goes to tilCity, matching inputEdit10 going to etCity.
    this.tilCity = inputLayout10;
    this.tilMiddleName = inputLayout11;
    this.tilMobileNumber = inputLayout12;
    this.tilNationality = inputLayout13;
    this.tilPlaceOfBirth = inputLayout14;
    this.tilPostalCode = inputLayout15;
    this.tilStreetNumber = inputLayout16;
    this.tilUnitNumber = inputLayout17;
    this.tilZoneNumber = inputLayout18;
}
/**
 * Concrete subclasses supply how the view model is stored and when bindings rerun; nothing in this
 * class calls it.
 */
public abstract void setViewModel(EkycFormViewModel viewModel);
}
