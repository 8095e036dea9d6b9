package qa.ooredoo.omm.ui.base;

import androidx.lifecycle.ViewModel;

import app.usecase.AmlDataSource;
import app.usecase.ApiRequestHandler;
import app.usecase.HomeDataSource;
import app.usecase.TransactionLimitsUseCase;
import rg.NetworkStatusLiveData;

/**
 * The base use cases and the network-status live data of every view model, under the names the
 * injection component's view-model factories assign them by; BaseViewModel reads them as
 * baseAmlUseCase, baseHomeUseCase, baseCommonUseCase, baseTransactionLimitsUseCase and onNetChange.
 */
public abstract class ViewModelDependencies extends ViewModel {
    public AmlDataSource amlUseCase;
    public HomeDataSource homeUseCase;
    public ApiRequestHandler commonUseCase;
    public TransactionLimitsUseCase transactionLimitsUseCase;
    public NetworkStatusLiveData netChangeObserver;
}
