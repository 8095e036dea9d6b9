/*
 * Builds a voucher transaction-status request from a payment's transaction id and sends it as the
 * CASHOUTVOUCHERTXNSTATUS call through the screen's cash-in/out use case. The taskType given at
 * construction decides which view model and payment data types screen and request are cast to, and
 * which builder receives the reply. The three values are stored once and read each time run
 * executes.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel;

import java.util.HashMap;
import java.util.TimerTask;

import app.network.ApiRequestType;
import app.data.model.IntlPaymentsData;
import app.model.PaymentData;
import qa.ooredoo.omm.data.model.requesthashmap.CashInOutRequestHashMap;
import qa.ooredoo.omm.ui.base.BaseViewModel;
import qa.ooredoo.omm.ui.payments.PaymentViewModel;
import qa.ooredoo.omm.ui.payments.ShahryBillOtpRequestBuilder;

public final class VoucherStatusTask extends TimerTask {
    public final BaseViewModel screen;
    public final Object request;
    public final String reference;
    public final int taskType;


    public VoucherStatusTask(BaseViewModel viewModel, Object otpRequestData, String otpRef, int taskType) {
        this.taskType = taskType;
        screen = viewModel;
        request = otpRequestData;
        reference = otpRef;
    }

    @Override
    public void run() {
        // taskType 0 expects an InternationalPaymentsViewModel with IntlPaymentsData. Any other
        // value, negative included, takes the default branch. A screen or request of the wrong
        // class for the chosen branch fails with ClassCastException inside run.
        switch (taskType) {
            case 0: {
                InternationalPaymentsViewModel viewModel = (InternationalPaymentsViewModel) screen;
                IntlPaymentsData data = (IntlPaymentsData) request;
                String txnId = data.getTxnId();
                // A null transaction id is sent as an empty string rather than passed on.
                HashMap<String, Object> statusRequest = CashInOutRequestHashMap.INSTANCE
                        .getVoucherTxnStatusRequestHashMap(txnId == null ? "" : txnId);
                viewModel.getCashInOutUseCase().callApi(statusRequest, ApiRequestType.CASHOUTVOUCHERTXNSTATUS,
                        new OtpAuthRequestBuilder(data, reference, viewModel));
                break;
            }
            default: {
                PaymentViewModel viewModel = (PaymentViewModel) screen;
                PaymentData data = (PaymentData) request;
                String txnId = data.getTxnId();
                HashMap<String, Object> statusRequest = CashInOutRequestHashMap.INSTANCE
                        .getVoucherTxnStatusRequestHashMap(txnId == null ? "" : txnId);
                viewModel.getCashInOutUseCase().callApi(statusRequest, ApiRequestType.CASHOUTVOUCHERTXNSTATUS,
                        new ShahryBillOtpRequestBuilder(reference, data, viewModel));
                break;
            }
        }
    }
}
