package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel;

/**
 * The discount offer's details screen's binding type: the next button, the terms check box, the
 * quantity's minus and plus icons, the brand logo, and the brand, details, edit link, message,
 * offer, title, saving, terms and quantity texts. UpVoucherDetailsBinding is the class made for it.
 */
public abstract class BindingBase extends androidx.databinding.ViewDataBinding {
    public final ImageButton btnNext;
    public final CheckBox termsCheckBox;
    public final ImageView decreaseIcon;
    public final ImageView increaseIcon;
    public final ShapeableImageView brandLogoImage;
    public final TextView brandNameTextView;
    public final TextView detailsTextView;
    public final TextView tvEdit;
    public final TextView messageTextView;
    public final TextView offerNameTextView;
    public final TextView brandTitleTextView;
    public final TextView savingTextView;
    public final TextView termsTextView;
    public final TextView quantityTextView;

    /** The terms check box and text under the names the screen reads. */
    public final CheckBox checkBox;
    public final TextView tvTermsAndConditions;

    public UrbanPointViewModel viewModel;

    /** The offer details' two close controls (btn_close, iv_close), found by id. */
    public final View btnClose;
    public final View ivClose;

    protected BindingBase(Object bindingComponent, View root, ImageButton btnNext, CheckBox termsCheckBox,
            ImageView decreaseIcon, ImageView increaseIcon, ShapeableImageView brandLogoImage,
            TextView brandNameTextView, TextView detailsTextView, TextView tvEdit, TextView messageTextView,
            TextView offerNameTextView, TextView brandTitleTextView, TextView savingTextView,
            TextView termsTextView, TextView quantityTextView) {
        super(root, 5, bindingComponent);
        this.btnNext = btnNext;
        this.termsCheckBox = termsCheckBox;
        this.decreaseIcon = decreaseIcon;
        this.increaseIcon = increaseIcon;
        this.brandLogoImage = brandLogoImage;
        this.brandNameTextView = brandNameTextView;
        this.detailsTextView = detailsTextView;
        this.tvEdit = tvEdit;
        this.messageTextView = messageTextView;
        this.offerNameTextView = offerNameTextView;
        this.brandTitleTextView = brandTitleTextView;
        this.savingTextView = savingTextView;
        this.termsTextView = termsTextView;
        this.quantityTextView = quantityTextView;
        this.checkBox = termsCheckBox;
        this.tvTermsAndConditions = termsTextView;
        this.btnClose = root.findViewById(qa.ooredoo.omm.R.id.btn_close);
        this.ivClose = root.findViewById(qa.ooredoo.omm.R.id.iv_close);
    }

    public abstract void setViewModel(UrbanPointViewModel viewModel);
}
