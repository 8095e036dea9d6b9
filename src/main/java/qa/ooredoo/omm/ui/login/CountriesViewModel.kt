/*
 * View model that holds a lazily created uiState LiveData of any type and cancels the countries
 * use case's jobs when it is cleared.
 */
package qa.ooredoo.omm.ui.login

import androidx.lifecycle.MutableLiveData
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.usecase.CountriesUseCase

class CountriesViewModel(val countriesListUseCase: CountriesUseCase) : BaseViewModel() {

    val uiState by lazy {
        MutableLiveData<Any>()
    }


    override fun onCleared() {
        super.onCleared()
        countriesListUseCase.cancelJobs()
    }
}
