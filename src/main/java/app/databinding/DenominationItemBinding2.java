/*
 * Binds one denomination row of a list to its card layout through the data-binding framework.
 * setVariable stores the item and sets dirty bit 1, and invalidateAll sets bit 2; each then asks
 * for a rebind. executeBindings later takes and clears those bits under the object lock, then
 * writes four views: the item's amount, its HTML sub-description, a formatted mobile line and its
 * description. The card gets a debounced click listener built around this binding, and onItemClick
 * hands clicks to the item's own listener.
 */
package app.databinding;

import android.text.BidiFormatter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.datepicker.ClickCallback;

import app.base.BaseAdapterItem;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.contract.ItemClickCallback;
import com.bumptech.glide.UiBindingHelper;
import kotlin.jvm.internal.Intrinsics;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.Denomination;
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener;
import kotlin.jvm.internal.Intrinsics;
import util.FormatUtils;

public final class DenominationItemBinding2 extends BaseItemBinding implements ItemClickCallback {
    /**
     * Tells mapBindings which array slot, 5 to 8, each view with one of these ids goes into.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_ooredoo_money, 5);
        viewsWithIds.put(R.id.tv_topup_product_currency, 6);
        viewsWithIds.put(R.id.tv_topup_product_mobile_desc, 7);
        viewsWithIds.put(R.id.iv_topup_again_next, 8);
    }

    /**
     * Pending-rebind bits: 1 means a new item was set and 2 means everything was invalidated, and
     * executeBindings rebinds the data for either one. The constructor's invalidateAll replaces
     * the initial -1 with 2 before any pass runs.
     */
    public long mDirtyFlags = -1L;

    public final MaterialCardView cardView;

    /**
     * Created in the constructor before invalidateAll, so it is already set when the pass with bit
     * 2 attaches it to the card.
     */
    public final ClickCallback callback;

    public DenominationItemBinding2(final View rootView) {
        // Finds all nine views in one walk of the layout, using viewsWithIds for slots 5 to 8, and
        // hands the array to the private constructor.
        this(rootView, mapBindings(rootView, 9, null, viewsWithIds));
    }

    // The layout's views are looked up once and handed to the superclass.
    private DenominationItemBinding2(final View rootView, final Object[] bindings) {
        // Slots 3, 2, 4 and 1 go to the superclass; executeBindings later casts its imageView,
        // subtitleView and extraView fields to TextView, so those slots must hold text views.
        super(null, rootView,
              (TextView) bindings[3],
              (TextView) bindings[2],
              (TextView) bindings[4],
              (TextView) bindings[1]);

        final ImageView mobileIconView = (ImageView) bindings[5];
        final ImageView descView = (ImageView) bindings[8];
        final TextView currencyText = (TextView) bindings[6];
        final TextView mobileLabel = (TextView) bindings[7];

        cardView = (MaterialCardView) bindings[0];
        // Each bound view's tag is cleared once mapBindings has used it to find the view.
        cardView.setTag(null);

        titleView.setTag(null);
        ((TextView) imageView).setTag(null);
        ((TextView) subtitleView).setTag(null);
        ((TextView) extraView).setTag(null);

        // Stores this binding on the root view so the framework can find it again from that view.
        setRootTag(rootView);

        callback = new ClickCallback(this, 1, 1);

        // Queues the first full bind; no view shows item data until executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Bits are read and cleared under the same lock that setVariable and invalidateAll use, so
        // a change made during a pass sets fresh bits and triggers another pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Denomination viewModel = (Denomination) this.item;

        String payeeMsisdn = null;
        // Bit 1 or bit 2 means the data must be written again; with neither, no text view is
        // touched.
        final long dataFlags = dirtyFlags & 3;

        String subDesc = null;
        String description = null;
        String amount = null;
        String mobileDescFinal = null;
        if (dataFlags != 0) {
            String isd = null;
            // With no item, all five fields stay null and payeeMsisdn still goes through
            // formatMsisdn.
            if (viewModel != null) {
                payeeMsisdn = viewModel.getPayeeMsisdn();
                isd = viewModel.getIsd();
                subDesc = viewModel.getSubDesc();
                description = viewModel.getDescription();
                amount = viewModel.getAmount();
            }
            final String formattedMsisdn = FormatUtils.formatMsisdn(payeeMsisdn);
            // Joins the ISD value, a space and the formatted number; for example isd "974" and a
            // formatted number F give "974 F".
            final String mdSp2 = Intrinsics.stringPlus(Intrinsics.stringPlus(isd, " "), formattedMsisdn);
            // unicodeWrap marks the number with its own text direction so it keeps its order
            // inside right-to-left text, and " : " goes in front, giving " : " followed by the
            // wrapped "974 F".
            mobileDescFinal = Intrinsics.stringPlus(" : ", BidiFormatter.getInstance()
                                                                     .unicodeWrap(mdSp2));
        }

        // The click callback is attached only on a full rebind from invalidateAll(), not on each data change.
        if ((dirtyFlags & 2) != 0) {
            UiBindingHelper.setDebouncedClickListener(cardView, callback);
        }

        if (dataFlags != 0) {
            TextViewBindingAdapter.setText(titleView, amount);
            // subDesc is rendered through the HTML helper rather than as plain text.
            UiBindingHelper.setHtmlText((TextView) imageView, subDesc);

            TextViewBindingAdapter.setText((TextView) subtitleView, mobileDescFinal);
            TextViewBindingAdapter.setText((TextView) extraView, description);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from a setVariable or invalidateAll call until executeBindings has cleared the
            // bits.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 2 instead of OR-ing it in, which drops bit 1; bit 2 alone still rebinds the
            // data and also attaches the click listener.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final Object object, final int fieldId, final int state) {
        // Always false: this binding observes no fields.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only id 6 is accepted; the cast throws ClassCastException for a value that is not a
        // Denomination, while null is stored as no item.
        if (6 == variableId) {
            this.item = (Denomination) variable;
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            // Listeners of property 6 are told first, then requestRebind schedules the pass that
            // sees bit 1.
            notifyPropertyChanged(6);

            requestRebind();
        } else {
            // Any other id changes nothing and reports false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onItemClick(final View v, final int position) {
        // The position argument is ignored and the item's own adapter position is sent instead;
        // nothing happens without an item or a listener.
        final BaseAdapterItem item = (Denomination) this.item;
        final OnPositionClickListener listener;
        if (item != null) {
            listener = item.getOnListItemViewClickListener();
            if (listener != null) {
                listener.onPositionClick(v, item.getAdapterPosition());
            }
        }
    }
}
