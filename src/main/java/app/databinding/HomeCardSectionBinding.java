package app.databinding;

import android.view.View;
import android.widget.TextView;

import qa.ooredoo.omm.R;

/** The virtual card's actions under the carousel. */
public final class HomeCardSectionBinding extends HomeViewsBinding {
    public final View detailsButton;

    public HomeCardSectionBinding(View root) {
        super(root, ids(R.id.btn_card_details));
        detailsButton = (View) views[1];
    }
}
