/*
 * Sends a CASHOUTVOUCHERTXNSTATUS request for a payment's transaction id through a view model's
 * cash-in/out use case, and taskType picks the reply handler. Type 0 pairs PaymentViewModel2 with
 * ShahryBillRequestBuilder, and type 1 pairs ShahryBillPayViewModel with ShahryBillExecuteBlock.
 * Both cases pass forceRefresh on to the handler.
 */
package qa.ooredoo.omm.ui.payments;

import java.util.HashMap;
import java.util.TimerTask;

import app.network.ApiRequestType;
import app.model.PaymentData;
import qa.ooredoo.omm.data.model.requesthashmap.CashInOutRequestHashMap;

public final class PaymentAuthTask extends TimerTask {
    public final Object screen;
    public final Object request;
    /**
     * Handed unchanged to the reply handler; run does not use it to choose a branch.
     */
    public final boolean forceRefresh;
    public final int taskType;

    public PaymentAuthTask(int taskType, Object screen, Object request, boolean forceRefresh) {
        this.taskType = taskType;
        this.screen = screen;
        this.request = request;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void run() {
        // screen is typed Object, so a value whose class does not match the chosen case fails with
        // ClassCastException when the task runs. request must be PaymentData in both cases.
        switch (taskType) {
            case 0: {
                PaymentViewModel2 viewModel = (PaymentViewModel2) screen;
                PaymentData data = (PaymentData) request;
                String txnId = data.getTxnId();
                // A null transaction id becomes an empty string.
                HashMap<String, Object> statusRequest = CashInOutRequestHashMap.INSTANCE
                        .getVoucherTxnStatusRequestHashMap(txnId == null ? "" : txnId);
                viewModel.getCashInOutUseCase().callApi(statusRequest, ApiRequestType.CASHOUTVOUCHERTXNSTATUS,
                        new ShahryBillRequestBuilder(viewModel, forceRefresh, data));
                break;
            }
            case 1: {
                ShahryBillPayViewModel viewModel = (ShahryBillPayViewModel) screen;
                PaymentData data = (PaymentData) request;
                String txnId = data.getTxnId();
                HashMap<String, Object> statusRequest = CashInOutRequestHashMap.INSTANCE
                        .getVoucherTxnStatusRequestHashMap(txnId == null ? "" : txnId);
                viewModel.getCashInOutUseCase().callApi(statusRequest, ApiRequestType.CASHOUTVOUCHERTXNSTATUS,
                        new ShahryBillExecuteBlock(data, viewModel, forceRefresh));
                break;
            }
            // Sends nothing, so the task completes without any request.
            default: {
                // The merchant path (taskType 2 and above) is MerchantTxnStatusTask in
                // scanandpay/othermerchants, which schedules it with the same arguments.
                break;
            }
        }
    }
}
