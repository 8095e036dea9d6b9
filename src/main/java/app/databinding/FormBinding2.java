/*
 * Abstract binding holder for a form with one button, one text input and its layout, and four
 * labels. Each constructor stores the button and the input twice, under primaryButton/firstInput
 * and under btnPrimary/etFirstInput, so both names point at the same view objects.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormBinding2 extends androidx.databinding.ViewDataBinding {
    public final View firstInput;
    public final View inputLayout;
    public final TextView labelOne;
    public final TextView labelThree;
    public final TextView labelTwo;
    public final TextView labelFour;

    public final View primaryButton;
    /** primaryButton and firstInput under the names the promo-code sheet's binding (PromoCodeBinding) uses. */
    public final View btnPrimary;
    public final View etFirstInput;
    /**
     * Only the second constructor sets holder; the first leaves it null.
     */
    public Object holder;
    public Object pendingData;
    /** The promo-code sheet's variables (PromoCodeBinding): its sheet data and the pre-auth view model. */
    public Object mBottomSheetData;
    public Object mPayment;

    /**
     * Takes typed Material views. It passes 2 as the middle super argument, where the other
     * constructor passes 0.
     */
    public FormBinding2(Object component, View view, MaterialButton button, TextInputEditText editText, TextInputLayout inputLayout, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour) {
        super(view, 2, component);
        this.primaryButton = button;
        this.firstInput = editText;
        this.btnPrimary = button;
        this.etFirstInput = editText;
        this.inputLayout = inputLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }

    /**
     * Takes plain View types, so a layout with different widget classes can fill the same fields.
     * This constructor also records the holder view.
     */
    public FormBinding2(Object component, View view, View button, View editText, View inputLayout, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, View holder) {
        super(view, 0, component);
        this.primaryButton = button;
        this.firstInput = editText;
        this.btnPrimary = button;
        this.etFirstInput = editText;
        this.inputLayout = inputLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.holder = holder;
    }
}
