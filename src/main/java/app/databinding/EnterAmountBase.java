/*
 * Holds the views of the international payment amount step as final fields, each set once in the
 * constructor. The constructor stores every passed-in view under its parameter's name, then stores
 * several of them again under the alias names the amount screens read, so one view can be reached
 * through two or three fields. Five more fields come from looking ids up in the root view;
 * findViewById returns null for an id the inflated layout lacks, so those five may be null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.haipq.android.flagkit.FlagImageView;

import qa.ooredoo.omm.R;
import qa.ooredoo.omm.ui.util.EnterAmountEditText;

/**
 * Binding of fragment_international_payment_amount (the amount step of an international payment: amount,
 * limits, outstanding bill, statement link, total to pay), written from EnterAmountBinding5, which passes these
 * views, and from the two amount screens, which read some of them under other names. The submit button, the
 * statement divider and the destination currency are looked up in the root by their ids.
 */
public abstract class EnterAmountBase extends androidx.databinding.ViewDataBinding {
    /**
     * Fields from here to tvMaxAmount hold the views passed to the constructor, each under the
     * same name as its parameter.
     */
    public final ImageButton btnCash;
    public final Group clGrpInvokeStmtInquiry;
    public final Group clGrpTotalAmountPay;
    public final View dividerLineAmount;
    /**
     * The amount field; amountInput, etAmount and secondAmountInput hold this same object, so a
     * listener or text set through any of those names lands on this one view.
     */
    public final EnterAmountEditText etEnterAmount;
    /**
     * The total-to-pay field, also reachable as contributionMonthsInput.
     */
    public final EnterAmountEditText etTotalAmtPayValue;
    public final EnterAmountEditText etAmountQar;
    /**
     * Also held by countryFlag and countryCodeView.
     */
    public final FlagImageView ivCountryFlag;
    public final ImageView ivExcessAmountAllowedTooltip;
    public final ImageView ivPartialAmountAllowedTooltip;
    public final LinearLayout llLimitInfo;
    /**
     * Four separate limit rows, one for each pairing of excess or partial amount with allowed or
     * not allowed.
     */
    public final TableRow trExcessAmountAllowed;
    public final TableRow trPartialAmountAllowed;
    public final TableRow trExcessAmountNotAllowed;
    public final TableRow trPartialAmountNotAllowed;
    public final TextView tvAmount;
    public final TextView tvAmountFieldLbl;
    public final TextView tvCurrency;
    public final TextView tvOutstandingAmount;
    public final TextView tvOutstandingAmountLbl;
    public final TextView tvViewStatementDetails;
    public final TextView tvAmountError;
    public final TextView tvMinLbl;
    public final TextView tvMinAmount;
    public final TextView tvMaxLbl;
    public final TextView tvMaxAmount;

    /**
     * From here no field brings a view of its own: each is one of the passed-in views under
     * another name, or a view found by id in the constructor.
     */
    public final EnterAmountEditText amountInput;
    public final EnterAmountEditText etAmount;
    public final EnterAmountEditText secondAmountInput;
    public final EnterAmountEditText contributionMonthsInput;
    public final FlagImageView countryFlag;
    public final FlagImageView countryCodeView;
    public final TextView currencyText;
    public final TextView tvDestCurrency;
    public final TextView incrementText;
    public final TextView tvIncrementAmount;
    public final TextView maxAmountLabel;
    public final TextView tvMaxAmountLabel;
    public final TextView maxAmountValue;
    public final TextView minAmountLabel;
    public final TextView tvMinAmountLabel;
    public final TextView minAmountValue;
    public final TextView outstandingAmountText;
    public final Group statementLayout;
    public final Group grpStatementInfo;
    /**
     * Found by id rather than passed in, so it is null when the inflated root has no btn_submit.
     */
    public final View btnSubmit;
    public final View enterViewStatementDividerLine;
    /**
     * totalAmountText and tvTotalAmountPay both come from a lookup of tv_currency_destination, so
     * they hold the same view, or are both null.
     */
    public final TextView totalAmountText;
    public final TextView tvTotalAmountPay;
    public final TextView balanceText;

