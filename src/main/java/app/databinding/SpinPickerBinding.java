/*
 * Keeps a ConstraintLayout, a MaterialButton, a SpinPickerView and a title TextView in final
 * fields that the constructor sets once, alongside a public BottomSheetData field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.ekyc.model.BottomSheetData;
import qa.ooredoo.omm.ui.util.spinpicker.SpinPickerView;

public abstract class SpinPickerBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final MaterialButton confirmButton;
    public final SpinPickerView spinPicker;
    public final TextView titleView;

    /**
     * Holds a BottomSheetData rather than a view model class; it is null until assigned, and this
     * class has no setter for it.
     */
    public BottomSheetData viewModel;

    public SpinPickerBinding(Object component, View root
        , ConstraintLayout rootLayout
        , MaterialButton confirmButton
        , SpinPickerView spinPicker
        , TextView titleView
    ) {
        super(root, 0, component);
        this.rootLayout = rootLayout;
        this.confirmButton = confirmButton;
        this.spinPicker = spinPicker;
        this.titleView = titleView;
    }

}
