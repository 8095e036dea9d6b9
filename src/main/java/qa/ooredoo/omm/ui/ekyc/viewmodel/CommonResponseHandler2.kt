package qa.ooredoo.omm.ui.ekyc.viewmodel

/** The wallet status change's reply handler under the name the change's request block (ChangeWalletStatusRequestBlock) gives it. */
typealias CommonResponseHandler2 = ChangeWalletStatusSuccessCallback
