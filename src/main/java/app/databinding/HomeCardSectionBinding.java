/*
 * Exposes the three card action buttons, found by id through HomeViewsBinding, as plain Views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import qa.ooredoo.omm.R;

/** The virtual card's actions under the carousel. */
public final class HomeCardSectionBinding extends HomeViewsBinding {
    public final View detailsButton;
    public final View loadButton;
    public final View unloadButton;

    public HomeCardSectionBinding(View root) {
        super(root, ids(R.id.btn_card_details, R.id.btn_home_load_card, R.id.btn_home_unload_card));
        // Indices follow the order given to ids(): details 1, load 2, unload 3; changing that
        // order means changing these indices too.
        detailsButton = (View) views[1];
        loadButton = (View) views[2];
        unloadButton = (View) views[3];
    }
}
