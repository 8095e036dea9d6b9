/*
 * Builds a new DashboardViewModel3 on every get call from seventeen injected providers. The first
 * nine results, the application included, go to the constructor. The remaining eight are set
 * afterwards through fields and setters of BaseViewModel. Each provider's result is cast to a
 * fixed type, so a provider wired to the wrong type fails with ClassCastException only when get
 * runs.
 */
package qa.ooredoo.omm.ui.dashboard.viewmodel;

import javax.inject.Provider;
import rg.NetworkStatusLiveData;
import app.preferences.EncryptedPrefs;
import app.usecase.AmlDataSource;
import app.usecase.ApiRequestHandler;
import app.usecase.HomeDataSource;
import app.usecase.PaySalaryRequestHandler;
import app.usecase.PaymentRequestHandler;
import app.usecase.ValteTecUseCase;
import app.usecase.TransactionLimitsUseCase;
import app.usecase.VirtualCardUseCase;
import app.usecase.WalletUseCase;
import qa.ooredoo.omm.OoredooApplication;
import qa.ooredoo.omm.ui.base.BaseViewModel;

public final class DashboardViewModelFactory implements Provider {
    public final Provider applicationProvider;
    public final Provider headerProvider;
    public final Provider userProvider;
    /**
     * These names also differ from their results: configProvider gives a WalletUseCase,
     * mainProvider an AmlDataSource, cacheProvider a VirtualCardUseCase, requestProvider an
     * ApiRequestHandler, accountProvider a ValteTecUseCase and tokenProvider a
     * PaymentRequestHandler.
     */
    public final Provider configProvider;
    public final Provider mainProvider;
    public final Provider cacheProvider;
    public final Provider requestProvider;
    public final Provider accountProvider;
    public final Provider tokenProvider;
    /**
     * rateProvider gives an AmlDataSource, listProvider a HomeDataSource, cardProvider a
     * PaySalaryRequestHandler, dealProvider a ValteTecUseCase, voucherProvider an
     * ApiRequestHandler, notificationProvider a TransactionLimitsUseCase, navigatorProvider a
     * NetworkStatusLiveData and actionProvider an EncryptedPrefs.
     */
    public final Provider rateProvider;
    public final Provider listProvider;
    public final Provider cardProvider;
    public final Provider dealProvider;
    public final Provider voucherProvider;
    public final Provider notificationProvider;
    public final Provider navigatorProvider;
    public final Provider actionProvider;


    /**
     * Provider names don't match what they yield: headerProvider gives a HomeDataSource and
     * userProvider gives a PaySalaryRequestHandler. A swapped handle only fails at the casts in
     * get().
     */
    public DashboardViewModelFactory(
            Provider applicationProvider,
            Provider headerProvider,
            Provider userProvider,
            Provider configProvider,
            Provider mainProvider,
            Provider cacheProvider,
            Provider requestProvider,
            Provider accountProvider,
            Provider tokenProvider,
            Provider rateProvider,
            Provider listProvider,
            Provider cardProvider,
            Provider dealProvider,
            Provider voucherProvider,
            Provider notificationProvider,
            Provider navigatorProvider, Provider actionProvider) {

        this.applicationProvider = applicationProvider;
        this.headerProvider = headerProvider;
        this.userProvider = userProvider;
        this.configProvider = configProvider;
        this.mainProvider = mainProvider;
        this.cacheProvider = cacheProvider;
        this.requestProvider = requestProvider;
        this.accountProvider = accountProvider;
        this.tokenProvider = tokenProvider;
        this.rateProvider = rateProvider;
        this.listProvider = listProvider;
        this.cardProvider = cardProvider;
        this.dealProvider = dealProvider;
        this.voucherProvider = voucherProvider;
        this.notificationProvider = notificationProvider;
        this.navigatorProvider = navigatorProvider;
        this.actionProvider = actionProvider;


    }

    @Override
    public final Object get() {

        // The result is cast to OoredooApplication, so the application provider must yield that
        // subclass.
        OoredooApplication application = (OoredooApplication) this.applicationProvider.get();
        HomeDataSource header = (HomeDataSource) this.headerProvider.get();
        PaySalaryRequestHandler user = (PaySalaryRequestHandler) this.userProvider.get();
        WalletUseCase config = (WalletUseCase) this.configProvider.get();
        AmlDataSource main = (AmlDataSource) this.mainProvider.get();
        VirtualCardUseCase cache = (VirtualCardUseCase) this.cacheProvider.get();
        ApiRequestHandler request = (ApiRequestHandler) this.requestProvider.get();
        ValteTecUseCase account = (ValteTecUseCase) this.accountProvider.get();
        PaymentRequestHandler token = (PaymentRequestHandler) this.tokenProvider.get();

        // Five types come from two providers each, AmlDataSource, HomeDataSource,
        // PaySalaryRequestHandler, ValteTecUseCase and ApiRequestHandler, one for the constructor
        // and one for the later fields, so swapping such a pair raises no cast error.
        BaseViewModel dashViewModel = new DashboardViewModel3(application, header, user, config, main, cache, request, account, token);

        // remaining dependencies are injected into the base view model's fields
        dashViewModel.amlUseCase = (AmlDataSource) rateProvider.get();
        dashViewModel.homeUseCase = (HomeDataSource) listProvider.get();
        dashViewModel.setHistoryUseCase((PaySalaryRequestHandler) cardProvider.get());
        dashViewModel.setNotificationUseCase((ValteTecUseCase) dealProvider.get());
        dashViewModel.commonUseCase = (ApiRequestHandler) voucherProvider.get();
        dashViewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) notificationProvider.get();
        dashViewModel.netChangeObserver = (NetworkStatusLiveData) navigatorProvider.get();
        dashViewModel.setSharedPref((EncryptedPrefs) actionProvider.get());

        // Each call returns a separate instance; nothing is cached in this factory.
        return dashViewModel;
    }
}
