package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import qa.ooredoo.omm.R;

/**
 * Binding of the card sheet's balance card (layout virtual_card_individual_details, included in
 * fragment_vc_wallet): the card's title, the whole and decimal parts of its balance and the toggle
 * that hides or shows them, as the card row (CardItemBinding) holds them: title, amount, subtitle
 * and icon. It binds no variables; the card sheet sets the texts itself.
 */
public class IndividualDetailsBinding extends CardItemBinding {

    public final TextView balanceTitle;
    public final TextView balanceWhole;
    public final TextView balanceDecimal;
    public final ImageView visibilityToggle;

    public IndividualDetailsBinding(View root) {
        super(null, root,
                (ImageView) root.findViewById(R.id.iv_balance_visibility),
                (TextView) root.findViewById(R.id.tv_balance_title),
                (TextView) root.findViewById(R.id.tv_balance_decimal),
                (TextView) root.findViewById(R.id.tv_balance_whole),
                (CardView) root);
        this.balanceTitle = title;
        this.balanceWhole = amount;
        this.balanceDecimal = subtitle;
        this.visibilityToggle = icon;
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
