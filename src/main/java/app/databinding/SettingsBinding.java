/*
 * Holds the views of a settings screen: three switches, a toolbar, six text views and the layout
 * that wraps the toggleable text, plus the SettingsViewModel they bind to. The class only stores
 * what the constructor is given; binding is left to a subclass, which must implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import qa.ooredoo.omm.ui.more.settings.SettingsViewModel;

public abstract class SettingsBinding  extends androidx.databinding.ViewDataBinding {

    public final SwitchMaterial swDeRate;
    public final SwitchMaterial swFingerPrint;
    public final SwitchMaterial swOfNProm;
    public final Toolbar settingsToolbar;
    public final TextView toggleableTextView;
    public final TextView optionTextView3;
    public final TextView optionTextView1;
    public final TextView optionTextView4;
    public final TextView optionTextView2;
    public final TextView versionTextView;
    /**
     * Not final, unlike the views: the constructor leaves it unset and it is filled in through
     * setViewModel afterwards.
     */
    public SettingsViewModel viewModel;
    public final ConstraintLayout toggleableLayout;
    public SettingsBinding(Object bindingComponent, View view, ConstraintLayout toggleableLayout, SwitchMaterial swDeRate, SwitchMaterial swFingerPrint, SwitchMaterial swOfNProm, Toolbar settingsToolbar, TextView toggleableTextView, TextView optionTextView3, TextView optionTextView1, TextView optionTextView4, TextView optionTextView2, TextView versionTextView
    ) {
        // Passes 1 to the superclass where the other abstract bindings in this package pass 0.
        super(view, 1, bindingComponent);
        this.toggleableLayout = toggleableLayout;
        this.swDeRate = swDeRate;
        this.swFingerPrint = swFingerPrint;
        this.swOfNProm = swOfNProm;
        this.settingsToolbar = settingsToolbar;
        this.toggleableTextView = toggleableTextView;
        this.optionTextView3 = optionTextView3;
        this.optionTextView1 = optionTextView1;
        this.optionTextView4 = optionTextView4;
        this.optionTextView2 = optionTextView2;
        this.versionTextView = versionTextView;
    }
    public abstract void setViewModel(
            SettingsViewModel viewModel);
}
