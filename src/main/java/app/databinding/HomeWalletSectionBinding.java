package app.databinding;

import android.view.View;
import android.widget.TextView;

import qa.ooredoo.omm.R;

/** The wallet header: the loading indicator and the withdrawal status text. */
public final class HomeWalletSectionBinding extends HomeViewsBinding {
    public final View loadingView;
    public final TextView withdrawalText;

    public HomeWalletSectionBinding(View root) {
        super(root, ids(R.id.loading_view, R.id.tv_withdrawal_status));
        loadingView = (View) views[1];
        withdrawalText = (TextView) views[2];
    }
}
