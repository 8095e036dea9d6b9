/*
 * Builds one of twenty-one view model types on each get() call, chosen by the index fixed at
 * construction, from eleven injected handles. The first three handles go to the chosen type's
 * constructor, and what they must yield changes with the index. The fourth through eleventh always
 * fill the same eight inherited fields after construction. Every branch queries all eleven handles
 * exactly once and in field order, so a null handle fails every get() call whatever the index.
 * Nothing is cached: each call returns a fresh instance built from freshly queried dependencies,
 * and indexes outside 0 to 19 reach the default branch rather than failing.
 */
package qa.ooredoo.omm.ui.cashin;

import javax.inject.Provider;
import rg.NetworkStatusLiveData;
import app.preferences.EncryptedPrefs;
import qa.ooredoo.omm.OoredooApplication;
import qa.ooredoo.omm.ui.base.BaseViewModel;
import qa.ooredoo.omm.ui.common.CommonViewModel3;
import qa.ooredoo.omm.ui.common.OtpViewModel;
import qa.ooredoo.omm.ui.common.TransferViewModel;
import qa.ooredoo.omm.ui.dashboard.viewmodel.WelcomeViewModel;
import qa.ooredoo.omm.ui.ekyc.viewmodel.EkycFormViewModel;
import qa.ooredoo.omm.ui.fxrate.FxRateViewModel;
import qa.ooredoo.omm.ui.internationaltopup.viewmodel.InternationalTopUpViewModel;
import qa.ooredoo.omm.ui.more.invitefriends.InviteFriendsViewModel;
import qa.ooredoo.omm.ui.more.savedpaymentdetails.SavedPaymentsViewModel;
import qa.ooredoo.omm.ui.more.transactionlimits.TransactionLimitsViewModel;
import qa.ooredoo.omm.ui.payments.PaymentFlowViewModel;
import qa.ooredoo.omm.ui.payments.PaymentViewModel;
import qa.ooredoo.omm.ui.payments.ShahryBillPayViewModel;
import qa.ooredoo.omm.ui.payments.vouchersubscription.VoucherSubscriptionViewModel;
import qa.ooredoo.omm.ui.paysalary.PaySalaryViewModel;
import qa.ooredoo.omm.ui.sendmoneyinternational.RemittancePurposeViewModel;
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalPreAuthViewModel;
import qa.ooredoo.omm.ui.topuprevamp.TopUpRevampViewModel;
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.SchedulePayViewModel;
import qa.ooredoo.omm.ui.wallet.viewmodel.WalletViewModel;
import app.usecase.AmlDataSource;
import app.usecase.ApiRequestHandler;
import app.usecase.CashInOutRequestHandler;
import app.usecase.EKycUseCase;
import app.usecase.HomeDataSource;
import app.usecase.InternationalTopUpUseCase;
import app.usecase.InviteFriendsUseCase;
import app.usecase.LocalTransferUseCase;
import app.usecase.LoginRequestHandler;
import app.usecase.P2PRequestHandler;
import app.usecase.PaySalaryRequestHandler;
import app.usecase.PaymentRequestHandler;
import app.usecase.SavedPaymentsUseCase;
import app.usecase.SendMoneyInternationalRequestHandler;
import app.usecase.ValteTecUseCase;
import app.usecase.TopUpRemoteSource;
import app.usecase.TransactionLimitsUseCase;
import app.usecase.WalletUseCase;

/**
 * Builds the view model selected by index from three specific dependencies and then
 * fills in the eight dependencies shared by every view model.
 */
public final class ScreenProvider implements Provider, CashInModel {
  /**
   * The first three handles feed the selected view model's constructor, and what each must yield
   * depends on index. For example, index 0 expects an OoredooApplication from the first and index
   * 4 a ValteTecUseCase. A handle of the wrong kind shows up only as a ClassCastException when
   * get() runs, not when this object is built.
   */
  public final Provider firstProvider;

  /**
   * Source of the second constructor argument. Its required kind varies most across indexes: a
   * CashInOutRequestHandler at index 0, a LocalTransferUseCase at indexes 1 to 3 and a
   * TopUpRemoteSource at index 19, so it must be wired to match the index.
   */
  public final Provider secondProvider;

