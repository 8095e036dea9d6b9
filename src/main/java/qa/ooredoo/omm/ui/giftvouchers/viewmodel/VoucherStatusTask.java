/*
 * Each run sends a cash-out voucher transaction status request for the transaction id held in
 * GiftVoucherStateHolder. The response goes to a TxnStatusRequestBuilder built with the view model
 * and the loading flag.
 */
package qa.ooredoo.omm.ui.giftvouchers.viewmodel;

import java.util.HashMap;
import java.util.TimerTask;

import app.giftvoucher.GiftVoucherStateHolder;
import app.network.ApiRequestType;
import qa.ooredoo.omm.data.model.requesthashmap.GiftVouchersRequestHashMap;

public final class VoucherStatusTask extends TimerTask {

    public final GiftVouchersViewModel viewModel;
    public final boolean loading;


    public VoucherStatusTask(GiftVouchersViewModel viewModel, boolean loading) {
        this.viewModel = viewModel;
        this.loading = loading;
    }


    @Override
    public final void run() {

        GiftVouchersViewModel gvVM = viewModel;
        // The id is read on each run rather than at construction, so a repeated task queries
        // whatever transaction is stored at that moment.
        String value = GiftVoucherStateHolder.giftVoucherModel.getTxnId();
        HashMap<String, Object> voucherTxnStatusRequestHashMap = GiftVouchersRequestHashMap.INSTANCE.getVoucherTxnStatusRequestHashMap(value);
        ApiRequestType apiRequestType = ApiRequestType.CASHOUTVOUCHERTXNSTATUS;
        TxnStatusRequestBuilder noneParamRequestBuilder = new TxnStatusRequestBuilder(gvVM, this.loading);
        gvVM.getGiftVouchersUseCase().executeRequest(voucherTxnStatusRequestHashMap, apiRequestType, noneParamRequestBuilder);
    }
}
