/*
 * Serves as a provider fixed to one screen id and ten dependency providers. Every call to get
 * resolves all ten providers and returns a newly constructed view model of the class that id
 * selects. The id picks one of twenty-nine numbered branches, or a default branch, and the first
 * two providers feed that branch's constructor. Their expected types and argument order change
 * from branch to branch. The other eight providers are read in the same slot order in every branch
 * and assigned to the same eight fields on the base view model type. The factory keeps no state
 * between calls beyond its final fields.
 */
package qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock;

import app.preferences.EncryptedPrefs;
import app.usecase.AmlDataSource;
import app.usecase.ApiRequestHandler;
import app.usecase.ChangeMPinDataSource;
import app.usecase.ValteTecUseCase;
import app.usecase.GiftVouchersDataSource;
import app.usecase.HelpAndSupportDataSource;
import app.usecase.HomeDataSource;
import app.usecase.KarwaQrUseCase;
import app.usecase.LocalTransferUseCase;
import app.usecase.LoginRequestHandler;
import app.usecase.NotificationRequestHandler;
import app.usecase.P2PRequestHandler;
import app.usecase.PaySalaryRequestHandler;
import app.usecase.PaymentRequestHandler;
import app.usecase.RecurringPaymentsUseCase;
import app.usecase.SendMoneyInternationalRequestHandler;
import app.usecase.SettingsUseCase;
import app.usecase.TransactionLimitsUseCase;
import app.usecase.WalletUseCase;
import javax.inject.Provider;
import qa.ooredoo.omm.OoredooApplication;
import qa.ooredoo.omm.ui.apprating.AppRatingViewModel;
import qa.ooredoo.omm.ui.common.CommonViewModel;
import qa.ooredoo.omm.ui.dashboard.viewmodel.DashboardViewModel;
import qa.ooredoo.omm.ui.dashboard.viewmodel.DashboardViewModel2;
import qa.ooredoo.omm.ui.exchangehouse.ExchangeHouseViewModel;
import qa.ooredoo.omm.ui.exchangehouse.ExchangeHouseViewModel2;
import qa.ooredoo.omm.ui.forgotmpin.ForgotMpinViewModel2;
import qa.ooredoo.omm.ui.giftvouchers.viewmodel.GiftVouchersViewModel;
import qa.ooredoo.omm.ui.karwascanandpay.viewmodel.KarwaQRViewModel;
import qa.ooredoo.omm.ui.login.BiometricEnrollViewModel2;
import qa.ooredoo.omm.ui.login.LoginSettingsViewModel;
import qa.ooredoo.omm.ui.login.LoginViewModel;
import qa.ooredoo.omm.ui.login.LoginViewModel4;
import qa.ooredoo.omm.ui.more.changempin.ChangeMPinViewModel;
import qa.ooredoo.omm.ui.more.helpandsupport.HelpAndSupportViewModel;
import qa.ooredoo.omm.ui.more.recurringpayments.RecurringPaymentsViewModel;
import qa.ooredoo.omm.ui.more.settings.SettingsViewModel;
import qa.ooredoo.omm.ui.onboarding.OnBoardingViewModel;
import qa.ooredoo.omm.ui.scanandpay.othermerchants.OtherMerchantsPaymentViewModel;
import qa.ooredoo.omm.ui.scanandpay.othermerchants.OtherMerchantsTxnStatusViewModel;
import qa.ooredoo.omm.ui.scanandpay.othermerchants.OtherMerchantsViewModel;
import qa.ooredoo.omm.ui.sendmoneyinternational.IrEnterAmountViewModel;
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel;
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel7;
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyViewModel;
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyViewModel3;

import rg.NetworkStatusLiveData;

/**
 * Builds the view model selected by the screen id from the first two handles
 * and fills in the shared dependencies from the remaining eight.
 */
public final class ScreenFactory implements Provider, BeneficiaryModel {
    /**
     * Selects the branch in get. It never changes after construction, so one factory instance
     * always yields the same view model class. Ids 0 through 28 have their own branch, and any
     * other int, negative values included, falls to the default branch. For example, an id of 29
     * and an id of -1 both produce a SendMoneyViewModel.
     */
    public final int screenId;
    /**
     * Source for the first slot. Its required type depends on screenId: a
     * SendMoneyInternationalRequestHandler for id 0 but an OoredooApplication for id 1. A mismatch
     * shows up as a ClassCastException inside get, not when the factory is built.
     */
    public final Provider firstDependency;
    /**
     * Source for the second slot, again typed per screenId. It is an ApiRequestHandler for ids 0,
     * 1 and 2, a SendMoneyInternationalRequestHandler for id 3 and a NotificationRequestHandler
     * for id 4. The wiring must therefore match the chosen id.
     */
    public final Provider secondDependency;
    /**
     * Every branch casts this provider's result to AmlDataSource and stores it in amlUseCase.
     * Unlike the first two slots, its type is the same for all screen ids.
     */
    public final Provider thirdDependency;
    /**
     * Cast to HomeDataSource and stored in homeUseCase in every branch.
     */
    public final Provider fourthDependency;
    /**
     * Cast to PaySalaryRequestHandler in every branch and stored in the historyUseCase field.
     */
    public final Provider fifthDependency;
    /**
     * Cast to ValteTecUseCase in every branch and stored in the notificationUseCase field.
     */
    public final Provider sixthDependency;
    /**
     * Cast to ApiRequestHandler and stored in commonUseCase. It is resolved through this provider
     * separately from any ApiRequestHandler a branch reads from slot one or two. Whether the two
     * are the same instance depends on how the providers were built.
     */
    public final Provider seventhDependency;
    /**
     * Cast to TransactionLimitsUseCase and stored in transactionLimitsUseCase in every branch.
     */
    public final Provider eighthDependency;
    /**
     * Cast to NetworkStatusLiveData and stored in netChangeObserver in every branch.
     */
    public final Provider ninthDependency;
    /**
     * Cast to EncryptedPrefs and stored in sharedPref. It is the last provider read in every
     * branch.
     */
    public final Provider tenthDependency;

