package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel;

public abstract class UrbanPointBinding extends ViewDataBinding  {

    public final ImageView image;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView priceText;

    public final TextView actionText;

    public UrbanPointViewModel mViewModel;

    /**
     * The views under the names the voucher confirmation's binding (RedeemVoucherConfirmationBinding)
     * reads them by, in the constructor's order (the generator's, by name): the close image, the
     * confirmation number, the done action, the key-value text and the offer's name.
     */
    public final ImageView imgClose;
    public final TextView tvConfirmationNumber;
    public final TextView tvDone;
    public final TextView tvKeyValue;
    public final TextView tvOfferName;

    /** The offer confirmation's share button (btn_share), found by id. */
    public final View shareButton;

    public UrbanPointBinding(Object _bindingComponent, View _root, ImageView image, TextView titleText, TextView subtitleText, TextView priceText, TextView actionText) {
        // Passes 3 as the local field count, unlike the 0 used by the layouts without a view
        // model.
        super( _root, 3,  _bindingComponent);
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.actionText = actionText;
        this.imgClose = image;
        this.tvConfirmationNumber = titleText;
        this.tvDone = subtitleText;
        this.tvKeyValue = priceText;
        this.tvOfferName = actionText;
        this.shareButton = _root.findViewById(qa.ooredoo.omm.R.id.btn_share);
    }

    /**
     * Subclasses decide how mViewModel is set. This class only declares the field.
     */
    public abstract void setViewModel(UrbanPointViewModel viewModel);

    public UrbanPointViewModel getViewModel() {
        return mViewModel;
    }
}