    /**
     * The direct assignments come first, then the aliases, then the id lookups against the already
     * inflated root.
     */
    public EnterAmountBase(Object bindingComponent, View root, ImageButton btnCash, Group clGrpInvokeStmtInquiry, Group clGrpTotalAmountPay, View dividerLineAmount, EnterAmountEditText etEnterAmount, EnterAmountEditText etTotalAmtPayValue, EnterAmountEditText etAmountQar, FlagImageView ivCountryFlag, ImageView ivExcessAmountAllowedTooltip, ImageView ivPartialAmountAllowedTooltip, LinearLayout llLimitInfo, TableRow trExcessAmountAllowed, TableRow trPartialAmountAllowed, TableRow trExcessAmountNotAllowed, TableRow trPartialAmountNotAllowed, TextView tvAmount, TextView tvAmountFieldLbl, TextView tvCurrency, TextView tvOutstandingAmount, TextView tvOutstandingAmountLbl, TextView tvViewStatementDetails, TextView tvAmountError, TextView tvMinLbl, TextView tvMinAmount, TextView tvMaxLbl, TextView tvMaxAmount) {
        super(root, 0, bindingComponent);
        this.btnCash = btnCash;
        this.clGrpInvokeStmtInquiry = clGrpInvokeStmtInquiry;
        this.clGrpTotalAmountPay = clGrpTotalAmountPay;
        this.dividerLineAmount = dividerLineAmount;
        this.etEnterAmount = etEnterAmount;
        this.etTotalAmtPayValue = etTotalAmtPayValue;
        this.etAmountQar = etAmountQar;
        this.ivCountryFlag = ivCountryFlag;
        this.ivExcessAmountAllowedTooltip = ivExcessAmountAllowedTooltip;
        this.ivPartialAmountAllowedTooltip = ivPartialAmountAllowedTooltip;
        this.llLimitInfo = llLimitInfo;
        this.trExcessAmountAllowed = trExcessAmountAllowed;
        this.trPartialAmountAllowed = trPartialAmountAllowed;
        this.trExcessAmountNotAllowed = trExcessAmountNotAllowed;
        this.trPartialAmountNotAllowed = trPartialAmountNotAllowed;
        this.tvAmount = tvAmount;
        this.tvAmountFieldLbl = tvAmountFieldLbl;
        this.tvCurrency = tvCurrency;
        this.tvOutstandingAmount = tvOutstandingAmount;
        this.tvOutstandingAmountLbl = tvOutstandingAmountLbl;
        this.tvViewStatementDetails = tvViewStatementDetails;
        this.tvAmountError = tvAmountError;
        this.tvMinLbl = tvMinLbl;
        this.tvMinAmount = tvMinAmount;
        this.tvMaxLbl = tvMaxLbl;
        this.tvMaxAmount = tvMaxAmount;
        // Each alias copies a parameter, not a field, so the order of these alias lines among
        // themselves does not matter.
        this.amountInput = etEnterAmount;
        this.etAmount = etEnterAmount;
        this.secondAmountInput = etEnterAmount;
        // contributionMonthsInput points at the total-to-pay field, not at the amount field.
        this.contributionMonthsInput = etTotalAmtPayValue;
        this.countryFlag = ivCountryFlag;
        this.countryCodeView = ivCountryFlag;
        this.currencyText = tvCurrency;
        this.tvDestCurrency = tvCurrency;
        // incrementText and tvIncrementAmount both point at the amount error text, so text set
        // through either name replaces the error message in that view.
        this.incrementText = tvAmountError;
        this.tvIncrementAmount = tvAmountError;
        this.maxAmountLabel = tvMaxLbl;
        this.tvMaxAmountLabel = tvMaxLbl;
        this.maxAmountValue = tvMaxAmount;
        this.minAmountLabel = tvMinLbl;
        this.tvMinAmountLabel = tvMinLbl;
        this.minAmountValue = tvMinAmount;
        this.outstandingAmountText = tvOutstandingAmount;
        // Both statement names hold the Group also stored as clGrpInvokeStmtInquiry; a
        // ConstraintLayout Group passes its visibility to every view it references, whichever name
        // is used.
        this.statementLayout = clGrpInvokeStmtInquiry;
        this.grpStatementInfo = clGrpInvokeStmtInquiry;
        // Each lookup runs once, here; a view added to the layout later is not picked up.
        this.btnSubmit = root.findViewById(R.id.btn_submit);
        this.enterViewStatementDividerLine = root.findViewById(R.id.enter_view_statement_divider_line);
        this.totalAmountText = root.findViewById(R.id.tv_currency_destination);
        this.tvTotalAmountPay = root.findViewById(R.id.tv_currency_destination);
        // tv_current_balance is not among the constructor's parameters, so this is the only field
        // that reaches it.
        this.balanceText = root.findViewById(R.id.tv_current_balance);
    }
}
