/*
 * Binds the home screen. The static tables tell the data binding runtime where the header include,
 * the four section includes and the ten id-mapped views sit in an 18-slot view array, and the
 * constructor hands all of these to HomeBindingBase. invalidateAll() marks a full pass and resets
 * the header binding. executeBindings() then loads the banner drawable and runs the header
 * binding's pending work last. hasPendingBindings() and setLifecycleOwner() also reach into the
 * header binding, so the include stays in step with this one.
 */
package app.databinding;


import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import androidx.appcompat.content.res.AppCompatResources;
import com.google.android.material.card.MaterialCardView;
import com.haipq.android.flagkit.FlagImageView;

import androidx.databinding.ViewDataBinding.IncludedLayouts;
import app.util.CommonUtils;
import qa.ooredoo.omm.R;

/**
 * Home screen binding with one included layout. dirtyFlags bit 1 follows e() for field 0. Bit 2
 * comes only from invalidateAll() and drives the banner image.
 */
public final class HomeFragmentBinding
        extends HomeBindingBase {

    public static final IncludedLayouts includedViews =
            new IncludedLayouts(18);

    static {
        // The include sits at index 3, so the mapped views below start at 4 and end at 12; the
        // sections included in the root take 13 to 16 and the pending view 17, inside the 18 given above.
        includedViews.setIncludes(1, new String[]{"home_top"},
                new int[]{3}, new int[]{R.layout.home_top});
        // The first argument names the parent view: 1 holds the header include, while 0, the root
        // layout, holds these four sections.
        includedViews.setIncludes(0,
                new String[]{"home_withdrawal_section", "home_card_section", "home_passport_banner", "home_banner_layout"},
                new int[]{13, 14, 15, 16},
                new int[]{R.layout.home_withdrawal_section, R.layout.home_card_section,
                        R.layout.home_passport_banner, R.layout.home_banner_layout});
    }

    /**
     * Maps view ids to slots in the bindings array, so mapBindings can place views that have an id
     * but no binding expression.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.rlay_option, 4);
        viewIdMap.put(R.id.grid_view, 5);
        viewIdMap.put(R.id.rlay_fx_rate_home, 6);
        viewIdMap.put(R.id.fv_fx_rate_home, 7);
        viewIdMap.put(R.id.txt_fx_rate_home, 8);
        viewIdMap.put(R.id.tv_upgrade_full_wallet, 9);
        viewIdMap.put(R.id.mcv_voucher_subscription, 10);
        viewIdMap.put(R.id.relativeLayout, 11);
        viewIdMap.put(R.id.viewPagerBanners, 12);
        viewIdMap.put(R.id.pending_view, 17);
    }

    /**
     * Written under the instance lock by invalidateAll() and onFieldChange(), and read then
     * cleared in executeBindings().
     */
    public long dirtyFlags;

    public HomeFragmentBinding(Object bindingComponent, View root, FlagImageView fvFxRatesHome,
                               GridView gridView, ImageView homeSliderBanner,
                               HomeItemCategoryBinding include, LinearLayout llayPrimaryOptions,
                               MaterialCardView mcvVoucherSubscription,
                               LinearLayout rlayFxRatesHome, TextView txtFxRatesHome,
                               TextView tvUpgradeFullWallet, ViewPager2 viewPagerBanners,
                               HomeWithdrawalSectionBinding withdrawalSection, HomeCardSectionBinding cardSection,
                               HomePassportBannerBinding passportBannerLayout, HomeBannerLayoutBinding bannerLayout,
                               View pendingView) {
        super(bindingComponent, root, fvFxRatesHome, gridView, homeSliderBanner, include,
                llayPrimaryOptions, mcvVoucherSubscription, rlayFxRatesHome, txtFxRatesHome,
                tvUpgradeFullWallet, viewPagerBanners, withdrawalSection, cardSection, passportBannerLayout,
                bannerLayout, pendingView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked first under the lock; only when they are clear
            // does the answer depend on the header binding.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return headerBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, so a pending bit 1 is replaced; the banner step reads
            // only bit 2.
            dirtyFlags = 2;
        }
        // The included binding is reset as well, before this binding's own requestRebind() call.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object lifecycleOwner, int fieldId, int state) {
        boolean changed = false;
        // Only field 0 is handled, and any other id reports no change. State 0 marks the field
        // dirty; any other state leaves the flags alone and returns false.
        if (fieldId != 0) {
            return false;
        }
        if (state == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the header binding observe LiveData with the same lifecycle.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        Drawable mpLap;
        synchronized (this) {
            // Copying and clearing under the lock means flags raised during this pass trigger
            // another rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 2) != 0) {
            // Example: on a full pass with flags 2 and Arabic active, the local copy becomes 10 (2
            // | 8), while the stored field stays 0.
            boolean arabic = CommonUtils.INSTANCE.isArabic();

            // The drawable is fetched only on a full pass (bit 2). A field-0 change alone, flags
            // 1, leaves the banner untouched.
            mpLap =
                    AppCompatResources.getDrawable(
                            (homeSliderBanner).getContext(),
                            R.drawable.home_ipl_banner
                    );
            if ((dirtyFlags & 2) != 0) {
                if (arabic) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
        } else {
            mpLap = null;
        }

        if ((2 & dirtyFlags) != 0) {
            (homeSliderBanner).setImageDrawable(mpLap);
        }

        // Runs any pending header bindings last, after this binding's own views are set.
        executeBindingsOn(headerBinding);
    }
}
