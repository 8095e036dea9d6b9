/*
 * Abstract data-binding holder for a card layout. The constructor keeps the root constraint
 * layout, the title, subtitle and detail texts, the action button and a divider in final fields,
 * so callers can reach each view without a lookup.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ekyc.model.BottomSheetData;
import com.google.android.material.button.MaterialButton;

public abstract class ActionCardBinding extends androidx.databinding.ViewDataBinding {
    public final MaterialButton actionButton;
    public final View divider;
    public final TextView detailText;
    /**
     * The only field that is not final. The constructor never sets it, so it stays null until
     * something assigns it.
     */
    public BottomSheetData viewModel;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;

    public ActionCardBinding(Object component, View view, ConstraintLayout rootView, TextView titleView, MaterialButton button, TextView subtitleView, TextView detailView, View divider) {
        super(view, 0, component);
        this.rootLayout = rootView;
        this.titleText = titleView;
        this.actionButton = button;
        this.subtitleText = subtitleView;
        this.detailText = detailView;
        this.divider = divider;
    }
}
