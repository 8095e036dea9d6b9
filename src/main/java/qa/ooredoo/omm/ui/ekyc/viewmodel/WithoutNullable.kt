package qa.ooredoo.omm.ui.ekyc.viewmodel

/** The migrate-to-full-wallet request's callbacks. */
internal class WithoutNullable(viewModel: EkycFormViewModel) : WalletRequestCallbacks(viewModel)
