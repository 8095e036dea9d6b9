/*
 * Binding for a search form whose view ids name bank, state, district and branch dropdowns; it
 * holds no binding variables. invalidateAll sets the dirty flag and requests a rebind, and
 * executeBindings only clears that flag. hasPendingBindings reports whether the flag is set, and
 * no rebind ever writes to a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.R;

public final class IfscSearchBinding extends ToolbarFormBinding {
    public static final SparseIntArray viewIds;
    /**
     * Only bit 1 is ever used. It is set by invalidateAll() and cleared by the rebind.
     */
    public long dirtyFlags;

    static {
        // Slots 1 to 19 hold views looked up by id; slot 0 is not in this table.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.appBarLayout, 1);
        viewIds.put(R.id.collapsingToolbar, 2);
        viewIds.put(R.id.collapsing_layout, 3);
        viewIds.put(R.id.tv_title, 4);
        viewIds.put(R.id.tv_description, 5);
        viewIds.put(R.id.toolbar, 6);
        viewIds.put(R.id.text_select_bank_dropdown_heading, 7);
        viewIds.put(R.id.edt_text_select_bank_dropdown_value, 8);
        viewIds.put(R.id.divider_ifsc_search_one, 9);
        viewIds.put(R.id.text_select_state_dropdown_heading, 10);
        viewIds.put(R.id.edt_text_select_state_dropdown_value, 11);
        viewIds.put(R.id.divider_ifsc_search_two, 12);
        viewIds.put(R.id.text_select_district_dropdown_heading, 13);
        viewIds.put(R.id.edt_text_select_district_dropdown_value, 14);
        viewIds.put(R.id.divider_ifsc_search_three, 15);
        viewIds.put(R.id.text_select_branch_dropdown_heading, 16);
        viewIds.put(R.id.edt_text_select_branch_dropdown_value, 17);
        viewIds.put(R.id.btn_ifsc_search, 18);
        viewIds.put(R.id.btn_progress, 19);
    }

    public IfscSearchBinding(Object component, View view, ImageButton backButton, View divider, TextInputEditText editText1, TextInputEditText editText2, TextInputEditText editText3, TextInputEditText editText4, TextInputLayout textInputLayout, Toolbar toolbar, TextView titleView) {
        // Unlike KarwaCardBinding, this constructor does not call invalidateAll. dirtyFlags
        // therefore stays at its default of 0 until a caller invalidates.
        super(component, view, backButton, divider, editText1, editText2, editText3, editText4, textInputLayout, toolbar, titleView);
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole rebind, so YnVtEBmwdf returns false until invalidateAll() runs
        // again.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(Object obj, int localFieldId, int fieldId) {
        // No fields are observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id even though nothing is stored, so any variable a caller sets
        // is reported as accepted.
        return true;
    }
}
