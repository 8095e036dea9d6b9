/*
 * Binds one of two list-row layouts. A constructor argument of 1 selects the heading row, which
 * shows a PaymentListHeadingSubHeading. Any other argument selects variant 0, the domestic-worker
 * row, which shows a DomesticWorkers item. The constructor picks view slots for the chosen
 * variant, and the bind, dirty-flag, variable and click methods branch on variant, so the item
 * given to setVariable must match it. setVariable sets dirty bit 1 and invalidateAll sets bit 2.
 * executeBindings takes and clears those bits under the lock, derives texts and visibilities from
 * the item, writes the six views and, on bit 2, attaches the debounced click listener to the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.base.BaseAdapterItem;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.contract.ItemClickCallback;
import com.bumptech.glide.UiBindingHelper;
import com.google.android.material.datepicker.ClickCallback;
import app.model.PaymentListHeadingSubHeading;
import qa.ooredoo.omm.R;
import qa.ooredoo.omm.data.model.responsemodel.DomesticWorkers;
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener;
import kotlin.jvm.internal.Intrinsics;
import util.FormatUtils;

public final class DomesticWorkerItemBinding extends ViewDataBinding implements ItemClickCallback {

    /**
     * 0 for the domestic-worker row and 1 for the heading row; the other methods branch on it, so
     * it has to stay as the constructor left it.
     */
    public int variant;

    public final ImageView iconView2;
    public final ConstraintLayout rootView;

    public final TextView nameView;
    public final TextView subtitleView;
    public final TextView amountView;
    public final TextView dateView;
    /**
     * Typed as View because variant 0 fills it with an ImageView and variant 1 with a TextView;
     * each branch casts it to its own type.
     */
    public final View statusView;

    /**
     * Bit 1 means a new item was set and bit 2 means a full invalidate. Higher bits are only ever
     * set on executeBindings' local copy during one pass.
     */
    public long mDirtyFlags;
    /**
     * Holds a DomesticWorkers in variant 0 and a PaymentListHeadingSubHeading in variant 1;
     * setVariable, executeBindings and onItemClick cast it to that type, so an item of the other
     * type throws ClassCastException.
     */
    public BaseAdapterItem data;

    public final ClickCallback callback;

    public DomesticWorkerItemBinding(View rootView, int variant) {
        super(rootView, 0, null);
        this.variant = variant;
        // An argument of 1 takes case 1; every other value, 0 included, takes this branch and is
        // stored as 0.
        switch (variant) {
            default: {
                // Seven slots, found with no id map; slot 0 is the ConstraintLayout root.
                final Object[] bindings = mapBindings(rootView, 7, null, null);

                this.nameView = (TextView) bindings[3];
                this.subtitleView = (TextView) bindings[1];
                this.iconView2 = (ImageView) bindings[5];
                // In this layout slot 2 is the status image.
                this.statusView = (ImageView) bindings[2];
                this.amountView = (TextView) bindings[6];
                this.dateView = (TextView) bindings[4];
                this.variant = 0;

                // Replaced with 2 by the invalidateAll call below.
                mDirtyFlags = -1L;
                nameView.setTag(null);
                subtitleView.setTag(null);
                iconView2.setTag(null);
                ((ImageView) statusView).setTag(null);
                this.rootView = (ConstraintLayout) bindings[0];
                this.rootView.setTag(null);
                amountView.setTag(null);
                dateView.setTag(null);

                // Stores this binding on the root view so the framework can find it from that
                // view.
                setRootTag(rootView);

                // Created before invalidateAll() so that it is non-null when a pass with bit 2 hands it to the
                // root view.
                callback = new ClickCallback(this, 1, 1);
                invalidateAll();
                break;
            }
            case 1: {
                final Object[] bindings = mapBindings(rootView, 7, null, null);

                // The heading layout orders its views differently: heading text is slot 1,
                // sub-heading slot 2, label slot 3, icon slot 4, spare secondary text slot 5 and
                // detail slot 6.
                this.iconView2 = (ImageView) bindings[4];
                this.nameView = (TextView) bindings[1];
                this.subtitleView = (TextView) bindings[3];
                this.amountView = (TextView) bindings[6];
                this.dateView = (TextView) bindings[2];
                this.statusView = (TextView) bindings[5];
                this.variant = 1;

                mDirtyFlags = -1L;
                iconView2.setTag(null);
                this.rootView = (ConstraintLayout) bindings[0];
                this.rootView.setTag(null);
                nameView.setTag(null);
                subtitleView.setTag(null);
                amountView.setTag(null);
                dateView.setTag(null);
                ((TextView) statusView).setTag(null);

                setRootTag(rootView);

                // As in variant 0, the callback exists before invalidateAll queues the pass that
                // attaches it.
                callback = new ClickCallback(this, 1, 1);
                invalidateAll();
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        switch (variant) {
            case 0: {
                long dirtyFlags;
                synchronized (this) {
                    // Reading and clearing under the lock means a change made during the pass
                    // starts a new pass rather than being lost.
                    dirtyFlags = mDirtyFlags;
                    mDirtyFlags = 0;
                }
                final DomesticWorkers item = (DomesticWorkers) this.data;
                // Bit 1 or 2 means rebind; the later tests on 3 ask the same question.
                final long dataFlags = dirtyFlags & 3;
                boolean isRegistered = false;
                String name;
                String paymentDate;
                boolean dateExists;
                String amount;
                int dwNote;
                String initials;
                int statusVisible;
                if (dataFlags != 0) {
                    final Boolean isLegitimate;
                    final Float amount2;
                    // With no item every value is null, so the worker counts as not registered and
                    // as having no date.
                    if (item != null) {
                        isLegitimate = item.getRegistered();
                        name = item.getDwName();
                        paymentDate = item.getNextPaymentDate();
                        amount2 = item.getAmount();
                    } else {
                        amount2 = null;
                        isLegitimate = null;
                        name = null;
                        paymentDate = null;
                    }

                    // safeUnbox turns a null Boolean into false, so an item without a registered
                    // value is treated as not registered.
                    final boolean isValid = safeUnbox(isLegitimate);
                    initials = FormatUtils.getInitials(name);

                    // Only null counts as missing; an empty date string counts as present and is
                    // handed to formatDate.
                    dateExists = paymentDate != null;

                    if (dataFlags != 0) {
                        if (isValid) {
                            dirtyFlags |= 8;
                        } else {
                            dirtyFlags |= 4;
                        }
                    }

                    if ((dirtyFlags & 64) != 0) {
                        if (isValid) {
                            dirtyFlags |= 512;
                        } else {
                            dirtyFlags |= 256;
                        }
                    }

                    // Records which date text is needed: 160 is 128 plus 32 and means the
                    // formatted date, while 80 is 64 plus 16 and means the message. Each string
                    // step below runs only under its own bit.
                    if ((dirtyFlags & 3) != 0) {
                        if (dateExists) {
                            dirtyFlags |= 160;
                        } else {
                            dirtyFlags |= 80;
                        }
                    }

                    // A missing amount gives null text, which is still passed to formatAmount.
                    final String amountText = amount2 != null ? amount2.toString() : null;

                    // The status image shows only when
                    // isValid is true, and the icon and amount show only when a next payment date
                    // exists.
                    statusVisible = isValid ? View.VISIBLE : View.GONE;

                    dwNote = dateExists ? View.VISIBLE : View.GONE;

                    // The text is formatAmount's result, a space and the R.string.qar resource; a
                    // Float of 1500.0 reaches formatAmount as "1500.0".
                    amount = new StringBuilder(Intrinsics.stringPlus(FormatUtils.formatAmount(amountText), " "))
                                                                           .append(amountView.getResources()
                                                                                             .getString(R.string.qar))
                                                                           .toString();
                    // Copied out so the message step below, which runs outside this block, can
                    // choose by it.
                    isRegistered = isValid;
                } else {
                    // Reached only without bits 1 and 2, and then the view writes below are
                    // skipped too.
                    statusVisible = 0;
                    dwNote = 0;
                    dateExists = false;
                    amount = null;
                    initials = null;
                    name = null;
                    paymentDate = null;
                }

                String storedDate = null;
                // Formats the date with the root view's context only when a date exists (bit 128).
                if ((dirtyFlags & 128) != 0) {
                    storedDate = FormatUtils.formatDate(rootView.getContext(), paymentDate);
                }

                String notRegisteredMsg = null;
                // Runs only when no date exists (bit 64). A registered worker gets
                // R.string.pay_salary_not_scheduled_desc and an unregistered one gets
                // R.string.txt_not_registered_yet. Trace: registered true with a null date sets
                // bits 8 and 80, so this step runs and picks the not-scheduled text.
                if ((dirtyFlags & 64) != 0) {
                    notRegisteredMsg = dateView.getResources()
                                               .getString(isRegistered ?
                                                       R.string.pay_salary_not_scheduled_desc :
                                                       R.string.txt_not_registered_yet);
                }

                String tempTextVal = null;
                // Exactly one of bits 128 and 64 is set, so one string is filled and the other
                // stays null.
                if ((dirtyFlags & 3) != 0) {
                    if (dateExists) {
                        tempTextVal = storedDate;
                    } else {
                        tempTextVal = notRegisteredMsg;
                    }
                }

                if (dataFlags != 0) {
                    TextViewBindingAdapter.setText(nameView, name);
                    // subtitleView shows the initials derived from the name.
                    TextViewBindingAdapter.setText(subtitleView, initials);
                    // The icon and the amount share dwNote, so they hide together when the date is
                    // missing.
                    iconView2.setVisibility(dwNote);
                    ((ImageView) statusView).setVisibility(statusVisible);
                    TextViewBindingAdapter.setText(amountView, amount);
                    amountView.setVisibility(dwNote);
                    TextViewBindingAdapter.setText(dateView, tempTextVal);
                }

                // The click callback is attached only on a full rebind from invalidateAll(), not on every data
                // change.
                if ((dirtyFlags & 2) != 0) {
                    UiBindingHelper.setDebouncedClickListener(rootView, callback);
                }
                break;
            }
            default: {
                long dirtyFlags;
                synchronized (this) {
                    dirtyFlags = mDirtyFlags;
                    mDirtyFlags = 0;
                }
                // Heading row: five strings each go to one view, and each of those views is hidden
                // only when its string is exactly empty.
                final PaymentListHeadingSubHeading item = (PaymentListHeadingSubHeading) this.data;
                final long dataFlags = dirtyFlags & 3;
                // Stays null when no item is set, since only the item branch assigns it.
                String heading = null;
                String subHeading;
                String detail;
                String spareSecondary;
                String label;
                int headingVisibility;
                int subHeadingVisibility;
                int spareSecondaryVisibility;
                int labelVisibility;
                int detailVisibility;
                int imageVisible;
                if (dataFlags != 0) {
                    String showIcon;
                    if (item != null) {
                        heading = item.getHeading();
                        subHeading = item.getSubHeading();
                        detail = item.getDetail();
                        spareSecondary = item.getSpareSecondary();
                        label = item.getLabel();
                        showIcon = item.getShowIcon();
                    } else {
                        showIcon = null;
                        subHeading = null;
                        detail = null;
                        spareSecondary = null;
                        label = null;
                    }

                    boolean flag1;
                    // Only the empty string hides a view; null leaves it VISIBLE with no text. For
                    // example, heading "" gives GONE and a null heading gives VISIBLE.
                    if (heading != null) {
                        flag1 = heading.equals("");
                    } else {
                        flag1 = false;
                    }

                    if (dataFlags != 0) {
                        if (flag1) {
                            dirtyFlags |= 8;
                        } else {
                            dirtyFlags |= 4;
                        }
                    }

                    boolean flag2;
                    if (subHeading != null) {
                        flag2 = subHeading.equals("");
                    } else {
                        flag2 = false;
                    }

                    if ((dirtyFlags & 3) != 0) {
                        if (flag2) {
                            dirtyFlags |= 128;
                        } else {
                            dirtyFlags |= 64;
                        }
                    }

                    boolean flag3;
                    if (detail != null) {
                        flag3 = detail.equals("");
                    } else {
                        flag3 = false;
                    }

                    if ((dirtyFlags & 3) != 0) {
                        if (flag3) {
                            dirtyFlags |= 32;
                        } else {
                            dirtyFlags |= 16;
                        }
                    }

                    boolean flag4;
                    if (spareSecondary != null) {
                        flag4 = spareSecondary.equals("");
                    } else {
                        flag4 = false;
                    }

                    if ((dirtyFlags & 3) != 0) {
                        if (flag4) {
                            dirtyFlags |= 512;
                        } else {
                            dirtyFlags |= 256;
                        }
                    }

                    boolean flag5;
                    if (label != null) {
                        flag5 = label.equals("");
                    } else {
                        flag5 = false;
                    }

                    if ((dirtyFlags & 3) != 0) {
                        if (flag5) {
                            dirtyFlags |= 8192;
                        } else {
                            dirtyFlags |= 4096;
                        }
                    }

                    boolean flag6;
                    // showIcon must equal "yes" exactly, case included, so "Yes", null or any
                    // other value hides the icon; this is the only flag whose true value means
                    // VISIBLE.
                    if (showIcon != null) {
                        flag6 = showIcon.equals("yes");
                    } else {
                        flag6 = false;
                    }

                    if ((dirtyFlags & 3) != 0) {
                        if (flag6) {
                            dirtyFlags |= 2048;
                        } else {
                            dirtyFlags |= 1024;
                        }
                    }

                    headingVisibility = flag1 ? View.GONE : View.VISIBLE;
                    subHeadingVisibility = flag2 ? View.GONE : View.VISIBLE;
                    spareSecondaryVisibility = flag4 ? View.GONE : View.VISIBLE;
                    labelVisibility = flag5 ? View.GONE : View.VISIBLE;
                    detailVisibility = flag3 ? View.GONE : View.VISIBLE;
                    imageVisible = flag6 ? View.VISIBLE : View.GONE;
                } else {
                    // Reached only without bits 1 and 2, when the writes below are skipped as
                    // well.
                    subHeading = null;
                    detail = null;
                    spareSecondary = null;
                    label = null;
                    detailVisibility = 0;
                    spareSecondaryVisibility = 0;
                    labelVisibility = 0;
                    headingVisibility = 0;
                    subHeadingVisibility = 0;
                    imageVisible = 0;
                }

                // heading goes to nameView, label to subtitleView, detail to amountView,
                // subHeading to dateView and spareSecondary to the status TextView, each with its
                // own visibility.
                if ((3 & dirtyFlags) != 0) {
                    iconView2.setVisibility(imageVisible);
                    TextViewBindingAdapter.setText(nameView, heading);
                    nameView.setVisibility(headingVisibility);
                    TextViewBindingAdapter.setText(subtitleView, label);
                    subtitleView.setVisibility(labelVisibility);
                    TextViewBindingAdapter.setText(amountView, detail);
                    amountView.setVisibility(detailVisibility);
                    TextViewBindingAdapter.setText(dateView, subHeading);
                    dateView.setVisibility(subHeadingVisibility);
                    TextViewBindingAdapter.setText((TextView) statusView, spareSecondary);
                    ((TextView) statusView).setVisibility(spareSecondaryVisibility);
                }

                // As in variant 0, the listener is attached only when bit 2 is set.
                if ((dirtyFlags & 2) != 0) {
                    UiBindingHelper.setDebouncedClickListener(rootView, callback);
                }
                break;
            }
        }
    }

    /**
     * Variant 0's pending test: true while any bit is set.
     */
    private boolean hasDirtyFlags() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Variant 0's invalidateAll replaces all bits with 2, which drops bit 1 but still rebinds the
     * data and the listener, then requests a rebind.
     */
    private void markDirty() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Both branches give the same answer.
        switch (variant) {
            case 0: {
                return hasDirtyFlags();
            }
            default: {
                synchronized (this) {
                    return mDirtyFlags != 0;
                }
            }
        }
    }

    @Override
    public final void invalidateAll() {
        switch (variant) {
            case 0:
                markDirty();
                break;
            default: {
                synchronized (this) {
                    mDirtyFlags = 2L;
                }
                requestRebind();
                break;
            }
        }
    }

    @Override
    public final boolean onFieldChange(final Object object, final int fieldId, final int state) {
        // Always false: no observable fields are tracked.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Both branches accept only id 6 and return false otherwise; they differ only in the type
        // the item is cast to.
        switch (variant) {
            case 0: {
                return setDataIfChanged(variableId, variable);
            }
            default: {
                boolean variableSet = true;
                if (6 == variableId) {
                    data = (PaymentListHeadingSubHeading) variable;
                    synchronized (this) {
                        mDirtyFlags |= 1;
                    }
                    notifyPropertyChanged(6);
                    requestRebind();
                } else {
                    variableSet = false;
                }
                return variableSet;
            }
        }
    }

    /**
     * For id 6 it always assigns the item, cast to DomesticWorkers, without comparing it with the
     * current one. It then sets bit 1, notifies property 6 and requests a rebind.
     */
    private boolean setDataIfChanged(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            this.data = (DomesticWorkers) variable;
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onItemClick(final View v, final int position) {
        // The position argument is unused; each branch sends the item's own adapter position and
        // does nothing without an item or a listener.
        switch (variant) {
            case 0: {
                final BaseAdapterItem item = (DomesticWorkers) this.data;
                final OnPositionClickListener listener;
                if (item != null) {
                    listener = item.getOnListItemViewClickListener();
                    if (listener != null) {
                        listener.onPositionClick(v, item.getAdapterPosition()
                        );
                    }
                }
                break;
            }
            default: {
                final BaseAdapterItem item = (PaymentListHeadingSubHeading) this.data;
                final OnPositionClickListener listener;
                if (item != null) {
                    listener = item.getOnListItemViewClickListener();
                    if (listener != null) {
                        listener.onPositionClick(v, item.getAdapterPosition()
                        );
                    }
                }
                break;
            }
        }
    }
}
