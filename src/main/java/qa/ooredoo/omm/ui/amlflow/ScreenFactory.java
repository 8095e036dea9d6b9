/*
 * Builds view models, one kind per integer id fixed at construction, and hands them out through
 * the javax.inject Provider get() method. get() switches on screenId to one of twenty-four private
 * builders. Each builder casts the value of primaryProvider to the type its constructor needs,
 * then fills eight more fields from the other eight providers, in one fixed order and with the
 * same casts in every builder. Every get() call constructs a new object and asks each of the nine
 * providers for a value once. Nothing is cached or checked ahead of time, so a provider bound to
 * the wrong type fails with ClassCastException only when get() runs.
 */
package qa.ooredoo.omm.ui.amlflow;

import qa.ooredoo.omm.ui.common.CommonViewModel2;
import qa.ooredoo.omm.ui.common.CommonViewModel2;
import qa.ooredoo.omm.ui.dashboard.viewmodel.QrCodeViewModel;
import qa.ooredoo.omm.ui.exchangehouse.ExchangeHouseViewModel3;
import qa.ooredoo.omm.ui.forgotmpin.ForgotMpinCommonViewModel;
import qa.ooredoo.omm.ui.forgotmpin.ForgotMpinDoneViewModel;
import qa.ooredoo.omm.ui.forgotmpin.ForgotMpinViewModel;
import qa.ooredoo.omm.ui.localtransfer.LocalTransferInputViewModel;
import qa.ooredoo.omm.ui.localtransfer.LocalTransferViewModel;
import qa.ooredoo.omm.ui.login.BiometricEnrollViewModel;
import qa.ooredoo.omm.ui.login.CountriesViewModel;
import qa.ooredoo.omm.ui.login.LoginViewModel2;
import qa.ooredoo.omm.ui.login.LoginViewModel3;
import qa.ooredoo.omm.ui.more.terms.TermsViewModel;
import qa.ooredoo.omm.ui.more.viewqrcode.ViewQrCodeViewModel;
import qa.ooredoo.omm.ui.payments.PaymentsPresenter;
import qa.ooredoo.omm.ui.promotions.PromotionsViewModel;
import qa.ooredoo.omm.ui.registration.RegistrationDoneViewModel;
import qa.ooredoo.omm.ui.scanandpay.othermerchants.OtherMerchantsCommonViewModel;
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel2;
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyViewModel2;
import qa.ooredoo.omm.ui.ssm.SsmLocationsViewModel;
import qa.ooredoo.omm.ui.valtetec.ValteTecViewModel;

import app.preferences.EncryptedPrefs;
import app.usecase.AmlDataSource;
import app.usecase.ApiRequestHandler;
import app.usecase.CountriesUseCase;
import app.usecase.ValteTecUseCase;
import app.usecase.HomeDataSource;
import app.usecase.LocalTransferUseCase;
import app.usecase.LocateSsmUseCase;
import app.usecase.LoginRequestHandler;
import app.usecase.PaySalaryRequestHandler;
import app.usecase.PaymentRequestHandler;
import app.usecase.QrCodeUseCase;
import app.usecase.RegistrationUseCase;
import app.usecase.SendMoneyInternationalRequestHandler;
import app.usecase.TransactionLimitsUseCase;
import rg.NetworkStatusLiveData;
import javax.inject.Provider;

/**
 * Provider is used as a raw type, so get() returns Object and a caller has to cast the result.
 * Which concrete class comes back depends only on screenId. Ids 1 and 2 both yield
 * CommonViewModel2, so twenty-four branches map to twenty-three classes.
 */
public final class ScreenFactory implements Provider, AmlFlowModel {
   /**
    * Never reassigned after the constructor, so one factory always builds the same class. Values 0
    * to 22 each have a case; every other int, negatives included, takes the default branch.
    */
   public final int screenId;

