package qa.ooredoo.omm.ui.giftvouchers.viewmodel

/**
 * The success handler ExecuteWithErrorCallbacks installs: the recent-and-popular vouchers reply's
 * handler, which no other request block installs (both it and the block's error handler
 * ShowErrorAndHideProgress hide the progress bar with isProgressBtn false).
 */
typealias GiftVouchersResponseHandler = RecentAndPopularVouchersHandler
