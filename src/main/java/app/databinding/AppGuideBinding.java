/*
 * Concrete binding for an info card layout that adds pending-rebind tracking to InfoCardBinding
 * but binds no data. invalidateAll() sets one dirty bit and requests a rebind, and
 * executeBindings() only clears that bit, so a rebind pass leaves the card's views as they are.
 * Field changes and variables are ignored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import qa.ooredoo.omm.R;

public final class AppGuideBinding extends InfoCardBinding {
    /**
     * Maps the banner, heading, content and learn-more view ids to slot indexes 1 to 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Defaults to 0, and the constructor does not call invalidateAll(), so YnVtEBmwdf reports false until invalidateAll()
     * runs.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.iv_app_guide_banner, 1);
        sViewsWithIds.put(R.id.tv_app_guide_heading, 2);
        sViewsWithIds.put(R.id.tv_app_guide_content, 3);
        sViewsWithIds.put(R.id.tv_learn_more, 4);
    }

    public AppGuideBinding(Object bindingComponent, View root, ConstraintLayout infoCardComponent, ImageView infoCardIcon, TextView infoCardHeading, TextView infoCardText, TextView infoCardDescription) {
        super(bindingComponent, root, infoCardComponent, infoCardIcon, infoCardHeading, infoCardText, infoCardDescription);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // The rebind is requested after the synchronized block ends, so the request runs without
        // holding this binding's lock.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Reports every variable id as handled without storing the value.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
