package qa.ooredoo.omm.ui.fxrate;

import android.view.View;

import app.scroll.ItemViewHolder;

/**
 * A holder with no extra state; the view is passed straight up.
 */
public class FxRateViewHolder extends ItemViewHolder {

    public FxRateViewHolder(View view) {
        super(view);
    }

}
