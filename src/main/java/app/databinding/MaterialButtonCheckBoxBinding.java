/*
 * Holds a layout's action button, terms check box and three text views as final fields, all fixed
 * at construction. It declares no binding variable of its own, so any binding logic belongs to a
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class MaterialButtonCheckBoxBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final CheckBox termsCheckBox;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView descriptionText;

    /**
     * Callers must pass the views in this exact order, because three arguments share the TextView
     * type and a swap would still compile.
     */
    public MaterialButtonCheckBoxBinding(Object bindingComponent, View root, MaterialButton actionButton, CheckBox termsCheckBox, TextView titleText, TextView subtitleText, TextView descriptionText) {
        super(root, 0, bindingComponent);
        this.actionButton = actionButton;
        this.termsCheckBox = termsCheckBox;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
    }
}
