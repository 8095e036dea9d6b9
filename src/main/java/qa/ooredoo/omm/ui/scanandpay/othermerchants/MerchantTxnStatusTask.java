package qa.ooredoo.omm.ui.scanandpay.othermerchants;

import java.util.TimerTask;

import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuth;
import qa.ooredoo.omm.data.model.responsemodel.TransactionPreAuthNAuthResponse;

/**
 * Timer job for the merchant payment's transaction status check: the merchant path of
 * ui/payments/PaymentAuthTask (its taskType 2 and above), moved here so the payment screens'
 * tasks compile without the merchant view model.
 */
public final class MerchantTxnStatusTask extends TimerTask {
    public final Object screen;
    public final Object request;
    public final boolean forceRefresh;

    public MerchantTxnStatusTask(Object screen, Object request, boolean forceRefresh) {
        this.screen = screen;
        this.request = request;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void run() {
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
    }
}
