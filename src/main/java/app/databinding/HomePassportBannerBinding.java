package app.databinding;

import android.view.View;
import android.widget.TextView;

import qa.ooredoo.omm.R;

/** The banner asking to upgrade the wallet, with its button. */
public final class HomePassportBannerBinding extends HomeViewsBinding {
    public final View passportBannerButton;

    public HomePassportBannerBinding(View root) {
        super(root, ids(R.id.btn_passport_banner));
        passportBannerButton = (View) views[1];
    }
}
