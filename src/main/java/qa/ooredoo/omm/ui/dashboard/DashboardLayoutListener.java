/*
 * Runs one-time setup once its view has a real size. It is registered as a global layout listener,
 * waits for a layout pass in which the view is measured, then unregisters itself and acts on its
 * fragment according to kind. For kind 0 it refreshes the notification tabs and sets count badges
 * on the first two tabs. For any other kind it checks the offers fragment's shimmer animation and,
 * if that is running, sets the view model's OTP-sent flag to false.
 */
package qa.ooredoo.omm.ui.dashboard;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.Locale;

import com.google.android.material.badge.BadgeDrawable;
import tabs.TabBadges;
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment;
import qa.ooredoo.omm.ui.common.recyclerviewsynctabs.RvSyncTabsRecycleView;
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPBuyOffersFragment;

public final class DashboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    // 0: notification tab badges, otherwise: urban point offers list
    public final int kind;
    
    public final View view;
    
    public final BaseBottomSheetFragment fragment;

    /**
     * The view and fragment must match kind: kind 0 needs an RvSyncTabsRecycleView and a
     * NotificationsGroupFragment, and other kinds need a RecyclerView and an UPBuyOffersFragment,
     * or the casts in onGlobalLayout throw ClassCastException.
     */
    public DashboardLayoutListener(View view, BaseBottomSheetFragment baseBottomSheetFragment, int i) {
        this.kind = i;
        this.view = view;
        this.fragment = baseBottomSheetFragment;
    }


    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                View view = this.view;
                // Returning here keeps the listener registered, so the check repeats on each later
                // layout pass until the view has been measured with a non-zero size.
                if (view.getMeasuredWidth() <= 0 || view.getMeasuredHeight() <= 0) {
                    return;
                }
                // Removing itself before doing the work makes the badge setup run at most once per
                // registration.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                RvSyncTabsRecycleView syncTabsRecyclerView = (RvSyncTabsRecycleView) view;
                NotificationsGroupFragment notificationsGroupFragment = (NotificationsGroupFragment) this.fragment;
                notificationsGroupFragment.getViewModel().refreshTabs();
                TabLayout tabLayout = notificationsGroupFragment.getBinding().tabLayout;
                TabLayout.Tab firstTab = tabLayout.getTabAt(0);
                if (firstTab != null) {
                    int firstTabCount = notificationsGroupFragment.getLastTabIndex();
                    BadgeDrawable attachBadge = TabBadges.attachBadge(firstTab.view);
                    // The badge shows only for a positive count: with 0 it is hidden and the
                    // number, position and locale below are left as they were, while 3 shows as 3.
                    attachBadge.setVisible(firstTabCount > 0);
                    if (attachBadge.isVisible()) {
                        attachBadge.setNumber(firstTabCount);
                        attachBadge.updateBadgeCoordinates(firstTab.view);
                        attachBadge.setHorizontalOffset(30);
                        attachBadge.setVerticalOffset(-30);
                        // Formatting the number in the English locale keeps its digits the same
                        // whatever the device language.
                        attachBadge.setBadgeNumberLocale(Locale.ENGLISH);
                    }
                }
                TabLayout tabLayout2 = notificationsGroupFragment.getBinding().tabLayout;
                // getTabAt returns null when the tab layout has fewer than two tabs, and then the
                // second badge is skipped.
                TabLayout.Tab secondTab = tabLayout2.getTabAt(1);
                if (secondTab != null) {
                    int secondTabCount = notificationsGroupFragment.getTabIndex();
                    BadgeDrawable attachBadge2 = TabBadges.attachBadge(secondTab.view);
                    attachBadge2.setVisible(secondTabCount > 0);
                    if (attachBadge2.isVisible()) {
                        attachBadge2.setNumber(secondTabCount);
                        attachBadge2.updateBadgeCoordinates(secondTab.view);
                        attachBadge2.setHorizontalOffset(30);
                        attachBadge2.setVerticalOffset(-30);
                        attachBadge2.setBadgeNumberLocale(Locale.ENGLISH);
                        return;
                    }
                    return;
                }
                return;
            default:
                View view2 = this.view;
                // This view counts as ready only when it is more than 400 pixels tall: a height of
                // 400 returns and waits for the next pass, while 401 goes on.
                if (view2.getMeasuredWidth() <= 0 || view2.getMeasuredHeight() <= 400) {
                    return;
                }
                view2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                RecyclerView recyclerView = (RecyclerView) view2;
                UPBuyOffersFragment uPBuyOffersFragment = (UPBuyOffersFragment) this.fragment;
                ValueAnimator valueAnimator = uPBuyOffersFragment.getBinding()
                        .shimmerLayout.animator;
                if (valueAnimator != null && valueAnimator.isRunning()) {
                    uPBuyOffersFragment.getViewModel().getOtpSent().setValue(Boolean.FALSE);
                    return;
                }
                return;
        }
    }

}
