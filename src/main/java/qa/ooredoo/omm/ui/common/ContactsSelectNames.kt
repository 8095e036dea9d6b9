package qa.ooredoo.omm.ui.common

import qa.ooredoo.omm.data.model.responsemodel.CommonIdName
import qa.ooredoo.omm.ui.sendmoneyinternational.AddInternatioalRecipientActivity

/**
 * A row of the contact picker (ContactsSelectActivity): a phone contact with a number of the picked country, as
 * CommonIdNameLoader makes it (id = the national number, name = the contact's name, spareValue = the calling code).
 */
typealias ContactsSelectResponse = CommonIdName

/** The text the picker's search matches: the contact's name. */
fun ContactsSelectResponse.getPayee(): String = name

/** The picker's "new recipient" entry: the send-money add-recipient path. */
typealias NewRecipientActivity = AddInternatioalRecipientActivity
