package qa.ooredoo.omm.ui.sendmoneyinternational

// The extra and pop-up tag names the select-recipient screen (SelectRecipientFragment) uses.

/** The key of the result extra that tells the caller whether a recipient was picked. */
const val IS_RECIPIENT_SELECTED = "isRecipientSelected"

/** The screens the select-recipient screen saves as the pop-up tag (savePopUpTag) before it leaves. */
const val CURRENT_SCREEN_ADD_RECIPIENT = "add_recipient"
const val CURRENT_SCREEN_ADD_RECIPIENT_FLOW = "add_recipient_flow"
const val CURRENT_SCREEN_ADD_BANK_DETAILS = "add_bank_details"
