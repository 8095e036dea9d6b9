/*
 * Holds a screen's toolbar and title text, plus a public view-model field that subclasses are
 * given through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import qa.ooredoo.omm.ui.more.helpandsupport.HelpAndSupportViewModel;

public abstract class HelpAndSupportBinding extends androidx.databinding.ViewDataBinding {

    public final Toolbar toolbar;
    public final TextView titleText;

    /**
     * Null after construction, since the constructor does not set it.
     */
    public HelpAndSupportViewModel viewModel;

    public HelpAndSupportBinding(View root,
            TextView titleText,
            Toolbar toolbar, Object obj) {
        super(root, 1, obj);
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    public abstract void setViewModel(HelpAndSupportViewModel viewModel);
}
