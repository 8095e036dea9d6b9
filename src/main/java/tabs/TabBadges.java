package tabs;

import android.view.View;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;

/**
 * Puts a count badge on a tab's view (the notifications tabs, DashboardLayoutListener): a new material badge, attached
 * to the view, which the caller then fills.
 */
public final class TabBadges {
    private TabBadges() {
    }

    public static BadgeDrawable attachBadge(View anchor) {
        BadgeDrawable badge = BadgeDrawable.create(anchor.getContext());
        BadgeUtils.attachBadgeDrawable(badge, anchor);
        return badge;
    }
}
