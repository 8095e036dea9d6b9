/*
 * Binds one top-topics list item: the title shows the model's Arabic header when CommonUtils
 * reports Arabic and the English header otherwise. A tap on the root layout reports the item's
 * adapter position to the model's click listener. setVariable stores the model and sets bit 1,
 * invalidateAll sets bit 2, and executeBindings consumes the bits. The language choice is recorded
 * as an extra bit in the local copy of the flags, and later steps test that bit to know which
 * header was read.
 */
package app.databinding;

import com.bumptech.glide.UiBindingHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.contract.ItemClickCallback;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.TopTopicsItemModel;
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener;
import app.util.CommonUtils;

public final class TopTopicsItemBinding extends SimpleTextBinding implements ItemClickCallback {
    /**
     * Only the card view is mapped by id, to index 2 of the three-slot array.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public final com.google.android.material.datepicker.ClickCallback listener;
    /**
     * Bit 1 means a new model and bit 2 a full invalidate. The constructor's invalidateAll
     * replaces the -1 with 2.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.cv_diff_wallet, 0x2);
    }

    public TopTopicsItemBinding(View view) {
        // 0x3 is the size of the mapped views array: root at 0, title at 1, card at 2.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 0x3, null, viewIds));
    }

    // Takes the views already looked up in the inflated layout.
    private TopTopicsItemBinding(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[0x1]);
        CardView cardView = (CardView) bindings[0x2];
        this.rootLayout = (ConstraintLayout) bindings[0x0];

        this.rootLayout.setTag(null);
        titleView.setTag(null);

        setRootTag(view);

        // Built before invalidateAll, so the first pass, which has bit 2 set, has a listener to
        // attach.
        this.listener = new com.google.android.material.datepicker.ClickCallback(this, 0x1, 0x1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            this.dirtyFlags = 0L;
        }

        TopTopicsItemModel vm = (TopTopicsItemModel) presenter;
        // Either bit 1 or bit 2 means the title must be recomputed, because the model may be new
        // and the language is re-read each time.
        long changed = flags & 3L;
        boolean hasHeaderAr = false;
        boolean isArabic;
        if (changed != 0L) {
            isArabic = CommonUtils.INSTANCE.isArabic();
            if (changed != 0L) {
                if (isArabic) {
                    // 0x20 records that the Arabic header is wanted and 0x10 the English one, and
                    // only the chosen header is fetched below.
                    flags |= 0x20L;
                } else {
                    flags |= 0x10L;
                }
            }
        } else {
            isArabic = false;
        }

        String topicHeader = null;
        String topicHeaderEn;
        boolean hasHeaderEn;
        String topicHeaderAr;
        if ((0x30L & flags) != 0L) {
            long englishChanged = flags & 0x10L;
            if (englishChanged != 0L) {
                if (vm != null) {
                    topicHeaderEn = vm.getTopicHeaderEn();
                } else {
                    topicHeaderEn = null;
                }
                hasHeaderEn = topicHeaderEn != null;
                if (englishChanged != 0L) {
                    flags |= hasHeaderEn ? 128L : 64L;
                }
            } else {
                hasHeaderEn = false;
                topicHeaderEn = null;
            }
            long arabicChanged = flags & 0x20L;
            if (arabicChanged != 0L) {
                if (vm != null) {
                    topicHeaderAr = vm.getTopicHeaderAr();
                } else {
                    topicHeaderAr = null;
                }
                if (topicHeaderAr != null) {
                    hasHeaderAr = true;
                }
                if (arabicChanged != 0L) {
                    flags |= hasHeaderAr ? 8L : 4L;
                }
            } else {
                topicHeaderAr = null;
            }
        } else {
            hasHeaderEn = false;
            topicHeaderAr = null;
            topicHeaderEn = null;
        }

        if ((0x20L & flags) != 0L) {
            if (!hasHeaderAr) {
                topicHeaderAr = "";
            }
        } else {
            topicHeaderAr = null;
        }

        if ((flags & 0x10L) != 0L) {
            if (!hasHeaderEn) {
                topicHeaderEn = "";
            }
        } else {
            topicHeaderEn = null;
        }

        // Example: a model is set in English with the header "Offers". Flags 1 become 0x11, the
        // English header is read and the title shows Offers. With a null header the title shows an
        // empty string.
        long textChanged = 3L & flags;
        if (textChanged != 0L) {
            topicHeader = isArabic ? topicHeaderAr : topicHeaderEn;
        }

        // Only a full invalidate (bit 2) attaches the click listener, so a new model alone keeps
        // the listener already set.
        if ((flags & 2L) != 0L) {
            UiBindingHelper.setDebouncedClickListener(rootLayout, this.listener);
        }

        if (textChanged != 0L) {
            TextViewBindingAdapter.setText(titleView, topicHeader);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if (6 == variableId) {
            // Variable id 6 is the item model, and any other id returns false.
            presenter = (TopTopicsItemModel) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        }
        else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void onItemClick(View view, int sourceId) {
        OnPositionClickListener clickListener;
        TopTopicsItemModel vModel = (TopTopicsItemModel) presenter;
        // Nothing happens unless both a model and its listener are present. The position passed is
        // the model's stored adapter position, not one read from the view.
        if ((vModel != null) && ((clickListener = vModel.getOnListItemViewClickListener()) != null)) {
            clickListener.onPositionClick(view, vModel.getAdapterPosition());
        }
    }
}
