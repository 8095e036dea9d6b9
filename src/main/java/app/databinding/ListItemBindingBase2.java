/*
 * Holds seven generic view slots shared by two row layouts, with each constructor filling them
 * from a different set of views, plus a model field for the row's item.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import app.base.BaseAdapterItem;

public abstract class ListItemBindingBase2 extends ViewDataBinding {

    /**
     * Typed as View because one constructor passes dividers here and the other a button and
     * images; callers must cast to the concrete type of the layout in use.
     */
    public final View firstView;
    public final View secondView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView statusText;
    public final View thirdView;
    public BaseAdapterItem model;

    /**
     * Divider layout: the fifth text view, tvVoucherValue, lands in thirdView, so a caller that
     * wants it as text must cast it.
     */
    public ListItemBindingBase2(Object container, View root, View vDividerSV, View vDividerV,
                                TextView tvDetailsTitle, TextView tvDetailsValue, TextView tvGiftCurrency,
                                TextView tvVoucherStatus, TextView tvVoucherValue) {

        super(root, 0, container);
        this.firstView = vDividerSV;
        this.secondView = vDividerV;
        this.titleText = tvDetailsTitle;
        this.subtitleText = tvDetailsValue;
        this.valueText = tvGiftCurrency;
        this.statusText = tvVoucherStatus;
        this.thirdView = tvVoucherValue;
    }

    /**
     * Button layout: the button and two images fill the three View slots, and tvVoucherNumber goes
     * to statusText.
     */
    public ListItemBindingBase2(Object container, View root, MaterialButton btnTouch, ImageView ivRobust,
                                ShapeableImageView ivUAE, TextView tvDescription, TextView tvDetails,
                                TextView tvGiftCurrency, TextView tvVoucherNumber) {

        super(root, 0, container);
        this.firstView = btnTouch;
        this.secondView = ivRobust;
        this.thirdView = ivUAE;
        this.titleText = tvDescription;
        this.subtitleText = tvDetails;
        this.valueText = tvGiftCurrency;
        this.statusText = tvVoucherNumber;
    }
}
