/*
 * Holds references to thirteen tile layouts and a set of image and text views of a dashboard
 * layout, plus a WelcomeViewModel variable. The class is abstract: a concrete binding supplies
 * setViewModel and the logic that moves model data into these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import qa.ooredoo.omm.ui.dashboard.viewmodel.WelcomeViewModel;

public abstract class DashboardBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Thirteen tile containers, stored as tileLayout1 to tileLayout13 in the order they are passed
     * in.
     */
    public final ConstraintLayout tileLayout1;
    public final ConstraintLayout tileLayout2;
    public final ConstraintLayout tileLayout3;
    public final ConstraintLayout tileLayout4;
    public final ConstraintLayout tileLayout5;
    public final ConstraintLayout tileLayout6;
    public final ConstraintLayout tileLayout7;
    public final ConstraintLayout tileLayout8;
    public final ConstraintLayout tileLayout9;
    public final ConstraintLayout tileLayout10;
    public final ConstraintLayout tileLayout11;
    public final ConstraintLayout tileLayout12;
    public final ConstraintLayout tileLayout13;

    public final ImageView iconImage;
    public final TextView amountText;

    public final TextView titleText;
    public final TextView subtitleText;

    public final TextView dateText;
    public final TextView statusText;
    public final TextView balanceText;

    public final TextView footerText;

    // ViewModel
    public WelcomeViewModel viewModel;

    /**
     * Arguments are positional and many share a type. The text views arrive as title, subtitle,
     * amount, date, status, balance and footer, which differs from the field declaration order.
     * Swapping two of them still compiles but binds the wrong view.
     */
    public DashboardBinding(Object component, View root,
                            ConstraintLayout tileLayout1, ConstraintLayout tileLayout2, ConstraintLayout tileLayout3,
                            ConstraintLayout tileLayout4, ConstraintLayout tileLayout5, ConstraintLayout tileLayout6,
                            ConstraintLayout tileLayout7, ConstraintLayout tileLayout8, ConstraintLayout tileLayout9,
                            ConstraintLayout tileLayout10, ConstraintLayout tileLayout11, ConstraintLayout tileLayout12,
                            ConstraintLayout tileLayout13,
                            ImageView iconImage, TextView titleText, TextView subtitleText,
                            TextView amountText, TextView dateText, TextView statusText,
                            TextView balanceText, TextView footerText) {
        // Reserves three observable-field slots in the base class for the implementing binding.
        super(root, 3, component);
        this.tileLayout1 = tileLayout1;
        this.tileLayout2 = tileLayout2;
        this.tileLayout3 = tileLayout3;
        this.tileLayout4 = tileLayout4;
        this.tileLayout5 = tileLayout5;
        this.tileLayout6 = tileLayout6;
        this.tileLayout7 = tileLayout7;
        this.tileLayout8 = tileLayout8;
        this.tileLayout9 = tileLayout9;
        this.tileLayout10 = tileLayout10;
        this.tileLayout11 = tileLayout11;
        this.tileLayout12 = tileLayout12;
        this.tileLayout13 = tileLayout13;

        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;


        this.amountText = amountText;
        this.dateText = dateText;

        this.statusText= statusText;

        this.balanceText = balanceText;
        this.footerText = footerText;
    }

    /**
     * Declared without a body; each concrete binding decides how the WelcomeViewModel reaches the
     * views.
     */
    public abstract void setViewModel(WelcomeViewModel vm);
}
