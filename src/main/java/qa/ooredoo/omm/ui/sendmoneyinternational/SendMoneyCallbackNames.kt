package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.data.model.ErrorModel

// The send-money callback blocks' handlers under the names those blocks install them by.

/** The Bangladesh bank list request's callbacks, with the bank and district already chosen. */
typealias BangladeshBankCallback = BankDetailsRequestBuilder

/** ExecuteConfigLambda's success: a "0" reply goes to bankCodeLazy, any other is shown. */
typealias ConfigSuccessLambda = CommonResponseLambda

/** ExecuteConfigLambda's cancel handler: the package's no-op one. */
typealias DefaultHandlerLambda = DefaultErrorHandler

/** ExecuteConfigLambda's failure: ShowErrorHandlerB9 (progress off, the error shown) in the error callback's type. */
class ConfigErrorLambda(viewModel: SendMoneyInternationalViewModel) : (ErrorModel) -> Unit {
    private val handler = ShowErrorHandlerB9(viewModel)
    override fun invoke(error: ErrorModel) {
        handler(error)
    }
}

/** The bank search's view model: the IFSC search's (bank, state, city and branch lists). */
typealias BankSearchViewModel = SendMoneyInternationalViewModel7

/** The bank search's success: a "0" bank list reply goes to resultLiveData, any other is shown. */
typealias BankSearchSuccessHandler = BankListResponseHandler2

/** The bank search's failure: progress off, the error shown. */
typealias BankSearchErrorHandler = SendMoneyErrorHandler
