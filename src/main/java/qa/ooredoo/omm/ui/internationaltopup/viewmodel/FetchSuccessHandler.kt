package qa.ooredoo.omm.ui.internationaltopup.viewmodel

/**
 * The success handler FetchConfigurator installs: the transaction status reply's handler, which no
 * other configurator installs (both hide the progress bar with isToDismiss false, as
 * FetchConfigurator's error handler HideLoadingErrorHandler does).
 */
typealias FetchSuccessHandler = TransactionStatusHandler
