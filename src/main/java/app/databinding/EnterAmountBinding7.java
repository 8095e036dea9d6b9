/*
 * Binds an amount-entry screen to a PaySalaryViewModel. The description shows a payment limit, the
 * title shows a prompt with an optional name, the input shows the grouped amount, and a group of
 * views hides when the process type is "pay". Two view-model LiveData values are observed in local
 * slots 0 and 1. Their changes, a new view model and a full invalidate each set a bit of
 * dirtyFlags, and executeBindings refreshes only the views those bits reach. onItemClick, handed
 * to both click callbacks, clears the shared session's amount, note and reference.
 */
package app.databinding;

import com.bumptech.glide.UiBindingHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.binding.contract.ItemClickCallback;
import app.model2.PaySalaryData;
import app.model2.PaySalarySessionHolder;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.CommonUtils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.paysalary.PaySalaryViewModel;
import qa.ooredoo.omm.ui.util.EnterAmountEditText;

/**
 * Both ClickCallback instances are created with this binding, and onItemClick handles their
 * positions 1 and 2.
 */
public final class EnterAmountBinding7 extends EnterAmountBinding6 implements ItemClickCallback {

    public static final SparseIntArray sViewsWithIds;

    /**
     * The bits mean: 1 for a payment-limit change, 2 for a loading LiveData change, 4 for a new
     * view model and 8 for a full invalidate. The -1 start value is replaced by 8 when the
     * constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public final Group nonPayGroup;
    public final com.google.android.material.datepicker.ClickCallback clearPayCallback;
    public final com.google.android.material.datepicker.ClickCallback clearAmountCallback;

    /**
     * mapBindings fills a 15-slot array, indices 0 to 14, which the private constructor casts by
     * index.
     */
    public EnterAmountBinding7(View rootView) {
        // Views are looked up before the superclass constructor runs
        this(rootView, androidx.databinding.ViewDataBinding.mapBindings(rootView, 15, null, sViewsWithIds));
    }

    private EnterAmountBinding7(View rootView, Object[] views) {
        super(
                null,
                rootView,
                (FloatingActionButton) views[13],
                (ImageView) views[5],
                (EnterAmountEditText) views[3],
                (Group) views[7],
                (ImageView) views[11],
                (TextInputLayout) views[8],
                (TextView) views[2],
                (TextView) views[4],
                (TextView) views[6]
        );
        FloatingActionButton fbNext = (FloatingActionButton) views[13];
        ProgressBar progressBar = (ProgressBar) views[14];
        ImageView icon = (ImageView) views[5];
        EnterAmountEditText amountInput = (EnterAmountEditText) views[3];
        Group tooltipGroup = (Group) views[7];
        ImageView ivCountry = (ImageView) views[9];
        ImageView ivLimitTooltip = (ImageView) views[11];
        TextInputLayout tilEnterAmount = (TextInputLayout) views[8];
        TextView tvCountry = (TextView) views[10];
        TextView tvTitle = (TextView) views[2];
        TextView tvDescription = (TextView) views[4];
        TextView actionText = (TextView) views[6];
        View divider = (View) views[12];


        // Clears the tags on the root and on the views this binding writes to, after mapBindings
        // has found them.
        this.icon.setTag(null);
        this.amountInput.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.nonPayGroup = (Group) views[1];
        this.nonPayGroup.setTag(null);
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        this.actionText.setTag(null);
        setRootTag(rootView);
        // Attached to actionText in executeBindings, while clearAmountCallback goes to icon.
        this.clearPayCallback = new com.google.android.material.datepicker.ClickCallback(this, 2, 1);
        this.clearAmountCallback = new com.google.android.material.datepicker.ClickCallback(this, 1, 1);
        // Sets dirtyFlags to 8, so the first executeBindings fills every bound view and attaches
        // both click listeners.
        invalidateAll();
    }

    static {
        // Slot numbers must match the casts in the private constructor. For example, btn_next is
        // slot 13 and is cast to FloatingActionButton, and btn_progress is slot 14 and is cast to
        // ProgressBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.group_tooltip, 7);
        sViewsWithIds.put(R.id.til_enter_amount, 8);
        sViewsWithIds.put(R.id.iv_country_flag, 9);
        sViewsWithIds.put(R.id.tv_country, 10);
        sViewsWithIds.put(R.id.iv_limit_tooltip, 11);
        sViewsWithIds.put(R.id.view, 12);
        sViewsWithIds.put(R.id.btn_next, 13);
        sViewsWithIds.put(R.id.btn_progress, 14);
    }

