package app.permissions

/**
 * The state of a runtime permission request in MediaAccessHelper, folded over the permissions asked
 * for: all granted, can still be asked, denied for good, or nothing to ask.
 */
enum class BaseBinding {
    GRANTED,
    CAN_ASK,
    DENIED,
    NONE
}
