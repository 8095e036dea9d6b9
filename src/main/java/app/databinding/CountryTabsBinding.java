/*
 * Holds the views of a card with a logo, a flag, an arrow, four text views and a tab strip above a
 * sectioned list, plus a view model reference. The constructor only stores the views it receives.
 * Binding them to the model is left to a subclass through the abstract setViewModel. Two getters
 * return the tab strip and the list under other names, so both names always reach the same
 * objects.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.tabs.TabLayout;
import com.haipq.android.flagkit.FlagImageView;

import qa.ooredoo.omm.ui.common.recyclerviewsynctabs.RvSyncTabsRecycleView;
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel5;

public abstract class CountryTabsBinding extends androidx.databinding.ViewDataBinding
{

    /**
     * Never assigned in this class, so getViewModel returns null until a subclass or caller stores
     * a model here.
     */
    public SendMoneyInternationalViewModel5 mViewModel;
    public final CardView mCardView;
    public final ImageView mLogoView;
    public final FlagImageView mFlagView;
    public final ImageView mArrowView;
    public final RvSyncTabsRecycleView mTabsRecycler;
    public final TabLayout mTabLayout;
    public final TextView mTitleView;
    public final TextView mSubtitleView;
    public final TextView mAmountView;
    public final TextView mNoteView;

    /** The tabs and the sectioned list, under the names the transfer-method list's observer (TransferMethodsObserver) reads. */
    public TabLayout getTabLayoutTransferMethods() { return mTabLayout; }
    public RvSyncTabsRecycleView getRvTransferMethods() { return mTabsRecycler; }

    public CountryTabsBinding(final Object obj, final View view, final CardView cardView, final ImageView imageView, final FlagImageView flagImageView, final ImageView imageView2, final RvSyncTabsRecycleView rvSyncTabsRecycleView, final TabLayout tabLayout, final TextView textView, final TextView textView2, final TextView textView3, final TextView textView4) {
        super(view, 7, obj);
        this.mCardView = cardView;
        this.mLogoView = imageView;
        this.mFlagView = flagImageView;
        this.mArrowView = imageView2;
        this.mTabsRecycler = rvSyncTabsRecycleView;
        this.mTabLayout = tabLayout;
        this.mTitleView = textView;
        this.mSubtitleView = textView2;
        this.mAmountView = textView3;
        this.mNoteView = textView4;
    }

    /**
     * Abstract, so storing the model and scheduling a rebind belong to the implementing subclass.
     */
    public abstract void setViewModel(final SendMoneyInternationalViewModel5 p0);

    /** The view model set on it (the transfer-method screen sets it as a property). */
    public SendMoneyInternationalViewModel5 getViewModel() {
        return mViewModel;
    }
}
