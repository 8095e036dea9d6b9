/*
 * A no-argument function that, when invoked, asks the fragment to delete the current recipient.
 */
package qa.ooredoo.omm.ui.exchangehouse

class DeleteRecipientAction(private val fragment: OtherExchangeHouseRecipientInformationFragment) : Function0<kotlin.Unit> {
    override fun invoke(): kotlin.Unit {
        fragment.listenerDeleteRecipient()
        return kotlin.Unit
    }
}
