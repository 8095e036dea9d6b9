/*
 * Binds a rating bottom sheet: a message text and two view groups, one for the rating prompt and
 * one for a thank-you state, chosen from the type of a BottomSheetData. Setting the data marks bit
 * 0x1 and invalidateAll bit 0x2. executeBindings snapshots and clears them under the lock, then
 * sets both groups' visibility and the message.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.ekyc.model.BottomSheetData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import qa.ooredoo.omm.R;

public final class RatingBinding extends RatingDataBinding {
    /**
     * Lists nine id-only views with slot indexes 4 to 12.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at 0; invalidateAll() sets 0x2 and setting the data sets 0x1. Both fall inside the 0x3 mask
     * checked when binding.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.iv_app_icon, 4);
        sViewsWithIds.put(R.id.tv_rating_title, 5);
        sViewsWithIds.put(R.id.divider_rating, 6);
        sViewsWithIds.put(R.id.iv_rating_sad, 7);
        sViewsWithIds.put(R.id.iv_rating_happy, 8);
        sViewsWithIds.put(R.id.tv_rating_sad, 9);
        sViewsWithIds.put(R.id.tv_rating_happy, 10);
        sViewsWithIds.put(R.id.tv_rating_skip, 11);
        sViewsWithIds.put(R.id.iv_rating_done, 12);
    }

    public RatingBinding(Object bindingComponent, View root, Group group, Group secondGroup, ImageView imageView,
            ImageView secondImageView, TextView textView, TextView secondTextView, TextView thirdTextView,
            TextView fourthTextView) {
        // No invalidateAll here, so nothing is pending until the data is set or invalidateAll is
        // called.
        super(bindingComponent, root, group, secondGroup, imageView, secondImageView, textView, secondTextView,
                thirdTextView, fourthTextView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Id 3 carries the sheet data; other ids return false.
        if (3 == variableId) {
            this.bottomSheetData = (BottomSheetData) variable;
            synchronized (this) {
                // ORed so a pending full rebind is kept.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // No LiveData or observable field is watched, so field changes are ignored.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BottomSheetData s = this.bottomSheetData;
        long bindFlags = dirtyFlags & 0x3L;
        // Stays null, and so blanks the message, when the data is null.
        String sMessage = null;
        int ratingVisibility = 0;
        int thanksVisibility;

        if (bindFlags != 0L) {
            String sType = null;
            if (s != null) {
                sMessage = s.message;
                sType = s.getType();
            }
            boolean sTypeEqualsTHANKS;
            if (sType != null) {
                // The match is exact and case-sensitive: "THANKS" switches state, "Thanks" does
                // not, and a null type counts as no match.
                sTypeEqualsTHANKS = sType.equals("THANKS");
            } else {
                sTypeEqualsTHANKS = false;
            }
            if (bindFlags != 0L) {
                dirtyFlags |= sTypeEqualsTHANKS ? 0x28L : 0x14L;
            }
            // The two groups are always opposite: for type "THANKS" the rating group is GONE and
            // the thanks group VISIBLE, while any other type, or no data, gives the reverse.
            ratingVisibility = sTypeEqualsTHANKS ? View.GONE : View.VISIBLE;
            thanksVisibility = sTypeEqualsTHANKS ? View.VISIBLE : View.GONE;
        } else {
            // Never used, since the views are only set under the same mask.
            thanksVisibility = 0;
        }
        // The same test as bindFlags, because the bits ORed in above lie outside 0x3.
        if ((dirtyFlags & 0x3L) != 0L) {
            this.ratingGroup.setVisibility(ratingVisibility);
            this.thanksGroup.setVisibility(thanksVisibility);
            TextViewBindingAdapter.setText(this.messageView, sMessage);
        }
    }
}