    /**
     * Only stores its arguments. No provider is called here, so nothing is resolved until get
     * runs, and a null handle or an id outside 0 to 28 is accepted without complaint. The trailing
     * int becomes screenId, and handle through handle10 map one to one onto the ten slots in
     * order.
     */
    public ScreenFactory(Provider handle, Provider handle2, Provider handle3, Provider handle4, Provider handle5, Provider handle6, Provider handle7, Provider handle8, Provider handle9, Provider handle10, int i) {
        this.screenId = i;
        this.firstDependency = handle;
        this.secondDependency = handle2;
        this.thirdDependency = handle3;
        this.fourthDependency = handle4;
        this.fifthDependency = handle5;
        this.sixthDependency = handle6;
        this.seventhDependency = handle7;
        this.eighthDependency = handle8;
        this.ninthDependency = handle9;
        this.tenthDependency = handle10;
    }

    /**
     * Calls get on the providers strictly in slot order, first through tenth, once each per call.
     * Any side effect of a provider therefore runs in that order, even where a branch passes the
     * first two values to its constructor swapped. The constructor runs before the eight field
     * assignments, so code inside a view model constructor would not yet see the values stored
     * here. Each call creates a distinct object with new.
     */
    @Override
    public final Object get() {
        // Each branch has the same shape: read slot one, read slot two, construct, assign the
        // eight shared fields, return. A new screen id needs its own case with its own two casts
        // and constructor call, plus the same eight assignments, since nothing here factors them
        // out.
        switch (this.screenId) {
            case 0:
                // For id 0, slot one yields the SendMoneyInternationalRequestHandler and slot two
                // the ApiRequestHandler. The constructor takes them in the opposite order, so the
                // providers must sit in the slots as read here, not as the constructor lists its
                // parameters.
                SendMoneyInternationalRequestHandler sendMoneyInternationalRequestHandler = (SendMoneyInternationalRequestHandler) this.firstDependency.get();
                ApiRequestHandler apiRequestHandler = (ApiRequestHandler) this.secondDependency.get();
                qa.ooredoo.omm.ui.base.BaseViewModel amlBeneficiaryViewModel = new AmlBeneficiaryViewModel(apiRequestHandler, sendMoneyInternationalRequestHandler);
                // These eight fields are assigned through a variable typed as the base view model,
                // so they are members of that base type, and every branch sets the same eight. A
                // branch that left one out would keep whatever value the base type holds for it.
                amlBeneficiaryViewModel.amlUseCase = (AmlDataSource) this.thirdDependency.get();
                amlBeneficiaryViewModel.homeUseCase = (HomeDataSource) this.fourthDependency.get();
                amlBeneficiaryViewModel.historyUseCase = (PaySalaryRequestHandler) this.fifthDependency.get();
                amlBeneficiaryViewModel.notificationUseCase = (ValteTecUseCase) this.sixthDependency.get();
                amlBeneficiaryViewModel.commonUseCase = (ApiRequestHandler) this.seventhDependency.get();
                amlBeneficiaryViewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) this.eighthDependency.get();
                amlBeneficiaryViewModel.netChangeObserver = (NetworkStatusLiveData) this.ninthDependency.get();
                amlBeneficiaryViewModel.sharedPref = (EncryptedPrefs) this.tenthDependency.get();
                return amlBeneficiaryViewModel;
            case 1:
                // Id 1 takes the application object from slot one and an ApiRequestHandler from
                // slot two, and passes them to AppRatingViewModel in read order.
                OoredooApplication ooredooApplication = (OoredooApplication) this.firstDependency.get();
                ApiRequestHandler apiRequestHandler2 = (ApiRequestHandler) this.secondDependency.get();
                qa.ooredoo.omm.ui.base.BaseViewModel appRatingViewModel = new AppRatingViewModel(ooredooApplication, apiRequestHandler2);
                appRatingViewModel.amlUseCase = (AmlDataSource) this.thirdDependency.get();
                appRatingViewModel.homeUseCase = (HomeDataSource) this.fourthDependency.get();
                appRatingViewModel.historyUseCase = (PaySalaryRequestHandler) this.fifthDependency.get();
                appRatingViewModel.notificationUseCase = (ValteTecUseCase) this.sixthDependency.get();
                appRatingViewModel.commonUseCase = (ApiRequestHandler) this.seventhDependency.get();
                appRatingViewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) this.eighthDependency.get();
                appRatingViewModel.netChangeObserver = (NetworkStatusLiveData) this.ninthDependency.get();
                appRatingViewModel.sharedPref = (EncryptedPrefs) this.tenthDependency.get();
                return appRatingViewModel;
            case 2:
                OoredooApplication ooredooApplication2 = (OoredooApplication) this.firstDependency.get();
                ApiRequestHandler apiRequestHandler3 = (ApiRequestHandler) this.secondDependency.get();
                // Id 2 reads the same slot types in the same order as id 1, so one pair of
                // providers fits both ids. Only the class built differs.
                qa.ooredoo.omm.ui.base.BaseViewModel commonViewModel = new CommonViewModel(ooredooApplication2, apiRequestHandler3);
                commonViewModel.amlUseCase = (AmlDataSource) this.thirdDependency.get();
                commonViewModel.homeUseCase = (HomeDataSource) this.fourthDependency.get();
                commonViewModel.historyUseCase = (PaySalaryRequestHandler) this.fifthDependency.get();
                commonViewModel.notificationUseCase = (ValteTecUseCase) this.sixthDependency.get();
                commonViewModel.commonUseCase = (ApiRequestHandler) this.seventhDependency.get();
                commonViewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) this.eighthDependency.get();
                commonViewModel.netChangeObserver = (NetworkStatusLiveData) this.ninthDependency.get();
                commonViewModel.sharedPref = (EncryptedPrefs) this.tenthDependency.get();
                return commonViewModel;
            case 3:
                // Case 3 builds SendMoneyInternationalViewModel5. Its second handle must be a
                // SendMoneyInternationalRequestHandler, while case 4 needs a
                // NotificationRequestHandler in that slot.
                OoredooApplication ooredooApplication3 = (OoredooApplication) this.firstDependency.get();
                // The application object is read before the handler, and the constructor call
                // keeps that order, so no reordering happens in this branch.
                SendMoneyInternationalRequestHandler sendMoneyInternationalRequestHandler2 = (SendMoneyInternationalRequestHandler) this.secondDependency.get();
                qa.ooredoo.omm.ui.base.BaseViewModel dashboardViewModel = new qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel5(ooredooApplication3, sendMoneyInternationalRequestHandler2);
                dashboardViewModel.amlUseCase = (AmlDataSource) this.thirdDependency.get();
                dashboardViewModel.homeUseCase = (HomeDataSource) this.fourthDependency.get();
                dashboardViewModel.historyUseCase = (PaySalaryRequestHandler) this.fifthDependency.get();
                dashboardViewModel.notificationUseCase = (ValteTecUseCase) this.sixthDependency.get();
                dashboardViewModel.commonUseCase = (ApiRequestHandler) this.seventhDependency.get();
                dashboardViewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) this.eighthDependency.get();
                dashboardViewModel.netChangeObserver = (NetworkStatusLiveData) this.ninthDependency.get();
                dashboardViewModel.sharedPref = (EncryptedPrefs) this.tenthDependency.get();
                return dashboardViewModel;
            case 4:
                OoredooApplication ooredooApplication4 = (OoredooApplication) this.firstDependency.get();
                NotificationRequestHandler notificationRequestHandler = (NotificationRequestHandler) this.secondDependency.get();
                // Id 4 is the only branch whose slot two must hold a NotificationRequestHandler.
                // Both values reach DashboardViewModel2 in read order.
                qa.ooredoo.omm.ui.base.BaseViewModel dashboardViewModel2 = new DashboardViewModel2(ooredooApplication4, notificationRequestHandler);
                dashboardViewModel2.amlUseCase = (AmlDataSource) this.thirdDependency.get();
                dashboardViewModel2.homeUseCase = (HomeDataSource) this.fourthDependency.get();
                dashboardViewModel2.historyUseCase = (PaySalaryRequestHandler) this.fifthDependency.get();
                dashboardViewModel2.notificationUseCase = (ValteTecUseCase) this.sixthDependency.get();
                dashboardViewModel2.commonUseCase = (ApiRequestHandler) this.seventhDependency.get();
                dashboardViewModel2.transactionLimitsUseCase = (TransactionLimitsUseCase) this.eighthDependency.get();
                dashboardViewModel2.netChangeObserver = (NetworkStatusLiveData) this.ninthDependency.get();
                dashboardViewModel2.sharedPref = (EncryptedPrefs) this.tenthDependency.get();
                return dashboardViewModel2;
            case 5:
                ApiRequestHandler apiRequestHandler4 = (ApiRequestHandler) this.firstDependency.get();
                SendMoneyInternationalRequestHandler sendMoneyInternationalRequestHandler3 = (SendMoneyInternationalRequestHandler) this.secondDependency.get();
                // Ids 5 and 6 read the same pair, ApiRequestHandler then
                // SendMoneyInternationalRequestHandler, and pass them on unchanged. The two ids
                // differ only in which exchange house view model class is built.
                qa.ooredoo.omm.ui.base.BaseViewModel exchangeHouseViewModel2 = new ExchangeHouseViewModel2(apiRequestHandler4, sendMoneyInternationalRequestHandler3);
                exchangeHouseViewModel2.amlUseCase = (AmlDataSource) this.thirdDependency.get();
                exchangeHouseViewModel2.homeUseCase = (HomeDataSource) this.fourthDependency.get();
                exchangeHouseViewModel2.historyUseCase = (PaySalaryRequestHandler) this.fifthDependency.get();
                exchangeHouseViewModel2.notificationUseCase = (ValteTecUseCase) this.sixthDependency.get();
                exchangeHouseViewModel2.commonUseCase = (ApiRequestHandler) this.seventhDependency.get();
                exchangeHouseViewModel2.transactionLimitsUseCase = (TransactionLimitsUseCase) this.eighthDependency.get();
                exchangeHouseViewModel2.netChangeObserver = (NetworkStatusLiveData) this.ninthDependency.get();
                exchangeHouseViewModel2.sharedPref = (EncryptedPrefs) this.tenthDependency.get();
                return exchangeHouseViewModel2;
            case 6:
                ApiRequestHandler apiRequestHandler5 = (ApiRequestHandler) this.firstDependency.get();
                SendMoneyInternationalRequestHandler sendMoneyInternationalRequestHandler4 = (SendMoneyInternationalRequestHandler) this.secondDependency.get();
                // Same slot layout as id 5, but this branch builds ExchangeHouseViewModel rather
                // than ExchangeHouseViewModel2.
                qa.ooredoo.omm.ui.base.BaseViewModel exchangeHouseViewModel = new ExchangeHouseViewModel(apiRequestHandler5, sendMoneyInternationalRequestHandler4);
                exchangeHouseViewModel.amlUseCase = (AmlDataSource) this.thirdDependency.get();
                exchangeHouseViewModel.homeUseCase = (HomeDataSource) this.fourthDependency.get();
                exchangeHouseViewModel.historyUseCase = (PaySalaryRequestHandler) this.fifthDependency.get();
                exchangeHouseViewModel.notificationUseCase = (ValteTecUseCase) this.sixthDependency.get();
                exchangeHouseViewModel.commonUseCase = (ApiRequestHandler) this.seventhDependency.get();
                exchangeHouseViewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) this.eighthDependency.get();
                exchangeHouseViewModel.netChangeObserver = (NetworkStatusLiveData) this.ninthDependency.get();
                exchangeHouseViewModel.sharedPref = (EncryptedPrefs) this.tenthDependency.get();
                return exchangeHouseViewModel;
            case 7:
                // Id 7 is the only branch that needs a WalletUseCase. It is read from slot one and
                // passed first, with the ApiRequestHandler from slot two passed second.
                WalletUseCase walletUseCase = (WalletUseCase) this.firstDependency.get();
                ApiRequestHandler apiRequestHandler6 = (ApiRequestHandler) this.secondDependency.get();
                qa.ooredoo.omm.ui.base.BaseViewModel forgotMpinViewModel2 = new ForgotMpinViewModel2(walletUseCase, apiRequestHandler6);
                forgotMpinViewModel2.amlUseCase = (AmlDataSource) this.thirdDependency.get();
                forgotMpinViewModel2.homeUseCase = (HomeDataSource) this.fourthDependency.get();
                forgotMpinViewModel2.historyUseCase = (PaySalaryRequestHandler) this.fifthDependency.get();
                forgotMpinViewModel2.notificationUseCase = (ValteTecUseCase) this.sixthDependency.get();
                forgotMpinViewModel2.commonUseCase = (ApiRequestHandler) this.seventhDependency.get();
                forgotMpinViewModel2.transactionLimitsUseCase = (TransactionLimitsUseCase) this.eighthDependency.get();
                forgotMpinViewModel2.netChangeObserver = (NetworkStatusLiveData) this.ninthDependency.get();
                forgotMpinViewModel2.sharedPref = (EncryptedPrefs) this.tenthDependency.get();
                return forgotMpinViewModel2;
            case 8:
                OoredooApplication ooredooApplication5 = (OoredooApplication) this.firstDependency.get();
                GiftVouchersDataSource giftVouchersDataSource = (GiftVouchersDataSource) this.secondDependency.get();
                // Only id 8 reads a GiftVouchersDataSource, from slot two. Slot one holds the
                // application object, as it does for ids 1 to 4.
                qa.ooredoo.omm.ui.base.BaseViewModel giftVouchersViewModel = new GiftVouchersViewModel(ooredooApplication5, giftVouchersDataSource);
                giftVouchersViewModel.amlUseCase = (AmlDataSource) this.thirdDependency.get();
                giftVouchersViewModel.homeUseCase = (HomeDataSource) this.fourthDependency.get();
                giftVouchersViewModel.historyUseCase = (PaySalaryRequestHandler) this.fifthDependency.get();
                giftVouchersViewModel.notificationUseCase = (ValteTecUseCase) this.sixthDependency.get();
                giftVouchersViewModel.commonUseCase = (ApiRequestHandler) this.seventhDependency.get();
                giftVouchersViewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) this.eighthDependency.get();
                giftVouchersViewModel.netChangeObserver = (NetworkStatusLiveData) this.ninthDependency.get();
                giftVouchersViewModel.sharedPref = (EncryptedPrefs) this.tenthDependency.get();
                return giftVouchersViewModel;
            case 9:
                ApiRequestHandler apiRequestHandler7 = (ApiRequestHandler) this.firstDependency.get();
                KarwaQrUseCase karwaQrUseCase = (KarwaQrUseCase) this.secondDependency.get();
                // Id 9 reads an ApiRequestHandler and then a KarwaQrUseCase, and keeps that order
                // in the constructor call.
                qa.ooredoo.omm.ui.base.BaseViewModel karwaQRViewModel = new KarwaQRViewModel(apiRequestHandler7, karwaQrUseCase);
                karwaQRViewModel.amlUseCase = (AmlDataSource) this.thirdDependency.get();
                karwaQRViewModel.homeUseCase = (HomeDataSource) this.fourthDependency.get();
                karwaQRViewModel.historyUseCase = (PaySalaryRequestHandler) this.fifthDependency.get();
                karwaQRViewModel.notificationUseCase = (ValteTecUseCase) this.sixthDependency.get();
                karwaQRViewModel.commonUseCase = (ApiRequestHandler) this.seventhDependency.get();
                karwaQRViewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) this.eighthDependency.get();
                karwaQRViewModel.netChangeObserver = (NetworkStatusLiveData) this.ninthDependency.get();
                karwaQRViewModel.sharedPref = (EncryptedPrefs) this.tenthDependency.get();
                return karwaQRViewModel;
            case 10:
                // Ids 10, 11 and 12 all read a LoginRequestHandler from slot one and an
                // ApiRequestHandler from slot two. Each hands them to its constructor reversed,
                // ApiRequestHandler first.
                LoginRequestHandler loginRequestHandler = (LoginRequestHandler) this.firstDependency.get();
                ApiRequestHandler apiRequestHandler8 = (ApiRequestHandler) this.secondDependency.get();
                qa.ooredoo.omm.ui.base.BaseViewModel loginViewModel4 = new LoginViewModel4(apiRequestHandler8, loginRequestHandler);
                loginViewModel4.amlUseCase = (AmlDataSource) this.thirdDependency.get();
                loginViewModel4.homeUseCase = (HomeDataSource) this.fourthDependency.get();
                loginViewModel4.historyUseCase = (PaySalaryRequestHandler) this.fifthDependency.get();
                loginViewModel4.notificationUseCase = (ValteTecUseCase) this.sixthDependency.get();
                loginViewModel4.commonUseCase = (ApiRequestHandler) this.seventhDependency.get();
                loginViewModel4.transactionLimitsUseCase = (TransactionLimitsUseCase) this.eighthDependency.get();
                loginViewModel4.netChangeObserver = (NetworkStatusLiveData) this.ninthDependency.get();
                loginViewModel4.sharedPref = (EncryptedPrefs) this.tenthDependency.get();
                return loginViewModel4;
            case 11:
                LoginRequestHandler loginRequestHandler2 = (LoginRequestHandler) this.firstDependency.get();
                ApiRequestHandler apiRequestHandler9 = (ApiRequestHandler) this.secondDependency.get();
                // Same reversed handoff as id 10, but this branch builds LoginViewModel instead of
                // LoginViewModel4.
                qa.ooredoo.omm.ui.base.BaseViewModel loginViewModel = new LoginViewModel(apiRequestHandler9, loginRequestHandler2);
                loginViewModel.amlUseCase = (AmlDataSource) this.thirdDependency.get();
                loginViewModel.homeUseCase = (HomeDataSource) this.fourthDependency.get();
                loginViewModel.historyUseCase = (PaySalaryRequestHandler) this.fifthDependency.get();
                loginViewModel.notificationUseCase = (ValteTecUseCase) this.sixthDependency.get();
                loginViewModel.commonUseCase = (ApiRequestHandler) this.seventhDependency.get();
                loginViewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) this.eighthDependency.get();
                loginViewModel.netChangeObserver = (NetworkStatusLiveData) this.ninthDependency.get();
                loginViewModel.sharedPref = (EncryptedPrefs) this.tenthDependency.get();
                return loginViewModel;
            case 12:
                LoginRequestHandler loginRequestHandler3 = (LoginRequestHandler) this.firstDependency.get();
                ApiRequestHandler apiRequestHandler10 = (ApiRequestHandler) this.secondDependency.get();
                // Third of the reversed login branches. The slot layout matches ids 10 and 11, and
                // the class built is BiometricEnrollViewModel2.
                qa.ooredoo.omm.ui.base.BaseViewModel biometricEnrollViewModel2 = new BiometricEnrollViewModel2(apiRequestHandler10, loginRequestHandler3);
                biometricEnrollViewModel2.amlUseCase = (AmlDataSource) this.thirdDependency.get();
                biometricEnrollViewModel2.homeUseCase = (HomeDataSource) this.fourthDependency.get();
                biometricEnrollViewModel2.historyUseCase = (PaySalaryRequestHandler) this.fifthDependency.get();
                biometricEnrollViewModel2.notificationUseCase = (ValteTecUseCase) this.sixthDependency.get();
                biometricEnrollViewModel2.commonUseCase = (ApiRequestHandler) this.seventhDependency.get();
                biometricEnrollViewModel2.transactionLimitsUseCase = (TransactionLimitsUseCase) this.eighthDependency.get();
                biometricEnrollViewModel2.netChangeObserver = (NetworkStatusLiveData) this.ninthDependency.get();
                biometricEnrollViewModel2.sharedPref = (EncryptedPrefs) this.tenthDependency.get();
                return biometricEnrollViewModel2;
            case 13:
                LoginRequestHandler loginRequestHandler4 = (LoginRequestHandler) this.firstDependency.get();
                SettingsUseCase settingsUseCase = (SettingsUseCase) this.secondDependency.get();
                // Id 13 keeps the LoginRequestHandler in slot one but needs a SettingsUseCase in
                // slot two, passed in read order. Id 18 reads these same two types from the
                // opposite slots.
                qa.ooredoo.omm.ui.base.BaseViewModel loginSettingsViewModel = new LoginSettingsViewModel(loginRequestHandler4, settingsUseCase);
                loginSettingsViewModel.amlUseCase = (AmlDataSource) this.thirdDependency.get();
                loginSettingsViewModel.homeUseCase = (HomeDataSource) this.fourthDependency.get();
                loginSettingsViewModel.historyUseCase = (PaySalaryRequestHandler) this.fifthDependency.get();
                loginSettingsViewModel.notificationUseCase = (ValteTecUseCase) this.sixthDependency.get();
                loginSettingsViewModel.commonUseCase = (ApiRequestHandler) this.seventhDependency.get();
                loginSettingsViewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) this.eighthDependency.get();
                loginSettingsViewModel.netChangeObserver = (NetworkStatusLiveData) this.ninthDependency.get();
                loginSettingsViewModel.sharedPref = (EncryptedPrefs) this.tenthDependency.get();
                return loginSettingsViewModel;
            case 14:
                OoredooApplication ooredooApplication6 = (OoredooApplication) this.firstDependency.get();
                ChangeMPinDataSource changeMPinDataSource = (ChangeMPinDataSource) this.secondDependency.get();
                // Only id 14 reads a ChangeMPinDataSource. It comes from slot two, after the
                // application object, and the constructor keeps that order.
                qa.ooredoo.omm.ui.base.BaseViewModel changeMpinViewModel = new ChangeMPinViewModel(ooredooApplication6, changeMPinDataSource);
                changeMpinViewModel.amlUseCase = (AmlDataSource) this.thirdDependency.get();
                changeMpinViewModel.homeUseCase = (HomeDataSource) this.fourthDependency.get();
                changeMpinViewModel.historyUseCase = (PaySalaryRequestHandler) this.fifthDependency.get();
                changeMpinViewModel.notificationUseCase = (ValteTecUseCase) this.sixthDependency.get();
                changeMpinViewModel.commonUseCase = (ApiRequestHandler) this.seventhDependency.get();
                changeMpinViewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) this.eighthDependency.get();
                changeMpinViewModel.netChangeObserver = (NetworkStatusLiveData) this.ninthDependency.get();
                changeMpinViewModel.sharedPref = (EncryptedPrefs) this.tenthDependency.get();
                return changeMpinViewModel;
            case 15:
                SettingsUseCase settingsUseCase2 = (SettingsUseCase) this.firstDependency.get();
                OoredooApplication ooredooApplication7 = (OoredooApplication) this.secondDependency.get();
                // Id 15 puts the SettingsUseCase in slot one and the application object in slot
                // two, the reverse of the layout used by ids 1 to 4. The values are passed on in
                // read order.
                qa.ooredoo.omm.ui.base.BaseViewModel enrollBiometricViewModel = new qa.ooredoo.omm.ui.more.enrollbiometric.EnrollBiometricViewModel(settingsUseCase2, ooredooApplication7);
                enrollBiometricViewModel.amlUseCase = (AmlDataSource) this.thirdDependency.get();
                enrollBiometricViewModel.homeUseCase = (HomeDataSource) this.fourthDependency.get();
                enrollBiometricViewModel.historyUseCase = (PaySalaryRequestHandler) this.fifthDependency.get();
                enrollBiometricViewModel.notificationUseCase = (ValteTecUseCase) this.sixthDependency.get();
                enrollBiometricViewModel.commonUseCase = (ApiRequestHandler) this.seventhDependency.get();
                enrollBiometricViewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) this.eighthDependency.get();
                enrollBiometricViewModel.netChangeObserver = (NetworkStatusLiveData) this.ninthDependency.get();
                enrollBiometricViewModel.sharedPref = (EncryptedPrefs) this.tenthDependency.get();
                return enrollBiometricViewModel;
            case 16:
                ApiRequestHandler apiRequestHandler11 = (ApiRequestHandler) this.firstDependency.get();
                HelpAndSupportDataSource helpAndSupportDataSource = (HelpAndSupportDataSource) this.secondDependency.get();
                // Id 16 reads an ApiRequestHandler and then a HelpAndSupportDataSource, and passes
                // them in that order. It is the only branch needing that data source.
                qa.ooredoo.omm.ui.base.BaseViewModel helpAndSupportViewModel = new HelpAndSupportViewModel(apiRequestHandler11, helpAndSupportDataSource);
                helpAndSupportViewModel.amlUseCase = (AmlDataSource) this.thirdDependency.get();
                helpAndSupportViewModel.homeUseCase = (HomeDataSource) this.fourthDependency.get();
                helpAndSupportViewModel.historyUseCase = (PaySalaryRequestHandler) this.fifthDependency.get();
                helpAndSupportViewModel.notificationUseCase = (ValteTecUseCase) this.sixthDependency.get();
                helpAndSupportViewModel.commonUseCase = (ApiRequestHandler) this.seventhDependency.get();
                helpAndSupportViewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) this.eighthDependency.get();
                helpAndSupportViewModel.netChangeObserver = (NetworkStatusLiveData) this.ninthDependency.get();
                helpAndSupportViewModel.sharedPref = (EncryptedPrefs) this.tenthDependency.get();
                return helpAndSupportViewModel;
            case 17:
                OoredooApplication ooredooApplication8 = (OoredooApplication) this.firstDependency.get();
                RecurringPaymentsUseCase recurringPaymentsUseCase = (RecurringPaymentsUseCase) this.secondDependency.get();
                // Id 17 reads the application object and then a RecurringPaymentsUseCase, and
                // keeps read order in the constructor.
                qa.ooredoo.omm.ui.base.BaseViewModel recurringPaymentsViewModel = new RecurringPaymentsViewModel(ooredooApplication8, recurringPaymentsUseCase);
                recurringPaymentsViewModel.amlUseCase = (AmlDataSource) this.thirdDependency.get();
                recurringPaymentsViewModel.homeUseCase = (HomeDataSource) this.fourthDependency.get();
                recurringPaymentsViewModel.historyUseCase = (PaySalaryRequestHandler) this.fifthDependency.get();
                recurringPaymentsViewModel.notificationUseCase = (ValteTecUseCase) this.sixthDependency.get();
                recurringPaymentsViewModel.commonUseCase = (ApiRequestHandler) this.seventhDependency.get();
                recurringPaymentsViewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) this.eighthDependency.get();
                recurringPaymentsViewModel.netChangeObserver = (NetworkStatusLiveData) this.ninthDependency.get();
                recurringPaymentsViewModel.sharedPref = (EncryptedPrefs) this.tenthDependency.get();
                return recurringPaymentsViewModel;
            case 18:
                SettingsUseCase settingsUseCase3 = (SettingsUseCase) this.firstDependency.get();
                LoginRequestHandler loginRequestHandler5 = (LoginRequestHandler) this.secondDependency.get();
                // Id 18 reads the SettingsUseCase first and the LoginRequestHandler second, yet
                // SettingsViewModel receives the LoginRequestHandler first. The slot layout is the
                // reverse of both this constructor and id 13's slots.
                qa.ooredoo.omm.ui.base.BaseViewModel settingsViewModel = new SettingsViewModel(loginRequestHandler5, settingsUseCase3);
                settingsViewModel.amlUseCase = (AmlDataSource) this.thirdDependency.get();
                settingsViewModel.homeUseCase = (HomeDataSource) this.fourthDependency.get();
                settingsViewModel.historyUseCase = (PaySalaryRequestHandler) this.fifthDependency.get();
                settingsViewModel.notificationUseCase = (ValteTecUseCase) this.sixthDependency.get();
                settingsViewModel.commonUseCase = (ApiRequestHandler) this.seventhDependency.get();
                settingsViewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) this.eighthDependency.get();
                settingsViewModel.netChangeObserver = (NetworkStatusLiveData) this.ninthDependency.get();
                settingsViewModel.sharedPref = (EncryptedPrefs) this.tenthDependency.get();
                return settingsViewModel;
            case 19:
                OoredooApplication ooredooApplication9 = (OoredooApplication) this.firstDependency.get();
                ApiRequestHandler apiRequestHandler12 = (ApiRequestHandler) this.secondDependency.get();
                // Id 19 matches ids 1 and 2 in slot types and order, so a provider pair wired for
                // those ids also fits here.
                qa.ooredoo.omm.ui.base.BaseViewModel onBoardingViewModel = new OnBoardingViewModel(ooredooApplication9, apiRequestHandler12);
                onBoardingViewModel.amlUseCase = (AmlDataSource) this.thirdDependency.get();
                onBoardingViewModel.homeUseCase = (HomeDataSource) this.fourthDependency.get();
                onBoardingViewModel.historyUseCase = (PaySalaryRequestHandler) this.fifthDependency.get();
                onBoardingViewModel.notificationUseCase = (ValteTecUseCase) this.sixthDependency.get();
                onBoardingViewModel.commonUseCase = (ApiRequestHandler) this.seventhDependency.get();
                onBoardingViewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) this.eighthDependency.get();
                onBoardingViewModel.netChangeObserver = (NetworkStatusLiveData) this.ninthDependency.get();
                onBoardingViewModel.sharedPref = (EncryptedPrefs) this.tenthDependency.get();
                return onBoardingViewModel;
            case 20:
                P2PRequestHandler p2PRequestHandler = (P2PRequestHandler) this.firstDependency.get();
                ApiRequestHandler apiRequestHandler13 = (ApiRequestHandler) this.secondDependency.get();
                // Id 20 is the only branch needing a P2PRequestHandler. It is read from slot one
                // and passed first, ahead of the ApiRequestHandler.
                qa.ooredoo.omm.ui.base.BaseViewModel walletViewModel = new qa.ooredoo.omm.ui.ooredoowallet.WalletViewModel(p2PRequestHandler, apiRequestHandler13);
                walletViewModel.amlUseCase = (AmlDataSource) this.thirdDependency.get();
                walletViewModel.homeUseCase = (HomeDataSource) this.fourthDependency.get();
                walletViewModel.historyUseCase = (PaySalaryRequestHandler) this.fifthDependency.get();
                walletViewModel.notificationUseCase = (ValteTecUseCase) this.sixthDependency.get();
                walletViewModel.commonUseCase = (ApiRequestHandler) this.seventhDependency.get();
                walletViewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) this.eighthDependency.get();
                walletViewModel.netChangeObserver = (NetworkStatusLiveData) this.ninthDependency.get();
                walletViewModel.sharedPref = (EncryptedPrefs) this.tenthDependency.get();
                return walletViewModel;
            case 21:
                LocalTransferUseCase localTransferUseCase = (LocalTransferUseCase) this.firstDependency.get();
                SendMoneyInternationalRequestHandler sendMoneyInternationalRequestHandler5 = (SendMoneyInternationalRequestHandler) this.secondDependency.get();
                // Only id 21 reads a LocalTransferUseCase. It and the
                // SendMoneyInternationalRequestHandler go to the constructor in read order.
                qa.ooredoo.omm.ui.base.BaseViewModel recipientManagementViewModel = new qa.ooredoo.omm.ui.recipientmanagement.viewmodel.RecipientManagementViewModel(localTransferUseCase, sendMoneyInternationalRequestHandler5);
                recipientManagementViewModel.amlUseCase = (AmlDataSource) this.thirdDependency.get();
                recipientManagementViewModel.homeUseCase = (HomeDataSource) this.fourthDependency.get();
                recipientManagementViewModel.historyUseCase = (PaySalaryRequestHandler) this.fifthDependency.get();
                recipientManagementViewModel.notificationUseCase = (ValteTecUseCase) this.sixthDependency.get();
                recipientManagementViewModel.commonUseCase = (ApiRequestHandler) this.seventhDependency.get();
                recipientManagementViewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) this.eighthDependency.get();
                recipientManagementViewModel.netChangeObserver = (NetworkStatusLiveData) this.ninthDependency.get();
                recipientManagementViewModel.sharedPref = (EncryptedPrefs) this.tenthDependency.get();
                return recipientManagementViewModel;
            case 22:
                ApiRequestHandler apiRequestHandler14 = (ApiRequestHandler) this.firstDependency.get();
                OoredooApplication ooredooApplication10 = (OoredooApplication) this.secondDependency.get();
                // Id 22 reads the ApiRequestHandler before the application object, but the
                // constructor wants the application first, so the two are swapped on the way in.
                // Ids 1, 2 and 19 hold the same two types in the opposite slots.
                qa.ooredoo.omm.ui.base.BaseViewModel otherMerchantsTxnStatusViewModel = new OtherMerchantsTxnStatusViewModel(ooredooApplication10, apiRequestHandler14);
                otherMerchantsTxnStatusViewModel.amlUseCase = (AmlDataSource) this.thirdDependency.get();
                otherMerchantsTxnStatusViewModel.homeUseCase = (HomeDataSource) this.fourthDependency.get();
                otherMerchantsTxnStatusViewModel.historyUseCase = (PaySalaryRequestHandler) this.fifthDependency.get();
                otherMerchantsTxnStatusViewModel.notificationUseCase = (ValteTecUseCase) this.sixthDependency.get();
                otherMerchantsTxnStatusViewModel.commonUseCase = (ApiRequestHandler) this.seventhDependency.get();
                otherMerchantsTxnStatusViewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) this.eighthDependency.get();
                otherMerchantsTxnStatusViewModel.netChangeObserver = (NetworkStatusLiveData) this.ninthDependency.get();
                otherMerchantsTxnStatusViewModel.sharedPref = (EncryptedPrefs) this.tenthDependency.get();
                return otherMerchantsTxnStatusViewModel;
            case 23:
                ApiRequestHandler apiRequestHandler15 = (ApiRequestHandler) this.firstDependency.get();
                PaymentRequestHandler paymentRequestHandler = (PaymentRequestHandler) this.secondDependency.get();
                // Ids 23 and 24 both need an ApiRequestHandler and a PaymentRequestHandler, in
                // opposite slots. Here the ApiRequestHandler is in slot one, and both go over in
                // read order.
                qa.ooredoo.omm.ui.base.BaseViewModel otherMerchantsPaymentViewModel = new OtherMerchantsPaymentViewModel(apiRequestHandler15, paymentRequestHandler);
                otherMerchantsPaymentViewModel.amlUseCase = (AmlDataSource) this.thirdDependency.get();
                otherMerchantsPaymentViewModel.homeUseCase = (HomeDataSource) this.fourthDependency.get();
                otherMerchantsPaymentViewModel.historyUseCase = (PaySalaryRequestHandler) this.fifthDependency.get();
                otherMerchantsPaymentViewModel.notificationUseCase = (ValteTecUseCase) this.sixthDependency.get();
                otherMerchantsPaymentViewModel.commonUseCase = (ApiRequestHandler) this.seventhDependency.get();
                otherMerchantsPaymentViewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) this.eighthDependency.get();
                otherMerchantsPaymentViewModel.netChangeObserver = (NetworkStatusLiveData) this.ninthDependency.get();
                otherMerchantsPaymentViewModel.sharedPref = (EncryptedPrefs) this.tenthDependency.get();
                return otherMerchantsPaymentViewModel;
            case 24:
                PaymentRequestHandler paymentRequestHandler2 = (PaymentRequestHandler) this.firstDependency.get();
                ApiRequestHandler apiRequestHandler16 = (ApiRequestHandler) this.secondDependency.get();
                // Here the PaymentRequestHandler is in slot one, yet the constructor still takes
                // the ApiRequestHandler first, so the two values are swapped before the call.
                qa.ooredoo.omm.ui.base.BaseViewModel otherMerchantsViewModel = new OtherMerchantsViewModel(apiRequestHandler16, paymentRequestHandler2);
                otherMerchantsViewModel.amlUseCase = (AmlDataSource) this.thirdDependency.get();
                otherMerchantsViewModel.homeUseCase = (HomeDataSource) this.fourthDependency.get();
                otherMerchantsViewModel.historyUseCase = (PaySalaryRequestHandler) this.fifthDependency.get();
                otherMerchantsViewModel.notificationUseCase = (ValteTecUseCase) this.sixthDependency.get();
                otherMerchantsViewModel.commonUseCase = (ApiRequestHandler) this.seventhDependency.get();
                otherMerchantsViewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) this.eighthDependency.get();
                otherMerchantsViewModel.netChangeObserver = (NetworkStatusLiveData) this.ninthDependency.get();
                otherMerchantsViewModel.sharedPref = (EncryptedPrefs) this.tenthDependency.get();
                return otherMerchantsViewModel;
            case 25:
                SendMoneyInternationalRequestHandler sendMoneyInternationalRequestHandler6 = (SendMoneyInternationalRequestHandler) this.firstDependency.get();
                ApiRequestHandler apiRequestHandler17 = (ApiRequestHandler) this.secondDependency.get();
                // Ids 0, 25, 27 and the default read the SendMoneyInternationalRequestHandler from
                // slot one and pass it after the ApiRequestHandler. Ids 26 and 28 hold those types
                // the other way round and keep read order.
                qa.ooredoo.omm.ui.base.BaseViewModel sendMoneyViewModel3 = new SendMoneyViewModel3(apiRequestHandler17, sendMoneyInternationalRequestHandler6);
                sendMoneyViewModel3.amlUseCase = (AmlDataSource) this.thirdDependency.get();
                sendMoneyViewModel3.homeUseCase = (HomeDataSource) this.fourthDependency.get();
                sendMoneyViewModel3.historyUseCase = (PaySalaryRequestHandler) this.fifthDependency.get();
                sendMoneyViewModel3.notificationUseCase = (ValteTecUseCase) this.sixthDependency.get();
                sendMoneyViewModel3.commonUseCase = (ApiRequestHandler) this.seventhDependency.get();
                sendMoneyViewModel3.transactionLimitsUseCase = (TransactionLimitsUseCase) this.eighthDependency.get();
                sendMoneyViewModel3.netChangeObserver = (NetworkStatusLiveData) this.ninthDependency.get();
                sendMoneyViewModel3.sharedPref = (EncryptedPrefs) this.tenthDependency.get();
                return sendMoneyViewModel3;
            case 26:
                ApiRequestHandler apiRequestHandler18 = (ApiRequestHandler) this.firstDependency.get();
                SendMoneyInternationalRequestHandler sendMoneyInternationalRequestHandler7 = (SendMoneyInternationalRequestHandler) this.secondDependency.get();
                // Id 26 keeps read order: ApiRequestHandler from slot one first,
                // SendMoneyInternationalRequestHandler from slot two second.
                qa.ooredoo.omm.ui.base.BaseViewModel sendMoneyInternationalViewModel7 = new SendMoneyInternationalViewModel7(apiRequestHandler18, sendMoneyInternationalRequestHandler7);
                sendMoneyInternationalViewModel7.amlUseCase = (AmlDataSource) this.thirdDependency.get();
                sendMoneyInternationalViewModel7.homeUseCase = (HomeDataSource) this.fourthDependency.get();
                sendMoneyInternationalViewModel7.historyUseCase = (PaySalaryRequestHandler) this.fifthDependency.get();
                sendMoneyInternationalViewModel7.notificationUseCase = (ValteTecUseCase) this.sixthDependency.get();
                sendMoneyInternationalViewModel7.commonUseCase = (ApiRequestHandler) this.seventhDependency.get();
                sendMoneyInternationalViewModel7.transactionLimitsUseCase = (TransactionLimitsUseCase) this.eighthDependency.get();
                sendMoneyInternationalViewModel7.netChangeObserver = (NetworkStatusLiveData) this.ninthDependency.get();
                sendMoneyInternationalViewModel7.sharedPref = (EncryptedPrefs) this.tenthDependency.get();
                return sendMoneyInternationalViewModel7;
            case 27:
                SendMoneyInternationalRequestHandler sendMoneyInternationalRequestHandler8 = (SendMoneyInternationalRequestHandler) this.firstDependency.get();
                ApiRequestHandler apiRequestHandler19 = (ApiRequestHandler) this.secondDependency.get();
                // Id 27 swaps its two values, the same way id 25 does, so IrEnterAmountViewModel
                // receives the ApiRequestHandler first.
                qa.ooredoo.omm.ui.base.BaseViewModel irEnterAmountViewModel = new IrEnterAmountViewModel(apiRequestHandler19, sendMoneyInternationalRequestHandler8);
                irEnterAmountViewModel.amlUseCase = (AmlDataSource) this.thirdDependency.get();
                irEnterAmountViewModel.homeUseCase = (HomeDataSource) this.fourthDependency.get();
                irEnterAmountViewModel.historyUseCase = (PaySalaryRequestHandler) this.fifthDependency.get();
                irEnterAmountViewModel.notificationUseCase = (ValteTecUseCase) this.sixthDependency.get();
                irEnterAmountViewModel.commonUseCase = (ApiRequestHandler) this.seventhDependency.get();
                irEnterAmountViewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) this.eighthDependency.get();
                irEnterAmountViewModel.netChangeObserver = (NetworkStatusLiveData) this.ninthDependency.get();
                irEnterAmountViewModel.sharedPref = (EncryptedPrefs) this.tenthDependency.get();
                return irEnterAmountViewModel;
            case 28:
                ApiRequestHandler apiRequestHandler20 = (ApiRequestHandler) this.firstDependency.get();
                SendMoneyInternationalRequestHandler sendMoneyInternationalRequestHandler9 = (SendMoneyInternationalRequestHandler) this.secondDependency.get();
                // Id 28 shares id 26's slot layout and keeps read order when building
                // SendMoneyInternationalViewModel.
                qa.ooredoo.omm.ui.base.BaseViewModel sendMoneyInternationalViewModel = new SendMoneyInternationalViewModel(apiRequestHandler20, sendMoneyInternationalRequestHandler9);
                sendMoneyInternationalViewModel.amlUseCase = (AmlDataSource) this.thirdDependency.get();
                sendMoneyInternationalViewModel.homeUseCase = (HomeDataSource) this.fourthDependency.get();
                sendMoneyInternationalViewModel.historyUseCase = (PaySalaryRequestHandler) this.fifthDependency.get();
                sendMoneyInternationalViewModel.notificationUseCase = (ValteTecUseCase) this.sixthDependency.get();
                sendMoneyInternationalViewModel.commonUseCase = (ApiRequestHandler) this.seventhDependency.get();
                sendMoneyInternationalViewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) this.eighthDependency.get();
                sendMoneyInternationalViewModel.netChangeObserver = (NetworkStatusLiveData) this.ninthDependency.get();
                sendMoneyInternationalViewModel.sharedPref = (EncryptedPrefs) this.tenthDependency.get();
                return sendMoneyInternationalViewModel;
            default:
                // Reached by every id not matched above, such as 29, 100 or -5, so an unlisted id
                // still returns a model instead of throwing. Those ids need this branch's slot
                // layout, SendMoneyInternationalRequestHandler first and ApiRequestHandler second,
                // or the casts throw ClassCastException.
                SendMoneyInternationalRequestHandler sendMoneyInternationalRequestHandler10 = (SendMoneyInternationalRequestHandler) this.firstDependency.get();
                ApiRequestHandler apiRequestHandler21 = (ApiRequestHandler) this.secondDependency.get();
                qa.ooredoo.omm.ui.base.BaseViewModel sendMoneyViewModel = new SendMoneyViewModel(apiRequestHandler21, sendMoneyInternationalRequestHandler10);
                sendMoneyViewModel.amlUseCase = (AmlDataSource) this.thirdDependency.get();
                sendMoneyViewModel.homeUseCase = (HomeDataSource) this.fourthDependency.get();
                sendMoneyViewModel.historyUseCase = (PaySalaryRequestHandler) this.fifthDependency.get();
                sendMoneyViewModel.notificationUseCase = (ValteTecUseCase) this.sixthDependency.get();
                sendMoneyViewModel.commonUseCase = (ApiRequestHandler) this.seventhDependency.get();
                sendMoneyViewModel.transactionLimitsUseCase = (TransactionLimitsUseCase) this.eighthDependency.get();
                sendMoneyViewModel.netChangeObserver = (NetworkStatusLiveData) this.ninthDependency.get();
                sendMoneyViewModel.sharedPref = (EncryptedPrefs) this.tenthDependency.get();
                // Like every branch, this returns the newly built model through the Object return
                // type of get. Callers must cast it to the concrete view model they expect for
                // this factory's id.
                return sendMoneyViewModel;
        }
    }
}
