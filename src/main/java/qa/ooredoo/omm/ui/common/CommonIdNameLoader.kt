/*
 * Builds the contact list as CommonIdName entries: it loads contacts and their phone numbers at
 * the same time, pairs them by key and publishes the list to the view model's lazyFirst holder.
 */
package qa.ooredoo.omm.ui.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import com.google.i18n.phonenumbers.PhoneNumberUtil
import qa.ooredoo.omm.data.model.responsemodel.CommonIdName
import app.util.CommonUtils

class CommonIdNameLoader(
    private val countryCodeIso3: String,
    private val viewModel: CommonViewModel
) {

    suspend fun load(scope: CoroutineScope) {
        val data = ArrayList<CommonIdName?>()
        val preferences = PhoneNumberUtil.getInstance()
        // Every entry gets the same calling code, taken from libphonenumber for the region that
        // iso3ToIso2 returns.
        val code = preferences.getCountryCodeForRegion(CommonUtils.iso3ToIso2(countryCodeIso3)).toString()
        val contactsDeferred = scope.async { LoadContactsCoroutine(viewModel).loadContacts() }
        val numberDeferred = scope.async { viewModel.collectContactNumbers(countryCodeIso3) }
        val contacts = contactsDeferred.await()
        val numbers = numberDeferred.await()
        var name = ""
        var number = ""

        for ((key, name1) in contacts) {
            // Contacts with no numbers under their key are skipped.
            val phones = numbers[key] ?: continue

            // An entry is skipped only when it equals the one just added, so a name and phone
            // repeated further apart are kept; e.g. phones [5551, 5551, 5552] add 5551 and 5552.
            phones.forEach { phone ->
                if (name != name1 || number != phone)
                data.add(
                    CommonIdName(phone, name1, code, "", "", "", "", "")
                )
                name = name1
                number = phone
            }
        }
        viewModel.lazyFirst.value.setValue(data)
    }


}
