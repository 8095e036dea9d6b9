/*
 * Binds one row for a transfer recipient. The constructor maps six views, clears their tags and
 * calls invalidateAll(), and setVariable() stores a RecipientInfo. executeBindings() turns that
 * record into a display name, a label, an icon, a status badge and its tint. All view writes
 * happen in one block at the end, gated on bit 1 or 2 of the copied flags; the higher bits set
 * along the way only choose which derived values get computed. onItemClick() passes a row click to
 * the recipient's own list listener together with its stored adapter position.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.UiBindingHelper;
import com.google.android.material.datepicker.ClickCallback;

import app.base.BaseAdapterItem;
import app.binding.contract.ItemClickCallback;
import app.dispatch.CameraFragmentUtilsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.util.CommonUtils;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.RecipientInfo;
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener;

/**
 * Row binding for a transfer recipient. dirtyFlags bit 1 follows l() storing the recipient, and
 * bit 2 comes from invalidateAll(). The higher bits are set only on the local copy inside sqZsKVyrBb, to
 * choose branches within that pass.
 */
public final class RecipientBinding
        extends androidx.databinding.ViewDataBinding
        implements ItemClickCallback {

    public final ClickCallback clickListener;

    public final ConstraintLayout rootLayout;
    public final ImageView iconView;
    public final TextView labelView;
    public final TextView nameView;
    public final TextView amountView;
    public final TextView statusView;

    public long dirtyFlags;
    public RecipientInfo recipient;

    public static final int defaultFlag = 0;

    public RecipientBinding(View root) {
        // No id table is passed, so all of slots 0 to 5 must come from the layout's binding tags;
        // the constructor calls setTag on each slot, so none of them may be missing.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 6, null, null));
    }

    private RecipientBinding(View root, Object[] bindings) {
        super(root, 0, null);
        // Overwritten with 2 by invalidateAll() at the end of the constructor.
        dirtyFlags = -1L;

        // Root Layout
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        // TV_NAME
        nameView = (TextView) bindings[3];
        nameView.setTag(null);

        // Icon View
        iconView = (ImageView) bindings[2];
        iconView.setTag(null);

        // LABEL VIEW
        labelView = (TextView) bindings[4];
        labelView.setTag(null);

        // Amount View
        amountView = (TextView) bindings[1];
        amountView.setTag(null);

        // Status View
        statusView = (TextView) bindings[5];
        statusView.setTag(null);

        setRootTag(root);
        // Built before invalidateAll(), so the first full pass already has this listener to attach
        // to the row.
        clickListener = new ClickCallback(this, 1, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(View view, int position) {
        // A row with no recipient, or a recipient with no listener, ignores the click. The
        // position passed on is the recipient's stored adapter position, not the position
        // argument.
        BaseAdapterItem dataModel = recipient;
        if (dataModel != null) {
            OnPositionClickListener listener = dataModel.getOnListItemViewClickListener();
            if (listener != null) {
                int adapterPosition = dataModel.getAdapterPosition();
                listener.onPositionClick(view, adapterPosition);
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed, so a pending bit 1 is dropped; every mask-3 check in
            // executeBindings() also accepts bit 2.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * <p>Description : Check if a dirty state has occurred which requires an update.</p>
     *
     * @return true if an update is needed.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * <p>Description : Recalculate the state and with the given values bind them
     * to the respective view variables.</p>
     */
    @Override
    public final void executeBindings() {
        long dirtyState;
        synchronized (this) {
            dirtyState = dirtyFlags;
            dirtyFlags = 0;
        }

        // Read once after the flags are cleared, so every step below sees the same record.
        RecipientInfo recipientInfo = recipient;

        int tintColor = 0;
        String lName;
        String beneficiaryType;
        String amlStatus;
        String receiverName;
        boolean isTextEmpty;
        boolean notEmptyFName;
        boolean isInternational;
        boolean isPendingAml;
        int statusVisibility;
        String fName;

        // Mask 3 means a new recipient or a full pass. When neither is set, every value keeps its
        // default and the final view block is skipped.
        if ((dirtyState & 3) != 0) {
            if (recipientInfo != null) {
                lName = recipientInfo.getLName();
                fName = recipientInfo.getFName();
                beneficiaryType = recipientInfo.getBeneficiaryType();
                amlStatus = recipientInfo.getAmlStatus();
            } else {
                lName = null;
                amlStatus = null;
                beneficiaryType = null;
                fName = null;
            }

            // The label text comes from a helper that is given the row context and the whole
            // record, which may be null here.
            receiverName = CommonUtils.getRecipientDisplayText(getRoot().getContext(), recipientInfo);

            isTextEmpty = TextUtils.isEmpty(lName);
            notEmptyFName = CommonUtils.isNotEmpty(fName);

            boolean notCompleted;
            // A null status counts as completed, so a record without a status shows no badge.
            if (amlStatus != null && !amlStatus.equals("COMPLETED")) {
                notCompleted = true;
            } else {
                notCompleted = false;
            }

            if ((dirtyState & 8192L) != 0) {
                if (isTextEmpty) {
                    dirtyState |= 32L;
                } else {
                    dirtyState |= 16L;
                }
            }

            // Bit 1024 marks a non-empty last name and later enables the suffix built from a space
            // and that name.
            if ((dirtyState & 3) != 0) {
                if (isTextEmpty) {
                    dirtyState |= 2048L;
                } else {
                    dirtyState |= 1024L;
                }
            }

            // Bit 8192 marks a non-empty first name and enables the first-name strings built
            // further down.
            if ((dirtyState & 3) != 0) {
                if (notEmptyFName) {
                    dirtyState |= 8192L;
                } else {
                    dirtyState |= 4096L;
                }
            }

            if ((dirtyState & 3) != 0) {
                if (notCompleted) {
                    dirtyState |= 32768L;
                } else {
                    dirtyState |= 16384L;
                }
            }

            // Only the exact type INTL_TRNSF counts as international; a null type does not. Bit
            // 1048576, set for every other type, enables the wallet check below.
            if (beneficiaryType != null) {
                isInternational = beneficiaryType.equals("INTL_TRNSF");
            } else {
                isInternational = false;
            }

            if ((dirtyState & 3) != 0) {
                if (isInternational) {
                    dirtyState |= 2097152L;
                } else {
                    dirtyState |= 1048576L;
                }
            }

            if (amlStatus != null) {
                isPendingAml = amlStatus.equals("PENDING_AML");
            } else {
                isPendingAml = false;
            }

            if ((dirtyState & 3) != 0) {
                // 640 is 512 | 128 and 320 is 256 | 64. A PENDING_AML record gets bits 512 and
                // 128, and any other record gets 256 and 64, which open the red-tint and
                // status-text steps.
                if (isPendingAml) {
                    dirtyState |= 640L;
                } else {
                    dirtyState |= 320L;
                }
            }

            // The status badge is shown only while the AML check is not completed
            statusVisibility = notCompleted ? View.VISIBLE : View.GONE;
        } else {
            lName = null;
            amlStatus = null;
            receiverName = null;
            fName = null;
            beneficiaryType = null;
            // These defaults are never written to views, because the final block also checks mask
            // 3.
            statusVisibility = View.VISIBLE;
            isInternational = false;
            isPendingAml = false;
            isTextEmpty = false;
            notEmptyFName = false;
        }

        int rejectedColor;
        String onClickText;
        // Runs only for records that are not PENDING_AML; their status is either INFO_REQ or
        // treated as rejected.
        if ((dirtyState & 320L) != 0) {
            boolean isInfoRequired;
            if (amlStatus != null) {
                isInfoRequired = amlStatus.equals("INFO_REQ");
            } else {
                isInfoRequired = false;
            }

            if ((dirtyState & 256L) != 0) {
                if (isInfoRequired) {
                    dirtyState |= 8L;
                } else {
                    dirtyState |= 4L;
                }
            }

            if ((dirtyState & 64L) != 0) {
                if (isInfoRequired) {
                    dirtyState |= 524288L;
                } else {
                    dirtyState |= 262144L;
                }
            }

            // Non-pending rows get the red tint; pending rows get their tint and text in the final
            // block instead.
            rejectedColor = (dirtyState & 256L) != 0
                    ? androidx.databinding.ViewDataBinding.getColorFromResource(statusView, R.color.red) : 0;

            if ((dirtyState & 64L) != 0) {
                Resources resources;
                int textRes;
                // Example: status INFO_REQ shows txt_blocked, while any other non-pending status,
                // null included, shows transfer_rejected_status. A null or COMPLETED status still
                // keeps the badge hidden.
                if (isInfoRequired) {
                    resources = statusView.getResources();
                    textRes = R.string.txt_blocked;
                } else {
                    resources = statusView.getResources();
                    textRes = R.string.transfer_rejected_status;
                }
                onClickText = resources.getString(textRes);
            } else {
                onClickText = null;
            }
        } else {
            onClickText = null;
            rejectedColor = 0;
        }

        // Reached only for non-international types; the one wallet type tested below hides the
        // icon, and any other type leaves it visible.
        long walletCheck = dirtyState & 1048576L;
        int visibility;
        if (walletCheck != 0) {
            boolean isNonOoredooWallet;
            if (beneficiaryType != null) {
                isNonOoredooWallet = beneficiaryType.equals("NON_OOREDOO_WALLET");
            } else {
                isNonOoredooWallet = false;
            }
            if (walletCheck != 0) {
                if (isNonOoredooWallet) {
                    dirtyState |= 131072L;
                } else {
                    dirtyState |= 65536L;
                }
            }
            if (isNonOoredooWallet) {
                visibility = View.GONE;
            } else {
                visibility = View.VISIBLE;
            }
        } else {
            visibility = View.VISIBLE;
        }

        String lastNamePart;
        // Mask 1040 includes bit 1024, so a non-empty last name gets a suffix of a space plus that
        // name; for example, Doe gives " Doe".
        if ((dirtyState & 1040L) != 0) {
            if (recipientInfo != null) {
                lName = recipientInfo.getLName();
            }
            if ((dirtyState & 1024L) != 0) {
                lastNamePart = Intrinsics.stringPlus(" ", lName);
            } else {
                lastNamePart = null;
            }
        } else {
            lastNamePart = null;
        }

        // Both strings are built with concatStrings only when bit 8192 marks a non-empty first
        // name; otherwise they stay null.
        long firstNameFlag = dirtyState & 8192L;
        String firstNameWithSpace = firstNameFlag != 0
                ? CameraFragmentUtilsKt.concatStrings(fName, " ") : null;
        String fullName = firstNameFlag != 0
                ? CameraFragmentUtilsKt.concatStrings(firstNameWithSpace, isTextEmpty ? "" : lName) : null;

        long bindFlag = 3L & dirtyState;
        String lastNameCapital;
        if (bindFlag != 0) {
            // For pending records, the in-process text and bluish tint are set here, replacing the
            // null text and zero color left by the skipped non-pending step.
            if (isPendingAml) {
                onClickText = statusView.getResources().getString(R.string.txt_in_process);
            }
            tintColor = isPendingAml
                    ? androidx.databinding.ViewDataBinding.getColorFromResource(statusView, R.color.bluish) : rejectedColor;
            // An empty or null last name makes the suffix empty, so the formatted name is built
            // from the first name alone.
            if (isTextEmpty) {
                lastNamePart = "";
            }
            // International rows hide the icon whatever the wallet check chose.
            if (isInternational) {
                visibility = View.GONE;
            }
            lastNameCapital = CommonUtils.formatName(fName + lastNamePart);
        } else {
            lastNameCapital = null;
            onClickText = null;
            visibility = View.VISIBLE;
        }

        // A row with an empty first name shows empty text in nameView, never the last name alone.
        String name = bindFlag != 0 ? !notEmptyFName ? "" : fullName : null;

        // The click listener is attached only on the full pass requested by invalidateAll().
        if ((dirtyState & 2) != 0) {
            UiBindingHelper.setDebouncedClickListener(rootLayout, clickListener);
        }

        if (bindFlag != 0) {
            TextViewBindingAdapter.setText(labelView, receiverName);
            UiBindingHelper.setBeneficiaryIcon(iconView, beneficiaryType);
            iconView.setVisibility(visibility);
            TextViewBindingAdapter.setText(nameView, name);
            TextViewBindingAdapter.setText(amountView, lastNameCapital);
            TextViewBindingAdapter.setText(statusView, onClickText);
            statusView.setVisibility(statusVisibility);
            // Background tint lists need API 21, so older builds keep the badge's default
            // background.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
                statusView.setBackgroundTintList(ColorStateList.valueOf(tintColor));
            }
        }
    }

    @Override
    public final boolean onFieldChange(Object lifecycleOwner, int fieldId, int state) {
        // Reports no change for any field, because this binding registers no observable fields.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean bound = false;
        // Variable id 6 is the recipient; any other id returns false and leaves the row unchanged.
        if (6 == variableId) {
            bound = true;
            recipient = (RecipientInfo) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        }
        return bound;
    }
}
