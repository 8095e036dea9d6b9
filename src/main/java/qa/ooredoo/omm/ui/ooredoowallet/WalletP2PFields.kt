package qa.ooredoo.omm.ui.ooredoowallet

import app.databinding.WalletP2PBinding

// The P2P recipient form's fields under the names its watchers and listeners use: the wallet number
// of another local wallet (text_layout_wallet_number), the Ooredoo wallet number
// (layout_wallet_number), and the recipient's first and last name.
val WalletP2PBinding.walletNumberLayout get() = tilWalletNumber
val WalletP2PBinding.walletNumberInput get() = etTextLayoutWalletNumber
val WalletP2PBinding.ooredooWalletNumberLayout get() = tilWalletNumberLayout
val WalletP2PBinding.ooredooWalletNumberInput get() = etWalletNumber
val WalletP2PBinding.firstNameLayout get() = textLayoutFirstName
val WalletP2PBinding.firstNameInput get() = etFirstName
val WalletP2PBinding.lastNameLayout get() = textLayoutLastName
val WalletP2PBinding.lastNameInput get() = etLastName
