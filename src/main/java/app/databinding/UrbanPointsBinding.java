/*
 * Concrete binding for a transaction-status screen. The constructor maps fifteen view slots,
 * passes the status views and list to the superclass and invalidates. executeBindings reads the
 * transaction from the static TransactionHolder.upBuyOfferModel, with the view model serving only
 * as a non-null gate. It fills the status icon, text, description, badge and formatted date, and
 * sets the header card's visibility from the status string. Setting the view model and
 * invalidating both trigger the same full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.UiBindingHelper;

import app.buyoffer.TransactionHolder;
import app.buyoffer.UpBuyOfferModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.CommonUtils;
import app.util.DateFormatType;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel;

public final class UrbanPointsBinding extends UrbanPointBinding8 {

    /**
     * Ids of views without expressions and their slots; the root at 0 and slots 1 to 6 are the
     * tagged views cleared in the constructor, and slot 12 is the list handed to the superclass.
     */
    public static final SparseIntArray sIdsToViews;

    static {
        sIdsToViews = new SparseIntArray();
        sIdsToViews.put(R.id.ll_up_card, 7);
        sIdsToViews.put(R.id.cv_transfer_information, 8);
        sIdsToViews.put(R.id.iv_ooredoo_money, 9);
        sIdsToViews.put(R.id.tv_beneficiary_name, 10);
        sIdsToViews.put(R.id.transfer_status_divider_card_one, 11);
        sIdsToViews.put(R.id.up_card_recyclerView, 12);
        sIdsToViews.put(R.id.iv_btn_share, 13);
        sIdsToViews.put(R.id.tv_share_lbl, 14);
    }

    /**
     * -1 sets every bit; invalidateAll() in the constructor narrows it to 0x2.
     */
    public long dirtyFlags = -1;

    public UrbanPointsBinding(View root) {
        // 15 slots: the root at 0 through the share label at 14.
        this(root, mapBindings(root, 15, null, sIdsToViews));
    }

    private UrbanPointsBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[1],
                (LinearLayout) bindings[6], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4],
                (TextView) bindings[5], (RecyclerView) bindings[12]);
        CardView transferInformationCard = (CardView) bindings[8];
        ImageView shareButton = (ImageView) bindings[13];
        ImageView ooredooMoneyIcon = (ImageView) bindings[9];
        LinearLayout upCardLayout = (LinearLayout) bindings[7];
        View divider = (View) bindings[11];
        TextView beneficiaryNameText = (TextView) bindings[10];
        TextView shareLabelText = (TextView) bindings[14];
        statusIcon.setTag(null);
        cardHeaderLayout.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        statusText.setTag(null);
        statusDescriptionText.setTag(null);
        dateText.setTag(null);
        statusBadgeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(Object source, int fieldId, int sync) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // 10 is the only accepted variable id; any other returns false.
        if (10 == variableId) {
            setViewModel((UrbanPointViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(UrbanPointViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1 falls inside the 0x3 mask executeBindings tests, so a new view model refreshes
            // every status view.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        String isoDate;
        long timestamp;
        long dirtyFlags = 0;
        String status = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        UrbanPointViewModel viewModel = this.viewModel;
        // Nonzero when a new view model (0x1) or a full invalidation (0x2) is pending; with
        // neither, no view is touched.
        long languageDataSource = dirtyFlags & 0x3L;
        String formattedTimestampStringViewModel = null;

        boolean isFailed = false;
        if (languageDataSource != 0) {

            UpBuyOfferModel transaction = null;
            if (viewModel != null) {
                // The view model only decides whether the static holder is read; with no view
                // model, status stays null and the timestamp 0.
                transaction = TransactionHolder.upBuyOfferModel;
            }

            if (transaction != null) {
                status = transaction.getTxnStatus();
                timestamp = transaction.getTxnDate();
            } else {
                status = null;
                timestamp = 0;
            }

            if (status != null) {
                // Exact, case-sensitive match on "Failed"; a null status leaves isFailed false.
                isFailed = status.equals("Failed");
            }

            if (languageDataSource != 0) {
                if (isFailed) {
                    // 0x20 and 0x10 are working bits for this pass only, since the stored flags
                    // were already cleared; 0x10 decides whether the second failure check runs.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            isoDate = String.valueOf(timestamp);
            // The timestamp is turned into its decimal string before formatting, so without a
            // transaction the date text is the formatting of "0".
            formattedTimestampStringViewModel = CommonUtils.formatMillis(isoDate, DateFormatType.LANG_DATE_LONG_YEAR_TIME);
        }

        boolean isFailedStatus = false;
        int imageViewVisibilityViewModel = 0;

        if ((dirtyFlags & 0x10L) != 0) {
            if (status != null) {
                // A second, upper-case check that runs only when "Failed" did not match: "FAILED"
                // yields GONE here, while "Success" or a null status yields VISIBLE.
                isFailedStatus = status.equals("FAILED");
            }

            if ((dirtyFlags & 0x10L) != 0) {
                dirtyFlags |= isFailedStatus ? 0x8L : 0x4L;
            }

            imageViewVisibilityViewModel = isFailedStatus ? View.GONE : View.VISIBLE;
        }

        // Hidden (GONE) whenever the transaction status reports a failure.
        int cardHeaderVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // With both checks, the header is GONE for "Failed" or "FAILED" and VISIBLE for
            // anything else, including "failed" and null.
            cardHeaderVisibility = isFailed ? View.GONE : imageViewVisibilityViewModel;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The possibly null status string goes to UiBindingHelper for the icon, text,
            // description and badge, with the fixed key "urban_points" for text and description.
            UiBindingHelper.setStatusIcon(statusIcon, status);
            this.cardHeaderLayout.setVisibility(cardHeaderVisibility);
            UiBindingHelper.setTransactionStatusText(statusText, status,
                    "urban_points", null);
            UiBindingHelper.setStatusDescription(statusDescriptionText, status,
                    "urban_points", null);
            TextViewBindingAdapter.setText(dateText, formattedTimestampStringViewModel);
            UiBindingHelper.setStatusBadge(statusBadgeText, status);
        }
    }
}
