package qa.ooredoo.omm.ui.fxrate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A holder with no extra state; the view is passed straight up.
 */
public class FxRateViewHolder extends RecyclerView.ViewHolder {

    public FxRateViewHolder(View view) {
        super(view);
    }

}
