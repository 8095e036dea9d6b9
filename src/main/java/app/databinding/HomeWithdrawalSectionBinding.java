package app.databinding;

import android.view.View;
import android.widget.TextView;

import qa.ooredoo.omm.R;

/** The wallet card's cash withdrawal section: the remaining time and the on/off button. */
public final class HomeWithdrawalSectionBinding extends HomeViewsBinding {
    public final TextView countDownText;
    public final View withdrawButton;

    public HomeWithdrawalSectionBinding(View root) {
        super(root, ids(R.id.tv_count_down, R.id.btn_withdrawal));
        countDownText = (TextView) views[1];
        withdrawButton = (View) views[2];
    }
}