   /**
    * Supplies the only constructor argument, and its required type depends on screenId. For
    * example, ids 3 and 15 need a QrCodeUseCase, ids 4, 20 and 21 need a
    * SendMoneyInternationalRequestHandler, and the default branch needs a
    * ValteTecUseCase. A mismatch is not caught here; it throws ClassCastException
    * later, from get().
    */
   public final Provider primaryProvider;
   /**
    * Read by every builder and stored as amlUseCase, cast to AmlDataSource. For id 0 it is the
    * second AmlDataSource the view model gets, besides the one passed to its constructor.
    */
   public final Provider sessionProvider;
   /**
    * Read by every builder and stored as homeUseCase, so it must yield a HomeDataSource whatever
    * the screenId.
    */
   public final Provider clientProvider;
   /**
    * Stored as historyUseCase in every builder, so it must yield a PaySalaryRequestHandler for
    * every screenId.
    */
   public final Provider configProvider;
   /**
    * Stored as notificationUseCase, cast to ValteTecUseCase, in every builder. In the default
    * branch the constructor also takes a ValteTecUseCase, but that one comes from primaryProvider,
    * so the two may be different objects.
    */
   public final Provider navigatorProvider;
   /**
    * Stored as commonUseCase, cast to ApiRequestHandler. Ids 1, 2, 5, 7, 13, 14, 17 and 19 also
    * take an ApiRequestHandler through the constructor, so those view models receive one from each
    * of two providers.
    */
   public final Provider stateProvider;
   /**
    * Stored as transactionLimitsUseCase, cast to TransactionLimitsUseCase, for every id.
    */
   public final Provider routerProvider;
   /**
    * Stored as netChangeObserver and must yield a NetworkStatusLiveData for every id.
    */
   public final Provider settingsProvider;
   /**
    * Stored as sharedPref, cast to EncryptedPrefs. It has no link to the constructor's int
    * parameter named extras, which becomes screenId.
    */
   public final Provider extrasProvider;

   /**
    * Stores its arguments without checks. The nine providers come in field order and all share the
    * raw Provider type, so swapping two still compiles and only fails as a ClassCastException in
    * get(). A null provider is accepted here and throws NullPointerException at its first get()
    * call. The trailing int is the screen id.
    */
   public ScreenFactory(Provider primaryProvider, Provider sessionProvider, Provider clientProvider, Provider configProvider, Provider navigatorProvider, Provider stateProvider, Provider routerProvider, Provider settingsProvider, Provider extrasProvider, int extras) {
      this.screenId = extras;
      this.primaryProvider = primaryProvider;
      this.sessionProvider = sessionProvider;
      this.clientProvider = clientProvider;
      this.configProvider = configProvider;
      this.navigatorProvider = navigatorProvider;
      this.stateProvider = stateProvider;
      this.routerProvider = routerProvider;
      this.settingsProvider = settingsProvider;
      this.extrasProvider = extrasProvider;
   }


   /**
    * Beyond the ids named on primaryProvider, the constructor type it must yield is: id 0
    * AmlDataSource; 1, 2, 5, 7, 13, 14, 17 and 19 ApiRequestHandler; 6, 10 and 11
    * LoginRequestHandler; 8 and 9 LocalTransferUseCase; 12 CountriesUseCase; 16
    * PaymentRequestHandler; 18 RegistrationUseCase; 22 LocateSsmUseCase. Each call returns a newly
    * constructed object, never one from an earlier call.
    */
   @Override
   public final Object get() {
      // Any id not listed builds the sub wallet view model.
      switch (screenId) {
         // Each case label equals its builder's suffix, so id 5 calls instance_5 and returns a
         // ForgotMpinCommonViewModel.
         case  0: return instance_0();
         // Ids 1 and 2 build CommonViewModel2 with the same wiring, but through separate builders,
         // so changing one leaves the other as it is.
         case  1: return instance_1();
         case  2: return instance_2();
         case  3: return instance_3();
         case  4: return instance_4();
         case  5: return instance_5();
         case  6: return instance_6();
         case  7: return instance_7();
         case  8: return instance_8();
         case  9: return instance_9();
         case 10: return instance_10();
         case 11: return instance_11();
         case 12: return instance_12();
         case 13: return instance_13();
         case 14: return instance_14();
         case 15: return instance_15();
         case 16: return instance_16();
         case 17: return instance_17();
         case 18: return instance_18();
         case 19: return instance_19();
         case 20: return instance_20();
         case 21: return instance_21();
         // Id 22 is the highest case. An id of 23 lands in default and calls instance_23, so the
         // suffix still matches there, but 40 or -1 land there as well.
         case 22: return instance_22();
         // A new screen needs its own case above this line. Without one, its id builds a
         // ValteTecViewModel instead of failing.
         default: return instance_23();
      }
   }

