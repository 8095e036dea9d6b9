/*
 * Abstract data-binding base for a screen with an app bar, a search field and its icon, two
 * RecyclerViews and three text views, all held as final fields fixed in the constructor. Its one
 * mutable piece is the GiftVouchersViewModel reference, which subclasses receive through the
 * abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import qa.ooredoo.omm.ui.giftvouchers.viewmodel.GiftVouchersViewModel;

public abstract class GiftVoucherBinding3 extends androidx.databinding.ViewDataBinding {

    public final AppBarLayout appBar;

    public final ConstraintLayout rootLayout;

    public final EditText searchInput;

    public final ImageView searchIcon;

    public final RecyclerView voucherList;

    public final RecyclerView categoryList;

    public final TextView titleText;

    public final TextView emptyText;

    public final TextView balanceText;

    /**
     * Not assigned by the constructor, so it starts out null.
     */
    public GiftVouchersViewModel viewModel;

    public GiftVoucherBinding3(Object _bindingComponent, View _root,
            AppBarLayout appBar, ConstraintLayout rootLayout, EditText searchInput,
            ImageView searchIcon, RecyclerView voucherList, RecyclerView categoryList,
            TextView titleText, TextView emptyText, TextView balanceText) {
        super(_root, 2, _bindingComponent);
        this.appBar = appBar;
        this.rootLayout = rootLayout;
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
        this.voucherList = voucherList;
        this.categoryList = categoryList;
        this.titleText = titleText;
        this.emptyText = emptyText;
        this.balanceText = balanceText;
    }

    public abstract void setViewModel(GiftVouchersViewModel viewModel);
}
