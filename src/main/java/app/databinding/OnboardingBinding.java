/*
 * Binds the onboarding pager header, which has no variables to bind: the one-argument constructor
 * finds the views by id, passes them to the base class and triggers a first rebind, after which
 * executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import qa.ooredoo.omm.R;

public final class OnboardingBinding extends PagerHeaderBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns; for example
     * R.id.viewPager goes to slot 3, which the private constructor casts to ViewPager2.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.change_language, 1);
        sViewsWithIds.put(R.id.iv_ooredoo, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.cl_dots, 4);
        sViewsWithIds.put(R.id.iv_two, 5);
        sViewsWithIds.put(R.id.iv_one, 6);
        sViewsWithIds.put(R.id.iv_three, 7);
        sViewsWithIds.put(R.id.mb_get_started, 8);
    }

    public OnboardingBinding(View root) {
        // mapBindings is a static call, so it can run as an argument before any constructor body;
        // the count of 9 covers slots 0 to 8.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 9, null, sViewsWithIds));
    }

    private OnboardingBinding(View root, Object[] objs) {
        this(null, root, (android.widget.TextView) objs[1], (android.widget.ImageView) objs[2],
                (android.widget.ImageView) objs[5], (android.widget.ImageView) objs[6],
                (com.google.android.material.button.MaterialButton) objs[8],
                (androidx.viewpager2.widget.ViewPager2) objs[3]);
        setRootTag(root);
        invalidateAll();
    }

    public OnboardingBinding(Object object, View view, android.widget.TextView tvChangeLanguage, android.widget.ImageView container, android.widget.ImageView ivDotTwo, android.widget.ImageView ivDotOne, com.google.android.material.button.MaterialButton mbGetStarted, androidx.viewpager2.widget.ViewPager2 viewPager) {

        super(object, view, tvChangeLanguage, container, ivDotTwo, ivDotOne, mbGetStarted, viewPager);
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable as set without storing it, since this layout binds nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // No observable fields are registered, so nothing outside this class ever marks the
        // binding dirty.
        return false;
    }
}
