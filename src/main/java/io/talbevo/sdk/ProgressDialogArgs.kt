package io.talbevo.sdk

import android.os.Bundle
import androidx.navigation.NavDirections
import io.talbevo.sdk.core.domain.model.Document

/**
 * Directions from the scan's progress dialog (the scan graph's start) to its help page, carrying
 * the document the help page reads ([ScannerHelpFragmentArgs]).
 */
data class ProgressDialogArgs(val document: Document) : NavDirections {
    override val actionId: Int get() = R.id.action_dialog_to_help
    override val arguments: Bundle get() = Bundle().apply { putParcelable("document", document) }
}
