/*
 * Click action that opens the nationality search screen with the fragment's nationality list and
 * the recipient's piType, for a result through nationalityLauncher.
 */
package qa.ooredoo.omm.ui.exchangehouse

import android.content.Intent
import kotlin.Function0
import kotlin.jvm.internal.Lambda

class OpenNationalityAction(private val fragment: OtherExchangeHouseRecipientInformationFragment) : Lambda<Any>(0), Function0<Any>{
    override fun invoke(): Any {
        val intent = Intent(fragment.requireContext(), OtherExchangeSearchNationalityActivity::class.java)
        intent.putExtra("recipientNationalityList", fragment.nationalityList)
        intent.putExtra("piType", fragment.capturedRecipientInfo.piType)
        // Launching through the fragment's registered launcher sends the chosen result back to
        // that launcher's callback.
        fragment.nationalityLauncher.launch(intent,null)
        return Unit
    }
}