  /**
   * Source of the third constructor argument. At index 0 it must yield the same kind as the ninth
   * handle, and at index 4 the same kind as the fourth. Each handle is queried separately, so
   * whether the view model gets one shared object or two depends only on what the two handles
   * return.
   */
  public final Provider thirdProvider;

  /**
   * The fourth through eleventh handles have one fixed role at every index: they fill amlUseCase,
   * homeUseCase, historyUseCase, notificationUseCase, commonUseCase, transactionLimitsUseCase,
   * netChangeObserver and sharedPref, in that order.
   */
  public final Provider fourthProvider;

  public final Provider fifthProvider;

  public final Provider sixthProvider;

  public final Provider seventhProvider;

  public final Provider eighthProvider;

  /**
   * Must yield a TransactionLimitsUseCase at every index, including indexes 0 and 10, where the
   * constructor also takes one from another handle.
   */
  public final Provider ninthProvider;

  public final Provider tenthProvider;

  public final Provider eleventhProvider;

  /**
   * Chooses the branch in get(). It is final, so one instance always builds the same view model
   * type. Values 0 to 19 pick a named case, and any other value, such as 20 or -1, builds the
   * default type.
   */
  public final int index;

  /**
   * Stores the handles without querying or checking them, so building this object does no work,
   * and a null or mistyped handle surfaces only when get() runs.
   */
  public ScreenProvider(
    Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider,
    Provider fifthProvider, Provider sixthProvider, Provider seventhProvider, Provider eighthProvider,
    Provider ninthProvider, Provider tenthProvider, Provider eleventhProvider, int index) {
    // Assignment order here has no effect, since all fields are final and none is read until
    // get().
    this.index = index;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
    this.eighthProvider = eighthProvider;
    this.ninthProvider = ninthProvider;
    this.tenthProvider = tenthProvider;
    this.eleventhProvider = eleventhProvider;
  }

