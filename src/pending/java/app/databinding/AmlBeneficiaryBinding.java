/*
 * Binding for a form layout built from six text inputs, their TextInputLayout headings, a scroll
 * container and a progress button. It holds no variables and observes nothing. The constructor
 * forwards fourteen resolved views to InternalAmlBeneficiaryAdditionalInfoBinding, and the binding
 * hooks maintain only one dirty bit so that rebind scheduling in ViewDataBinding keeps working.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.R;

public final class AmlBeneficiaryBinding extends InternalAmlBeneficiaryAdditionalInfoBinding {
  /**
   * Gives layout ids slots 1 through 21; slot 0 is left out of the map.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Zero until invalidateAll sets 0x1, because the constructor requests no bind.
   */
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(R.id.ll_aml_recipient_details, 1);
    sViewsWithIds.put(R.id.recipient_detail_view, 2);
    sViewsWithIds.put(R.id.text_aml_benf_dob_heading, 3);
    sViewsWithIds.put(R.id.edt_text_aml_benf_dob_value, 4);
    sViewsWithIds.put(R.id.aml_benf_view1, 5);
    sViewsWithIds.put(R.id.text_aml_benf_nationality_heading, 6);
    sViewsWithIds.put(R.id.edt_text_aml_benf_nationality_value, 7);
    sViewsWithIds.put(R.id.aml_benf_view2, 8);
    sViewsWithIds.put(R.id.text_aml_benf_pob_heading, 9);
    sViewsWithIds.put(R.id.edt_text_aml_benf_pob_value, 10);
    sViewsWithIds.put(R.id.aml_benf_view3, 11);
    sViewsWithIds.put(R.id.text_aml_benf_occupation_heading, 12);
    sViewsWithIds.put(R.id.edt_text_aml_benf_occupation_value, 13);
    sViewsWithIds.put(R.id.aml_benf_view4, 14);
    sViewsWithIds.put(R.id.text_aml_benf_relationship_heading, 15);
    sViewsWithIds.put(R.id.edt_text_aml_benf_relationship_value, 16);
    sViewsWithIds.put(R.id.aml_benf_view5, 17);
    sViewsWithIds.put(R.id.text_aml_benf_purpose_heading, 18);
    sViewsWithIds.put(R.id.edt_text_aml_benf_purpose_value, 19);
    sViewsWithIds.put(R.id.btn_submit_additional_info, 20);
    sViewsWithIds.put(R.id.btn_progress, 21);
  }

  public AmlBeneficiaryBinding(Object _bindingComponent, View _root, ImageButton btnProgress,
      TextInputEditText edtTextAmlBenfDobValue, TextInputEditText edtTextAmlBenfNationalityValue,
      TextInputEditText edtTextAmlBenfPobValue, TextInputEditText edtTextAmlBenfOccupationValue,
      TextInputEditText edtTextAmlBenfRelationshipValue, TextInputEditText edtTextAmlBenfPurposeValue,
      NestedScrollView llAmlRecipientDetails, TextInputLayout textAmlBankRegistedMobileHeading,
      TextInputLayout textAmlBankPrimaryMobileHeading, TextInputLayout textAmlBankRecipientNoHeading,
      TextInputLayout textAmlBankNationalityHeading, TextInputLayout textAmlBankRelationshipHeading,
      TextInputLayout textAmlBankPurposeHeading) {
    // The views are stored by the superclass only; this class adds no view fields of its own.
    super(_bindingComponent, _root, btnProgress, edtTextAmlBenfDobValue, edtTextAmlBenfNationalityValue, edtTextAmlBenfPobValue,
        edtTextAmlBenfOccupationValue, edtTextAmlBenfRelationshipValue, edtTextAmlBenfPurposeValue,
        llAmlRecipientDetails, textAmlBankRegistedMobileHeading, textAmlBankPrimaryMobileHeading,
        textAmlBankRecipientNoHeading, textAmlBankNationalityHeading,
        textAmlBankRelationshipHeading, textAmlBankPurposeHeading);
  }

  @Override
  public final void executeBindings() {
    // No view is touched, so consuming the flag under the lock is all that a bind does here.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    // Synchronised with invalidateAll and executeBindings so that the check sees their latest
    // write.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assignment and OR give the same result here, since 0x1 is the only bit this class uses.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
    // No observable is registered, so no change is ever accepted and no rebind follows from it.
    return false;
  }
  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Returns true for any id and keeps nothing, since the layout declares no variables to
    // receive.
    return true;
  }

}
