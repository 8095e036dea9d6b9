/*
 * Builds API use cases on demand as a javax.inject Provider. Each instance keeps a fixed numeric
 * id and four provider handles, and every get() call switches on that id to construct one
 * BaseApiUseCase subclass. The constructor overloads differ only in the id they store and in which
 * caller argument fills the data handle and the config handle. The other two handles are always
 * the shared RepoDefaults and ScreenEventLoggerDefaults providers. In get(), the error-utility,
 * data and logger handles supply the use case's three constructor arguments. The config handle is
 * read afterwards and its result is stored in checkInternet, and ids outside 0 to 28 all yield a
 * WalletUseCase.
 */
package app.usecase;

import bi.ApiClient;
import javax.inject.Provider;
import app.util.ErrorUtil;
import lg.RepoDefaults;
import app.factory.ParamSource;
import app.factory.ScreenEventLogger;
import app.factory.ScreenEventLoggerDefaults;
import qa.ooredoo.omm.domain.base.BaseApiUseCase;
import app.repository.AccountRemoteSource;
import app.repository.AmlRepository;
import app.repository.BillRemoteSource;
import app.repository.CashInOutApiRepo;
import app.repository.ChangeMPinRepository;
import app.repository.CommonApiRepository;
import app.repository.CountriesRepository;
import app.repository.CustomerRemoteSource;
import app.repository.EKycApiRepo;
import app.repository.FxRateApiRepo;
import app.repository.GiftVouchersApiRepo;
import app.repository.HelpAndSupportApiRepo;
import app.repository.HomeApiRepo;
import app.repository.InternationalTopUpApiRepo;
import app.repository.InviteFriendsApiRepo;
import app.repository.KarwaQrApiRepo;
import app.repository.LocalTransferApiRepo;
import app.repository.LocateSsmApiRepo;
import app.repository.LoginApiRepo;
import app.repository.NotificationApiRepo;
import app.repository.P2PApiRepo;
import app.repository.PaySalaryApiRepo;
import app.repository.PaymentRemoteSource;
import app.repository.ProfileRemoteSource;
import app.repository.RecurringPaymentsApiRepo;
import app.repository.SalaryRemoteSource;
import app.repository.ScheduleRemoteSource;
import app.repository.TopUpApiRepo;
import app.repository.WalletApiRepo;
import app.repository.WorkerRemoteSource;
import rg.ConfigListener;

/**
 * Each instance builds one kind of BaseApiUseCase, chosen by providerId. The four handles supply
 * that use case's constructor arguments and its checkInternet. The id is fixed at construction
 * and cannot change afterwards.
 */
public final class EntityProvider implements Provider {
    // Selects which use case get() builds.
    public final int providerId;
    /**
     * Always RepoDefaults.PROVIDER, whichever constructor runs. get() casts its result to
     * ErrorUtil and passes it as the first argument to every use case it builds.
     */
    public final Provider repoProvider;
    /**
     * Supplies the repository or remote source for the chosen use case. get() casts its result to
     * a different type per id, such as AmlRepository for 0, LoginApiRepo for 15 and WalletApiRepo
     * for any unmatched id. A provider that returns another non-null type makes get() throw
     * ClassCastException.
     */
    public final Provider dataProvider;
    /**
     * Always ScreenEventLoggerDefaults.PROVIDER. Its result is cast to ScreenEventLogger and
     * passed as the third constructor argument of every use case.
     */
    public final Provider paramProvider;
    /**
     * get() casts this handle's result to ConfigListener and stores it as the use case's
     * checkInternet.
     */
    public final Provider configProvider;

    /**
     * Id 0, so get() builds an AmlDataSource and casts apiClient's result to AmlRepository. With
     * two arguments statically typed ApiClient and ParamSource, this overload wins over
     * (ApiClient, Provider) because ParamSource is the more specific second parameter. The same
     * call with the second argument typed as Provider gets id 18 instead.
     */
    public EntityProvider(ApiClient apiClient, ParamSource paramSource) {
        providerId = 0;
        // These locals only carry the shared default providers into the final fields. Every
        // constructor repeats the same pair, so all instances share these two handles.
        Provider repoDefault = RepoDefaults.PROVIDER;
        Provider paramDefault = ScreenEventLoggerDefaults.PROVIDER;
        repoProvider = repoDefault;
        dataProvider = apiClient;
        paramProvider = paramDefault;
        // The ParamSource becomes the config handle, so get() casts its result to ConfigListener
        // and stores it as checkInternet.
        configProvider = paramSource;
    }

