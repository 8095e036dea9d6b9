package qa.ooredoo.omm.ui.dashboard.adapters;

import android.view.View;

import app.scroll.ItemViewHolder;

/**
 * A holder with no extra state; the view is passed straight up.
 */
public class CardViewHolder extends ItemViewHolder {
    public CardViewHolder(View view) {
        super(view);
    }
}
