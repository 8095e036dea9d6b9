/*
 * Each get() call fetches an ApiService from the held provider and wraps it in a new repository
 * chosen by id, so two calls never return the same repository object. The id is fixed at
 * construction and every value from 0 through 31 has a case. Any other id fails only when get()
 * runs, not when the provider is built. Callers cast the returned Object to the repository type
 * their use case expects.
 */
package bi;

import app.factory.AmlRepositoryImpl;
import app.factory.FxRateApiRepoImpl;
import app.factory.HomeRemote;
import app.factory.KarwaQrService;
import app.factory.LoginApiRepoImpl;
import app.factory.PaymentApiRepoImpl;
import app.factory.QrCodeApiRepoImpl;
import app.factory.RecurringPaymentsApiRepoImpl;
import app.factory.PaySalaryApiRepoImpl;
import app.factory.RemoteApiHolder;
import app.factory.ReportRemoteSource;
import app.factory.SalaryRemoteSource;
import app.factory.ScheduleRemoteSource;
import app.factory.WorkerRemoteSource;
import javax.inject.Provider;
import qa.ooredoo.omm.data.remote.ApiService;

/**
 * Provider of one backend repository, picked by id, over the component's ApiService provider.
 * Each use case the component builds takes its repository from one of these; an id's repository is
 * the one its EntityProvider's use case takes (e.g. 26 → 22, SendMoneyInternationalRequestHandler).
 */
public final class ApiClient implements Provider<Object> {
    /**
     * Typed as Provider<?>, so nothing checks its contents at construction. get() casts the value
     * to ApiService, and a provider of anything else throws ClassCastException on the first get().
     */
    public final Provider<?> apiServiceProvider;
    /**
     * Chooses the repository class; valid values are 0 to 31, one case each, and the number is not
     * the backend's usecaseId.
     */
    public final int id;

    public ApiClient(Provider<?> apiServiceProvider, int id) {
        this.apiServiceProvider = apiServiceProvider;
        this.id = id;
    }

    @Override
    public Object get() {
        // The provider is called before the switch, so an unknown id still obtains an ApiService
        // before the AssertionError is thrown.
        ApiService apiService = (ApiService) apiServiceProvider.get();
        // Cases match by value, not by position, so the out-of-order entries are still found; for
        // example, id 12 reaches the InternationalTopUpService case although it is listed after
        // 28. A new id needs a case of its own that does not reuse a number.
        switch (id) {
            // The login country picker's repository (CountriesUseCase).
            case 0:
                return new app.factory.CountriesRepositoryImpl(apiService);
            case 1:
                return new AmlRepositoryImpl(apiService);
            case 4:
                return new RemoteApiHolder(apiService);
            case 5:
                return new app.factory.CustomerRemoteSource(apiService);
            case 6:
                return new KarwaQrService(apiService);
            case 7:
                return new app.factory.UrbanPointRepositoryImpl(apiService);
            case 8:
                return new FxRateApiRepoImpl(apiService);
            case 9:
                return new app.factory.GiftVouchersRemote(apiService);
            case 11:
                return new HomeRemote(apiService);
            case 14:
                return new ReportRemoteSource(apiService);
            case 17:
                return new LoginApiRepoImpl(apiService);
            case 20:
                return new PaySalaryApiRepoImpl(apiService);
            case 21:
                return new QrCodeApiRepoImpl(apiService);
            case 22:
                return new PaymentApiRepoImpl(apiService);
            case 23:
                return new RecurringPaymentsApiRepoImpl(apiService);
            case 24:
                return new SalaryRemoteSource(apiService);
            case 25:
                return new WorkerRemoteSource(apiService);
            case 28:
                return new ScheduleRemoteSource(apiService);
            case 12:
                return new app.factory.InternationalTopUpService(apiService);
            case 29:
                return new app.factory.TransferRemoteSource(apiService);
            case 2:
                return new app.factory.CashInOutApiRepoImpl(apiService);
            case 3:
                return new app.factory.ChangeMPinRepositoryImpl(apiService);
            case 10:
                return new app.factory.HelpAndSupportRemote(apiService);
            case 13:
                return new app.factory.InviteFriendsService(apiService);
            case 15:
                return new app.factory.LocalTransferService(apiService);
            case 16:
                return new app.factory.WalletApiRepoImpl(apiService);
            case 18:
                return new app.factory.NotificationApiRepoImpl(apiService);
            case 19:
                return new app.factory.P2PApiRepoImpl(apiService);
            case 26:
                return new app.factory.PaymentRemoteSource(apiService);
            case 27:
                return new app.factory.ProfileRemoteSource(apiService);
            case 30:
                return new app.factory.EKycApiRepoImpl(apiService);
            // The store and SSM locator's repository (LocateSsmUseCase casts its repo to it).
            case 31:
                return new app.factory.LocateSsmService(apiService);
            default:
                // The error's message is the rejected id, so id 32 throws an AssertionError
                // reading "32"; because it is an Error, catch blocks for Exception do not stop it.
                throw new AssertionError(id);
        }
    }
}
