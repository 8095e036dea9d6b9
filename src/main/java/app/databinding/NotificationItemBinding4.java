/*
 * A concrete binding for a notification row that writes no view content. It passes an image, a
 * layout and two text views to ImageCardBinding, and its dirty bit only records whether a pass is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import qa.ooredoo.omm.R;

public final class NotificationItemBinding4 extends ImageCardBinding {

    /**
     * Maps three view ids to slots 1 to 3, while the constructor here receives its views already
     * found.
     */
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_notification_type_img, 1);
        sViewsWithIds.put(R.id.tv_notification_title, 2);
        sViewsWithIds.put(R.id.tv_notification_content, 3);
    }

    public NotificationItemBinding4(Object bindingComponent, View rootView,
                                    ImageView iw, ConstraintLayout ctl,
                                    TextView tvNotificationTitle,
                                    TextView tvNotificationDescription) {
        super(bindingComponent, rootView, iw, ctl, tvNotificationTitle, tvNotificationDescription);
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only clears the pending bit; nothing is written to the views.
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable id without storing the value, so callers always see true.
        return true;
    }

    @Override
    public final boolean onFieldChange(Object localFieldObject, int fieldId, int i) {
        return false;
    }
}
