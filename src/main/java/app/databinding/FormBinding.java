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
  }
}
