/*
 * Abstract base binding for a toolbar with a title view. It carries an EnrollBiometricViewModel in
 * mViewModel, which subclasses set through setViewModel. It passes 1 to the superclass
 * constructor, where the bindings here that hold no view model pass 0.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import qa.ooredoo.omm.ui.more.enrollbiometric.EnrollBiometricViewModel;

public abstract class ToolbarBinding9 extends androidx.databinding.ViewDataBinding {

    public EnrollBiometricViewModel mViewModel;

    public final Toolbar toolbar2;


    public final TextView tvToolbarTitle;

    public ToolbarBinding9(View root, TextView tvToolbarTitle, Toolbar toolbar2, Object bindingComponent) {
        super(root, 1, bindingComponent);

        this.toolbar2 = toolbar2;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    public abstract void setViewModel(EnrollBiometricViewModel viewModel);
}
