/*
 * Abstract binding for a wallet card layout. It keeps final references to the card's icon, three
 * text views and card view, plus a mutable data object. It passes the root and component to
 * `ViewDataBinding` with zero observed local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.ekyc.model.BalanceCardData;

public abstract class WalletCardBaseBinding extends ViewDataBinding {
    public final ImageView walletIcon;
    public final TextView titleText;
    public final TextView detailsText;
    public final TextView labelText;
    public final CardView walletCard;
    /**
     * Public and mutable; no code in this class reads it.
     */
    public BalanceCardData viewModel;

    public WalletCardBaseBinding(Object component, View root, ImageView walletIcon, TextView titleText, TextView detailsText, TextView labelText, CardView walletCard) {
        super(root, 0, component);
        this.walletIcon = walletIcon;
        this.titleText = titleText;
        this.detailsText = detailsText;
        this.labelText = labelText;
        this.walletCard = walletCard;
    }
}
