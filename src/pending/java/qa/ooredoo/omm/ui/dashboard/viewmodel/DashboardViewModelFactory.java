package qa.ooredoo.omm.ui.dashboard.viewmodel;

import factory.ObjectProvider;
import inject.Handle;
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

/**
 * Builds a new DashboardViewModel on every get(). Nine handles feed the constructor and the other
 * eight fill fields afterwards.
 */
public final class DashboardViewModelFactory implements ObjectProvider {
    public final Handle applicationProvider;
    public final Handle headerProvider;
    public final Handle userProvider;
    public final Handle configProvider;
    public final Handle mainProvider;
    public final Handle cacheProvider;
    public final Handle requestProvider;
    public final Handle accountProvider;
    public final Handle tokenProvider;
    public final Handle rateProvider;
    public final Handle listProvider;
    public final Handle cardProvider;
    public final Handle dealProvider;
    public final Handle voucherProvider;
    public final Handle notificationProvider;
    public final Handle navigatorProvider;
    public final Handle actionProvider;


    /**
     * Handle names don't match what they yield: headerProvider gives a HomeDataSource and
     * userProvider gives a PaySalaryRequestHandler. A swapped handle only fails at the casts in
     * get().
     */
    public DashboardViewModelFactory(
            Handle applicationProvider,
            Handle headerProvider,
            Handle userProvider,
            Handle configProvider,
            Handle mainProvider,
            Handle cacheProvider,
            Handle requestProvider,
            Handle accountProvider,
            Handle tokenProvider,
            Handle rateProvider,
            Handle listProvider,
            Handle cardProvider,
            Handle dealProvider,
            Handle voucherProvider,
            Handle notificationProvider,
            Handle navigatorProvider, Handle actionProvider) {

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

        // Every handle is asked again on each call, so whether instances are shared depends on the
        // handles.
        OoredooApplication application = (OoredooApplication) this.applicationProvider.get();
        HomeDataSource header = (HomeDataSource) this.headerProvider.get();
        PaySalaryRequestHandler user = (PaySalaryRequestHandler) this.userProvider.get();
        WalletUseCase config = (WalletUseCase) this.configProvider.get();
        AmlDataSource main = (AmlDataSource) this.mainProvider.get();
        VirtualCardUseCase cache = (VirtualCardUseCase) this.cacheProvider.get();
        ApiRequestHandler request = (ApiRequestHandler) this.requestProvider.get();
        ValteTecUseCase account = (ValteTecUseCase) this.accountProvider.get();
        PaymentRequestHandler token = (PaymentRequestHandler) this.tokenProvider.get();

        // Arguments are positional. AmlDataSource, HomeDataSource and other types appear both here
        // and in the fields, so swapping two handles of the same type would compile and wire the
        // wrong instance.
        BaseViewModel dashViewModel = new DashboardViewModel3(application, header, user, config, main, cache, request, account, token);

        // remaining dependencies are injected into the base view model's fields
        dashViewModel.setBaseAmlUseCase((AmlDataSource) rateProvider.get());
        dashViewModel.setBaseHomeUseCase((HomeDataSource) listProvider.get());
        dashViewModel.setHistoryUseCase((PaySalaryRequestHandler) cardProvider.get());
        dashViewModel.setNotificationUseCase((ValteTecUseCase) dealProvider.get());
        dashViewModel.setBaseCommonUseCase((ApiRequestHandler) voucherProvider.get());
        dashViewModel.setBaseTransactionLimitsUseCase((TransactionLimitsUseCase) notificationProvider.get());
        dashViewModel.setOnNetChange((NetworkStatusLiveData) navigatorProvider.get());
        dashViewModel.setSharedPref((EncryptedPrefs) actionProvider.get());

        return dashViewModel;
    }
}