    // Both click callbacks clear the entered payment data and notify the view model
    @Override
    public final void onItemClick(View view, int position) {
        // Positions 1 and 2 run the same steps. Any other position does nothing, and so does
        // either of these when no view model is set.
        if (position == 1) {
            PaySalaryViewModel vm = viewModel;
            if (vm != null) {
                // sessionData is static, so clearing amount, note and reference here changes them
                // for every reader of PaySalarySessionHolder.
                PaySalaryData session = PaySalarySessionHolder.sessionData;
                session.setAmount("");
                session.note = "";
                session.reference = "";
                ((androidx.lifecycle.MutableLiveData) vm.loadingState.getValue()).setValue(true);
            }
            return;
        }
        if (position == 2) {
            PaySalaryViewModel vm = viewModel;
            if (vm != null) {
                PaySalaryData session = PaySalarySessionHolder.sessionData;
                session.setAmount("");
                session.note = "";
                session.reference = "";
                ((androidx.lifecycle.MutableLiveData) vm.loadingState.getValue()).setValue(true);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        String paymentLimit = null;
        String formatted = null;
        String amount = null;
        String badgeText = null;
        boolean useBadge = false;
        boolean showBadge = false;
        boolean showAmount = false;
        int badgeVisibility = 0;

        // Reads and zeroes the flags under the lock, so a change signalled while binding runs sets
        // new bits for the next pass instead of being lost.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        PaySalaryViewModel vm = viewModel;

        // 15 covers all four input bits. The mask 13 below is 1|4|8 and 14 is 2|4|8, so a new view
        // model or a full invalidate refreshes both the limit and the session views.
        if ((dirty & 15) != 0) {

            if ((dirty & 13) != 0) {
                androidx.lifecycle.LiveData limitLive = null;

                if (vm != null) {
                    limitLive = vm.paymentLimitLiveData;
                }

                // Observes limitLive in local slot 0, replacing any LiveData watched there before;
                // its changes come back through onFieldChange with fieldId 0.
                updateLiveDataRegistration(0, limitLive);

                if (limitLive != null) {
                    paymentLimit = (String) limitLive.getValue();
                }

                // Inserts the limit value into the txt_payment_limit string, and the result goes
                // to descriptionView at the end of the method.
                paymentLimit = String.format(
                        descriptionView.getResources().getString(R.string.txt_payment_limit),
                        paymentLimit
                );
            }

            if ((dirty & 14) != 0) {
                androidx.lifecycle.LiveData sessionLive = null;

                if (vm != null) {
                    sessionLive = vm.getLoadingLiveData();
                }

                updateLiveDataRegistration(1, sessionLive);

                PaySalaryData session = null;
                if (sessionLive != null) {
                    session = (PaySalaryData) sessionLive.getValue();
                }

                String processType = null;
                String dwName = null;

                if (session != null) {
                    processType = session.getProcessType();
                    amount = session.getAmount();
                    dwName = session.getDwName();
                }

                // The match is exact and case-sensitive, and a null session or process type counts
                // as not "pay".
                boolean isPay = processType != null && processType.equals("pay");

                if ((dirty & 14) != 0) {
                    dirty |= isPay ? 512 : 256;
                }

                showAmount = CommonUtils.isNotEmpty(amount);
                showBadge = CommonUtils.isNotEmpty(dwName);

                if ((dirty & 14) != 0) {
                    // Bit 32 marks a non-empty amount and lets the grouping format run below,
                    // while 16 marks the empty case.
                    dirty |= showAmount ? 32 : 16;
                }

                if ((dirty & 14) != 0) {
                    dirty |= showBadge ? 128 : 64;
                }

                badgeText = showBadge ? dwName : null;
                useBadge = showBadge;
                // Example: process type "pay" gives GONE for nonPayGroup, and any other or missing
                // type gives VISIBLE.
                badgeVisibility = isPay ? View.GONE : View.VISIBLE;
            }

            if ((dirty & 14) != 0) {
                // The title shows the name only when it is non-empty; otherwise an empty string is
                // inserted into the how_much_you_want_pay_name text.
                String prompt = String.format(
                        titleView.getResources().getString(R.string.how_much_you_want_pay_name),
                        useBadge ? badgeText : ""
                );
                TextViewBindingAdapter.setText(titleView, prompt);
            }

            // Runs only for a non-empty amount. With an empty amount, formatted stays null and the
            // input is set to an empty string instead.
            if ((dirty & 32) != 0) {
                formatted = CommonUtils.formatAmountWithGrouping(amount);
            }

            if ((dirty & 14) != 0) {
                String value = showAmount ? formatted : "";
                TextViewBindingAdapter.setText(amountInput, value);
                nonPayGroup.setVisibility(badgeVisibility);
            }
        }

        // Only a full invalidate reattaches the listeners; a new view model or a LiveData change
        // leaves them as they are.
        if ((dirty & 8) != 0) {
            UiBindingHelper.setDebouncedClickListener(icon, clearAmountCallback);
            UiBindingHelper.setDebouncedClickListener(actionText, clearPayCallback);
        }

        if ((dirty & 13) != 0) {
            UiBindingHelper.setSafeText(descriptionView, paymentLimit);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits are dropped, but 8 alone passes every input
            // mask in executeBindings.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Only variable id 10 is accepted, as the view model, and any other id returns false.
        if (10 == variableId) {
            setViewModel((PaySalaryViewModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setViewModel(PaySalaryViewModel vm) {
        viewModel = vm;
        synchronized (this) {
            // Bit 4 makes the next pass reread both LiveData values and register them again
            // against the new model.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(Object obj, int fieldId, int observedField) {
        androidx.lifecycle.LiveData liveData;
        switch (fieldId) {
            case 0:
                liveData = (androidx.lifecycle.LiveData) obj;
                return onChangeViewModelField(observedField);
            case 1:
                liveData = (androidx.lifecycle.LiveData) obj;
                // Only observedField 0 marks the session views dirty; other field ids on the same
                // LiveData are ignored.
                if (observedField == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Called for slot 0, the payment-limit LiveData; observedField 0 sets bit 1 so the description
     * is rebuilt.
     */
    public final boolean onChangeViewModelField(int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

}
