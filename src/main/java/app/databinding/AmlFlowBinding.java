/*
 * Holds the views of the flow screen's layout and the view model set on it, for a subclass to
 * bind. The toolbar and the four text views arrive through the constructor, while the two
 * container views are looked up by id on the root view. getViewModel reads back whatever
 * mViewModel holds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import qa.ooredoo.omm.ui.amlflow.AmlViewModel;

public abstract class AmlFlowBinding extends ViewDataBinding {
    /**
     * Public and assigned by nothing here; setViewModel is abstract, so whether a set model lands
     * in this field depends on the subclass.
     */
    public AmlViewModel mViewModel;
    public final ConstraintLayout root;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView actionText;
    public final TextView footerText;
    /** The view shown when the flow's additional information is asked for (additional_info_layout). */
    public final View additionalInfoLayout;
    /** The container each file type's upload screen is shown in (fv_container). */
    public final android.widget.FrameLayout fvContainer;

    public AmlFlowBinding(Object _bindingComponent, View _root, ConstraintLayout root,
                             Toolbar toolbar, TextView titleText, TextView subtitleText, TextView actionText,
                             TextView footerText) {
        super(_root, 1, _bindingComponent);
        this.root = root;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.footerText = footerText;
        // findViewById returns null when the root has no view with that id, so either lookup can
        // leave its field null.
        this.additionalInfoLayout = _root.findViewById(qa.ooredoo.omm.R.id.additional_info_layout);
        this.fvContainer = _root.findViewById(qa.ooredoo.omm.R.id.fv_container);
    }

    public abstract void setViewModel(AmlViewModel viewModel);

    public AmlViewModel getViewModel() {
        return mViewModel;
    }
}
