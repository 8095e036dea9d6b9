/*
 * Binding for the payment-options list, which passes a recycler view and a heading on to
 * CountryListBinding. It binds no variables and observes nothing: executeBindings only clears the
 * dirty flags, and setVariable stores nothing and returns true for any id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import qa.ooredoo.omm.R;

public class PaymentOptionsBinding2 extends CountryListBinding  {

    /**
     * Heading in slot 1, list in slot 2; the constructor here takes its views ready-made.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_internation_payment_heading, 1);
        viewIds.put(R.id.rv_options_list, 2);
    }

    public long dirtyFlags;

    /**
     * This constructor does not call invalidateAll(), so dirtyFlags stays 0 until invalidateAll() is called.
     */
    @SuppressWarnings("all")
    public PaymentOptionsBinding2(Object bindingComponent, View root,
                                  RecyclerView recyclerView, TextView title) {
        super(bindingComponent, root, recyclerView, title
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
            // A later executeBindings clears this bit without touching any view.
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
