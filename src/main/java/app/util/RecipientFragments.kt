package app.util

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import qa.ooredoo.omm.ui.sendmoneyinternational.AddedRecipientCount
import qa.ooredoo.omm.ui.sendmoneyinternational.CapturedRecipientInfo

/**
 * Adds the first screen of a transfer flow to [containerId] with the recipient it works on
 * (argument "recipientData") and, for the bank picker, the count of recipients added so far
 * ("addedRecipientCount"), and commits.
 */
fun FragmentTransaction.addRecipientFragment(
    containerId: Int,
    fragment: Fragment,
    recipientData: CapturedRecipientInfo,
    addedRecipientCount: AddedRecipientCount? = null
) {
    fragment.arguments = (fragment.arguments ?: Bundle()).apply {
        putParcelable("recipientData", recipientData)
        if (addedRecipientCount != null) putParcelable("addedRecipientCount", addedRecipientCount)
    }
    add(containerId, fragment)
    commit()
}
