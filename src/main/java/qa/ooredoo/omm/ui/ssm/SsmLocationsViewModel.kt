/*
 * Loads the area list and the location list for the locator screen through one LocateSsmUseCase
 * and publishes them as LiveData. getAreas sets its own callbacks, while getLocationsByArea hands
 * them to LocationByAreaRequestBlock. Both show the progress bar before the call and hide it on
 * success or error.
 */
package qa.ooredoo.omm.ui.ssm

import androidx.lifecycle.MutableLiveData
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requestmodel.GenericSingleSelectionListItemModel
import qa.ooredoo.omm.data.model.responsemodel.SsmAreasResponse
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.LocateSsmUseCase

class SsmLocationsViewModel(
    val locateSsmUseCase: LocateSsmUseCase,
) : BaseViewModel() {

    /**
     * This is -1 until the first pick. The activity passes it to the area sheet and overwrites it
     * with the picked area's position.
     */
    var selectedIndex: Int = -1
    val areasLiveData: MutableLiveData<List<GenericSingleSelectionListItemModel>> by lazy {
        MutableLiveData<List<GenericSingleSelectionListItemModel>>()
    }
    /** [selectedIndex] and [areasLiveData] under the names the area picker's kind of ViewActionDispatcher (16) uses. */
    var selectedAreaPosition: Int
        get() = selectedIndex
        set(value) { selectedIndex = value }
    fun getItems() = areasLiveData
    /** The locator's use case, under the name the area picker (ViewActionDispatcher 16) requests the area's locations through. */
    val repository: LocateSsmUseCase get() = locateSsmUseCase
    val locationLiveData: MutableLiveData<List<Store>> by lazy {
        MutableLiveData<List<Store>>()
    }

    fun getAreas(hashMap: HashMap<String, Any>, requestType: ApiRequestType) {
        showProgressBar(true, false)
        locateSsmUseCase.execute(hashMap, requestType) {
            onSuccess = {
                showProgressBar(false, false)
                if (it is SsmAreasResponse) {
                    // Any status code other than "0" hides the progress bar but leaves
                    // areasLiveData unchanged.
                    if (it.status.code == "0") {
                        if (it.ssmAreas != null) {
                            // Each area becomes one item of its id, its name and false, in
                            // response order.
                            areasLiveData.value = it.ssmAreas?.map { area ->
                                GenericSingleSelectionListItemModel(area.areaId, area.areaName, false)
                            }
                        } else {
                            // A null area list still publishes an empty list, so observers are
                            // notified even when no areas come back.
                            areasLiveData.value = ArrayList()
                        }
                    }
                }
            }
            onError = {
                showProgressBar(false, false)
                handleError(it)
            }
            onCancel = {}
        }
    }

    fun getLocationsByArea(hashMap: HashMap<String, Any>, requestType: ApiRequestType) {
        // The progress bar shown here is hidden by LocationByAreaRequestBlock's onSuccess or
        // onError.
        showProgressBar(true, false)
        locateSsmUseCase.execute(hashMap, requestType, LocationByAreaRequestBlock(this))
    }

    override fun onCleared() {
        // Pending use case jobs are cancelled before the base class clears the view model.
        locateSsmUseCase.cancelJobs()
        super.onCleared()
    }
}
