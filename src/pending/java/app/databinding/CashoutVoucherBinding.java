/*
 * Fills a cash-out voucher status screen from the CashOutVoucherData held in a CashOutViewModel's
 * voucher LiveData: request date, amount, fees, expiry, PIN description, status header, date
 * label, pill text and tint, status icon, and the visibility of cards, fee rows and PIN group.
 * setViewModel sets bit 0x2, a change of the registered LiveData reaches onFieldChange and sets
 * bit 0x1, and invalidateAll resets the flags to 0x4. executeBindings takes and clears the flags
 * under the lock and derives branch bits from statusId, status text, fees, expiry and
 * isNotification. It writes the views only when one of the three low bits was set.
 */
package app.databinding;

import com.bumptech.glide.UiBindingHelper;


import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.BidiFormatter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ekyc.model.CashOutVoucherData;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.cashout.CashOutViewModel;

public final class CashoutVoucherBinding extends CashoutBinding {

    /**
     * Maps four layout ids to slots 18 to 21 of the 22-slot array that mapBindings fills; nothing
     * in this class reads those slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.transfer_status_divider_main, 18);
        sViewsWithIds.put(R.id.cv_voucher_status_info, 19);
        sViewsWithIds.put(R.id.tv_currency, 20);
        sViewsWithIds.put(R.id.transfer_status_divider_main_two, 21);
    }
    /**
     * The Group from slot 1; its visibility follows pinVisibility together with tvPin.
     */
    public final Group mboundView1;

