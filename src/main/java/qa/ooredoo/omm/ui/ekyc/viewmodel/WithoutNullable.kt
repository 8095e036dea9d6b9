package qa.ooredoo.omm.ui.ekyc.viewmodel

/** The migrate-to-full-wallet request's callbacks: its response goes to migrateWalletResult. */
internal class WithoutNullable(viewModel: EkycFormViewModel) :
    WalletRequestCallbacks(viewModel, viewModel.migrateWalletResult)
