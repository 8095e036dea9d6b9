/*
 * Binds one top-topics row, showing the topic header as a title and forwarding taps on the row.
 * setVariable stores the TopTopicsDescResp presenter and marks it changed, while invalidateAll
 * marks a full rebind. On each pass, executeBindings checks CommonUtils.isArabic and shows the
 * Arabic or the English header, replacing null with "". The debounced click listener is attached
 * only on a full rebind. When a click reaches onItemClick, it goes to the presenter's position
 * listener together with the presenter's adapter position.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.base.BaseAdapterItem;
import app.binding.contract.ItemClickCallback;
import com.google.android.material.datepicker.ClickCallback;
import com.bumptech.glide.UiBindingHelper;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.CommonUtils;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.TopTopicsDescResp;
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener;

public final class TopTopicsBinding extends SimpleTextBinding  implements ItemClickCallback {

    /**
     * Only cv_diff_wallet is found by id, at slot 2. Slot 1, the title, comes from the layout's
     * binding tag.
     */
    public static final  SparseIntArray sViewsWithIds ;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_diff_wallet, 2);
    }

    public final ClickCallback mClickListener;

    public long mDirtyFlags;

    public final ConstraintLayout rootView;

    public TopTopicsBinding(View _root) {
        // A size of 3 covers the root, the tagged title and the mapped card.
        this(_root, ViewDataBinding.mapBindings(_root, 3, null, sViewsWithIds));
    }

    // The views are mapped once; index 0 is the root layout.
    private TopTopicsBinding(View _root, Object[] bindings) {
        // Slot 1 becomes the superclass's titleView, which executeBindings writes the header into.
        super(null,  _root, (TextView) bindings[1]);
        CardView walletCardView = (CardView) bindings[2];
        this.mDirtyFlags = -1L;
        this.rootView = (ConstraintLayout) bindings[0];
        rootView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(_root);
        // Built once per binding. It is passed to UiBindingHelper.setDebouncedClickListener only on a full rebind (bit 0x2).
        mClickListener = new ClickCallback( this,1,1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(View source,int index) {
        // With no presenter set, the click is ignored.
        BaseAdapterItem viewModel = (TopTopicsDescResp) this.presenter;
        if (viewModel != null) {
            // If the presenter has no listener, the click is also ignored.
            OnPositionClickListener onListItemViewClickListener_ = viewModel.getOnListItemViewClickListener();
            if (onListItemViewClickListener_ != null) {
                // Passes on the clicked view and the position the presenter holds, not the index
                // given to this method.
                onListItemViewClickListener_.onPositionClick(source, viewModel.getAdapterPosition());
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the only bit that reattaches the click listener.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only variable id 6 is accepted. Other ids return false and leave the presenter
            // unchanged.
            if (6 == variableId) {
                this.presenter = (TopTopicsDescResp) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(6);
                requestRebind();
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them in one locked step, so a change made mid-pass waits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopTopicsDescResp presenter = (TopTopicsDescResp) this.presenter;
        boolean hasTopicHeaderEn = false;
        boolean isArabic = false;
        java.lang.String topicHeaderEn = null;
        // The language is read again on every item change or full rebind, so a language switch
        // shows up on the next such pass. Bit 0x20 selects the Arabic branch and bit 0x10 the
        // English branch.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read CommonUtils.isArabic
                    isArabic = CommonUtils.INSTANCE.isArabic();
            if((dirtyFlags & 0x3L) != 0) {
                if(isArabic) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        java.lang.String topicHeaderAr = null;
        java.lang.String headerText = null;
        boolean hasTopicHeaderAr = false;
        // Only the header for the selected language is read from the presenter.
        if ((dirtyFlags & 0x30L) != 0) {

                    if ((dirtyFlags & 0x10L) != 0) {
                    if(presenter != null) {
                        topicHeaderEn = presenter.getTopicHeaderEn();
                    }


                    // read topicHeaderEn != null
                    hasTopicHeaderEn = topicHeaderEn != null;
                // For example, a presenter with a null English header sets 0x40 here, and the
                // empty-string fallback below applies.
                if((dirtyFlags & 0x10L) != 0) {
                    if(hasTopicHeaderEn) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }

                    if ((dirtyFlags & 0x20L) != 0) {
                    if(presenter != null) {
                        topicHeaderAr = presenter.getTopicHeaderAr();
                    }


                    // read topicHeaderAr != null
                    hasTopicHeaderAr = topicHeaderAr != null;
                // In the same way, a null Arabic header sets 0x4.
                if((dirtyFlags & 0x20L) != 0) {
                    if(hasTopicHeaderAr) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
            }
        }

        if ((dirtyFlags & 0x20L) != 0) {

                    // read topicHeaderAr != null ? topicHeaderAr : ""
                    topicHeaderAr = (hasTopicHeaderAr) ? (topicHeaderAr) : ("");
        }
        if ((dirtyFlags & 0x10L) != 0) {

                    // read topicHeaderEn != null ? topicHeaderEn : ""
                    topicHeaderEn = (hasTopicHeaderEn) ? (topicHeaderEn) : ("");
        }
        // For example, in Arabic with a null Arabic header the title becomes "", and in English
        // with "Offers" as the English header it becomes "Offers".
        if ((dirtyFlags & 0x3L) != 0) {

                    // read CommonUtils.isArabic ? topicHeaderAr : topicHeaderEn
                    headerText = (isArabic) ? (topicHeaderAr) : (topicHeaderEn);
        }
        // A presenter change alone (bit 0x1) does not call UiBindingHelper.setDebouncedClickListener again.
        if ((dirtyFlags & 0x2L) != 0) {
            // rootView is the ConstraintLayout at slot 0.
            UiBindingHelper.setDebouncedClickListener(this.rootView, this.mClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Set on every item change or full rebind, even when the header text is the same as
            // before.
            TextViewBindingAdapter.setText(this.titleView, headerText);
        }
    }
}
