package app.databinding;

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

/**
 * Abstract base holding 27 view references, each assigned once in the constructor. It declares no
 * binding logic of its own.
 */
public abstract class FormBinding extends androidx.databinding.ViewDataBinding {
  public final AppCompatButton submitButton;

  public final ImageButton closeButton;

  public final CheckBox checkBox;

  public final ConstraintLayout constraintLayout;

  public final View dividerView;

  public final TextInputEditText etLabel1TValue1;

  public final TextInputEditText etLabel2TValue2;

  public final TextInputEditText etLabel3TValue3;

  public final ImageView imageLogo;

  public final LinearLayout llContainer;

  public final TextView initLabel;

  public final LinearLayout llTValue1;

  public final LinearLayout llTValue2;

  public final LinearLayout llTValue3;

  public final LinearLayout llTValue4;

  public final LinearLayout llTValue5;

  public final LinearLayout llTValue6;

  public final LinearLayout llTValue7;

  public final RelativeLayout relativeLayout;

  public final RelativeLayout relativeLayoutDetail;

  public final TextInputLayout tilT1;

  public final TextInputLayout tilT2;

  public final TextView tvT1;

  public final TextView tvT2;

  public final TextView tvT3;

  public final TextView tvT4;

  public final TextView tvT5;

  // The same views under the names the exchange-house recipient form and its field callbacks read
  // them by (the ids of recipient_information_fragment, as RecipientDetailsBinding passes them).
  /** ly_warning and its text and check box. */
  public final LinearLayout lyWarning;
  public final TextView tvWarningtext;
  public final CheckBox cbTerms;
  /** cns_upi_detail: the UPI id (et_text_layout_upi_id in text_layout_upi_id) and the registered name. */
  public final ConstraintLayout cnsUpiDetail;
  public final TextView tvUpiDetails;
  public final TextView tvUpiEdit;
  public final TextInputEditText etUpi;
  public final TextInputEditText remarksEdit;
  public final TextInputLayout tilUpi;
  public final TextInputLayout inputLayout2;
  public final TextInputEditText etRegisteredName;
  public final TextInputEditText feeEdit;
  public final TextInputLayout textLayoutRegisteredName;
  public final View dividerTwo;
  /** llay_bank_detail_dynamic: the standard (bank and account) field rows. */
  public final LinearLayout llFields;
  public final LinearLayout row1;
  /** llay_recipient_details_dynamic: the other field rows. */
  public final LinearLayout llExtra;
  public final LinearLayout row4;
  /** retype_acc_layout: the retype-account row, looked up in the root by its id. */
  public final View tilAccount;
  /** btn_submit in rlay_next_button, btn_delete in rlay_delet, ir_recipient_mngmt_header. */
  public final AppCompatButton btnSubmit;
  public final ImageButton btnDelete;
  public final RelativeLayout rlayNextButton;
  public final RelativeLayout rlayDelet;
  public final LinearLayout irRecipientMngmtHeader;
  /** The management header's name, delivery option and exchange house. */
  public final TextView titleView;
  public final TextView labelView4;
  public final TextView labelView5;
  /** llay_bank_detail_info with its heading text and icon. */
  public final LinearLayout row2;
  public final TextView labelView3;
  public final ImageView iconView;
  public final TextInputEditText etTextLayoutUpiId;
  /** divd_text_layout_upi_id, which the form adds its UPI field row to. */
  public final LinearLayout row7;
  /** edt_text_layout_relationship_recipient. */
  public final TextInputEditText amountEdit;
  /** The third field row, and the screen root the done action hides the keyboard from. */
  public final LinearLayout row3;
  /** The row the fields response hides while it rebuilds the form. */
  public final LinearLayout row6;
  public final View layoutA;
  /** The names the international recipient form's first-commit readers (GetFieldsResponseHandler,
   * ToolbarMenuProvider's done action) use: chk_warning, the relationship input and the root. */
  public final CheckBox termsCheckBox;
  public final TextInputEditText inputField;
  public final View rootLayout;
  /** The exchange-house form's loading view (cns_loading), hidden once its fields reply is shown. */
  public final View cnsLoading;