    /**
     * Builds the 22-slot view array from the root's view tags and the id map, then hands it to the
     * private constructor.
     */
    public CashoutVoucherBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 22, null, sViewsWithIds));
    }
    private CashoutVoucherBinding(View root, Object[] bindings) {
        // Slots 2 to 17 are cast and passed in the order the superclass constructor takes its
        // views; changing an index or the order puts a view into the wrong field or fails the
        // cast.
        super(null, root
            , (View) bindings[10], (CardView) bindings[17], (CardView) bindings[14]
            , (ImageView) bindings[2], (TextView) bindings[16], (TextView) bindings[15]
            , (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9]
            , (TextView) bindings[11], (TextView) bindings[6], (TextView) bindings[3]
            , (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[12]
            , (TextView) bindings[13]);
        // Tags are cleared on the views in slots 0 to 17 once mapBindings has read them.
        this.divider.setTag(null);
        this.cardStatus.setTag(null);
        this.cardDetails.setTag(null);
        this.statusIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (Group) bindings[1];
        this.mboundView1.setTag(null);
        this.tvDisclaimerTitle.setTag(null);
        this.tvDisclaimer.setTag(null);
        this.tvDate.setTag(null);
        this.tvDateValue.setTag(null);
        this.tvStatusPill.setTag(null);
        this.tvAmount.setTag(null);
        this.tvAmountValue.setTag(null);
        this.tvStatusHeader.setTag(null);
        this.tvPin.setTag(null);
        this.tvExpiry.setTag(null);
        this.tvFees.setTag(null);
        this.tvFeesValue.setTag(null);
        // setRootTag ties the root back to this binding, and invalidateAll schedules the first
        // bind with bit 0x4, which writes all views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock that setViewModel, onFieldChange and executeBindings
        // use, so a bit set by any of them is seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of adding, so leftover branch bits are dropped; 0x4 lies
                // inside the low mask 7, so the next executeBindings recomputes and writes every
                // bound view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object object, int localFieldId, int fieldId) {
        // Local field 0 is the voucher LiveData that executeBindings registers; any other id is
        // ignored and reports no change.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelVoucherAuthLiveData((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVoucherAuthLiveData(androidx.lifecycle.LiveData ViewModelVoucherAuthLiveData, int fieldId) {
        // Field id 0 means the LiveData value changed; bit 0x1 makes the next pass re-read it, and
        // returning true lets the base class schedule the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 10 is the view model; any other id returns false and leaves the binding
        // unchanged.
        if (10 == variableId) {
            setViewModel((CashOutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(CashOutViewModel ViewModel) {
        // Bit 0x2 makes the next pass fetch the new view model's LiveData and register it under
        // local id 0, replacing the old registration, so the previous model's data stops
        // triggering rebinds.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags in one locked step, so a change that arrives while views are
        // being written sets fresh bits for the following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CashOutViewModel viewModel = mViewModel;
        // Bits 0x1, 0x2 and 0x4 are the only ones set from outside this method; every other bit is
        // a branch marker added during this pass.
        long allFlags = dirtyFlags & 7L;
        // 8 is View.GONE and 0 is View.VISIBLE; the expiry text starts hidden and is shown only by
        // the branches below that set it to 0.
        int expiryVisibility = 8;
        int feesVisibility;
        String amount;
        boolean isNotification;
        CashOutVoucherData voucherData;
        androidx.lifecycle.LiveData voucherLiveData;
        String requestDate;
        int createdVisibility;
        String expiryDate;
        int statusId;
        boolean feesEmpty;
        String status;
        String fees;
        boolean isInprocess;
        String wrappedExpiryDate;
        // With any request bit set, the LiveData is fetched and registered under local id 0 so its
        // updates come back through onFieldChange; a null view model registers null, which drops
        // any earlier registration.
        if (allFlags != 0L) {
            if (viewModel != null) {
                voucherLiveData = viewModel.getVoucherAuthLiveData();
            } else {
                voucherLiveData = null;
            }
            updateLiveDataRegistration(0, voucherLiveData);
            if (voucherLiveData != null) {
                voucherData = (CashOutVoucherData) voucherLiveData.getValue();
            } else {
                voucherData = null;
            }
            // A missing view model, LiveData or value leaves every field null, false or 0, so the
            // screen renders with blank texts and a statusId of 0.
            if (voucherData != null) {
                requestDate = voucherData.requestDate;
                isNotification = voucherData.isNotification;
                amount = voucherData.amount;
                statusId = voucherData.statusId;
                expiryDate = voucherData.expiryDate;
                status = voucherData.status;
                fees = voucherData.fees;
            } else {
                expiryDate = null;
                status = null;
                fees = null;
                requestDate = null;
                isNotification = false;
                amount = null;
                statusId = 0;
            }
            if (allFlags != 0L) {
                // Adds one of two groups of branch bits chosen by isNotification; the blocks below
                // test these bits to decide which status expressions to evaluate for this kind of
                // voucher.
                dirtyFlags |= isNotification ? 4873039833465856L : 2436519916732928L;
            }
            int created;
            // Status id 1 counts as created: it shows the status and detail cards and the
            // disclaimer, and selects the created labels further down.
            if (statusId == 1) {
                created = 1;
            } else {
                created = 0;
            }
            // unicodeWrap isolates the expiry date's text direction so it keeps its order inside
            // right-to-left text.
            wrappedExpiryDate = BidiFormatter.getInstance().unicodeWrap(expiryDate);
            if ((dirtyFlags & 7L) != 0L) {
                if (created != 0) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x20000L) != 0L) {
                if (created != 0) {
                    dirtyFlags |= 0x400000000000000L;
                } else {
                    dirtyFlags |= 0x200000000000000L;
                }
            }
            // Exact, case-sensitive match on the status text; a null status counts as not in
            // process.
            if (status != null) {
                isInprocess = status.equals("Inprocess");
            } else {
                isInprocess = false;
            }
            if ((dirtyFlags & 0x800000000000L) != 0L) {
                if (isInprocess) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x80L) != 0L) {
                if (isInprocess) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
            if ((dirtyFlags & 7L) != 0L) {
                if (isInprocess) {
                    dirtyFlags |= 0x40000000000L;
                } else {
                    dirtyFlags |= 0x20000000000L;
                }
            }
            // Only an empty fees string hides the fee rows; a null fees value leaves feesEmpty
            // false and the rows visible.
            if (fees != null) {
                feesEmpty = fees.equals("");
            } else {
                feesEmpty = false;
            }
            if ((dirtyFlags & 0x800000L) != 0L) {
                if (feesEmpty) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 7L) != 0L) {
                if (feesEmpty) {
                    dirtyFlags |= 0x4000000000000L;
                } else {
                    dirtyFlags |= 0x2000000000000L;
                }
            }
            // Example: statusId 1 gives createdVisibility 0 and the cards and disclaimer show,
            // while statusId 2 gives 8 and hides them. Fees "" give feesVisibility 8, hiding the
            // divider, the amount label and both fee views.
            createdVisibility = created != 0 ? 0 : 8;
            feesVisibility = feesEmpty ? 8 : 0;
        } else {
            // No request bit is set here, and the final writes also need a low bit, so these
            // defaults never reach a view.
            feesVisibility = 0;
            feesEmpty = false;
            status = null;
            fees = null;
            createdVisibility = 0;
            wrappedExpiryDate = null;
            isInprocess = false;
            requestDate = null;
            voucherLiveData = null;
            voucherData = null;
            isNotification = false;
            amount = null;
            statusId = 0;
            expiryDate = null;
        }
        int withdrawn;
        int pinVisibility;
        int createdStatus;
        boolean isFailed;
        // From here each block runs only if a branch bit it tests was set earlier in this pass,
        // and re-reads the view model's LiveData and value itself before using them.
        if ((dirtyFlags & 0x18c80180200400L) != 0L) {
            if (viewModel != null) {
                voucherLiveData = viewModel.getVoucherAuthLiveData();
            }
            updateLiveDataRegistration(0, voucherLiveData);
            if (voucherLiveData != null) {
                voucherData = (CashOutVoucherData) voucherLiveData.getValue();
            }
            if ((dirtyFlags & 0x480100000400L) != 0L) {
                if (voucherData != null) {
                    statusId = voucherData.statusId;
                }
                if ((dirtyFlags & 0x100000400L) != 0L) {
                    // Status id 4 counts as withdrawn; it later replaces the date label with
                    // withdrawn_on and the status label with the withdrawn text.
                    if (statusId == 4) {
                        withdrawn = 1;
                    } else {
                        withdrawn = 0;
                    }
                    if ((dirtyFlags & 0x400L) != 0L) {
                        if (withdrawn != 0) {
                            dirtyFlags |= 0x40000000000000L;
                        } else {
                            dirtyFlags |= 0x20000000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x100000000L) != 0L) {
                        if (withdrawn != 0) {
                            dirtyFlags |= 0x100000000000000L;
                        } else {
                            dirtyFlags |= 0x80000000000000L;
                        }
                    }
                } else {
                    withdrawn = 0;
                }
                if ((dirtyFlags & 0x480000000000L) != 0L) {
                    // Status id 1 again, here feeding the PIN visibility, the status icon and the
                    // created or cancelled labels through the bits set below.
                    if (statusId == 1) {
                        createdStatus = 1;
                    } else {
                        createdStatus = 0;
                    }
                    if ((dirtyFlags & 0x20000000L) != 0L) {
                        if (createdStatus != 0) {
                            dirtyFlags |= 0x4000000L;
                        } else {
                            dirtyFlags |= 0x2000000L;
                        }
                    }
                    if ((dirtyFlags & 0x80000000000L) != 0L) {
                        if (createdStatus != 0) {
                            dirtyFlags |= 0x10000000L;
                        } else {
                            dirtyFlags |= 0x8000000L;
                        }
                    }
                    if ((dirtyFlags & 8L) != 0L) {
                        if (createdStatus != 0) {
                            dirtyFlags |= 0x1000000000L;
                        } else {
                            dirtyFlags |= 0x800000000L;
                        }
                    }
                    if ((dirtyFlags & 0x400000000000L) != 0L) {
                        if (createdStatus != 0) {
                            dirtyFlags |= 0x4000000000L;
                        } else {
                            dirtyFlags |= 0x2000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x400000000000L) != 0L) {
                        // Example: a created voucher (statusId 1) gives pinVisibility 0 and any
                        // other id gives 8; this value only survives for notifications, as the
                        // step after this block shows.
                        pinVisibility = createdStatus != 0 ? 0 : 8;
                    } else {
                        pinVisibility = 0;
                    }
                } else {
                    pinVisibility = 0;
                    createdStatus = 0;
                }
            } else {
                pinVisibility = 0;
                createdStatus = 0;
                withdrawn = 0;
            }
            if ((dirtyFlags & 0x18800080200000L) != 0L) {
                if (voucherData != null) {
                    status = voucherData.status;
                }
                long pendingMask = dirtyFlags & 0x18000000000000L;
                if (pendingMask != 0L) {
                    boolean isPending;
                    // Exact match on "Pending"; when this branch runs, the expiry text is shown
                    // only for pending vouchers and stays hidden otherwise.
                    if (status != null) {
                        isPending = status.equals("Pending");
                    } else {
                        isPending = false;
                    }
                    if (pendingMask != 0L) {
                        dirtyFlags |= isPending ? 1048576L : 524288L;
                    }
                    if (isPending) {
                        expiryVisibility = 0;
                    }
                } else {
                    // When neither pending bit is set, the expiry text is shown whatever the
                    // status is.
                    expiryVisibility = 0;
                }
                if ((dirtyFlags & 0x80200000L) != 0L) {
                    // A "Failed" status feeds the failure message in the PIN description and the
                    // failed state label.
                    if (status != null) {
                        isFailed = status.equals("Failed");
                    } else {
                        isFailed = false;
                    }
                    if ((dirtyFlags & 0x80000000L) != 0L) {
                        if (isFailed) {
                            dirtyFlags |= 0x40L;
                        } else {
                            dirtyFlags |= 0x20L;
                        }
                    }
                    if ((dirtyFlags & 0x200000L) != 0L) {
                        if (isFailed) {
                            dirtyFlags |= 0x100L;
                        } else {
                            dirtyFlags |= 0x80L;
                        }
                    }
                } else {
                    isFailed = false;
                }
                // Re-derives isInprocess from the re-read status when its bit is set, and keeps
                // the value from the first block otherwise.
                long inprocessMask = dirtyFlags & 0x800000000000L;
                if (inprocessMask != 0L) {
                    if (status != null) {
                        isInprocess = status.equals("Inprocess");
                    }
                    if (inprocessMask != 0L) {
                        if (isInprocess) {
                            dirtyFlags |= 0x40000L;
                        } else {
                            dirtyFlags |= 0x20000L;
                        }
                    }
                    if ((dirtyFlags & 0x80L) != 0L) {
                        if (isInprocess) {
                            dirtyFlags |= 0x400000000L;
                        } else {
                            dirtyFlags |= 0x200000000L;
                        }
                    }
                    if ((dirtyFlags & 7L) != 0L) {
                        if (isInprocess) {
                            dirtyFlags |= 0x40000000000L;
                        } else {
                            dirtyFlags |= 0x20000000000L;
                        }
                    }
                }
            } else {
                isFailed = false;
                expiryVisibility = 0;
            }
        } else {
            pinVisibility = 0;
            isFailed = false;
            expiryVisibility = 0;
            withdrawn = 0;
            createdStatus = 0;
        }
        if ((dirtyFlags & 7L) != 0L) {
            // For a voucher that is not a notification, the PIN group and text are visible
            // whenever views are written; only notifications keep the statusId-based value from
            // above.
            if (!isNotification) {
                pinVisibility = 0;
            }
        } else {
            pinVisibility = 0;
            expiryVisibility = 0;
        }
        int expired;
        boolean expiryEmpty;
        String description;
        if ((dirtyFlags & 0xa00000000000a0L) != 0L) {
            if (viewModel != null) {
                voucherLiveData = viewModel.getVoucherAuthLiveData();
            }
            updateLiveDataRegistration(0, voucherLiveData);
            if (voucherLiveData != null) {
                voucherData = (CashOutVoucherData) voucherLiveData.getValue();
            }
            if ((dirtyFlags & 0xa0000000000000L) != 0L) {
                if (voucherData != null) {
                    statusId = voucherData.statusId;
                }
                // Status id 2 counts as expired; it later swaps in the expired_on date label and
                // the expired status label.
                if (statusId == 2) {
                    expired = 1;
                } else {
                    expired = 0;
                }
                if ((dirtyFlags & 0x20000000000000L) != 0L) {
                    if (expired != 0) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 8L;
                    }
                }
                if ((dirtyFlags & 0x80000000000000L) != 0L) {
                    if (expired != 0) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
            } else {
                expired = 0;
            }
            long expiryMask = dirtyFlags & 0x20L;
            if (expiryMask != 0L) {
                if (voucherData != null) {
                    expiryDate = voucherData.expiryDate;
                }
                // An empty expiry string later yields the in-progress state label; a null expiry
                // counts as not empty.
                if (expiryDate != null) {
                    expiryEmpty = expiryDate.equals("");
                } else {
                    expiryEmpty = false;
                }
                if (expiryMask != 0L) {
                    if (expiryEmpty) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            } else {
                expiryEmpty = false;
            }
            if ((dirtyFlags & 0x80L) != 0L) {
                if (voucherData != null) {
                    status = voucherData.status;
                }
                if (status != null) {
                    isInprocess = status.equals("Inprocess");
                }
                if ((dirtyFlags & 0x800000000000L) != 0L) {
                    if (isInprocess) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x80L) != 0L) {
                    if (isInprocess) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                if ((dirtyFlags & 7L) != 0L) {
                    if (isInprocess) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
                // In-process vouchers get the in-progress PIN description and all others the
                // standard one; the overrides that follow may replace it.
                if (isInprocess) {
                    description = tvPin.getResources().getString(R.string.cashout_voucher_desc_inprogress);
                } else {
                    description = tvPin.getResources().getString(R.string.cashout_voucher_desc);
                }
            } else {
                description = null;
            }
        } else {
            description = null;
            expired = 0;
            expiryEmpty = false;
        }
        // The description overrides run in order and the last match wins: the failure message for
        // a failed status, then the standard description for any notification. Example: a
        // notification with status "Failed" still shows cashout_voucher_desc.
        if ((dirtyFlags & 0x200000L) != 0L) {
            if (isFailed) {
                description = tvPin.getResources().getString(R.string.cashout_voucher_create_failed_msg);
            }
        } else {
            description = null;
        }
        if ((dirtyFlags & 7L) != 0L) {
            if (isNotification) {
                description = tvPin.getResources().getString(R.string.cashout_voucher_desc);
            }
        } else {
            description = null;
        }
        String dateLabel;
        String statusLabel;
        // Status id 1 selects the created status label and the submitted_on date label, and any
        // other id selects the cancelled ones, unless the expired or withdrawn overrides below
        // apply.
        if ((dirtyFlags & 0x20000008L) != 0L) {
            if (voucherData != null) {
                statusId = voucherData.statusId;
            }
            if (statusId == 1) {
                createdStatus = 1;
            } else {
                createdStatus = 0;
            }
            if ((dirtyFlags & 0x20000000L) != 0L) {
                if (createdStatus != 0) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x80000000000L) != 0L) {
                if (createdStatus != 0) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 8L) != 0L) {
                if (createdStatus != 0) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }
            if ((dirtyFlags & 0x400000000000L) != 0L) {
                if (createdStatus != 0) {
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
            if ((dirtyFlags & 0x20000000L) != 0L) {
                if (createdStatus != 0) {
                    statusLabel = tvStatusHeader.getResources().getString(R.string.cashout_voucher_created_label);
                } else {
                    statusLabel = tvStatusHeader.getResources().getString(R.string.cashout_voucher_cancelled_label);
                }
            } else {
                statusLabel = null;
            }
            if ((dirtyFlags & 8L) != 0L) {
                if (createdStatus != 0) {
                    dateLabel = tvDate.getResources().getString(R.string.submitted_on);
                } else {
                    dateLabel = tvDate.getResources().getString(R.string.cancelled_on);
                }
            } else {
                dateLabel = null;
            }
        } else {
            dateLabel = null;
            statusLabel = null;
        }
        // Fees decide the default state label: an empty fees string selects the active label,
        // anything else the created label.
        long feesMask = dirtyFlags & 0x800000L;
        String stateLabel;
        if (feesMask != 0L) {
            if (voucherData != null) {
                fees = voucherData.fees;
            }
            if (fees != null) {
                feesEmpty = fees.equals("");
            }
            if (feesMask != 0L) {
                if (feesEmpty) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 7L) != 0L) {
                if (feesEmpty) {
                    dirtyFlags |= 0x4000000000000L;
                } else {
                    dirtyFlags |= 0x2000000000000L;
                }
            }
            stateLabel = tvStatusHeader.getResources()
                    .getString(feesEmpty ? R.string.cashout_voucher_active_label : R.string.cashout_voucher_created_label);
        } else {
            stateLabel = null;
        }
        // Date and status labels are overridden in a fixed order, expired before withdrawn; an
        // unset bit nulls the label, and a later override can still set it.
        if ((dirtyFlags & 0x20000000000000L) != 0L) {
            if (expired != 0) {
                dateLabel = tvDate.getResources().getString(R.string.expired_on);
            }
        } else {
            dateLabel = null;
        }
        // State label overrides: an empty expiry gives the in-progress label, then a failed status
        // gives the failed label, which wins when both apply.
        if ((dirtyFlags & 0x20L) != 0L) {
            if (expiryEmpty) {
                stateLabel = tvStatusHeader.getResources().getString(R.string.cashout_voucher_inprogress_label);
            }
        } else {
            stateLabel = null;
        }
        if ((dirtyFlags & 0x80000000000000L) != 0L) {
            if (expired != 0) {
                statusLabel = tvStatusHeader.getResources().getString(R.string.cashout_voucher_expired_label);
            }
        } else {
            statusLabel = null;
        }
        if ((dirtyFlags & 0x80000000L) != 0L) {
            if (isFailed) {
                stateLabel = tvStatusHeader.getResources().getString(R.string.cashout_voucher_failed_label);
            }
        } else {
            stateLabel = null;
        }
        if ((dirtyFlags & 0x400L) != 0L) {
            if (withdrawn != 0) {
                dateLabel = tvDate.getResources().getString(R.string.withdrawn_on);
            }
        } else {
            dateLabel = null;
        }
        if ((dirtyFlags & 0x100000000L) != 0L) {
            if (withdrawn != 0) {
                statusLabel = tvStatusHeader.getResources().getString(R.string.cashout_voucher_withdrawn_label);
            }
        } else {
            statusLabel = null;
        }
        String dateTitle;
        String headerText;
        // A non-notification always titles the date with submitted_on and shows the state label in
        // the header; a notification uses the status-based date label and the status label
        // instead.
        if ((dirtyFlags & 7L) != 0L) {
            dateTitle = !isNotification ? tvDate.getResources().getString(R.string.submitted_on) : dateLabel;
            headerText = isNotification ? statusLabel : stateLabel;
        } else {
            dateTitle = null;
            headerText = null;
        }
        if ((dirtyFlags & 0x8000000L) != 0L) {
            if (voucherData != null) {
                status = voucherData.status;
            }
            if (status != null) {
                isInprocess = status.equals("Inprocess");
            }
            if ((dirtyFlags & 0x800000000000L) != 0L) {
                if (isInprocess) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x80L) != 0L) {
                if (isInprocess) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
            if ((dirtyFlags & 7L) != 0L) {
                if (isInprocess) {
                    dirtyFlags |= 0x40000000000L;
                } else {
                    dirtyFlags |= 0x20000000000L;
                }
            }
        }
        // The icon shows ic_done for a created or in-process voucher and ic_rejected otherwise;
        // the step after this block gives every notification ic_done.
        long drawableMask = dirtyFlags & 0x80000000000L;
        Drawable statusDrawable;
        if (drawableMask != 0L) {
            boolean showDone;
            if (createdStatus != 0) {
                showDone = true;
            } else {
                showDone = isInprocess;
            }
            if (drawableMask != 0L) {
                dirtyFlags |= showDone ? 1099511627776L : 549755813888L;
            }
            Context context;
            int drawableRes;
            if (showDone) {
                context = statusIcon.getContext();
                drawableRes = R.drawable.ic_done;
            } else {
                context = statusIcon.getContext();
                drawableRes = R.drawable.ic_rejected;
            }
            statusDrawable = UiBindingHelper.getDrawableCompat(context, drawableRes);
        } else {
            statusDrawable = null;
        }
        if ((dirtyFlags & 7L) != 0L) {
            if (isNotification) {
                statusDrawable = UiBindingHelper.getDrawableCompat(statusIcon.getContext(), R.drawable.ic_done);
            }
        } else {
            statusDrawable = null;
        }
        // With a failed status the pill reads failed, otherwise pending; an in-process status
        // replaces either with txt_in_process further down.
        long failedMask = dirtyFlags & 0x20000000000L;
        String pendingText;
        if (failedMask != 0L) {
            boolean statusFailed;
            if (status != null) {
                statusFailed = status.equals("Failed");
            } else {
                statusFailed = false;
            }
            if (failedMask != 0L) {
                dirtyFlags |= statusFailed ? 4096L : 2048L;
            }
            pendingText = tvStatusPill.getResources().getString(statusFailed ? R.string.failed : R.string.pending);
        } else {
            pendingText = null;
        }
        int pillColor;
        // Pill tint: green for statusId 1 and red otherwise, then bluish when in process, then
        // green for any notification, each later rule overriding the earlier.
        if ((dirtyFlags & 0x20000L) != 0L) {
            // Takes statusId from the current value when there is one, and otherwise the id
            // derived earlier in this pass.
            int currentStatusId = voucherData != null ? voucherData.statusId : statusId;
            int isSuccess = 1;
            if (currentStatusId != 1) {
                isSuccess = 0;
            }
            if ((dirtyFlags & 7L) != 0L) {
                if (isSuccess != 0) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x20000L) != 0L) {
                if (isSuccess != 0) {
                    dirtyFlags |= 0x400000000000000L;
                } else {
                    dirtyFlags |= 0x200000000000000L;
                }
            }
            pillColor = androidx.databinding.ViewDataBinding.getColorFromResource(tvStatusPill, isSuccess != 0 ? R.color.dark_pastel_green : R.color.red);
        } else {
            pillColor = 0;
        }
        if ((dirtyFlags & 0x800000000000L) != 0L) {
            if (isInprocess) {
                pillColor = androidx.databinding.ViewDataBinding.getColorFromResource(tvStatusPill, R.color.bluish);
            }
        } else {
            pillColor = 0;
        }
        long mainMask = dirtyFlags & 7L;
        // In-process vouchers read txt_in_process on the pill; all others show pendingText.
        String statusText = mainMask != 0L ? isInprocess ? tvStatusPill.getResources().getString(R.string.txt_in_process) : pendingText : null;
        if (mainMask != 0L) {
            if (isNotification) {
                pillColor = androidx.databinding.ViewDataBinding.getColorFromResource(tvStatusPill, R.color.dark_pastel_green);
            }
        } else {
            pillColor = 0;
        }
        // Views are written only when bit 0x1, 0x2 or 0x4 was set at the start of the pass.
        if (mainMask != 0L) {
            divider.setVisibility(feesVisibility);
            cardStatus.setVisibility(createdVisibility);
            cardDetails.setVisibility(createdVisibility);
            statusIcon.setImageDrawable(statusDrawable);
            mboundView1.setVisibility(pinVisibility);
            tvDisclaimerTitle.setVisibility(createdVisibility);
            tvDisclaimer.setVisibility(createdVisibility);
            TextViewBindingAdapter.setText(tvDate, dateTitle);
            TextViewBindingAdapter.setText(tvDateValue, requestDate);
            TextViewBindingAdapter.setText(tvStatusPill, statusText);
            tvAmount.setVisibility(feesVisibility);
            TextViewBindingAdapter.setText(tvAmountValue, amount);
            TextViewBindingAdapter.setText(tvStatusHeader, headerText);
            tvPin.setVisibility(pinVisibility);
            TextViewBindingAdapter.setText(tvPin, description);
            TextViewBindingAdapter.setText(tvExpiry, wrappedExpiryDate);
            tvExpiry.setVisibility(expiryVisibility);
            TextViewBindingAdapter.setText(tvFees, fees);
            tvFees.setVisibility(feesVisibility);
            tvFeesValue.setVisibility(feesVisibility);
            // Background tint lists need API 21; on older devices the pill gets no tint from this
            // binding.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
                tvStatusPill.setBackgroundTintList(ColorStateList.valueOf(pillColor));
            }
        }
    }
    // Each bit marks a bound expression that has to be evaluated again.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
