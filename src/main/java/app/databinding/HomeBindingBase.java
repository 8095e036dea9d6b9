/*
 * Abstract holder for the home content layout's views and for the bindings of its included
 * sections. A subclass finds all of them and passes them in, and this constructor only stores
 * them. Header, withdrawal, card actions, passport banner and timer banner are separate binding
 * objects, so callers reach those views through the nested fields rather than directly.
 * pendingView is stored as a bare View with no typed binding of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.haipq.android.flagkit.FlagImageView;

/**
 * The views of the home screen's content (layout home_item) under the names HomeFragment and its
 * handlers use: the header with the card carousel, the services grid, the FX rate widget, the
 * banners pager and the wallet sections.
 */
public abstract class HomeBindingBase extends ViewDataBinding {
    public final FlagImageView flagView;
    public final GridView gridView;
    public final ImageView homeSliderBanner;
    /**
     * The header binding owns the card carousel and its own nested wallet section, so the wallet
     * views are two levels down from here.
     */
    public final HomeItemCategoryBinding headerBinding;
    public final LinearLayout llayPrimaryOptions;
    public final MaterialCardView mcvVoucherSubscription;
    public final LinearLayout rlayFxRatesHome;
    public final TextView rateText;
    public final TextView passportBanner;
    public final ViewPager2 bannerPager;
    /**
     * Included sections, each a HomeViewsBinding subclass that has already looked up its own views
     * by id.
     */
    public final HomeWithdrawalSectionBinding withdrawalSection;
    public final HomeCardSectionBinding cardSection;
    public final HomePassportBannerBinding passportBannerLayout;
    public final HomeBannerLayoutBinding bannerLayout;
    public final View pendingView;

    protected HomeBindingBase(Object bindingComponent, View root, FlagImageView flagView, GridView gridView,
                              ImageView homeSliderBanner, HomeItemCategoryBinding headerBinding,
                              LinearLayout llayPrimaryOptions, MaterialCardView mcvVoucherSubscription,
                              LinearLayout rlayFxRatesHome, TextView rateText, TextView passportBanner,
                              ViewPager2 bannerPager, HomeWithdrawalSectionBinding withdrawalSection,
                              HomeCardSectionBinding cardSection, HomePassportBannerBinding passportBannerLayout,
                              HomeBannerLayoutBinding bannerLayout, View pendingView) {
        // One observable slot is reserved with the base class; this constructor registers nothing
        // in it.
        super(root, 1, bindingComponent);
        this.flagView = flagView;
        this.gridView = gridView;
        this.homeSliderBanner = homeSliderBanner;
        this.headerBinding = headerBinding;
        this.llayPrimaryOptions = llayPrimaryOptions;
        this.mcvVoucherSubscription = mcvVoucherSubscription;
        this.rlayFxRatesHome = rlayFxRatesHome;
        this.rateText = rateText;
        this.passportBanner = passportBanner;
        this.bannerPager = bannerPager;
        this.withdrawalSection = withdrawalSection;
        this.cardSection = cardSection;
        this.passportBannerLayout = passportBannerLayout;
        this.bannerLayout = bannerLayout;
        this.pendingView = pendingView;
    }
}