  /**
   * Arguments are positional and many share a type: seven LinearLayouts in a row, and five
   * TextViews at the end. A swapped argument still compiles and binds the wrong view.
   */
  public FormBinding(Object bindingComponent, View root, AppCompatButton submitButton,
      ImageButton closeButton, CheckBox checkBox, ConstraintLayout constraintLayout,
      View dividerView, TextInputEditText etLabel1TValue1, TextInputEditText etLabel2TValue2,
      TextInputEditText etLabel3TValue3, ImageView imageLogo, LinearLayout llContainer,
      TextView initLabel, LinearLayout llTValue1, LinearLayout llTValue2,
      LinearLayout llTValue3, LinearLayout llTValue4, LinearLayout llTValue5,
      LinearLayout llTValue6, LinearLayout llTValue7, RelativeLayout relativeLayout,
      RelativeLayout relativeLayoutDetail, TextInputLayout tilT1, TextInputLayout tilT2,
      TextView tvLabel, TextView tvLabel2, TextView tvLabel3, TextView tvLabel4,
      TextView tvLabel5) {
    super(root, 0, bindingComponent);
    this.submitButton = submitButton;
    this.closeButton = closeButton;
    this.checkBox = checkBox;
    this.constraintLayout = constraintLayout;
    this.dividerView = dividerView;
    this.etLabel1TValue1 = etLabel1TValue1;
    this.etLabel2TValue2 = etLabel2TValue2;
    this.etLabel3TValue3 = etLabel3TValue3;
    this.imageLogo = imageLogo;
    this.llContainer = llContainer;
    this.initLabel = initLabel;
    this.llTValue1 = llTValue1;
    this.llTValue2 = llTValue2;
    this.llTValue3 = llTValue3;
    this.llTValue4 = llTValue4;
    this.llTValue5 = llTValue5;
    this.llTValue6 = llTValue6;
    this.llTValue7 = llTValue7;
    this.relativeLayout = relativeLayout;
    this.relativeLayoutDetail = relativeLayoutDetail;
    this.tilT1 = tilT1;
    this.tilT2 = tilT2;
    // Parameters tvLabel to tvLabel5 land in tvT1 to tvT5 in order; the names differ but the
    // positions match.
    this.tvT1 = tvLabel;
    this.tvT2 = tvLabel2;
    this.tvT3 = tvLabel3;
    this.tvT4 = tvLabel4;
    this.tvT5 = tvLabel5;
    this.lyWarning = llTValue4;
    this.tvWarningtext = tvLabel;
    this.cbTerms = checkBox;
    this.cnsUpiDetail = constraintLayout;
    this.tvUpiDetails = initLabel;
    this.tvUpiEdit = tvLabel2;
    this.etUpi = etLabel2TValue2;
    this.remarksEdit = etLabel2TValue2;
    this.tilUpi = tilT1;
    this.inputLayout2 = tilT1;
    this.etRegisteredName = etLabel1TValue1;
    this.feeEdit = etLabel1TValue1;
    this.textLayoutRegisteredName = tilT2;
    this.dividerTwo = dividerView;
    this.llFields = llTValue1;
    this.row1 = llTValue1;
    this.llExtra = llTValue2;
    this.row4 = llTValue2;
    this.tilAccount = root.findViewById(qa.ooredoo.omm.R.id.retype_acc_layout);
    this.btnSubmit = submitButton;
    this.btnDelete = closeButton;
    this.rlayNextButton = relativeLayout;
    this.rlayDelet = relativeLayoutDetail;
    this.irRecipientMngmtHeader = llTValue7;
    this.titleView = tvLabel3;
    this.labelView4 = tvLabel4;
    this.labelView5 = tvLabel5;
    this.row2 = llContainer;
    this.labelView3 = initLabel;
    this.iconView = imageLogo;
    this.etTextLayoutUpiId = etLabel2TValue2;
    this.row7 = llTValue6;
    this.amountEdit = etLabel3TValue3;
    this.row3 = llTValue3;
    this.row6 = llTValue5;
    this.layoutA = root;
    this.termsCheckBox = checkBox;
    this.inputField = etLabel3TValue3;
    this.rootLayout = root;
    this.cnsLoading = root.findViewById(qa.ooredoo.omm.R.id.cns_loading);
  }
}
