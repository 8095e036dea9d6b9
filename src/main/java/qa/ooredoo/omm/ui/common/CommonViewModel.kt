package qa.ooredoo.omm.ui.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.base.BaseAdapterItem
import app.permissions.ContactEntity
import javax.inject.Inject
import qa.ooredoo.omm.data.model.responsemodel.CommonIdName
import android.app.Application
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.ApiRequestHandler

class CommonViewModel @Inject constructor(
    val ooredooApplication: Application,
    private val commonUseCase: ApiRequestHandler
) : BaseViewModel() {

    var isLoading: Boolean = false
    val nonDigitRegex = "[^0-9]".toRegex()
    val lazyFirst = lazy { MutableLiveData<ArrayList<CommonIdName?>>() }
    private val lazySecond = lazy { MutableLiveData<Any>() }
    /** Whether the contacts search is open, as the contacts screen's search set-up (SearchViewSetupAction) sets it; the contacts binding reads it. */
    val searchActive: Lazy<MutableLiveData<Any>> get() = lazySecond

    override fun onCleared() {
        super.onCleared()
        commonUseCase.cancelJobs()
    }

    /** Logs the screen's event with the selected language (the search screen's view). */
    fun trackScreenEvent(event: String, id: String) =
        commonUseCase.trackEvent(event, id, getSelectedLanguage(), "")

    /** The screen's view event, under the name the contacts screen logs it by on resume. */
    fun loadScreenTimeAnalytics(screenKey: String) = trackScreenEvent("view", screenKey)

    /** The contact the picker's user tapped (ContactsSelectActivity hands it back as its result). */
    val pickedContactLiveData by lazy { MutableLiveData<ContactEntity>() }

    /**
     * Loads the phone's contacts with a number of the given country (ISO3) into [lazyFirst] (CommonIdNameLoader).
     * [isContact] is what the opener (MediaAccessHelper) passes; no loader reads it.
     */
    fun fetch(countryCodeIso3: String, isContact: Boolean) {
        viewModelScope.launch { CommonIdNameLoader(countryCodeIso3, this@CommonViewModel).load(this) }
    }

    /** A tapped contact row (name, national number) becomes the picked contact; [isNewRecipient] is read by nothing. */
    fun saveRecipientInfoToAppSharedPref(item: BaseAdapterItem, isNewRecipient: Boolean) {
        (item as? CommonIdName)?.let { pickedContactLiveData.value = ContactEntity(it.name, it.id) }
    }
}
