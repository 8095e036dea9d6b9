/*
 * Concrete binding for the Touch ID login prompt, with a close image, a logo, headers and two
 * buttons but no bound expressions. The view constructor maps seven slots, hands three of them to
 * the base binding, registers itself on the root and marks one pending bit; executeBindings only
 * clears that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import qa.ooredoo.omm.R;

public final class TouchIdLoginBinding extends ScrollableFormBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Stays zero after the six-argument constructor; only the view constructor calls invalidateAll
     * to set 0x1.
     */
    public long dirtyFlags;

    static {
        viewIds.put(R.id.img_btn_cross, 1);
        viewIds.put(R.id.iv_logo, 2);
        viewIds.put(R.id.headerDark, 3);
        viewIds.put(R.id.sub_header, 4);
        viewIds.put(R.id.btn_touch_id_continue_mpin, 5);
        viewIds.put(R.id.btn_turn_on_touch_id_login, 6);
    }

    /**
     * True until sqZsKVyrBb clears the 0x1 that invalidateAll() stores.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Claims every variable id without storing anything.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    public TouchIdLoginBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 7, null, viewIds));
    }

    private TouchIdLoginBinding(View root, Object[] objs) {
        // Slot 5, the continue-with-MPIN button, goes in as a TextView, slot 6 as the button and
        // slot 1 as the image; the ScrollView argument is null.
        this(null, root, (TextView) objs[5], (AppCompatButton) objs[6], (ImageView) objs[1], null);
        setRootTag(root);
        invalidateAll();
    }

    public TouchIdLoginBinding(Object lock, View view, TextView textView, AppCompatButton button, ImageView imageView, ScrollView scrollView) {
        super(lock, view, textView, button, imageView, scrollView);
    }
}
