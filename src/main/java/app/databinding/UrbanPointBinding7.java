package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel;
import qa.ooredoo.omm.ui.util.shimmer.ShimmerFrameLayout;

public abstract class UrbanPointBinding7 extends androidx.databinding.ViewDataBinding {

    public final Group contentGroup;
    public final Group emptyGroup;
    public final RecyclerView bannerList;
    public final RecyclerView offerList;
    public final NestedScrollView scrollView;
    public final ShimmerFrameLayout shimmerLayout;
    /** The same views under the names the offer screen and its search filter read (ids group_search_offer_not_found, group_no_offer_found, cos_data_view). */
    public final Group groupSearchOfferNotFound;
    public final Group groupNoOfferFound;
    public final NestedScrollView nestedScrollView;
    /** The offer list and the category strip under the names the offers search filter reads (the screen shows offers in bannerList, categories in offerList). */
    public final RecyclerView rvBuyOffers;
    public final RecyclerView rvCategories;

    /**
     * Null until a subclass's setViewModel stores one.
     */
    public UrbanPointViewModel viewModel;

    /**
     * Order is contentGroup then emptyGroup, and bannerList then offerList. Swapping either pair
     * of same-type arguments compiles but binds the wrong view.
     */
    public UrbanPointBinding7(Object _bindingComponent, View root,
                                 ShimmerFrameLayout shimmerLayout, Group contentGroup, Group emptyGroup,
                                 NestedScrollView scrollView, RecyclerView bannerList, RecyclerView offerList) {
        super(root, 1, _bindingComponent);
        this.shimmerLayout = shimmerLayout;
        this.contentGroup = contentGroup;
        this.emptyGroup = emptyGroup;
        this.scrollView = scrollView;
        this.bannerList = bannerList;
        this.offerList = offerList;
        this.groupSearchOfferNotFound = contentGroup;
        this.groupNoOfferFound = emptyGroup;
        this.nestedScrollView = scrollView;
        this.rvBuyOffers = bannerList;
        this.rvCategories = offerList;
    }

    public abstract void setViewModel(UrbanPointViewModel viewModel);

}
