/*
 * Holds a RecyclerView row whose view is the root of a CountryFlagBinding, and keeps the binding
 * in item so an adapter can reach the row's views.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational;

import app.databinding.CountryFlagBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class SendMoneyRateHolder extends RecyclerView.ViewHolder {
    public final CountryFlagBinding item;

    public SendMoneyRateHolder(CountryFlagBinding binding) {
        super(binding.getRoot());
        item = binding;
    }
}
