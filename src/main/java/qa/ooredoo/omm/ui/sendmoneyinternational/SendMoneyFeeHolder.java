/*
 * Holds a RecyclerView row whose view is the root of a CountryFlagBinding2, and keeps the binding
 * in item so an adapter can reach the row's views.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational;

import app.databinding.CountryFlagBinding2;
import androidx.recyclerview.widget.RecyclerView;

public final class SendMoneyFeeHolder extends RecyclerView.ViewHolder {
    public final CountryFlagBinding2 item;

    public SendMoneyFeeHolder(CountryFlagBinding2 binding) {
        super(binding.getRoot());
        item = binding;
    }
}
