/*
 * Binding for a photo layout that has no variables and no observed data, so it only tracks whether
 * a rebind was requested. invalidateAll sets the single dirty bit and schedules a rebind.
 * executeBindings clears that bit without touching any view, and hasPendingBindings reports it, so
 * each pass ends with nothing pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import qa.ooredoo.omm.R;

public final class PhotoViewBinding extends ScrollableDetailBinding
     {

    /**
     * Static table from layout id to binding slot, filled once in the static block with slots 1 to
     * 7.
     */
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
    /**
     * Starts at 0, so YnVtEBmwdf reports nothing pending until invalidateAll() sets bit 1.
     */
    public long mDirtyFlags;

    static {
        VIEW_INDEX_MAP.put(R.id.ly_photo, 1);
        VIEW_INDEX_MAP.put(R.id.iv_photo_view, 2);
        VIEW_INDEX_MAP.put(R.id.ly_retake_next, 3);
        VIEW_INDEX_MAP.put(R.id.btn_retake, 4);
        VIEW_INDEX_MAP.put(R.id.tv_retake, 5);
        VIEW_INDEX_MAP.put(R.id.btn_next, 6);
        VIEW_INDEX_MAP.put(R.id.btn_progress, 7);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 1 is the only bit this class uses.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the bit under the same lock as
            // invalidateAll is the whole pass.
            mDirtyFlags = 0L;
        }
    }

    public PhotoViewBinding(Object bindingComponent, View root, ImageButton firstButton, ImageButton secondButton,
            ImageView imageView, NestedScrollView scrollView, TextView textView) {
        super(bindingComponent, root, firstButton, secondButton, imageView, scrollView, textView);
    }
}
