package qa.ooredoo.omm.ui.payments;

import java.util.HashMap;
import java.util.TimerTask;

import app.network.ApiRequestType;
import app.model.PaymentData;
import qa.ooredoo.omm.data.model.requesthashmap.CashInOutRequestHashMap;
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuth;
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse;
import qa.ooredoo.omm.ui.scanandpay.othermerchants.OtherMerchantsViewModel;
import qa.ooredoo.omm.ui.scanandpay.othermerchants.TxnStatusCallback;

/**
 * Timer job for transaction status checks. taskType decides what screen and request must hold.
 */
public final class PaymentAuthTask extends TimerTask {
    public final Object screen;
    public final Object request;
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
        // Cases 0 and 1 poll the voucher status for PaymentViewModel2 and ShahryBillPayViewModel
        // with PaymentData. Any other value takes the merchant path.
        switch (taskType) {
            case 0: {
                PaymentViewModel2 viewModel = (PaymentViewModel2) screen;
                PaymentData data = (PaymentData) request;
                String txnId = data.getTxnId();
                HashMap<String, Object> statusRequest = CashInOutRequestHashMap.INSTANCE
                        .getVoucherTxnStatusRequestHashMap(txnId == null ? "" : txnId);
                viewModel.requestHandler.callApi(statusRequest, ApiRequestType.CASHOUTVOUCHERTXNSTATUS,
                        new PaymentVoucherStatusCallback(viewModel, forceRefresh, data));
                break;
            }
            case 1: {
                ShahryBillPayViewModel viewModel = (ShahryBillPayViewModel) screen;
                PaymentData data = (PaymentData) request;
                String txnId = data.getTxnId();
                HashMap<String, Object> statusRequest = CashInOutRequestHashMap.INSTANCE
                        .getVoucherTxnStatusRequestHashMap(txnId == null ? "" : txnId);
                viewModel.requestHandler.callApi(statusRequest, ApiRequestType.CASHOUTVOUCHERTXNSTATUS,
                        new ShahryVoucherStatusCallback(data, viewModel, forceRefresh));
                break;
            }
            default: {
                // In this branch the roles swap: screen carries the
                // TransactionPreAuthNAuthResponse and request carries the OtherMerchantsViewModel.
                TransactionPreAuthNAuth transaction = ((TransactionPreAuthNAuthResponse) screen).getTransaction();
                String systemId;
                // A missing transaction or system id falls back to "0", so fetchTxnStatus never
                // receives null here.
                if (transaction == null || (systemId = transaction.getSystemId()) == null) {
                    systemId = "0";
                }
                OtherMerchantsViewModel viewModel = ((OtherMerchantsViewModel) request);
                viewModel.fetchTxnStatus(systemId, forceRefresh, false, new TxnStatusCallback(screen, viewModel));
                break;
            }
        }
    }
}
