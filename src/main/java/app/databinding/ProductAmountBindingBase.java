package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import qa.ooredoo.omm.data.model.responsemodel.VaribaleProducts;

/**
 * The variable-amount product row of the international payments list (item_intl_payments_variable_product),
 * written from its one subclass ProductAmountBinding: its views, in the order that class passes them (the
 * generated base's alphabetical order, the amount error text being the one view of its id table it hands on),
 * and the row's product, which its setVariable sets.
 */
public abstract class ProductAmountBindingBase extends ViewDataBinding {
    public final MaterialButton btnAmount;
    public final MaterialButton btnIncrement;
    public final MaterialCardView cardAmount;
    public final MaterialCardView cardQuantity;
    public final EditText amountInput;
    public final TextView tvAmountError;
    public final TextView tvIncrementText;
    public final TextView tvMaxAmountText;
    public final TextView tvMinAmountText;
    public final TextView tvProductDescLabel;
    public final TextView tvProductDescText;
    public final TextView tvProductNameLabel;
    public final TextView tvProductNameText;

    public VaribaleProducts mListItemViewModel;

    public ProductAmountBindingBase(Object bindingComponent, View root, MaterialButton btnAmount,
            MaterialButton btnIncrement, MaterialCardView cardAmount, MaterialCardView cardQuantity,
            EditText amountInput, TextView tvAmountError, TextView tvIncrementText, TextView tvMaxAmountText,
            TextView tvMinAmountText, TextView tvProductDescLabel, TextView tvProductDescText,
            TextView tvProductNameLabel, TextView tvProductNameText) {
        super(root, 0, bindingComponent);
        this.btnAmount = btnAmount;
        this.btnIncrement = btnIncrement;
        this.cardAmount = cardAmount;
        this.cardQuantity = cardQuantity;
        this.amountInput = amountInput;
        this.tvAmountError = tvAmountError;
        this.tvIncrementText = tvIncrementText;
        this.tvMaxAmountText = tvMaxAmountText;
        this.tvMinAmountText = tvMinAmountText;
        this.tvProductDescLabel = tvProductDescLabel;
        this.tvProductDescText = tvProductDescText;
        this.tvProductNameLabel = tvProductNameLabel;
        this.tvProductNameText = tvProductNameText;
    }
}