  @Override
  public final Object get() {
    // Every branch has the same shape: construct with three handles, assign eight shared fields,
    // return. Only the constructed type and the kinds expected from the first three handles
    // differ.
    switch (index) {
      // Index 0 expects the application object, a CashInOutRequestHandler and a
      // TransactionLimitsUseCase from the first three handles.
      case 0:
        {
          BaseViewModel viewModel = new CashInViewModel(
            (OoredooApplication) firstProvider.get(), (CashInOutRequestHandler) secondProvider.get(), (TransactionLimitsUseCase) thirdProvider.get());
          // These assignments run after the constructor returns, so during construction these
          // fields hold only what the constructor itself put there, never these handles' values.
          // Logic that needs them must run after get() returns.
          viewModel.amlUseCase = (AmlDataSource) fourthProvider.get();
          viewModel.homeUseCase = (HomeDataSource) fifthProvider.get();
          // The casts, not the field names, fix what each shared handle must yield. The sixth must
          // give a PaySalaryRequestHandler and the seventh a ValteTecUseCase.
          viewModel.historyUseCase = (PaySalaryRequestHandler) sixthProvider.get();
          viewModel.notificationUseCase = (ValteTecUseCase) seventhProvider.get();
          // commonUseCase takes an ApiRequestHandler from the eighth handle at every index, even
          // where the constructor already received one from the first, second or third handle.
          viewModel.commonUseCase = (ApiRequestHandler) eighthProvider.get();
          viewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) ninthProvider.get();
          viewModel.netChangeObserver = (NetworkStatusLiveData) tenthProvider.get();
          viewModel.sharedPref = (EncryptedPrefs) eleventhProvider.get();
          // Each case returns from inside its own block, so no branch falls through into the next.
          return viewModel;
        }
      // Indexes 1, 2 and 3 expect identical kinds in identical positions: ApiRequestHandler,
      // LocalTransferUseCase, P2PRequestHandler. One wiring of the first three handles therefore
      // serves any of them, and only the constructed type differs.
      case 1:
        {
          BaseViewModel viewModel = new CommonViewModel3(
            (ApiRequestHandler) firstProvider.get(), (LocalTransferUseCase) secondProvider.get(), (P2PRequestHandler) thirdProvider.get());
          viewModel.amlUseCase = (AmlDataSource) fourthProvider.get();
          viewModel.homeUseCase = (HomeDataSource) fifthProvider.get();
          viewModel.historyUseCase = (PaySalaryRequestHandler) sixthProvider.get();
          viewModel.notificationUseCase = (ValteTecUseCase) seventhProvider.get();
          viewModel.commonUseCase = (ApiRequestHandler) eighthProvider.get();
          viewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) ninthProvider.get();
          viewModel.netChangeObserver = (NetworkStatusLiveData) tenthProvider.get();
          viewModel.sharedPref = (EncryptedPrefs) eleventhProvider.get();
          return viewModel;
        }
      // Same three handle kinds as index 1, building a different type.
      case 2:
        {
          BaseViewModel viewModel = new OtpViewModel(
            (ApiRequestHandler) firstProvider.get(), (LocalTransferUseCase) secondProvider.get(), (P2PRequestHandler) thirdProvider.get());
          viewModel.amlUseCase = (AmlDataSource) fourthProvider.get();
          viewModel.homeUseCase = (HomeDataSource) fifthProvider.get();
          viewModel.historyUseCase = (PaySalaryRequestHandler) sixthProvider.get();
          viewModel.notificationUseCase = (ValteTecUseCase) seventhProvider.get();
          viewModel.commonUseCase = (ApiRequestHandler) eighthProvider.get();
          viewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) ninthProvider.get();
          viewModel.netChangeObserver = (NetworkStatusLiveData) tenthProvider.get();
          viewModel.sharedPref = (EncryptedPrefs) eleventhProvider.get();
          return viewModel;
        }
      // Same three handle kinds as indexes 1 and 2.
      case 3:
        {
          BaseViewModel viewModel = new TransferViewModel(
            (ApiRequestHandler) firstProvider.get(), (LocalTransferUseCase) secondProvider.get(), (P2PRequestHandler) thirdProvider.get());
          viewModel.amlUseCase = (AmlDataSource) fourthProvider.get();
          viewModel.homeUseCase = (HomeDataSource) fifthProvider.get();
          viewModel.historyUseCase = (PaySalaryRequestHandler) sixthProvider.get();
          viewModel.notificationUseCase = (ValteTecUseCase) seventhProvider.get();
          viewModel.commonUseCase = (ApiRequestHandler) eighthProvider.get();
          viewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) ninthProvider.get();
          viewModel.netChangeObserver = (NetworkStatusLiveData) tenthProvider.get();
          viewModel.sharedPref = (EncryptedPrefs) eleventhProvider.get();
          return viewModel;
        }
      // Index 4 reverses the usual leading pair: the first handle must yield a ValteTecUseCase and
      // the second the application object. The third must yield an AmlDataSource, the same kind
      // the fourth handle supplies for amlUseCase.
      case 4:
        {
          BaseViewModel viewModel = new WelcomeViewModel(
            (ValteTecUseCase) firstProvider.get(), (OoredooApplication) secondProvider.get(), (AmlDataSource) thirdProvider.get());
          viewModel.amlUseCase = (AmlDataSource) fourthProvider.get();
          viewModel.homeUseCase = (HomeDataSource) fifthProvider.get();
          viewModel.historyUseCase = (PaySalaryRequestHandler) sixthProvider.get();
          viewModel.notificationUseCase = (ValteTecUseCase) seventhProvider.get();
          viewModel.commonUseCase = (ApiRequestHandler) eighthProvider.get();
          viewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) ninthProvider.get();
          viewModel.netChangeObserver = (NetworkStatusLiveData) tenthProvider.get();
          viewModel.sharedPref = (EncryptedPrefs) eleventhProvider.get();
          return viewModel;
        }
      // Index 5 takes the application object, an EKycUseCase and an ApiRequestHandler. The third
      // handle is queried apart from the eighth, which also yields an ApiRequestHandler.
      case 5:
        {
          BaseViewModel viewModel = new EkycFormViewModel(
            (OoredooApplication) firstProvider.get(), (EKycUseCase) secondProvider.get(), (ApiRequestHandler) thirdProvider.get());
          viewModel.amlUseCase = (AmlDataSource) fourthProvider.get();
          viewModel.homeUseCase = (HomeDataSource) fifthProvider.get();
          viewModel.historyUseCase = (PaySalaryRequestHandler) sixthProvider.get();
          viewModel.notificationUseCase = (ValteTecUseCase) seventhProvider.get();
          viewModel.commonUseCase = (ApiRequestHandler) eighthProvider.get();
          viewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) ninthProvider.get();
          viewModel.netChangeObserver = (NetworkStatusLiveData) tenthProvider.get();
          viewModel.sharedPref = (EncryptedPrefs) eleventhProvider.get();
          return viewModel;
        }
      // Index 6 takes the application object, a SendMoneyInternationalRequestHandler and an
      // AmlDataSource, so, as at index 4, two handles must produce the AmlDataSource kind.
      case 6:
        {
          BaseViewModel viewModel = new FxRateViewModel(
            (OoredooApplication) firstProvider.get(), (SendMoneyInternationalRequestHandler) secondProvider.get(), (AmlDataSource) thirdProvider.get());
          viewModel.amlUseCase = (AmlDataSource) fourthProvider.get();
          viewModel.homeUseCase = (HomeDataSource) fifthProvider.get();
          viewModel.historyUseCase = (PaySalaryRequestHandler) sixthProvider.get();
          viewModel.notificationUseCase = (ValteTecUseCase) seventhProvider.get();
          viewModel.commonUseCase = (ApiRequestHandler) eighthProvider.get();
          viewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) ninthProvider.get();
          viewModel.netChangeObserver = (NetworkStatusLiveData) tenthProvider.get();
          viewModel.sharedPref = (EncryptedPrefs) eleventhProvider.get();
          return viewModel;
        }
      // Worked case: with index 7, get() passes the application object, an
      // InternationalTopUpUseCase and an ApiRequestHandler to the constructor. It then queries
      // handles four through eleven for the shared fields, eleven queries in all.
      case 7:
        {
          BaseViewModel viewModel = new InternationalTopUpViewModel(
            (OoredooApplication) firstProvider.get(), (InternationalTopUpUseCase) secondProvider.get(), (ApiRequestHandler) thirdProvider.get());
          viewModel.amlUseCase = (AmlDataSource) fourthProvider.get();
          viewModel.homeUseCase = (HomeDataSource) fifthProvider.get();
          viewModel.historyUseCase = (PaySalaryRequestHandler) sixthProvider.get();
          viewModel.notificationUseCase = (ValteTecUseCase) seventhProvider.get();
          viewModel.commonUseCase = (ApiRequestHandler) eighthProvider.get();
          viewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) ninthProvider.get();
          viewModel.netChangeObserver = (NetworkStatusLiveData) tenthProvider.get();
          viewModel.sharedPref = (EncryptedPrefs) eleventhProvider.get();
          return viewModel;
        }
      // Index 8 expects a LoginRequestHandler first, an InviteFriendsUseCase second and the
      // application object third. It is one of the cases, with 10, 14, 16 and the default, where
      // the application object comes from the third handle.
      case 8:
        {
          BaseViewModel viewModel = new InviteFriendsViewModel(
            (LoginRequestHandler) firstProvider.get(), (InviteFriendsUseCase) secondProvider.get(), (OoredooApplication) thirdProvider.get());
          viewModel.amlUseCase = (AmlDataSource) fourthProvider.get();
          viewModel.homeUseCase = (HomeDataSource) fifthProvider.get();
          viewModel.historyUseCase = (PaySalaryRequestHandler) sixthProvider.get();
          viewModel.notificationUseCase = (ValteTecUseCase) seventhProvider.get();
          viewModel.commonUseCase = (ApiRequestHandler) eighthProvider.get();
          viewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) ninthProvider.get();
          viewModel.netChangeObserver = (NetworkStatusLiveData) tenthProvider.get();
          viewModel.sharedPref = (EncryptedPrefs) eleventhProvider.get();
          return viewModel;
        }
      // Index 9 expects the application object, a PaymentRequestHandler and a
      // SavedPaymentsUseCase.
      case 9:
        {
          BaseViewModel viewModel = new SavedPaymentsViewModel(
            (OoredooApplication) firstProvider.get(), (PaymentRequestHandler) secondProvider.get(), (SavedPaymentsUseCase) thirdProvider.get());
          viewModel.amlUseCase = (AmlDataSource) fourthProvider.get();
          viewModel.homeUseCase = (HomeDataSource) fifthProvider.get();
          viewModel.historyUseCase = (PaySalaryRequestHandler) sixthProvider.get();
          viewModel.notificationUseCase = (ValteTecUseCase) seventhProvider.get();
          viewModel.commonUseCase = (ApiRequestHandler) eighthProvider.get();
          viewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) ninthProvider.get();
          viewModel.netChangeObserver = (NetworkStatusLiveData) tenthProvider.get();
          viewModel.sharedPref = (EncryptedPrefs) eleventhProvider.get();
          return viewModel;
        }
      // Index 10 takes its TransactionLimitsUseCase from the first handle, while the ninth handle
      // separately supplies the inherited transactionLimitsUseCase field.
      case 10:
        {
          BaseViewModel viewModel = new TransactionLimitsViewModel(
            (TransactionLimitsUseCase) firstProvider.get(), (ApiRequestHandler) secondProvider.get(), (OoredooApplication) thirdProvider.get());
          viewModel.amlUseCase = (AmlDataSource) fourthProvider.get();
          viewModel.homeUseCase = (HomeDataSource) fifthProvider.get();
          viewModel.historyUseCase = (PaySalaryRequestHandler) sixthProvider.get();
          viewModel.notificationUseCase = (ValteTecUseCase) seventhProvider.get();
          viewModel.commonUseCase = (ApiRequestHandler) eighthProvider.get();
          viewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) ninthProvider.get();
          viewModel.netChangeObserver = (NetworkStatusLiveData) tenthProvider.get();
          viewModel.sharedPref = (EncryptedPrefs) eleventhProvider.get();
          return viewModel;
        }
      // Indexes 11, 12 and 13 share one handle layout: PaymentRequestHandler, ApiRequestHandler,
      // CashInOutRequestHandler.
      case 11:
        {
          BaseViewModel viewModel = new PaymentFlowViewModel(
            (PaymentRequestHandler) firstProvider.get(), (ApiRequestHandler) secondProvider.get(), (CashInOutRequestHandler) thirdProvider.get());
          viewModel.amlUseCase = (AmlDataSource) fourthProvider.get();
          viewModel.homeUseCase = (HomeDataSource) fifthProvider.get();
          viewModel.historyUseCase = (PaySalaryRequestHandler) sixthProvider.get();
          viewModel.notificationUseCase = (ValteTecUseCase) seventhProvider.get();
          viewModel.commonUseCase = (ApiRequestHandler) eighthProvider.get();
          viewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) ninthProvider.get();
          viewModel.netChangeObserver = (NetworkStatusLiveData) tenthProvider.get();
          viewModel.sharedPref = (EncryptedPrefs) eleventhProvider.get();
          return viewModel;
        }
      // Same layout as index 11.
      case 12:
        {
          BaseViewModel viewModel = new PaymentViewModel(
            (PaymentRequestHandler) firstProvider.get(), (ApiRequestHandler) secondProvider.get(), (CashInOutRequestHandler) thirdProvider.get());
          viewModel.amlUseCase = (AmlDataSource) fourthProvider.get();
          viewModel.homeUseCase = (HomeDataSource) fifthProvider.get();
          viewModel.historyUseCase = (PaySalaryRequestHandler) sixthProvider.get();
          viewModel.notificationUseCase = (ValteTecUseCase) seventhProvider.get();
          viewModel.commonUseCase = (ApiRequestHandler) eighthProvider.get();
          viewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) ninthProvider.get();
          viewModel.netChangeObserver = (NetworkStatusLiveData) tenthProvider.get();
          viewModel.sharedPref = (EncryptedPrefs) eleventhProvider.get();
          return viewModel;
        }
      // Same layout as indexes 11 and 12.
      case 13:
        {
          BaseViewModel viewModel = new ShahryBillPayViewModel(
            (PaymentRequestHandler) firstProvider.get(), (ApiRequestHandler) secondProvider.get(), (CashInOutRequestHandler) thirdProvider.get());
          viewModel.amlUseCase = (AmlDataSource) fourthProvider.get();
          viewModel.homeUseCase = (HomeDataSource) fifthProvider.get();
          viewModel.historyUseCase = (PaySalaryRequestHandler) sixthProvider.get();
          viewModel.notificationUseCase = (ValteTecUseCase) seventhProvider.get();
          viewModel.commonUseCase = (ApiRequestHandler) eighthProvider.get();
          viewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) ninthProvider.get();
          viewModel.netChangeObserver = (NetworkStatusLiveData) tenthProvider.get();
          viewModel.sharedPref = (EncryptedPrefs) eleventhProvider.get();
          return viewModel;
        }
      // Index 14 keeps the first two kinds of indexes 11 to 13 but wants the application object
      // from the third handle instead of a CashInOutRequestHandler.
      case 14:
        {
          BaseViewModel viewModel = new VoucherSubscriptionViewModel(
            (PaymentRequestHandler) firstProvider.get(), (ApiRequestHandler) secondProvider.get(), (OoredooApplication) thirdProvider.get());
          viewModel.amlUseCase = (AmlDataSource) fourthProvider.get();
          viewModel.homeUseCase = (HomeDataSource) fifthProvider.get();
          viewModel.historyUseCase = (PaySalaryRequestHandler) sixthProvider.get();
          viewModel.notificationUseCase = (ValteTecUseCase) seventhProvider.get();
          viewModel.commonUseCase = (ApiRequestHandler) eighthProvider.get();
          viewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) ninthProvider.get();
          viewModel.netChangeObserver = (NetworkStatusLiveData) tenthProvider.get();
          viewModel.sharedPref = (EncryptedPrefs) eleventhProvider.get();
          return viewModel;
        }
      // Index 15 expects the application object, a PaySalaryRequestHandler and an
      // ApiRequestHandler. The second handle's kind matches the sixth's, which fills
      // historyUseCase.
      case 15:
        {
          BaseViewModel viewModel = new PaySalaryViewModel(
            (OoredooApplication) firstProvider.get(), (PaySalaryRequestHandler) secondProvider.get(), (ApiRequestHandler) thirdProvider.get());
          viewModel.amlUseCase = (AmlDataSource) fourthProvider.get();
          viewModel.homeUseCase = (HomeDataSource) fifthProvider.get();
          viewModel.historyUseCase = (PaySalaryRequestHandler) sixthProvider.get();
          viewModel.notificationUseCase = (ValteTecUseCase) seventhProvider.get();
          viewModel.commonUseCase = (ApiRequestHandler) eighthProvider.get();
          viewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) ninthProvider.get();
          viewModel.netChangeObserver = (NetworkStatusLiveData) tenthProvider.get();
          viewModel.sharedPref = (EncryptedPrefs) eleventhProvider.get();
          return viewModel;
        }
      // Index 16 expects an ApiRequestHandler, a LocalTransferUseCase and the application object.
      // The first two match indexes 1 to 3, but the third differs.
      case 16:
        {
          BaseViewModel viewModel = new RemittancePurposeViewModel(
            (ApiRequestHandler) firstProvider.get(), (LocalTransferUseCase) secondProvider.get(), (OoredooApplication) thirdProvider.get());
          viewModel.amlUseCase = (AmlDataSource) fourthProvider.get();
          viewModel.homeUseCase = (HomeDataSource) fifthProvider.get();
          viewModel.historyUseCase = (PaySalaryRequestHandler) sixthProvider.get();
          viewModel.notificationUseCase = (ValteTecUseCase) seventhProvider.get();
          viewModel.commonUseCase = (ApiRequestHandler) eighthProvider.get();
          viewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) ninthProvider.get();
          viewModel.netChangeObserver = (NetworkStatusLiveData) tenthProvider.get();
          viewModel.sharedPref = (EncryptedPrefs) eleventhProvider.get();
          return viewModel;
        }
      // Index 17 expects an ApiRequestHandler, a SendMoneyInternationalRequestHandler and a
      // CashInOutRequestHandler.
      case 17:
        {
          BaseViewModel viewModel = new SendMoneyInternationalPreAuthViewModel(
            (ApiRequestHandler) firstProvider.get(), (SendMoneyInternationalRequestHandler) secondProvider.get(), (CashInOutRequestHandler) thirdProvider.get());
          viewModel.amlUseCase = (AmlDataSource) fourthProvider.get();
          viewModel.homeUseCase = (HomeDataSource) fifthProvider.get();
          viewModel.historyUseCase = (PaySalaryRequestHandler) sixthProvider.get();
          viewModel.notificationUseCase = (ValteTecUseCase) seventhProvider.get();
          viewModel.commonUseCase = (ApiRequestHandler) eighthProvider.get();
          viewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) ninthProvider.get();
          viewModel.netChangeObserver = (NetworkStatusLiveData) tenthProvider.get();
          viewModel.sharedPref = (EncryptedPrefs) eleventhProvider.get();
          return viewModel;
        }
      // Index 18 expects the application object, then an ApiRequestHandler, then a
      // TopUpRemoteSource.
      case 18:
        {
          BaseViewModel viewModel = new TopUpRevampViewModel(
            (OoredooApplication) firstProvider.get(), (ApiRequestHandler) secondProvider.get(), (TopUpRemoteSource) thirdProvider.get());
          viewModel.amlUseCase = (AmlDataSource) fourthProvider.get();
          viewModel.homeUseCase = (HomeDataSource) fifthProvider.get();
          viewModel.historyUseCase = (PaySalaryRequestHandler) sixthProvider.get();
          viewModel.notificationUseCase = (ValteTecUseCase) seventhProvider.get();
          viewModel.commonUseCase = (ApiRequestHandler) eighthProvider.get();
          viewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) ninthProvider.get();
          viewModel.netChangeObserver = (NetworkStatusLiveData) tenthProvider.get();
          viewModel.sharedPref = (EncryptedPrefs) eleventhProvider.get();
          return viewModel;
        }
      // Index 19 uses the same three kinds as index 18, but here the second handle must yield the
      // TopUpRemoteSource and the third the ApiRequestHandler, so one wiring cannot serve both
      // indexes.
      case 19:
        {
          // The providers are queried in field order, while the constructor takes the last two swapped.
          OoredooApplication application = (OoredooApplication) firstProvider.get();
          TopUpRemoteSource topUpRemoteSource = (TopUpRemoteSource) secondProvider.get();
          ApiRequestHandler apiRequestHandler = (ApiRequestHandler) thirdProvider.get();
          // Reading into locals first keeps the query order first, second, third. Writing the
          // calls inline in constructor order would query the third handle before the second,
          // changing which one runs, and can throw, first.
          BaseViewModel viewModel = new SchedulePayViewModel(
            application, apiRequestHandler, topUpRemoteSource);
          viewModel.amlUseCase = (AmlDataSource) fourthProvider.get();
          viewModel.homeUseCase = (HomeDataSource) fifthProvider.get();
          viewModel.historyUseCase = (PaySalaryRequestHandler) sixthProvider.get();
          viewModel.notificationUseCase = (ValteTecUseCase) seventhProvider.get();
          viewModel.commonUseCase = (ApiRequestHandler) eighthProvider.get();
          viewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) ninthProvider.get();
          viewModel.netChangeObserver = (NetworkStatusLiveData) tenthProvider.get();
          viewModel.sharedPref = (EncryptedPrefs) eleventhProvider.get();
          return viewModel;
        }
      // Any index not matched above, whether negative or above 19, lands here instead of throwing.
      default:
        {
          // The default expects a WalletUseCase first, an ApiRequestHandler second and the
          // application object third. A caller with an unexpected index therefore gets this type,
          // or a ClassCastException if its first handle yields anything other than a
          // WalletUseCase.
          BaseViewModel viewModel = new WalletViewModel(
            (WalletUseCase) firstProvider.get(), (ApiRequestHandler) secondProvider.get(), (OoredooApplication) thirdProvider.get());
          viewModel.amlUseCase = (AmlDataSource) fourthProvider.get();
          viewModel.homeUseCase = (HomeDataSource) fifthProvider.get();
          viewModel.historyUseCase = (PaySalaryRequestHandler) sixthProvider.get();
          viewModel.notificationUseCase = (ValteTecUseCase) seventhProvider.get();
          viewModel.commonUseCase = (ApiRequestHandler) eighthProvider.get();
          viewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) ninthProvider.get();
          viewModel.netChangeObserver = (NetworkStatusLiveData) tenthProvider.get();
          viewModel.sharedPref = (EncryptedPrefs) eleventhProvider.get();
          // As in every branch, all eight shared fields are assigned before the view model leaves
          // this method, so a caller never receives one with only some of them set.
          return viewModel;
        }
    }
  }
}
