package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import qa.ooredoo.omm.ui.wallet.viewmodel.WalletViewModel;

/**
 * Holds the wallet progress views. mWalletViewModel is not final and stays null until it is
 * assigned outside this class.
 */
public abstract class WalletProgressBinding extends androidx.databinding.ViewDataBinding
{

    public WalletViewModel mWalletViewModel;
    public final ImageView mBackgroundView;
    public final ImageView mIconView;
    public final LinearProgressIndicator mProgressIndicator;
    public final TextView mTitleView;
    public final TextView mSubtitleView;
    public final TextView mBalanceView;
    public final TextView mFooterView;

    /**
     * The four TextViews map by position to title, subtitle, balance and footer. Swapping
     * arguments at a call site swaps the fields.
     */
    public WalletProgressBinding(final Object obj, final View view, final ImageView mBackgroundView, final ImageView mIconView, final LinearProgressIndicator mProgressIndicator, final TextView mTitleView, final TextView mSubtitleView, final TextView mBalanceView, final TextView mFooterView) {
        super(view, 1, obj);
        this.mBackgroundView = mBackgroundView;
        this.mIconView = mIconView;
        this.mProgressIndicator = mProgressIndicator;
        this.mTitleView = mTitleView;
        this.mSubtitleView = mSubtitleView;
        this.mBalanceView = mBalanceView;
        this.mFooterView = mFooterView;
    }

    public abstract void setWalletViewModel(final WalletViewModel p0);

    // The wallet screen's names: the show/hide toggle (its image flips between ic_show and ic_hide)
    // and the balance progress (the binding sets its maximum, the screen animates its progress).
    public ImageView getBtnRefresh() { return mBackgroundView; }
    public LinearProgressIndicator getCircularProgressBar() { return mProgressIndicator; }
    // The card's other views the wallet screen reads (the no-card text, its background, the
    // request/link-card button), which the constructor does not take: found by id in the card.
    public TextView getTvWalletContent() { return getRoot().findViewById(qa.ooredoo.omm.R.id.tv_wallet_content); }
    public View getContainer() { return getRoot().findViewById(qa.ooredoo.omm.R.id.container); }
    public View getBtRequest() { return getRoot().findViewById(qa.ooredoo.omm.R.id.bt_request); }
}
