/*
 * Binds the beneficiary AML details sheet. The one-argument constructor maps the layout's thirteen
 * ids into a fourteen-slot array. It passes the place-of-birth layout and input and the purpose
 * input to AmlBeneficiaryInfoBinding, then points many alias fields at those same view objects.
 * Nothing here is bound or observed, so the dirty flag only marks that a first pass is due, and
 * executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.R;

/**
 * The beneficiary AML details sheet (layout internal_aml_beneficiary_additional_info): date of
 * birth, place of birth, nationality, occupation, relationship and purpose, each an input in its
 * layout, and the submit button. The sheet's handlers name some of these views under other names
 * (the place of birth as pobInput, etPlaceOfBirth and actDestinationCountry, ...); those fields
 * hold the same views.
 */
public final class InternalAmlBeneficiaryAdditionalInfoBinding extends AmlBeneficiaryInfoBinding {
    /**
     * Slot numbers run from 1 to 13, so the array built in the constructor needs 14 entries.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.til_dob, 1);
        sViewsWithIds.put(R.id.edt_text_aml_benf_dob_value, 2);
        sViewsWithIds.put(R.id.til_place_of_birth, 3);
        sViewsWithIds.put(R.id.edt_text_aml_benf_pob_value, 4);
        sViewsWithIds.put(R.id.til_nationality, 5);
        sViewsWithIds.put(R.id.edt_text_aml_benf_nationality_value, 6);
        sViewsWithIds.put(R.id.til_occupation, 7);
        sViewsWithIds.put(R.id.edt_occupation, 8);
        sViewsWithIds.put(R.id.til_relationship, 9);
        sViewsWithIds.put(R.id.edt_relationship, 10);
        sViewsWithIds.put(R.id.til_purpose, 11);
        sViewsWithIds.put(R.id.edt_purpose, 12);
        sViewsWithIds.put(R.id.btn_submit_additional_info, 13);
    }

    public final TextInputLayout dob;
    public final TextInputEditText edtTextAmlBenfDobValue;
    public final TextInputLayout pobLayout;
    public final TextInputLayout tilCountryOfOrigin;
    public final TextInputEditText edtTextAmlBenfPobValue;
    public final TextInputEditText pobInput;
    public final TextInputEditText actDestinationCountry;
    public final TextInputLayout nationalityLayout;
    public final TextInputEditText edtTextAmlBenfNationalityValue;
    public final TextInputEditText nationalityInput;
    public final TextInputLayout occupationLayout;
    public final TextInputLayout tilOccupation;
    public final TextInputEditText occupation;
    public final TextInputEditText actOccupation;
    /** The occupation input, which the typed-in "other" answer fills for occupation and relationship. */
    public final TextInputEditText occupationOrRelationInput;
    public final TextInputLayout relationshipLayout;
    public final TextInputEditText relationship;
    public final TextInputLayout purposeLayout;
    public final TextInputEditText purpose;
    public final TextInputEditText remitPurposeInput;
    public final MaterialButton btnSubmitAdditionalInfo;

    /**
     * Starts with all bits set, so the binding counts as pending even before the constructor's
     * invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1;

    public InternalAmlBeneficiaryAdditionalInfoBinding(View root) {
        this(root, mapBindings(root, 14, null, sViewsWithIds));
    }

    private InternalAmlBeneficiaryAdditionalInfoBinding(View root, Object[] b) {
        // b[3], b[4] and b[12] (the place-of-birth layout and input, and the purpose input) go
        // only to the superclass constructor; this class keeps no other reference to them.
        super(null, root, (TextInputLayout) b[3], (TextInputEditText) b[4], (TextInputEditText) b[12]);
        dob = (TextInputLayout) b[1];
        edtTextAmlBenfDobValue = (TextInputEditText) b[2];
        // Both layout aliases take the inherited tilPlaceOfBirth, and the three input aliases
        // below take etPlaceOfBirth, so five names reach two views.
        pobLayout = tilPlaceOfBirth;
        tilCountryOfOrigin = tilPlaceOfBirth;
        edtTextAmlBenfPobValue = etPlaceOfBirth;
        pobInput = etPlaceOfBirth;
        actDestinationCountry = etPlaceOfBirth;
        nationalityLayout = (TextInputLayout) b[5];
        edtTextAmlBenfNationalityValue = (TextInputEditText) b[6];
        // nationalityInput and edtTextAmlBenfNationalityValue are the same view.
        nationalityInput = edtTextAmlBenfNationalityValue;
        occupationLayout = (TextInputLayout) b[7];
        tilOccupation = occupationLayout;
        occupation = (TextInputEditText) b[8];
        actOccupation = occupation;
        // occupation, actOccupation and occupationOrRelationInput are all edt_occupation; the
        // relationship input is the separate b[10].
        occupationOrRelationInput = occupation;
        relationshipLayout = (TextInputLayout) b[9];
        relationship = (TextInputEditText) b[10];
        purposeLayout = (TextInputLayout) b[11];
        // purpose and remitPurposeInput both take the inherited etPurpose.
        purpose = etPurpose;
        remitPurposeInput = etPurpose;
        btnSubmitAdditionalInfo = (MaterialButton) b[13];
        setRootTag(root);
        // invalidateAll sets the flag to 1 and requests a rebind, so a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(Object source, int fieldId, int sync) {
        // No observables are registered, so no change ever reaches here.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts any id and value without storing them.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view is written, so the sheet's handlers set every text
            // themselves.
            dirtyFlags = 0L;
        }
    }
}
