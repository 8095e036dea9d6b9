package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import qa.ooredoo.omm.ui.more.settings.SettingsViewModel;

/**
 * Holds the settings screen views and view model; subclasses implement setViewModel and the
 * binding.
 */
public abstract class SettingsBinding  extends androidx.databinding.ViewDataBinding {

    public final SwitchMaterial switchFirst;
    public final SwitchMaterial switchSecond;
    public final SwitchMaterial switchThird;
    public final Toolbar settingsToolbar;
    public final TextView labelFirst;
    public final TextView labelSecond;
    public final TextView labelThird;
    public final TextView labelFourth;
    public final TextView labelFifth;
    public final TextView labelSixth;
    /**
     * Not final, so a subclass's setViewModel can replace it.
     */
    public SettingsViewModel viewModel;
    public final ConstraintLayout rootLayout;
    /**
     * Arguments must come in exactly this order. The three switches and the six labels share
     * types, so a swap still compiles and binds the wrong view.
     */
    public SettingsBinding(Object bindingComponent, View view, ConstraintLayout rootLayout, SwitchMaterial switchFirst, SwitchMaterial switchSecond, SwitchMaterial switchThird, Toolbar settingsToolbar, TextView labelFirst, TextView labelSecond, TextView labelThird, TextView labelFourth, TextView labelFifth, TextView labelSixth
    ) {
        super(view, 1, bindingComponent);
        this.rootLayout = rootLayout;
        this.switchFirst = switchFirst;
        this.switchSecond = switchSecond;
        this.switchThird = switchThird;
        this.settingsToolbar = settingsToolbar;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
        this.labelFifth = labelFifth;
        this.labelSixth = labelSixth;
    }
    public abstract void setViewModel(
            SettingsViewModel viewModel);
}
