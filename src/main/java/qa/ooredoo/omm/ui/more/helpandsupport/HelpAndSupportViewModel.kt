/*
 * Holds the state the help screens share: lazily built LiveData that the launch and category
 * callbacks fill, and the flags that choose which topic opens. Views go to analytics through
 * commonUseCase, and both use cases have their jobs cancelled when the model is cleared.
 */
package qa.ooredoo.omm.ui.more.helpandsupport

import androidx.lifecycle.MutableLiveData
import qa.ooredoo.omm.data.model.responsemodel.CategoryDescResp
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.ApiRequestHandler
import app.usecase.HelpAndSupportDataSource
import kotlin.lazy

class HelpAndSupportViewModel(
    val commonUseCase: ApiRequestHandler,
    val helpAndSupportUseCase: HelpAndSupportDataSource,
) : BaseViewModel() {

    /**
     * Each LiveData sits in a Lazy and is created on first .value access, so callers read the
     * holder's value before observing or setting.
     */
    @JvmField val launchState = lazy { MutableLiveData<Any>() }

    val contactUsArText = lazy { MutableLiveData<String>() }

    val contactUsEnText = lazy { MutableLiveData<String>() }

    val helpTopicsLiveData = lazy { MutableLiveData<List<*>>() }

    val categoriesLiveData = lazy { MutableLiveData<List<*>>() }

    val categoryDescLiveData = lazy { MutableLiveData<CategoryDescResp>() }

    /**
     * When true, CategoryTopicsOpener opens the first topic of the response rather than
     * defaultTopicId.
     */
    var openFirstTopic: Boolean = true

    lateinit var defaultTopicId: String

    var currentTopicId: String? = null

    var topicList: List<Any> = ArrayList()

    fun trackView(id: String) {
        // Sends a "view" event with the id and the selected language, and an empty last argument.
        commonUseCase.trackEvent("view", id, getSelectedLanguage(), "")
    }

    override fun onCleared() {
        super.onCleared()
        commonUseCase.cancelJobs()
        helpAndSupportUseCase.cancelJobs()
    }

    // ---- more: members under the names the help screens use.
    /** The topic or category the detail screen asks for (kept in [currentTopicId]). */
    var topicOrCategoryId: String
        get() = currentTopicId ?: ""
        set(value) { currentTopicId = value }

    fun sendAnalytics(id: String) = trackView(id)
}
