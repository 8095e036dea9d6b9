package qa.ooredoo.omm.ui.sendmoneyinternational

/**
 * How the recipient form was reached (CapturedRecipientInfo.naviMode): adding a recipient in the
 * send flow, editing the beneficiary chosen for a transfer, or adding, editing or viewing one from
 * recipient management.
 */
enum class RecipientMode {
    ADD,
    BENF_EDIT,
    MGMT_ADD,
    MGMT_EDIT,
    MGMT_VIEW
}