   /**
    * Builds AmlViewModel for id 0, the only builder whose constructor takes an AmlDataSource.
    */
   private final AmlViewModel instance_0() {
         // primaryProvider is read before any field store, so a wrong type from it throws before
         // the other eight providers are asked. The amlUseCase store after this goes through a
         // BaseViewModel cast. Java binds field access to the static type, so the cast targets the
         // field as seen on BaseViewModel, which matters only if AmlViewModel declares its own
         // field of that name.
         final AmlViewModel viewModel = new AmlViewModel((AmlDataSource) primaryProvider.get());
         ((qa.ooredoo.omm.ui.base.BaseViewModel) viewModel).amlUseCase = (AmlDataSource) sessionProvider.get();
         viewModel.homeUseCase = (HomeDataSource) clientProvider.get();
         viewModel.historyUseCase = (PaySalaryRequestHandler) configProvider.get();
         viewModel.notificationUseCase = (ValteTecUseCase) navigatorProvider.get();
         viewModel.commonUseCase = (ApiRequestHandler) stateProvider.get();
         viewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) routerProvider.get();
         viewModel.netChangeObserver = (NetworkStatusLiveData) settingsProvider.get();
         // A null from any provider passes its cast and is stored as is, so an unbound value shows
         // up later as a null field rather than here.
         viewModel.sharedPref = (EncryptedPrefs) extrasProvider.get();
         return viewModel;
      }
   /**
    * Builds CommonViewModel2 for id 1 with an ApiRequestHandler from primaryProvider. Its
    * commonUseCase store casts to BaseViewModel, as every builder whose constructor takes an
    * ApiRequestHandler does. The cast picks the field seen through BaseViewModel in case the
    * subclass declares one of the same name.
    */
   private final CommonViewModel2 instance_1() {
         final CommonViewModel2 viewModel = new CommonViewModel2((ApiRequestHandler) primaryProvider.get());
         viewModel.amlUseCase = (AmlDataSource) sessionProvider.get();
         viewModel.homeUseCase = (HomeDataSource) clientProvider.get();
         viewModel.historyUseCase = (PaySalaryRequestHandler) configProvider.get();
         viewModel.notificationUseCase = (ValteTecUseCase) navigatorProvider.get();
         ((qa.ooredoo.omm.ui.base.BaseViewModel) viewModel).commonUseCase = (ApiRequestHandler) stateProvider.get();
         viewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) routerProvider.get();
         viewModel.netChangeObserver = (NetworkStatusLiveData) settingsProvider.get();
         viewModel.sharedPref = (EncryptedPrefs) extrasProvider.get();
         return viewModel;
      }
   /**
    * Line for line the same as instance_1, reached by id 2.
    */
   private final CommonViewModel2 instance_2() {
         final CommonViewModel2 viewModel = new CommonViewModel2((ApiRequestHandler) primaryProvider.get());
         viewModel.amlUseCase = (AmlDataSource) sessionProvider.get();
         viewModel.homeUseCase = (HomeDataSource) clientProvider.get();
         viewModel.historyUseCase = (PaySalaryRequestHandler) configProvider.get();
         viewModel.notificationUseCase = (ValteTecUseCase) navigatorProvider.get();
         ((qa.ooredoo.omm.ui.base.BaseViewModel) viewModel).commonUseCase = (ApiRequestHandler) stateProvider.get();
         viewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) routerProvider.get();
         viewModel.netChangeObserver = (NetworkStatusLiveData) settingsProvider.get();
         viewModel.sharedPref = (EncryptedPrefs) extrasProvider.get();
         return viewModel;
      }
   /**
    * Builds QrCodeViewModel for id 3. Its commonUseCase store has no cast, as in each builder
    * whose constructor takes something other than an ApiRequestHandler.
    */
   private final QrCodeViewModel instance_3() {
         final QrCodeViewModel viewModel = new QrCodeViewModel((QrCodeUseCase) primaryProvider.get());
         viewModel.amlUseCase = (AmlDataSource) sessionProvider.get();
         viewModel.homeUseCase = (HomeDataSource) clientProvider.get();
         viewModel.historyUseCase = (PaySalaryRequestHandler) configProvider.get();
         viewModel.notificationUseCase = (ValteTecUseCase) navigatorProvider.get();
         viewModel.commonUseCase = (ApiRequestHandler) stateProvider.get();
         viewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) routerProvider.get();
         viewModel.netChangeObserver = (NetworkStatusLiveData) settingsProvider.get();
         viewModel.sharedPref = (EncryptedPrefs) extrasProvider.get();
         return viewModel;
      }
   /**
    * Builds ExchangeHouseViewModel3 for id 4. Ids 20 and 21 use the same constructor argument
    * type, so one binding of primaryProvider fits all three.
    */
   private final ExchangeHouseViewModel3 instance_4() {
         // If primaryProvider yields any other type, the cast throws here and none of the field
         // stores below run, though primaryProvider has already been called.
         final ExchangeHouseViewModel3 viewModel = new ExchangeHouseViewModel3((SendMoneyInternationalRequestHandler) primaryProvider.get());
         viewModel.amlUseCase = (AmlDataSource) sessionProvider.get();
         viewModel.homeUseCase = (HomeDataSource) clientProvider.get();
         viewModel.historyUseCase = (PaySalaryRequestHandler) configProvider.get();
         viewModel.notificationUseCase = (ValteTecUseCase) navigatorProvider.get();
         viewModel.commonUseCase = (ApiRequestHandler) stateProvider.get();
         viewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) routerProvider.get();
         viewModel.netChangeObserver = (NetworkStatusLiveData) settingsProvider.get();
         viewModel.sharedPref = (EncryptedPrefs) extrasProvider.get();
         return viewModel;
      }
   /**
    * Builds ForgotMpinCommonViewModel for id 5 and, like instance_1, writes commonUseCase through
    * a BaseViewModel cast.
    */
   private final ForgotMpinCommonViewModel instance_5() {
         final ForgotMpinCommonViewModel viewModel = new ForgotMpinCommonViewModel((ApiRequestHandler) primaryProvider.get());
         viewModel.amlUseCase = (AmlDataSource) sessionProvider.get();
         viewModel.homeUseCase = (HomeDataSource) clientProvider.get();
         viewModel.historyUseCase = (PaySalaryRequestHandler) configProvider.get();
         viewModel.notificationUseCase = (ValteTecUseCase) navigatorProvider.get();
         ((qa.ooredoo.omm.ui.base.BaseViewModel) viewModel).commonUseCase = (ApiRequestHandler) stateProvider.get();
         viewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) routerProvider.get();
         viewModel.netChangeObserver = (NetworkStatusLiveData) settingsProvider.get();
         viewModel.sharedPref = (EncryptedPrefs) extrasProvider.get();
         return viewModel;
      }
   /**
    * Builds ForgotMpinDoneViewModel for id 6 from a LoginRequestHandler, the same constructor
    * argument type as ids 10 and 11.
    */
   private final ForgotMpinDoneViewModel instance_6() {
         final ForgotMpinDoneViewModel viewModel = new ForgotMpinDoneViewModel((LoginRequestHandler) primaryProvider.get());
         viewModel.amlUseCase = (AmlDataSource) sessionProvider.get();
         viewModel.homeUseCase = (HomeDataSource) clientProvider.get();
         viewModel.historyUseCase = (PaySalaryRequestHandler) configProvider.get();
         viewModel.notificationUseCase = (ValteTecUseCase) navigatorProvider.get();
         viewModel.commonUseCase = (ApiRequestHandler) stateProvider.get();
         viewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) routerProvider.get();
         viewModel.netChangeObserver = (NetworkStatusLiveData) settingsProvider.get();
         viewModel.sharedPref = (EncryptedPrefs) extrasProvider.get();
         return viewModel;
      }
   /**
    * Builds ForgotMpinViewModel for id 7. Its constructor and commonUseCase both take an
    * ApiRequestHandler, from primaryProvider and stateProvider respectively.
    */
   private final ForgotMpinViewModel instance_7() {
         final ForgotMpinViewModel viewModel = new ForgotMpinViewModel((ApiRequestHandler) primaryProvider.get());
         viewModel.amlUseCase = (AmlDataSource) sessionProvider.get();
         viewModel.homeUseCase = (HomeDataSource) clientProvider.get();
         viewModel.historyUseCase = (PaySalaryRequestHandler) configProvider.get();
         viewModel.notificationUseCase = (ValteTecUseCase) navigatorProvider.get();
         ((qa.ooredoo.omm.ui.base.BaseViewModel) viewModel).commonUseCase = (ApiRequestHandler) stateProvider.get();
         viewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) routerProvider.get();
         viewModel.netChangeObserver = (NetworkStatusLiveData) settingsProvider.get();
         viewModel.sharedPref = (EncryptedPrefs) extrasProvider.get();
         return viewModel;
      }
   /**
    * Builds LocalTransferInputViewModel for id 8. Id 9 takes the same LocalTransferUseCase type,
    * so one binding of primaryProvider serves both.
    */
   private final LocalTransferInputViewModel instance_8() {
         final LocalTransferInputViewModel viewModel = new LocalTransferInputViewModel((LocalTransferUseCase) primaryProvider.get());
         viewModel.amlUseCase = (AmlDataSource) sessionProvider.get();
         viewModel.homeUseCase = (HomeDataSource) clientProvider.get();
         viewModel.historyUseCase = (PaySalaryRequestHandler) configProvider.get();
         viewModel.notificationUseCase = (ValteTecUseCase) navigatorProvider.get();
         viewModel.commonUseCase = (ApiRequestHandler) stateProvider.get();
         viewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) routerProvider.get();
         viewModel.netChangeObserver = (NetworkStatusLiveData) settingsProvider.get();
         viewModel.sharedPref = (EncryptedPrefs) extrasProvider.get();
         return viewModel;
      }
   /**
    * Builds LocalTransferViewModel for id 9.
    */
   private final LocalTransferViewModel instance_9() {
         final LocalTransferViewModel viewModel = new LocalTransferViewModel((LocalTransferUseCase) primaryProvider.get());
         viewModel.amlUseCase = (AmlDataSource) sessionProvider.get();
         viewModel.homeUseCase = (HomeDataSource) clientProvider.get();
         viewModel.historyUseCase = (PaySalaryRequestHandler) configProvider.get();
         viewModel.notificationUseCase = (ValteTecUseCase) navigatorProvider.get();
         viewModel.commonUseCase = (ApiRequestHandler) stateProvider.get();
         viewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) routerProvider.get();
         viewModel.netChangeObserver = (NetworkStatusLiveData) settingsProvider.get();
         viewModel.sharedPref = (EncryptedPrefs) extrasProvider.get();
         return viewModel;
      }
   /**
    * Id 10 builds LoginViewModel3 and id 11 builds LoginViewModel2, so the class suffix does not
    * follow the id order.
    */
   private final LoginViewModel3 instance_10() {
         final LoginViewModel3 viewModel = new LoginViewModel3((LoginRequestHandler) primaryProvider.get());
         viewModel.amlUseCase = (AmlDataSource) sessionProvider.get();
         viewModel.homeUseCase = (HomeDataSource) clientProvider.get();
         viewModel.historyUseCase = (PaySalaryRequestHandler) configProvider.get();
         viewModel.notificationUseCase = (ValteTecUseCase) navigatorProvider.get();
         viewModel.commonUseCase = (ApiRequestHandler) stateProvider.get();
         viewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) routerProvider.get();
         viewModel.netChangeObserver = (NetworkStatusLiveData) settingsProvider.get();
         viewModel.sharedPref = (EncryptedPrefs) extrasProvider.get();
         return viewModel;
      }
   private final LoginViewModel2 instance_11() {
         final LoginViewModel2 viewModel = new LoginViewModel2((LoginRequestHandler) primaryProvider.get());
         viewModel.amlUseCase = (AmlDataSource) sessionProvider.get();
         viewModel.homeUseCase = (HomeDataSource) clientProvider.get();
         viewModel.historyUseCase = (PaySalaryRequestHandler) configProvider.get();
         viewModel.notificationUseCase = (ValteTecUseCase) navigatorProvider.get();
         viewModel.commonUseCase = (ApiRequestHandler) stateProvider.get();
         viewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) routerProvider.get();
         viewModel.netChangeObserver = (NetworkStatusLiveData) settingsProvider.get();
         viewModel.sharedPref = (EncryptedPrefs) extrasProvider.get();
         return viewModel;
      }
   /**
    * Builds CountriesViewModel for id 12, the only builder that casts primaryProvider to
    * CountriesUseCase.
    */
   private final CountriesViewModel instance_12() {
         final CountriesViewModel viewModel = new CountriesViewModel((CountriesUseCase) primaryProvider.get());
         viewModel.amlUseCase = (AmlDataSource) sessionProvider.get();
         viewModel.homeUseCase = (HomeDataSource) clientProvider.get();
         viewModel.historyUseCase = (PaySalaryRequestHandler) configProvider.get();
         viewModel.notificationUseCase = (ValteTecUseCase) navigatorProvider.get();
         viewModel.commonUseCase = (ApiRequestHandler) stateProvider.get();
         viewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) routerProvider.get();
         viewModel.netChangeObserver = (NetworkStatusLiveData) settingsProvider.get();
         viewModel.sharedPref = (EncryptedPrefs) extrasProvider.get();
         return viewModel;
      }
   /**
    * Builds BiometricEnrollViewModel for id 13 and writes commonUseCase through a BaseViewModel
    * cast.
    */
   private final BiometricEnrollViewModel instance_13() {
         final BiometricEnrollViewModel viewModel = new BiometricEnrollViewModel((ApiRequestHandler) primaryProvider.get());
         viewModel.amlUseCase = (AmlDataSource) sessionProvider.get();
         viewModel.homeUseCase = (HomeDataSource) clientProvider.get();
         viewModel.historyUseCase = (PaySalaryRequestHandler) configProvider.get();
         viewModel.notificationUseCase = (ValteTecUseCase) navigatorProvider.get();
         ((qa.ooredoo.omm.ui.base.BaseViewModel) viewModel).commonUseCase = (ApiRequestHandler) stateProvider.get();
         viewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) routerProvider.get();
         viewModel.netChangeObserver = (NetworkStatusLiveData) settingsProvider.get();
         viewModel.sharedPref = (EncryptedPrefs) extrasProvider.get();
         return viewModel;
      }
   /**
    * Builds TermsViewModel for id 14, with the same wiring as instance_13 apart from the class.
    */
   private final TermsViewModel instance_14() {
         final TermsViewModel viewModel = new TermsViewModel((ApiRequestHandler) primaryProvider.get());
         viewModel.amlUseCase = (AmlDataSource) sessionProvider.get();
         viewModel.homeUseCase = (HomeDataSource) clientProvider.get();
         viewModel.historyUseCase = (PaySalaryRequestHandler) configProvider.get();
         viewModel.notificationUseCase = (ValteTecUseCase) navigatorProvider.get();
         ((qa.ooredoo.omm.ui.base.BaseViewModel) viewModel).commonUseCase = (ApiRequestHandler) stateProvider.get();
         viewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) routerProvider.get();
         viewModel.netChangeObserver = (NetworkStatusLiveData) settingsProvider.get();
         viewModel.sharedPref = (EncryptedPrefs) extrasProvider.get();
         return viewModel;
      }
   /**
    * Builds ViewQrCodeViewModel for id 15 from a QrCodeUseCase, as instance_3 does for id 3.
    */
   private final ViewQrCodeViewModel instance_15() {
         final ViewQrCodeViewModel viewModel = new ViewQrCodeViewModel((QrCodeUseCase) primaryProvider.get());
         viewModel.amlUseCase = (AmlDataSource) sessionProvider.get();
         viewModel.homeUseCase = (HomeDataSource) clientProvider.get();
         viewModel.historyUseCase = (PaySalaryRequestHandler) configProvider.get();
         viewModel.notificationUseCase = (ValteTecUseCase) navigatorProvider.get();
         viewModel.commonUseCase = (ApiRequestHandler) stateProvider.get();
         viewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) routerProvider.get();
         viewModel.netChangeObserver = (NetworkStatusLiveData) settingsProvider.get();
         viewModel.sharedPref = (EncryptedPrefs) extrasProvider.get();
         return viewModel;
      }
   /**
    * Id 16 returns a PaymentsPresenter, yet it gets the same eight fields as the view models, from
    * the same providers.
    */
   private final PaymentsPresenter instance_16() {
         final PaymentsPresenter viewModel = new PaymentsPresenter((PaymentRequestHandler) primaryProvider.get());
         viewModel.amlUseCase = (AmlDataSource) sessionProvider.get();
         viewModel.homeUseCase = (HomeDataSource) clientProvider.get();
         viewModel.historyUseCase = (PaySalaryRequestHandler) configProvider.get();
         viewModel.notificationUseCase = (ValteTecUseCase) navigatorProvider.get();
         viewModel.commonUseCase = (ApiRequestHandler) stateProvider.get();
         viewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) routerProvider.get();
         viewModel.netChangeObserver = (NetworkStatusLiveData) settingsProvider.get();
         viewModel.sharedPref = (EncryptedPrefs) extrasProvider.get();
         return viewModel;
      }
   /**
    * Builds PromotionsViewModel for id 17 from an ApiRequestHandler, with the BaseViewModel cast
    * on commonUseCase.
    */
   private final PromotionsViewModel instance_17() {
         final PromotionsViewModel viewModel = new PromotionsViewModel((ApiRequestHandler) primaryProvider.get());
         viewModel.amlUseCase = (AmlDataSource) sessionProvider.get();
         viewModel.homeUseCase = (HomeDataSource) clientProvider.get();
         viewModel.historyUseCase = (PaySalaryRequestHandler) configProvider.get();
         viewModel.notificationUseCase = (ValteTecUseCase) navigatorProvider.get();
         ((qa.ooredoo.omm.ui.base.BaseViewModel) viewModel).commonUseCase = (ApiRequestHandler) stateProvider.get();
         viewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) routerProvider.get();
         viewModel.netChangeObserver = (NetworkStatusLiveData) settingsProvider.get();
         viewModel.sharedPref = (EncryptedPrefs) extrasProvider.get();
         return viewModel;
      }
   /**
    * Builds RegistrationDoneViewModel for id 18, the only builder that casts primaryProvider to
    * RegistrationUseCase.
    */
   private final RegistrationDoneViewModel instance_18() {
         final RegistrationDoneViewModel viewModel = new RegistrationDoneViewModel((RegistrationUseCase) primaryProvider.get());
         viewModel.amlUseCase = (AmlDataSource) sessionProvider.get();
         viewModel.homeUseCase = (HomeDataSource) clientProvider.get();
         viewModel.historyUseCase = (PaySalaryRequestHandler) configProvider.get();
         viewModel.notificationUseCase = (ValteTecUseCase) navigatorProvider.get();
         viewModel.commonUseCase = (ApiRequestHandler) stateProvider.get();
         viewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) routerProvider.get();
         viewModel.netChangeObserver = (NetworkStatusLiveData) settingsProvider.get();
         viewModel.sharedPref = (EncryptedPrefs) extrasProvider.get();
         return viewModel;
      }
   /**
    * Builds OtherMerchantsCommonViewModel for id 19. It is the last case whose commonUseCase store
    * uses the BaseViewModel cast.
    */
   private final OtherMerchantsCommonViewModel instance_19() {
         final OtherMerchantsCommonViewModel viewModel = new OtherMerchantsCommonViewModel((ApiRequestHandler) primaryProvider.get());
         viewModel.amlUseCase = (AmlDataSource) sessionProvider.get();
         viewModel.homeUseCase = (HomeDataSource) clientProvider.get();
         viewModel.historyUseCase = (PaySalaryRequestHandler) configProvider.get();
         viewModel.notificationUseCase = (ValteTecUseCase) navigatorProvider.get();
         ((qa.ooredoo.omm.ui.base.BaseViewModel) viewModel).commonUseCase = (ApiRequestHandler) stateProvider.get();
         viewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) routerProvider.get();
         viewModel.netChangeObserver = (NetworkStatusLiveData) settingsProvider.get();
         viewModel.sharedPref = (EncryptedPrefs) extrasProvider.get();
         return viewModel;
      }
   /**
    * Builds SendMoneyInternationalViewModel2 for id 20.
    */
   private final SendMoneyInternationalViewModel2 instance_20() {
         final SendMoneyInternationalViewModel2 viewModel = new SendMoneyInternationalViewModel2((SendMoneyInternationalRequestHandler) primaryProvider.get());
         viewModel.amlUseCase = (AmlDataSource) sessionProvider.get();
         viewModel.homeUseCase = (HomeDataSource) clientProvider.get();
         viewModel.historyUseCase = (PaySalaryRequestHandler) configProvider.get();
         viewModel.notificationUseCase = (ValteTecUseCase) navigatorProvider.get();
         viewModel.commonUseCase = (ApiRequestHandler) stateProvider.get();
         viewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) routerProvider.get();
         viewModel.netChangeObserver = (NetworkStatusLiveData) settingsProvider.get();
         viewModel.sharedPref = (EncryptedPrefs) extrasProvider.get();
         return viewModel;
      }
   /**
    * Builds SendMoneyViewModel2 for id 21. Its constructor argument type matches ids 4 and 20.
    */
   private final SendMoneyViewModel2 instance_21() {
         final SendMoneyViewModel2 viewModel = new SendMoneyViewModel2((SendMoneyInternationalRequestHandler) primaryProvider.get());
         viewModel.amlUseCase = (AmlDataSource) sessionProvider.get();
         viewModel.homeUseCase = (HomeDataSource) clientProvider.get();
         viewModel.historyUseCase = (PaySalaryRequestHandler) configProvider.get();
         viewModel.notificationUseCase = (ValteTecUseCase) navigatorProvider.get();
         viewModel.commonUseCase = (ApiRequestHandler) stateProvider.get();
         viewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) routerProvider.get();
         viewModel.netChangeObserver = (NetworkStatusLiveData) settingsProvider.get();
         viewModel.sharedPref = (EncryptedPrefs) extrasProvider.get();
         return viewModel;
      }
   /**
    * Builds SsmLocationsViewModel for id 22, the last id with its own case.
    */
   private final SsmLocationsViewModel instance_22() {
         final SsmLocationsViewModel viewModel = new SsmLocationsViewModel((LocateSsmUseCase) primaryProvider.get());
         viewModel.amlUseCase = (AmlDataSource) sessionProvider.get();
         viewModel.homeUseCase = (HomeDataSource) clientProvider.get();
         viewModel.historyUseCase = (PaySalaryRequestHandler) configProvider.get();
         viewModel.notificationUseCase = (ValteTecUseCase) navigatorProvider.get();
         viewModel.commonUseCase = (ApiRequestHandler) stateProvider.get();
         viewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) routerProvider.get();
         viewModel.netChangeObserver = (NetworkStatusLiveData) settingsProvider.get();
         viewModel.sharedPref = (EncryptedPrefs) extrasProvider.get();
         return viewModel;
      }
   /**
    * Reached for id 23 and for every int outside 0 to 22.
    */
   private final ValteTecViewModel instance_23() {
         // This constructor argument has the same type as notificationUseCase, but it comes from
         // primaryProvider, not navigatorProvider. Because this is the default branch,
         // primaryProvider must yield a ValteTecUseCase for every id outside 0 to 22.
         final ValteTecViewModel viewModel = new ValteTecViewModel((ValteTecUseCase) primaryProvider.get());
         viewModel.amlUseCase = (AmlDataSource) sessionProvider.get();
         viewModel.homeUseCase = (HomeDataSource) clientProvider.get();
         viewModel.historyUseCase = (PaySalaryRequestHandler) configProvider.get();
         viewModel.notificationUseCase = (ValteTecUseCase) navigatorProvider.get();
         viewModel.commonUseCase = (ApiRequestHandler) stateProvider.get();
         viewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) routerProvider.get();
         viewModel.netChangeObserver = (NetworkStatusLiveData) settingsProvider.get();
         viewModel.sharedPref = (EncryptedPrefs) extrasProvider.get();
         // As in every builder, the object is returned only after all nine provider calls. If a
         // cast above throws, the partly filled view model is dropped and the providers already
         // called are not undone.
         return viewModel;
      }
}
