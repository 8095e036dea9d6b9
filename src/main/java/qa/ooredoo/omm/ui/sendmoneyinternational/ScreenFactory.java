/*
 * Builds one of six view models, chosen by screenId, from ten injected providers. get first
 * creates the view model from applicationProvider and viewModelProvider, whose expected types
 * differ per screenId. It then fills the same eight BaseViewModel fields from the other eight
 * providers in a fixed order. Every call to get calls each of the ten providers once and returns a
 * newly constructed view model. The provider names do not describe what is cast from them; the
 * casts in each case are what each provider must supply.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational;

import javax.inject.Provider;
import rg.NetworkStatusLiveData;
import app.preferences.EncryptedPrefs;
import qa.ooredoo.omm.OoredooApplication;
import qa.ooredoo.omm.ui.base.BaseViewModel;
import qa.ooredoo.omm.ui.splashscreen.SplashViewModel;
import qa.ooredoo.omm.ui.viewprofile.ProfileViewModel;
import app.usecase.AmlDataSource;
import app.usecase.ApiRequestHandler;
import app.usecase.FxRateUseCase;
import app.usecase.HomeDataSource;
import app.usecase.LocalTransferUseCase;
import app.usecase.LoginRequestHandler;
import app.usecase.PaySalaryRequestHandler;
import app.usecase.SendMoneyInternationalRequestHandler;
import app.usecase.ValteTecUseCase;
import app.usecase.TransactionLimitsUseCase;

public final class ScreenFactory implements Provider, SendMoneyModel, qa.ooredoo.omm.ui.splashscreen.SplashScreenProvider {
    /**
     * Cast to OoredooApplication for screenIds 0, 3 and the default, to
     * SendMoneyInternationalRequestHandler for 1 and 2, and to ApiRequestHandler for 4.
     */
    public final Provider applicationProvider;
    /**
     * Cast to SendMoneyInternationalRequestHandler for 0 and 3, FxRateUseCase for 1,
     * LocalTransferUseCase for 2, LoginRequestHandler for 4 and ApiRequestHandler otherwise.
     */
    public final Provider viewModelProvider;
    /**
     * repositoryProvider through trackerProvider feed amlUseCase, homeUseCase, historyUseCase,
     * notificationUseCase, commonUseCase, transactionLimitsUseCase, netChangeObserver and
     * sharedPref, in that order. They use the same casts for every screenId.
     */
    public final Provider repositoryProvider;
    public final Provider helperProvider;
    public final Provider managerProvider;
    public final Provider controllerProvider;
    public final Provider handlerProvider;
    public final Provider listenerProvider;
    public final Provider configProvider;
    public final Provider trackerProvider;
    /**
     * Values 0 to 4 each select a specific view model; any other value, negative included, builds
     * ProfileViewModel.
     */
    public final int screenId;

    /**
     * Only stores the providers; none is called until get runs, so a provider that cannot supply
     * its value fails only then.
     */
    public ScreenFactory(Provider applicationProvider, Provider viewModelProvider, Provider repositoryProvider, Provider helperProvider, Provider managerProvider, Provider controllerProvider, Provider handlerProvider, Provider listenerProvider, Provider configProvider, Provider trackerProvider, int screenId) {
        this.screenId = screenId;
        this.applicationProvider = applicationProvider;
        this.viewModelProvider = viewModelProvider;
        this.repositoryProvider = repositoryProvider;
        this.helperProvider = helperProvider;
        this.managerProvider = managerProvider;
        this.controllerProvider = controllerProvider;
        this.handlerProvider = handlerProvider;
        this.listenerProvider = listenerProvider;
        this.configProvider = configProvider;
        this.trackerProvider = trackerProvider;
    }

    /**
     * Returns Object because the raw Provider type is implemented; callers must cast the result to
     * the view model class that matches this screenId.
     */
    @Override
    public final Object get() {
        // The providers are typed only as Provider, so each cast below must match what that provider
        // returns for this screenId. A mismatch fails with ClassCastException when get() runs.
        switch (screenId) {
            case 0: {
                BaseViewModel viewModel = new ExchangeHouseViewModel((OoredooApplication) applicationProvider.get(), (SendMoneyInternationalRequestHandler) viewModelProvider.get());
                // viewModel2 is the same object as viewModel. The eight fields below are set only
                // after the constructor returns, so the constructor cannot see the values these
                // providers supply.
                BaseViewModel viewModel2 = viewModel;

                viewModel2.amlUseCase = (AmlDataSource) repositoryProvider.get();
                viewModel2.homeUseCase = (HomeDataSource) helperProvider.get();
                viewModel2.historyUseCase = (PaySalaryRequestHandler) managerProvider.get();
                viewModel2.notificationUseCase = (ValteTecUseCase) controllerProvider.get();
                viewModel2.commonUseCase = (ApiRequestHandler) handlerProvider.get();
                viewModel2.transactionLimitsUseCase = (TransactionLimitsUseCase) listenerProvider.get();
                viewModel2.netChangeObserver = (NetworkStatusLiveData) configProvider.get();
                viewModel2.sharedPref = (EncryptedPrefs) trackerProvider.get();

                return viewModel;
            }
            case 1: {
                // Neither constructor input here is the application: applicationProvider must
                // yield a SendMoneyInternationalRequestHandler and viewModelProvider a
                // FxRateUseCase.
                BaseViewModel viewModel = new SendMoneyInternationalViewModel4((SendMoneyInternationalRequestHandler) applicationProvider.get(), (FxRateUseCase) viewModelProvider.get());
                BaseViewModel viewModel2 = viewModel;

                viewModel2.amlUseCase = (AmlDataSource) repositoryProvider.get();
                viewModel2.homeUseCase = (HomeDataSource) helperProvider.get();
                viewModel2.historyUseCase = (PaySalaryRequestHandler) managerProvider.get();
                viewModel2.notificationUseCase = (ValteTecUseCase) controllerProvider.get();
                viewModel2.commonUseCase = (ApiRequestHandler) handlerProvider.get();
                viewModel2.transactionLimitsUseCase = (TransactionLimitsUseCase) listenerProvider.get();
                viewModel2.netChangeObserver = (NetworkStatusLiveData) configProvider.get();
                viewModel2.sharedPref = (EncryptedPrefs) trackerProvider.get();

                return viewModel;
            }
            case 2: {
                // The handler is fetched before viewModelProvider even though the constructor
                // takes it second. This keeps the order of provider calls the same as in every
                // other case.
                SendMoneyInternationalRequestHandler requestHandler = (SendMoneyInternationalRequestHandler) applicationProvider.get();
                BaseViewModel viewModel = new SendMoneyInternationalViewModel6((LocalTransferUseCase) viewModelProvider.get(), requestHandler);
                BaseViewModel viewModel2 = viewModel;

                viewModel2.amlUseCase = (AmlDataSource) repositoryProvider.get();
                viewModel2.homeUseCase = (HomeDataSource) helperProvider.get();
                viewModel2.historyUseCase = (PaySalaryRequestHandler) managerProvider.get();
                viewModel2.notificationUseCase = (ValteTecUseCase) controllerProvider.get();
                viewModel2.commonUseCase = (ApiRequestHandler) handlerProvider.get();
                viewModel2.transactionLimitsUseCase = (TransactionLimitsUseCase) listenerProvider.get();
                viewModel2.netChangeObserver = (NetworkStatusLiveData) configProvider.get();
                viewModel2.sharedPref = (EncryptedPrefs) trackerProvider.get();

                return viewModel;
            }
            case 3: {
                BaseViewModel viewModel = new SendMoneyInternationalViewModel5((OoredooApplication) applicationProvider.get(), (SendMoneyInternationalRequestHandler) viewModelProvider.get());
                BaseViewModel viewModel2 = viewModel;

                viewModel2.amlUseCase = (AmlDataSource) repositoryProvider.get();
                viewModel2.homeUseCase = (HomeDataSource) helperProvider.get();
                viewModel2.historyUseCase = (PaySalaryRequestHandler) managerProvider.get();
                viewModel2.notificationUseCase = (ValteTecUseCase) controllerProvider.get();
                viewModel2.commonUseCase = (ApiRequestHandler) handlerProvider.get();
                viewModel2.transactionLimitsUseCase = (TransactionLimitsUseCase) listenerProvider.get();
                viewModel2.netChangeObserver = (NetworkStatusLiveData) configProvider.get();
                viewModel2.sharedPref = (EncryptedPrefs) trackerProvider.get();

                return viewModel;
            }
            case 4: {
                // Here applicationProvider must yield an ApiRequestHandler rather than the
                // application, and viewModelProvider a LoginRequestHandler.
                BaseViewModel viewModel = new SplashViewModel((ApiRequestHandler) applicationProvider.get(), (LoginRequestHandler) viewModelProvider.get());
                BaseViewModel viewModel2 = viewModel;

                viewModel2.amlUseCase = (AmlDataSource) repositoryProvider.get();
                viewModel2.homeUseCase = (HomeDataSource) helperProvider.get();
                viewModel2.historyUseCase = (PaySalaryRequestHandler) managerProvider.get();
                viewModel2.notificationUseCase = (ValteTecUseCase) controllerProvider.get();
                viewModel2.commonUseCase = (ApiRequestHandler) handlerProvider.get();
                viewModel2.transactionLimitsUseCase = (TransactionLimitsUseCase) listenerProvider.get();
                viewModel2.netChangeObserver = (NetworkStatusLiveData) configProvider.get();
                viewModel2.sharedPref = (EncryptedPrefs) trackerProvider.get();

                return viewModel;
            }
            // Reached for every screenId other than 0 to 4, so an unexpected id yields
            // ProfileViewModel rather than throwing.
            default: {
                BaseViewModel viewModel = new ProfileViewModel((OoredooApplication) applicationProvider.get(), (ApiRequestHandler) viewModelProvider.get());
                BaseViewModel viewModel2 = viewModel;

                viewModel2.amlUseCase = (AmlDataSource) repositoryProvider.get();
                viewModel2.homeUseCase = (HomeDataSource) helperProvider.get();
                viewModel2.historyUseCase = (PaySalaryRequestHandler) managerProvider.get();
                viewModel2.notificationUseCase = (ValteTecUseCase) controllerProvider.get();
                viewModel2.commonUseCase = (ApiRequestHandler) handlerProvider.get();
                viewModel2.transactionLimitsUseCase = (TransactionLimitsUseCase) listenerProvider.get();
                viewModel2.netChangeObserver = (NetworkStatusLiveData) configProvider.get();
                viewModel2.sharedPref = (EncryptedPrefs) trackerProvider.get();

                return viewModel;
            }
        }
    }
}
