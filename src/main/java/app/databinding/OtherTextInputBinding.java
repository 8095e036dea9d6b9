/*
 * A concrete binding for a header with a back image and a text edit, and it binds no data. It
 * forwards a layout, an EditText, an ImageView and a TextView to InputFieldBinding3, and its
 * single dirty bit only records that a pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.talbevo.sdk.R;

public final class OtherTextInputBinding extends InputFieldBinding3 {

    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    static {
        // The first id comes from the imported R class and the other five from a fully qualified R
        // of another package, so the table spans two resource packages; slots 1 to 6 follow table
        // order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 1);
        sViewsWithIds.put(qa.ooredoo.omm.R.id.view_bar, 2);
        sViewsWithIds.put(qa.ooredoo.omm.R.id.txt_add_recipient_edit, 3);
        sViewsWithIds.put(qa.ooredoo.omm.R.id.view_devider, 4);
        sViewsWithIds.put(qa.ooredoo.omm.R.id.img_back_other, 5);
        sViewsWithIds.put(qa.ooredoo.omm.R.id.edt_other_text, 6);
    }

    public OtherTextInputBinding(Object bindingComponent, View rootView, ConstraintLayout groupOtherInput, EditText edtOtherText, ImageView imgBackOther, TextView txtHeader) {
        super(bindingComponent, rootView, groupOtherInput, edtOtherText, imgBackOther, txtHeader);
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
        // Returns true for every id and stores nothing, so setting a variable never triggers a
        // rebind.
        return true;
    }

    @Override
    public final boolean onFieldChange(Object localFieldObject, int fieldId, int i) {
        return false;
    }
}
