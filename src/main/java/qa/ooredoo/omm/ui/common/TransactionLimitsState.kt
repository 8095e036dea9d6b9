package qa.ooredoo.omm.ui.common

import androidx.lifecycle.MutableLiveData

/**
 * The transaction-limits answer a transfer screen waits for (TransferViewModel.limitState): the
 * handlers set the response, the review screen observes it.
 */
class TransactionLimitsState : MutableLiveData<Any>()
