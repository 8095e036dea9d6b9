/*
 * Binds a recipient details form that takes 27 already-resolved views and passes them straight to
 * FormBinding. It has no variables and observes no fields. invalidateAll marks one pass pending,
 * and executeBindings only clears that mark. The static table pairs each of the layout's 31 ids
 * with a slot number.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.R;

public final class RecipientDetailsBinding extends FormBinding   {
    /**
     * Pairs each layout id with a slot from 1 to 31, in the order the ids are listed.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llay_main, 1);
        sViewsWithIds.put(R.id.ir_recipient_mngmt_header, 2);
        sViewsWithIds.put(R.id.ir_profile, 3);
        sViewsWithIds.put(R.id.ir_recipient_name, 4);
        sViewsWithIds.put(R.id.txt_ir_recipient_deliveryoption, 5);
        sViewsWithIds.put(R.id.txt_ir_recipient_eh, 6);
        sViewsWithIds.put(R.id.llay_bank_detail_info, 7);
        sViewsWithIds.put(R.id.img_bank_heading, 8);
        sViewsWithIds.put(R.id.txt_bank_heading, 9);
        sViewsWithIds.put(R.id.tv_upi_edit, 10);
        sViewsWithIds.put(R.id.cns_upi_detail, 11);
        sViewsWithIds.put(R.id.text_layout_upi_id, 12);
        sViewsWithIds.put(R.id.et_text_layout_upi_id, 13);
        sViewsWithIds.put(R.id.divider_two, 14);
        sViewsWithIds.put(R.id.text_layout_registered_name, 15);
        sViewsWithIds.put(R.id.et_text_layout_registered_name, 16);
        sViewsWithIds.put(R.id.llay_bank_detail_dynamic, 17);
        sViewsWithIds.put(R.id.retype_acc_layout, 18);
        sViewsWithIds.put(R.id.llay_recipient_details_dynamic, 19);
        sViewsWithIds.put(R.id.relationship_layout, 20);
        sViewsWithIds.put(R.id.text_layoyt_relationship_recipient, 21);
        sViewsWithIds.put(R.id.edt_text_layout_relationship_recipient, 22);
        sViewsWithIds.put(R.id.view_divider_warning, 23);
        sViewsWithIds.put(R.id.ly_warning, 24);
        sViewsWithIds.put(R.id.chk_warning, 25);
        sViewsWithIds.put(R.id.tv_warningtext, 26);
        sViewsWithIds.put(R.id.rlay_next_button, 27);
        sViewsWithIds.put(R.id.btn_submit, 28);
        sViewsWithIds.put(R.id.btn_progress, 29);
        sViewsWithIds.put(R.id.rlay_delet, 30);
        sViewsWithIds.put(R.id.btn_delete, 31);
    }
    public long mDirtyFlags;

    /**
     * Every view arrives already resolved. They are forwarded in the same order as FormBinding's
     * parameters, and because many share a type (five TextViews, several LinearLayouts), a swapped
     * argument would still compile.
     */
    public RecipientDetailsBinding(Object _bindingComponent, View _root, AppCompatButton btnSubmit, ImageButton btnDelete, CheckBox chkWarning, ConstraintLayout cnsUpiDetail, View dividerView, TextInputEditText etTextLayoutRegisteredName, TextInputEditText etTextLayoutUpiId, TextInputEditText etTextLayoutRelationshipRecipient, ImageView imgBankHeading, LinearLayout llayBankDetailInfo, TextView txtBankHeading, LinearLayout llayBankDetailDynamic, LinearLayout llayRecipientDetailsDynamic, LinearLayout relationshipLayout, LinearLayout lyWarning, LinearLayout divdTextLayoutUpiRegisterName, LinearLayout divdTextLayoutUpiId, LinearLayout irRecipientMngmtHeader, RelativeLayout rlayNextButton, RelativeLayout rlayDelet, TextInputLayout textLayoutUpiId, TextInputLayout textLayoutRegisteredName, TextView tvWarningtext, TextView tvUpiEdit, TextView txtIrRecipientName, TextView txtIrRecipientDeliveryoption, TextView txtIrRecipientEh ) {
        // The constructor never sets mDirtyFlags or calls invalidateAll, so the flag starts at 0
        // and nothing is pending until invalidateAll runs.
        super(_bindingComponent, _root, btnSubmit,btnDelete,chkWarning,cnsUpiDetail,dividerView,etTextLayoutRegisteredName,etTextLayoutUpiId,etTextLayoutRelationshipRecipient,imgBankHeading,llayBankDetailInfo,txtBankHeading,llayBankDetailDynamic,llayRecipientDetailsDynamic,relationshipLayout,lyWarning,divdTextLayoutUpiRegisterName,divdTextLayoutUpiId,irRecipientMngmtHeader,rlayNextButton,rlayDelet,textLayoutUpiId,textLayoutRegisteredName,tvWarningtext,tvUpiEdit,txtIrRecipientName,txtIrRecipientDeliveryoption,txtIrRecipientEh);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                // Any non-zero flag, which here can only be the 1 from invalidateAll, counts as
                // pending.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Always 1, whatever was pending before, because this binding has a single dirty
                // bit.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // No observable fields are registered, so no field change leads to a rebind.
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true for every id and stores nothing, since this binding declares no variables.
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass: no view is written from here.
            mDirtyFlags = 0;
        }
    }
}