    // The extra parameter only picks the overload.
    public EntityProvider(ApiClient apiClient, ParamSource paramSource, byte byteFlag) {
        // Id 3: get() builds an ApiRequestHandler, so apiClient must return a CommonApiRepository.
        // Only a byte-typed third argument reaches this overload, because method invocation never
        // narrows an int to a byte. A literal such as 3 goes to the int overload and yields id 15.
        providerId = 3;
        Provider repoDefault = RepoDefaults.PROVIDER;
        Provider paramDefault = ScreenEventLoggerDefaults.PROVIDER;
        repoProvider = repoDefault;
        dataProvider = apiClient;
        paramProvider = paramDefault;
        configProvider = paramSource;
    }

    /**
     * Id 9: get() builds a HomeDataSource from apiClient's result cast to HomeApiRepo. Only a
     * char-typed third argument, such as a char literal, selects this overload, and the char value
     * is never read.
     */
    public EntityProvider(ApiClient apiClient, ParamSource paramSource, char charFlag) {
        providerId = 9;
        Provider repoDefault = RepoDefaults.PROVIDER;
        Provider paramDefault = ScreenEventLoggerDefaults.PROVIDER;
        repoProvider = repoDefault;
        dataProvider = apiClient;
        paramProvider = paramDefault;
        configProvider = paramSource;
    }

    /**
     * Id 15, which get() turns into a LoginRequestHandler. The int value is ignored and is not a
     * providerId. A call whose first two arguments are statically typed ApiClient and ParamSource
     * resolves here, not to the (Provider, Provider, int) constructor, because this overload is more
     * specific. In that case the number passed never selects a use case. To choose an id, pass
     * both arguments as Provider.
     */
    public EntityProvider(ApiClient apiClient, ParamSource paramSource, int intFlag) {
        // For this id, get() casts apiClient's result to LoginApiRepo, so the ApiClient must hand
        // back that type or get() throws.
        providerId = 15;
        Provider repoDefault = RepoDefaults.PROVIDER;
        Provider paramDefault = ScreenEventLoggerDefaults.PROVIDER;
        repoProvider = repoDefault;
        dataProvider = apiClient;
        paramProvider = paramDefault;
        configProvider = paramSource;
    }

    /**
     * Id 18: get() builds a PaySalaryRequestHandler and casts apiClient's result to
     * PaySalaryApiRepo. The config handle can be any Provider whose result is a ConfigListener, or
     * null.
     */
    public EntityProvider(ApiClient apiClient, Provider configProvider) {
        providerId = 18;
        Provider repoDefault = RepoDefaults.PROVIDER;
        Provider paramDefault = ScreenEventLoggerDefaults.PROVIDER;
        repoProvider = repoDefault;
        dataProvider = apiClient;
        paramProvider = paramDefault;
        this.configProvider = configProvider;
    }

    /**
     * Id 24, which get() turns into a ValteTecUseCase, so apiClient must supply a
     * ScheduleRemoteSource. The byte value is ignored.
     */
    public EntityProvider(ApiClient apiClient, Provider configProvider, byte byteFlag) {
        // Passing a byte together with an ApiClient and a Provider selects this overload over
        // (Provider, Provider, int), which is more general. The byte therefore never becomes an
        // id; the id is always 24.
        providerId = 24;
        Provider repoDefault = RepoDefaults.PROVIDER;
        Provider paramDefault = ScreenEventLoggerDefaults.PROVIDER;
        repoProvider = repoDefault;
        dataProvider = apiClient;
        paramProvider = paramDefault;
        this.configProvider = configProvider;
    }

    /**
     * Id 26: here a ParamSource, not an ApiClient, fills the data handle. get() therefore casts
     * the ParamSource's result to BillRemoteSource and builds a TransactionLimitsUseCase.
     */
    public EntityProvider(ParamSource paramSource, Provider configProvider) {
        providerId = 26;
        Provider repoDefault = RepoDefaults.PROVIDER;
        Provider paramDefault = ScreenEventLoggerDefaults.PROVIDER;
        repoProvider = repoDefault;
        dataProvider = paramSource;
        paramProvider = paramDefault;
        this.configProvider = configProvider;
    }

