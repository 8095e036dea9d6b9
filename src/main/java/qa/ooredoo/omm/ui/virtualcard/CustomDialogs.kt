package qa.ooredoo.omm.ui.virtualcard

/** The tags of the card confirmations (DialogFragmentCompat) the card sheet looks up to show a success in. */
enum class CustomDialogs {
    ENABLE_VC_DIALOG,
    DISABLE_VC_DIALOG
}
