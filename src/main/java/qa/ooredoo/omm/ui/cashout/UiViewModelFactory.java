/*
 * Builds one of six view models on request, choosing the class from providerKind, and is itself a
 * javax.inject Provider. get() calls the first four providers for the chosen class's constructor,
 * and the types it expects from them change from case to case. It then calls providers five to
 * twelve to fill eight shared BaseViewModel fields, the same way in every case. The constructor
 * only stores the providers, so each get() returns a new instance, and a provider of the wrong
 * type shows up only inside get(), as a ClassCastException.
 */
package qa.ooredoo.omm.ui.cashout;

import javax.inject.Provider;
import rg.NetworkStatusLiveData;
import app.preferences.EncryptedPrefs;
import qa.ooredoo.omm.OoredooApplication;
import qa.ooredoo.omm.ui.base.BaseViewModel;
import qa.ooredoo.omm.ui.dashboard.viewmodel.DashboardViewModel;
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel;
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel3;
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel;
import qa.ooredoo.omm.ui.virtualcard.viewmodel.VirtualCardViewModel;
import app.usecase.AmlDataSource;
import app.usecase.ApiRequestHandler;
import app.usecase.CashInOutRequestHandler;
import app.usecase.HomeDataSource;
import app.usecase.LoginRequestHandler;
import app.usecase.PaySalaryRequestHandler;
import app.usecase.PaymentRequestHandler;
import app.usecase.SendMoneyInternationalRequestHandler;
import app.usecase.ValteTecUseCase;
import app.usecase.TransactionLimitsUseCase;
import app.usecase.UrbanPointDataSource;
import app.usecase.VirtualCardUseCase;
import app.usecase.WalletUseCase;

public final class UiViewModelFactory implements Provider {
    /**
     * Chooses what get() builds: 0 cash-out, 1 dashboard, 2 international payments, 3
     * send-money-international, 4 urban point; any other value, such as 5 or -1, gets the virtual
     * card default.
     */
    public final int providerKind;
    /**
     * Providers one to four feed the constructor, so their required types depend on providerKind;
     * for example, primaryProvider must yield the application in cases 0, 2, 3 and 4, a
     * SendMoneyInternationalRequestHandler in case 1 and a VirtualCardUseCase by default.
     */
    public final Provider primaryProvider;
    public final Provider secondaryProvider;
    public final Provider tertiaryProvider;
    public final Provider quaternaryProvider;
    /**
     * Providers five to twelve are cast to the same types in every case, so their wiring does not
     * depend on providerKind.
     */
    public final Provider fifthProvider;
    public final Provider sixthProvider;
    public final Provider seventhProvider;
    public final Provider eighthProvider;
    public final Provider ninthProvider;
    public final Provider tenthProvider;
    public final Provider eleventhProvider;
    public final Provider twelfthProvider;

    /**
     * providerKind comes last, after the twelve providers; none of the providers is called here,
     * so wiring mistakes are not caught at construction.
     */
    public UiViewModelFactory(Provider primaryProvider, Provider secondaryProvider, Provider tertiaryProvider,
                               Provider quaternaryProvider, Provider fifthProvider, Provider sixthProvider,
                               Provider seventhProvider, Provider eighthProvider, Provider ninthProvider,
                               Provider tenthProvider, Provider eleventhProvider, Provider twelfthProvider, int providerKind) {
        this.providerKind = providerKind;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.tertiaryProvider = tertiaryProvider;
        this.quaternaryProvider = quaternaryProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
        this.tenthProvider = tenthProvider;
        this.eleventhProvider = eleventhProvider;
        this.twelfthProvider = twelfthProvider;
    }

