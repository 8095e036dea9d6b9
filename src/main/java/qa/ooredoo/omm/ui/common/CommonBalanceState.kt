package qa.ooredoo.omm.ui.common

import androidx.lifecycle.MutableLiveData

/**
 * The wallet-balance answer a transfer screen waits for (TransferViewModel.balanceState): the
 * handlers set the response, the review screen observes it.
 */
class CommonBalanceState : MutableLiveData<Any>()
