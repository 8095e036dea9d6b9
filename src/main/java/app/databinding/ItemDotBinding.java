/*
 * Binds a list row showing a dot and a text: the KeyValueItem presenter's getValue1() fills
 * titleView, and a tap on the root layout is routed through clickListener back to onItemClick,
 * which calls the presenter's position listener. setVariable stores the presenter and sets a dirty
 * bit; executeBindings consumes the bits and attaches the click listener only on a full pass.
 */
package app.databinding;

import com.bumptech.glide.UiBindingHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.base.BaseAdapterItem;
import app.binding.contract.ItemClickCallback;
import model.KeyValueItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.datepicker.ClickCallback;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener;

public final class ItemDotBinding extends SimpleTextBinding implements ItemClickCallback {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bits: 1 presenter set, 2 full refresh; the constructor's invalidateAll overwrites the -1
     * start value with 2.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final ClickCallback clickListener;

    static {
        viewIdMap.put(R.id.iv_dot, 2);
    }

    public ItemDotBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 3, null, viewIdMap));
    }

    private ItemDotBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Built after the view fields and before invalidateAll, so the first full pass finds it
        // non-null.
        clickListener = new ClickCallback(this, 1, 1);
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
        // Variable id 6 is the presenter; the value is cast to KeyValueItem, so another type
        // throws ClassCastException before presenter is assigned.
        if (6 == variableId) {
            this.presenter = (KeyValueItem) variable;
            synchronized (this) {
                dirtyFlags |= 1;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String valueString;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        KeyValueItem presenter = (KeyValueItem) this.presenter;
        // A presenter change gives flags of 1, and 3 & 1 = 1 reruns the text; a null presenter
        // writes null text.
        if ((3 & dirtyFlags) != 0) {
            valueString = null;
            if (presenter != null) {
                valueString = presenter.getValue1();
            }
        } else {
            valueString = null;
        }
        // Only bit 2 reattaches the listener, so a new presenter reuses the one already on
        // rootLayout.
        if ((2 & dirtyFlags) != 0) {
            UiBindingHelper.setDebouncedClickListener(this.rootLayout, this.clickListener);
        }
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, valueString);
        }
    }

    @Override
    public final void onItemClick(View callbackArg_0, int callbackArg_1) {
        // The presenter is read at tap time, so clicks follow the latest setVariable even before
        // the next binding pass.
        BaseAdapterItem presenter1 = (KeyValueItem) this.presenter;
        boolean presenterOnListItemViewClickListener1JavaLangObjectNull = false;
        boolean presenter1JavaLangObjectNull = false;

        presenter1JavaLangObjectNull = (presenter1) != (null);
        if (presenter1JavaLangObjectNull) {

            // Nothing happens when the presenter or its listener is null; otherwise the tapped
            // view and the presenter's adapter position are forwarded.
            OnPositionClickListener presenterOnListItemViewClickListener1 = presenter1.getOnListItemViewClickListener();

            presenterOnListItemViewClickListener1JavaLangObjectNull = (presenterOnListItemViewClickListener1) != (null);
            if (presenterOnListItemViewClickListener1JavaLangObjectNull) {

                presenterOnListItemViewClickListener1.onPositionClick(callbackArg_0, ((presenter1 != null) ? presenter1.getAdapterPosition() : 0));
            }
        }
    }
}
