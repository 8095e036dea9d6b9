/*
 * Binding for the photo picker screen. The camera button, icon and scroll container are passed
 * unchanged to NestedScrollBinding. No data is written to any view: dirtyFlags only records
 * whether an invalidateAll pass is still pending, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

import qa.ooredoo.omm.R;

/**
 * Holder for the photo picker. No variables are bound, so only invalidateAll() marks it dirty.
 */
public final class PhotoPickerBinding extends NestedScrollBinding  {

    /**
     * Maps the image and camera-button ids to slots 1 and 2. The constructor here takes its views
     * as arguments and does not read this map.
     */
    public static final SparseIntArray idToIndex;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.iv_photo_type, 1);
        idToIndex.put(R.id.btn_take_pic, 2);
    }

    public long dirtyFlags;

    public PhotoPickerBinding(Object bindingComponent, View rootView, MaterialButton openCamera, ImageView icon, NestedScrollView imageSelector) {
        super(bindingComponent, rootView, openCamera, icon, imageSelector);
    }

    @Override
    public boolean onFieldChange(Object observable, int index, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and keeps no value.
        return true;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag, so hasPendingBindings turns false once a pass has run.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
