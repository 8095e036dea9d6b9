package qa.ooredoo.omm.ui.sendmoneyinternational;

import android.view.View;

import app.scroll.ItemViewHolder;

/**
 * Plain holder for rows that take a bare view instead of a binding.
 */
public class SendMoneyViewHolder extends ItemViewHolder {
    public SendMoneyViewHolder(View itemView) {
        super(itemView);
    }
}