    /**
     * Id 29 has no case of its own in get(), so it falls to the default branch. The ParamSource's
     * result is cast to WalletApiRepo and a WalletUseCase is built. The byte value is ignored.
     */
    public EntityProvider(ParamSource paramSource, Provider configProvider, byte byteFlag) {
        providerId = 29;
        Provider repoDefault = RepoDefaults.PROVIDER;
        Provider paramDefault = ScreenEventLoggerDefaults.PROVIDER;
        repoProvider = repoDefault;
        dataProvider = paramSource;
        paramProvider = paramDefault;
        this.configProvider = configProvider;
    }

    /**
     * Stores any id exactly as given, with no range check. Only this overload can set ids such as
     * 1, 2, 17 or 28, which no other constructor uses. For example, new EntityProvider(p, c, 17)
     * keeps 17, and get() then returns a P2PRequestHandler built from p's result cast to
     * P2PApiRepo.
     */
    public EntityProvider(Provider dataProvider, Provider configProvider, int providerId) {
        this.providerId = providerId;
        // Every branch, the default included, assigns the same three remaining final fields and
        // returns, which satisfies definite assignment on each path. The id changes nothing in
        // this constructor; it only matters when get() later switches on the stored field.
        switch (providerId) {
            case 2:
                Provider repoDefault2 = RepoDefaults.PROVIDER;
                Provider paramDefault2 = ScreenEventLoggerDefaults.PROVIDER;
                repoProvider = repoDefault2;
                this.dataProvider = dataProvider;
                paramProvider = paramDefault2;
                this.configProvider = configProvider;
                return;
            case 4:
                Provider repoDefault4 = RepoDefaults.PROVIDER;
                Provider paramDefault4 = ScreenEventLoggerDefaults.PROVIDER;
                repoProvider = repoDefault4;
                this.dataProvider = dataProvider;
                paramProvider = paramDefault4;
                this.configProvider = configProvider;
                return;
            case 5:
                Provider repoDefault5 = RepoDefaults.PROVIDER;
                Provider paramDefault5 = ScreenEventLoggerDefaults.PROVIDER;
                repoProvider = repoDefault5;
                this.dataProvider = dataProvider;
                paramProvider = paramDefault5;
                this.configProvider = configProvider;
                return;
            case 6:
                Provider repoDefault6 = RepoDefaults.PROVIDER;
                Provider paramDefault6 = ScreenEventLoggerDefaults.PROVIDER;
                repoProvider = repoDefault6;
                this.dataProvider = dataProvider;
                paramProvider = paramDefault6;
                this.configProvider = configProvider;
                return;
            case 7:
                Provider repoDefault7 = RepoDefaults.PROVIDER;
                Provider paramDefault7 = ScreenEventLoggerDefaults.PROVIDER;
                repoProvider = repoDefault7;
                this.dataProvider = dataProvider;
                paramProvider = paramDefault7;
                this.configProvider = configProvider;
                return;
            case 8:
                Provider repoDefault8 = RepoDefaults.PROVIDER;
                Provider paramDefault8 = ScreenEventLoggerDefaults.PROVIDER;
                repoProvider = repoDefault8;
                this.dataProvider = dataProvider;
                paramProvider = paramDefault8;
                this.configProvider = configProvider;
                return;
            case 10:
                Provider repoDefault10 = RepoDefaults.PROVIDER;
                Provider paramDefault10 = ScreenEventLoggerDefaults.PROVIDER;
                repoProvider = repoDefault10;
                this.dataProvider = dataProvider;
                paramProvider = paramDefault10;
                this.configProvider = configProvider;
                return;
            case 11:
                Provider repoDefault11 = RepoDefaults.PROVIDER;
                Provider paramDefault11 = ScreenEventLoggerDefaults.PROVIDER;
                repoProvider = repoDefault11;
                this.dataProvider = dataProvider;
                paramProvider = paramDefault11;
                this.configProvider = configProvider;
                return;
            case 12:
                Provider repoDefault12 = RepoDefaults.PROVIDER;
                Provider paramDefault12 = ScreenEventLoggerDefaults.PROVIDER;
                repoProvider = repoDefault12;
                this.dataProvider = dataProvider;
                paramProvider = paramDefault12;
                this.configProvider = configProvider;
                return;
            case 13:
                Provider repoDefault13 = RepoDefaults.PROVIDER;
                Provider paramDefault13 = ScreenEventLoggerDefaults.PROVIDER;
                repoProvider = repoDefault13;
                this.dataProvider = dataProvider;
                paramProvider = paramDefault13;
                this.configProvider = configProvider;
                return;
            case 14:
                Provider repoDefault14 = RepoDefaults.PROVIDER;
                Provider paramDefault14 = ScreenEventLoggerDefaults.PROVIDER;
                repoProvider = repoDefault14;
                this.dataProvider = dataProvider;
                paramProvider = paramDefault14;
                this.configProvider = configProvider;
                return;
            case 16:
                Provider repoDefault16 = RepoDefaults.PROVIDER;
                Provider paramDefault16 = ScreenEventLoggerDefaults.PROVIDER;
                repoProvider = repoDefault16;
                this.dataProvider = dataProvider;
                paramProvider = paramDefault16;
                this.configProvider = configProvider;
                return;
            case 17:
                Provider repoDefault17 = RepoDefaults.PROVIDER;
                Provider paramDefault17 = ScreenEventLoggerDefaults.PROVIDER;
                repoProvider = repoDefault17;
                this.dataProvider = dataProvider;
                paramProvider = paramDefault17;
                this.configProvider = configProvider;
                return;
            case 19:
                Provider repoDefault19 = RepoDefaults.PROVIDER;
                Provider paramDefault19 = ScreenEventLoggerDefaults.PROVIDER;
                repoProvider = repoDefault19;
                this.dataProvider = dataProvider;
                paramProvider = paramDefault19;
                this.configProvider = configProvider;
                return;
            case 20:
                Provider repoDefault20 = RepoDefaults.PROVIDER;
                Provider paramDefault20 = ScreenEventLoggerDefaults.PROVIDER;
                repoProvider = repoDefault20;
                this.dataProvider = dataProvider;
                paramProvider = paramDefault20;
                this.configProvider = configProvider;
                return;
            case 21:
                Provider repoDefault21 = RepoDefaults.PROVIDER;
                Provider paramDefault21 = ScreenEventLoggerDefaults.PROVIDER;
                repoProvider = repoDefault21;
                this.dataProvider = dataProvider;
                paramProvider = paramDefault21;
                this.configProvider = configProvider;
                return;
            case 22:
                Provider repoDefault22 = RepoDefaults.PROVIDER;
                Provider paramDefault22 = ScreenEventLoggerDefaults.PROVIDER;
                repoProvider = repoDefault22;
                this.dataProvider = dataProvider;
                paramProvider = paramDefault22;
                this.configProvider = configProvider;
                return;
            case 23:
                Provider repoDefault23 = RepoDefaults.PROVIDER;
                Provider paramDefault23 = ScreenEventLoggerDefaults.PROVIDER;
                repoProvider = repoDefault23;
                this.dataProvider = dataProvider;
                paramProvider = paramDefault23;
                this.configProvider = configProvider;
                return;
            case 25:
                Provider repoDefault25 = RepoDefaults.PROVIDER;
                Provider paramDefault25 = ScreenEventLoggerDefaults.PROVIDER;
                repoProvider = repoDefault25;
                this.dataProvider = dataProvider;
                paramProvider = paramDefault25;
                this.configProvider = configProvider;
                return;
            case 27:
                Provider repoDefault27 = RepoDefaults.PROVIDER;
                Provider paramDefault27 = ScreenEventLoggerDefaults.PROVIDER;
                repoProvider = repoDefault27;
                this.dataProvider = dataProvider;
                paramProvider = paramDefault27;
                this.configProvider = configProvider;
                return;
            case 28:
                Provider repoDefault28 = RepoDefaults.PROVIDER;
                Provider paramDefault28 = ScreenEventLoggerDefaults.PROVIDER;
                repoProvider = repoDefault28;
                this.dataProvider = dataProvider;
                paramProvider = paramDefault28;
                this.configProvider = configProvider;
                return;
            // Ids without a case here, such as 0, 1, 3, 9, 15, 18, 24, 26 and any value outside 0
            // to 28, end up in this branch. They get exactly the same field values as the listed
            // cases.
            default:
                Provider repoDefault = RepoDefaults.PROVIDER;
                Provider paramDefault = ScreenEventLoggerDefaults.PROVIDER;
                repoProvider = repoDefault;
                this.dataProvider = dataProvider;
                paramProvider = paramDefault;
                this.configProvider = configProvider;
                return;
        }
    }

