/*
 * Binding for the register screen, which passes a button, a background layout and a text view to
 * AddMoneyBinding. It binds no variables, observes nothing and changes no views. invalidateAll()
 * sets one bit and requests a pass, and executeBindings only clears it. setVariable returns true
 * for any id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import qa.ooredoo.omm.R;

public class RegisterBinding extends AddMoneyBinding  {

    /**
     * Slots 1 to 5 for the image, heading, title, register button and skip text ids.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.img_register, 1);
        viewIds.put(R.id.txt_heading, 2);
        viewIds.put(R.id.txt_title, 3);
        viewIds.put(R.id.bt_register, 4);
        viewIds.put(R.id.tv_skip, 5);
    }

    /**
     * Starts at 0, and the constructor does not call invalidateAll(), so YnVtEBmwdf reports false until invalidateAll()
     * runs.
     */
    public long dirtyFlags;

    @SuppressWarnings("all")
    public RegisterBinding(Object bindingComponent, View view,
                           AppCompatButton appCompatButton,
                           ConstraintLayout background,
                           TextView button) {
        // The views arrive ready-made, so no view lookup or tag clearing happens here.
        super(bindingComponent, view, appCompatButton, background, button
        );

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nonzero only until the next executeBindings, which does no view work.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(Object object, int localFieldId, int fieldId) {

        return false;
    }

    @Override
    public boolean setVariable(int id, Object value) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }
}
