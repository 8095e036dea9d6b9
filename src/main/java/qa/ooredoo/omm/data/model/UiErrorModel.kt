/*
 * Carries an optional message with the SnackbarType to show it with; the one-argument form leaves
 * the message null.
 */
package qa.ooredoo.omm.data.model

class UiErrorModel(val message: String?, @Transient var snackbarType: SnackbarType) {
    constructor(snackbarType: SnackbarType) : this(null, snackbarType)
}
