package qa.ooredoo.omm.ui.valtetec

/**
 * The dismiss and cancel actions of the sub-wallet reject sheets (QID screen and front-QID screen):
 * the sheet closes itself, so they do nothing more; only the reject listener acts.
 */
object ValteTecSheetActions {
    val QID_REJECT_DISMISS: () -> Unit = {}
    val QID_REJECT_CANCEL: () -> Unit = {}
    val FRONT_QID_REJECT_DISMISS: () -> Unit = {}
    val FRONT_QID_REJECT_CANCEL: () -> Unit = {}
}
