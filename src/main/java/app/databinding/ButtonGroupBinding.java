/*
 * Abstract binding for a bottom sheet that holds two Material buttons and five text views as final
 * fields, plus a BottomSheetData view model slot. The constructor only stores the views it is
 * given, and no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.ekyc.model.BottomSheetData;

public abstract class ButtonGroupBinding extends ViewDataBinding  {

    public final MaterialButton primaryButton;

    public final TextView headerText;

    public final MaterialButton dismissButton;

    public final TextView descriptionText;

    public final TextView secondaryDescriptionText;

    public final TextView footerText;

    public final TextView extraText;

    /**
     * This class never assigns it, so it stays null until a subclass or caller sets it.
     */
    public BottomSheetData mViewModel;

    public ButtonGroupBinding(Object _bindingComponent, View _root, MaterialButton primaryButton, TextView headerText, MaterialButton dismissButton, TextView descriptionText, TextView secondaryDescriptionText, TextView footerText, TextView extraText) {
        // A local field count of 0 means no observable fields are registered for this binding.
        super( _root, 0,  _bindingComponent);
        this.primaryButton = primaryButton;
        this.headerText = headerText;
        this.dismissButton = dismissButton;
        this.descriptionText = descriptionText;
        this.secondaryDescriptionText = secondaryDescriptionText;
        this.footerText = footerText;
        this.extraText = extraText;
    }

}
