package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel;

/**
 * Abstract holder for an Urban Point layout. content is a nested UrbanPointItemBinding rather than
 * a plain view, so its views are reached through that binding.
 */
public abstract class UrbanPointBinding2 extends androidx.databinding.ViewDataBinding {

    public final MaterialButton saveButton;
    public final CheckBox checkBox;
    public final UrbanPointItemBinding content;
    public final TextInputEditText amountInput;
    public final TextView titleText;
    public final TextView subtitleText;
    /** The use-offer button (btn_use_offer) and the outlet field (the layout's one text input) under the names the offer details screen reads. */
    public final MaterialButton btnUseOffer;
    public final TextInputEditText tietSelectOutlet;
    /** The offer's terms line (subtitleText, which the binding fills with the terms text) under the name the offer details screen reads. */
    public final TextView tvTermsAndConditions;

    public UrbanPointViewModel viewModel;

    public UrbanPointBinding2(Object obj, View root,
            MaterialButton saveButton,
            CheckBox checkBox,
            UrbanPointItemBinding content,
            TextInputEditText amountInput,
            TextView titleText,
            TextView subtitleText) {
        super(root, 4, obj);
        this.saveButton = saveButton;
        this.checkBox = checkBox;
        this.content = content;
        this.amountInput = amountInput;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.btnUseOffer = saveButton;
        this.tietSelectOutlet = amountInput;
        this.tvTermsAndConditions = subtitleText;
    }

    /**
     * Concrete bindings decide how the view model reaches the views.
     */
    public abstract void setViewModel(UrbanPointViewModel viewModel);
}