    /**
     * Builds a new use case object on every call and caches nothing, so two calls return distinct
     * instances. Each call reads all four handles again, so whether their results are shared
     * depends on those providers alone.
     */
    @Override
    public final Object get() {
        // Ids 0 to 28 each have a case. Any other value, including 29 or a negative id passed to
        // the general constructor, reaches the default and builds a WalletUseCase.
        switch (providerId) {
            case 0:
                // The handle reads happen as constructor arguments, which Java evaluates left to
                // right: repoProvider, then dataProvider, then paramProvider. If a get() or a cast
                // throws, the later handles are not read and no use case is built. A null result
                // passes its cast and reaches the constructor as null.
                BaseApiUseCase aml = new AmlDataSource((ErrorUtil) repoProvider.get(), (AmlRepository) dataProvider.get(), (ScreenEventLogger) paramProvider.get());
                // checkInternet is assigned only after the use case's constructor has returned, so
                // that constructor cannot see this value. If this cast fails, the new use case is
                // thrown away unreturned.
                aml.checkInternet = (ConfigListener) configProvider.get();
                return aml;
            case 1:
                // Id 1 is set by no dedicated constructor, so it is reachable only through the
                // (Provider, Provider, int) constructor.
                BaseApiUseCase cashIOWalletUseCase = new CashInOutRequestHandler((ErrorUtil) repoProvider.get(), (CashInOutApiRepo) dataProvider.get(), (ScreenEventLogger) paramProvider.get());
                cashIOWalletUseCase.checkInternet = (ConfigListener) configProvider.get();
                return cashIOWalletUseCase;
            case 2:
                BaseApiUseCase changeMPin = new ChangeMPinDataSource((ErrorUtil) repoProvider.get(), (ChangeMPinRepository) dataProvider.get(), (ScreenEventLogger) paramProvider.get());
                changeMPin.checkInternet = (ConfigListener) configProvider.get();
                return changeMPin;
            case 3:
                BaseApiUseCase apiRequestHandler = new ApiRequestHandler((ErrorUtil) repoProvider.get(), (CommonApiRepository) dataProvider.get(), (ScreenEventLogger) paramProvider.get());
                apiRequestHandler.checkInternet = (ConfigListener) configProvider.get();
                return apiRequestHandler;
            case 4:
                BaseApiUseCase countriesUseCase = new CountriesUseCase((ErrorUtil) repoProvider.get(), (CountriesRepository) dataProvider.get(), (ScreenEventLogger) paramProvider.get());
                countriesUseCase.checkInternet = (ConfigListener) configProvider.get();
                return countriesUseCase;
            case 5:
                BaseApiUseCase ekyc = new EKycUseCase((ErrorUtil) repoProvider.get(), (EKycApiRepo) dataProvider.get(), (ScreenEventLogger) paramProvider.get());
                ekyc.checkInternet = (ConfigListener) configProvider.get();
                return ekyc;
            case 6:
                BaseApiUseCase fxRateUseCase = new FxRateUseCase((ErrorUtil) repoProvider.get(), (FxRateApiRepo) dataProvider.get(), (ScreenEventLogger) paramProvider.get());
                fxRateUseCase.checkInternet = (ConfigListener) configProvider.get();
                return fxRateUseCase;
            case 7:
                BaseApiUseCase giftVouchersDataSource = new GiftVouchersDataSource((ErrorUtil) repoProvider.get(), (GiftVouchersApiRepo) dataProvider.get(), (ScreenEventLogger) paramProvider.get());
                giftVouchersDataSource.checkInternet = (ConfigListener) configProvider.get();
                return giftVouchersDataSource;
            case 8:
                BaseApiUseCase helpAndSupportDataSource = new HelpAndSupportDataSource((ErrorUtil) repoProvider.get(), (HelpAndSupportApiRepo) dataProvider.get(), (ScreenEventLogger) paramProvider.get());
                helpAndSupportDataSource.checkInternet = (ConfigListener) configProvider.get();
                return helpAndSupportDataSource;
            case 9:
                BaseApiUseCase homeDataSource = new HomeDataSource((ErrorUtil) repoProvider.get(), (HomeApiRepo) dataProvider.get(), (ScreenEventLogger) paramProvider.get());
                homeDataSource.checkInternet = (ConfigListener) configProvider.get();
                return homeDataSource;
            case 10:
                BaseApiUseCase internationalTopUpUseCase = new InternationalTopUpUseCase((ErrorUtil) repoProvider.get(), (InternationalTopUpApiRepo) dataProvider.get(), (ScreenEventLogger) paramProvider.get());
                internationalTopUpUseCase.checkInternet = (ConfigListener) configProvider.get();
                return internationalTopUpUseCase;
            case 11:
                BaseApiUseCase inviteFriendsUseCase = new InviteFriendsUseCase((ErrorUtil) repoProvider.get(), (InviteFriendsApiRepo) dataProvider.get(), (ScreenEventLogger) paramProvider.get());
                inviteFriendsUseCase.checkInternet = (ConfigListener) configProvider.get();
                return inviteFriendsUseCase;
            case 12:
                BaseApiUseCase karwaQrUseCase = new KarwaQrUseCase((ErrorUtil) repoProvider.get(), (KarwaQrApiRepo) dataProvider.get(), (ScreenEventLogger) paramProvider.get());
                karwaQrUseCase.checkInternet = (ConfigListener) configProvider.get();
                return karwaQrUseCase;
            case 13:
                BaseApiUseCase localTransferUseCase = new LocalTransferUseCase((ErrorUtil) repoProvider.get(), (LocalTransferApiRepo) dataProvider.get(), (ScreenEventLogger) paramProvider.get());
                localTransferUseCase.checkInternet = (ConfigListener) configProvider.get();
                return localTransferUseCase;
            case 14:
                BaseApiUseCase locateSsmUseCase = new LocateSsmUseCase((ErrorUtil) repoProvider.get(), (LocateSsmApiRepo) dataProvider.get(), (ScreenEventLogger) paramProvider.get());
                locateSsmUseCase.checkInternet = (ConfigListener) configProvider.get();
                return locateSsmUseCase;
            case 15:
                BaseApiUseCase loginRequestHandler = new LoginRequestHandler((ErrorUtil) repoProvider.get(), (LoginApiRepo) dataProvider.get(), (ScreenEventLogger) paramProvider.get());
                loginRequestHandler.checkInternet = (ConfigListener) configProvider.get();
                return loginRequestHandler;
            case 16:
                BaseApiUseCase notificationRequestHandler = new NotificationRequestHandler((ErrorUtil) repoProvider.get(), (NotificationApiRepo) dataProvider.get(), (ScreenEventLogger) paramProvider.get());
                notificationRequestHandler.checkInternet = (ConfigListener) configProvider.get();
                return notificationRequestHandler;
            case 17:
                BaseApiUseCase p2pRequestHandler = new P2PRequestHandler((ErrorUtil) repoProvider.get(), (P2PApiRepo) dataProvider.get(), (ScreenEventLogger) paramProvider.get());
                p2pRequestHandler.checkInternet = (ConfigListener) configProvider.get();
                return p2pRequestHandler;
            case 18:
                BaseApiUseCase paySalaryRequestHandler = new PaySalaryRequestHandler((ErrorUtil) repoProvider.get(), (PaySalaryApiRepo) dataProvider.get(), (ScreenEventLogger) paramProvider.get());
                paySalaryRequestHandler.checkInternet = (ConfigListener) configProvider.get();
                return paySalaryRequestHandler;
            case 19:
                BaseApiUseCase recurringPaymentsUseCase = new RecurringPaymentsUseCase((ErrorUtil) repoProvider.get(), (RecurringPaymentsApiRepo) dataProvider.get(), (ScreenEventLogger) paramProvider.get());
                recurringPaymentsUseCase.checkInternet = (ConfigListener) configProvider.get();
                return recurringPaymentsUseCase;
            case 20:
                // Id 20 casts the data handle's result to SalaryRemoteSource. The caller's data
                // provider must return whatever type this table pairs with its id, or get() throws
                // ClassCastException before any use case exists.
                BaseApiUseCase registrationUseCase = new RegistrationUseCase((ErrorUtil) repoProvider.get(), (SalaryRemoteSource) dataProvider.get(), (ScreenEventLogger) paramProvider.get());
                registrationUseCase.checkInternet = (ConfigListener) configProvider.get();
                return registrationUseCase;
            case 21:
                BaseApiUseCase savedPaymentsUseCase = new SavedPaymentsUseCase((ErrorUtil) repoProvider.get(), (WorkerRemoteSource) dataProvider.get(), (ScreenEventLogger) paramProvider.get());
                savedPaymentsUseCase.checkInternet = (ConfigListener) configProvider.get();
                return savedPaymentsUseCase;
            case 22:
                BaseApiUseCase sendMoneyInternationalRequestHandler = new SendMoneyInternationalRequestHandler((ErrorUtil) repoProvider.get(), (PaymentRemoteSource) dataProvider.get(), (ScreenEventLogger) paramProvider.get());
                sendMoneyInternationalRequestHandler.checkInternet = (ConfigListener) configProvider.get();
                return sendMoneyInternationalRequestHandler;
            case 23:
                BaseApiUseCase settingsUseCase = new SettingsUseCase((ErrorUtil) repoProvider.get(), (ProfileRemoteSource) dataProvider.get(), (ScreenEventLogger) paramProvider.get());
                settingsUseCase.checkInternet = (ConfigListener) configProvider.get();
                return settingsUseCase;
            case 24:
                BaseApiUseCase valteTecUseCase = new ValteTecUseCase((ErrorUtil) repoProvider.get(), (ScheduleRemoteSource) dataProvider.get(), (ScreenEventLogger) paramProvider.get());
                valteTecUseCase.checkInternet = (ConfigListener) configProvider.get();
                return valteTecUseCase;
            case 25:
                BaseApiUseCase topUpRemoteSource = new TopUpRemoteSource((ErrorUtil) repoProvider.get(), (TopUpApiRepo) dataProvider.get(), (ScreenEventLogger) paramProvider.get());
                topUpRemoteSource.checkInternet = (ConfigListener) configProvider.get();
                return topUpRemoteSource;
            case 26:
                BaseApiUseCase transactionLimitsUseCase = new TransactionLimitsUseCase((ErrorUtil) repoProvider.get(), (BillRemoteSource) dataProvider.get(), (ScreenEventLogger) paramProvider.get());
                transactionLimitsUseCase.checkInternet = (ConfigListener) configProvider.get();
                return transactionLimitsUseCase;
            case 27:
                BaseApiUseCase urbanPointDataSource = new UrbanPointDataSource((ErrorUtil) repoProvider.get(), (AccountRemoteSource) dataProvider.get(), (ScreenEventLogger) paramProvider.get());
                urbanPointDataSource.checkInternet = (ConfigListener) configProvider.get();
                return urbanPointDataSource;
            case 28:
                BaseApiUseCase virtualCardUseCase = new VirtualCardUseCase((ErrorUtil) repoProvider.get(), (CustomerRemoteSource) dataProvider.get(), (ScreenEventLogger) paramProvider.get());
                virtualCardUseCase.checkInternet = (ConfigListener) configProvider.get();
                return virtualCardUseCase;
            default:
                // Besides 29, every out-of-range id ends here, so the data handle must then return
                // a WalletApiRepo. For example, an id of 40 passed to the general constructor
                // builds a WalletUseCase rather than failing.
                BaseApiUseCase walletUseCase = new WalletUseCase((ErrorUtil) repoProvider.get(), (WalletApiRepo) dataProvider.get(), (ScreenEventLogger) paramProvider.get());
                walletUseCase.checkInternet = (ConfigListener) configProvider.get();
                return walletUseCase;
        }
    }
}