    @Override
    public Object get() {
        switch (providerKind) {
            case 0:
                // Cash-out is built from the application, the cash in/out handler, transaction
                // limits and an ApiRequestHandler; the limits and API handler come from the
                // tertiary and quaternary providers here but are fetched again from the tenth and
                // ninth for the base fields.
                BaseViewModel baseViewModel4 = new CashOutViewModel(
                        (OoredooApplication) primaryProvider.get(),
                        (CashInOutRequestHandler) secondaryProvider.get(),
                        (TransactionLimitsUseCase) tertiaryProvider.get(),
                        (ApiRequestHandler) quaternaryProvider.get());
                // Base fields are assigned only after the constructor has returned, so the
                // subclass constructor would still see them unset; this block repeats in every
                // case and must stay in sync if a field is added.
                baseViewModel4.amlUseCase = (AmlDataSource) fifthProvider.get();
                baseViewModel4.homeUseCase = (HomeDataSource) sixthProvider.get();
                baseViewModel4.historyUseCase = (PaySalaryRequestHandler) seventhProvider.get();
                baseViewModel4.notificationUseCase = (ValteTecUseCase) eighthProvider.get();
                baseViewModel4.commonUseCase = (ApiRequestHandler) ninthProvider.get();
                baseViewModel4.transactionLimitsUseCase = (TransactionLimitsUseCase) tenthProvider.get();
                baseViewModel4.netChangeObserver = (NetworkStatusLiveData) eleventhProvider.get();
                baseViewModel4.sharedPref = (EncryptedPrefs) twelfthProvider.get();
                return baseViewModel4;

            case 1:
                // Dashboard is the only kind whose constructor takes no application object, so its
                // first provider must yield a request handler instead.
                BaseViewModel baseViewModel9 = new DashboardViewModel(
                        (SendMoneyInternationalRequestHandler) primaryProvider.get(),
                        (HomeDataSource) secondaryProvider.get(),
                        (ValteTecUseCase) tertiaryProvider.get(),
                        (AmlDataSource) quaternaryProvider.get());
                // HomeDataSource, ValteTecUseCase and AmlDataSource reach this view model twice:
                // through the constructor from providers two to four, and here from providers six,
                // eight and five.
                baseViewModel9.amlUseCase = (AmlDataSource) fifthProvider.get();
                baseViewModel9.homeUseCase = (HomeDataSource) sixthProvider.get();
                baseViewModel9.historyUseCase = (PaySalaryRequestHandler) seventhProvider.get();
                baseViewModel9.notificationUseCase = (ValteTecUseCase) eighthProvider.get();
                baseViewModel9.commonUseCase = (ApiRequestHandler) ninthProvider.get();
                baseViewModel9.transactionLimitsUseCase = (TransactionLimitsUseCase) tenthProvider.get();
                baseViewModel9.netChangeObserver = (NetworkStatusLiveData) eleventhProvider.get();
                baseViewModel9.sharedPref = (EncryptedPrefs) twelfthProvider.get();
                return baseViewModel9;

            case 2:
                // International payments expects a PaymentRequestHandler second and a
                // CashInOutRequestHandler fourth; a provider set wired for another kind fails at
                // one of these casts.
                BaseViewModel baseViewModel8 = new InternationalPaymentsViewModel(
                        (OoredooApplication) primaryProvider.get(),
                        (PaymentRequestHandler) secondaryProvider.get(),
                        (ApiRequestHandler) tertiaryProvider.get(),
                        (CashInOutRequestHandler) quaternaryProvider.get());
                baseViewModel8.amlUseCase = (AmlDataSource) fifthProvider.get();
                baseViewModel8.homeUseCase = (HomeDataSource) sixthProvider.get();
                baseViewModel8.historyUseCase = (PaySalaryRequestHandler) seventhProvider.get();
                baseViewModel8.notificationUseCase = (ValteTecUseCase) eighthProvider.get();
                baseViewModel8.commonUseCase = (ApiRequestHandler) ninthProvider.get();
                baseViewModel8.transactionLimitsUseCase = (TransactionLimitsUseCase) tenthProvider.get();
                baseViewModel8.netChangeObserver = (NetworkStatusLiveData) eleventhProvider.get();
                baseViewModel8.sharedPref = (EncryptedPrefs) twelfthProvider.get();
                return baseViewModel8;

            case 3:
                // Send-money-international takes the same first two types as the dashboard's first
                // argument would suggest only in part: the application first, then the request
                // handler second.
                BaseViewModel baseViewModel6 = new SendMoneyInternationalViewModel3(
                        (OoredooApplication) primaryProvider.get(),
                        (SendMoneyInternationalRequestHandler) secondaryProvider.get(),
                        (ApiRequestHandler) tertiaryProvider.get(),
                        (AmlDataSource) quaternaryProvider.get());
                baseViewModel6.amlUseCase = (AmlDataSource) fifthProvider.get();
                baseViewModel6.homeUseCase = (HomeDataSource) sixthProvider.get();
                baseViewModel6.historyUseCase = (PaySalaryRequestHandler) seventhProvider.get();
                baseViewModel6.notificationUseCase = (ValteTecUseCase) eighthProvider.get();
                baseViewModel6.commonUseCase = (ApiRequestHandler) ninthProvider.get();
                baseViewModel6.transactionLimitsUseCase = (TransactionLimitsUseCase) tenthProvider.get();
                baseViewModel6.netChangeObserver = (NetworkStatusLiveData) eleventhProvider.get();
                baseViewModel6.sharedPref = (EncryptedPrefs) twelfthProvider.get();
                return baseViewModel6;

            case 4:
                // Urban point is the only kind that takes an UrbanPointDataSource and a
                // LoginRequestHandler, from the second and third providers.
                BaseViewModel baseViewModel7 = new UrbanPointViewModel(
                        (OoredooApplication) primaryProvider.get(),
                        (UrbanPointDataSource) secondaryProvider.get(),
                        (LoginRequestHandler) tertiaryProvider.get(),
                        (ApiRequestHandler) quaternaryProvider.get());
                baseViewModel7.amlUseCase = (AmlDataSource) fifthProvider.get();
                baseViewModel7.homeUseCase = (HomeDataSource) sixthProvider.get();
                baseViewModel7.historyUseCase = (PaySalaryRequestHandler) seventhProvider.get();
                baseViewModel7.notificationUseCase = (ValteTecUseCase) eighthProvider.get();
                baseViewModel7.commonUseCase = (ApiRequestHandler) ninthProvider.get();
                baseViewModel7.transactionLimitsUseCase = (TransactionLimitsUseCase) tenthProvider.get();
                baseViewModel7.netChangeObserver = (NetworkStatusLiveData) eleventhProvider.get();
                baseViewModel7.sharedPref = (EncryptedPrefs) twelfthProvider.get();
                return baseViewModel7;

            default:
                // Reached for every providerKind outside 0 to 4; unlike the other kinds that take
                // the application, this one expects it from the third provider rather than the
                // first.
                BaseViewModel baseViewModel = new VirtualCardViewModel(
                        (VirtualCardUseCase) primaryProvider.get(),
                        (WalletUseCase) secondaryProvider.get(),
                        (OoredooApplication) tertiaryProvider.get(),
                        (ApiRequestHandler) quaternaryProvider.get());
                baseViewModel.amlUseCase = (AmlDataSource) fifthProvider.get();
                baseViewModel.homeUseCase = (HomeDataSource) sixthProvider.get();
                baseViewModel.historyUseCase = (PaySalaryRequestHandler) seventhProvider.get();
                baseViewModel.notificationUseCase = (ValteTecUseCase) eighthProvider.get();
                baseViewModel.commonUseCase = (ApiRequestHandler) ninthProvider.get();
                baseViewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) tenthProvider.get();
                baseViewModel.netChangeObserver = (NetworkStatusLiveData) eleventhProvider.get();
                baseViewModel.sharedPref = (EncryptedPrefs) twelfthProvider.get();
                return baseViewModel;
        }
    }
}
