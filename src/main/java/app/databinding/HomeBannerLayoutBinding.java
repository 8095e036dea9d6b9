/*
 * Exposes the banner's timer text, found by id through HomeViewsBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import qa.ooredoo.omm.R;

/** The withdrawal timer banner. */
public final class HomeBannerLayoutBinding extends HomeViewsBinding {
    public final TextView timerText;

    public HomeBannerLayoutBinding(View root) {
        super(root, ids(R.id.tv_timer));
        // ids() numbers the ids from 1, so the only id sits at index 1.
        timerText = (TextView) views[1];
    }
}
