/*
 * Binds an onboarding page made of a header, a description and an image. The public constructor
 * maps the root into four slots, passes image, description and header to ImageTextPairBinding,
 * clears the root's tag and schedules a first pass; that pass only clears the dirty bits, since no
 * view takes data from a variable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.onboarding.OnBoardingViewModel;

public final class OnboardingItemBinding extends ImageTextPairBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.tv_description, 1);
        viewIdMap.put(R.id.tv_header, 2);
        viewIdMap.put(R.id.iv_image, 3);
    }

    public OnboardingItemBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 4, null, viewIdMap));
    }

    private OnboardingItemBinding(View root, Object[] bindings) {
        // Slot 3 is the image, slot 1 the description and slot 2 the header, as viewIdMap assigns
        // them.
        super(root, (ImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[2], null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A value of another type throws ClassCastException; any other id returns false.
        if (10 == variableId) {
            // The view model is type-checked but not bound to any view.
            OnBoardingViewModel viewModel = (OnBoardingViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
