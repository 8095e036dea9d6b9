/*
 * Turns a screen id into the injector factory for that screen by picking one of eight factory
 * classes and the index that class uses for the screen. The component is held only to reach its
 * applicationInjector, which is passed into the new factory. The id set at construction decides
 * what get returns for the life of this object. The second argument is read by the created class,
 * so equal numbers in different branches select unrelated entries: 22 appears for
 * ScreenDispatcherOne, FragmentInjectorFactory, DaoProvider and ScreenInjector.
 */
package app.injection;

import javax.inject.Provider;

/**
 * Supplies the injector factory of one of the screens the routes reach through the activity route group, selected by id (0 to 29; any other id is
 * taken as 29). Every call builds a new factory, handed the component's applicationInjector.
 */
public final class ActivityRouteGroup implements Provider, SeventhProviderGroup, KeyAgentLocationFactoryProvider {
  public final ApplicationInjector component;
  /**
   * Fixed at construction, so a group built with 16 returns a WalletInjectorFactory on every get.
   */
  public final int id;

  public ActivityRouteGroup(ApplicationInjector component, int id) {
    this.component = component;
    this.id = id;
  }

  /**
   * The raw Provider makes the result a plain Object. The caller casts it to the factory type it
   * expects, and a wrong cast fails only there, at run time.
   */
  @Override
  public final Object get() {
    // Worked case: ids 16 to 21 build WalletInjectorFactory with 4, 5, 6, 8, 2 and 3, so the order
    // of the wallet screens here is not the order of that class's table.
    switch (id) {
      case 0:
        // KeyAgentLocationActivity
        return new ScreenDispatcherOne(component.applicationInjector, 9);
      case 1:
        // OtherExchangeSearchBankBranchActivity
        return new ScreenDispatcherOne(component.applicationInjector, 21);
      case 2:
        // OtherExchangeSearchNationalityActivity
        return new ScreenDispatcherOne(component.applicationInjector, 22);
      case 3:
        // ValteTecSubmitFragment
        return new FragmentInjectorFactory(component.applicationInjector, 16);
      case 4:
        // ValteTecStatusViewFragment
        return new FragmentInjectorFactory(component.applicationInjector, 15);
      case 5:
        // ValtetecChangeOwnershipFragment
        return new FragmentInjectorFactory(component.applicationInjector, 22);
      case 6:
        // HelpAndSupportFragment
        return new ScreenMembersInjector(component.applicationInjector, 9);
      case 7:
        // HelpAndSupportDetailFragment
        return new ScreenMembersInjector(component.applicationInjector, 8);
      case 8:
        // InviteFriendsFragment
        return new DaoProvider(component.applicationInjector, 22);
      case 9:
        // InviteFriendsMobileNumberFragment
        return new DaoProvider(component.applicationInjector, 23);
      case 10:
        // InviteFriendsQidFragment
        return new DaoProvider(component.applicationInjector, 25);
      // The new-MPIN and confirm-MPIN screens sit next to each other here but use different
      // factory classes, ScreenDispatcherOne and ScreenInjector.
      case 11:
        // NewMPinFragment
        return new ScreenDispatcherOne(component.applicationInjector, 13);
      case 12:
        // ConfirmNewMPinFragment
        return new ScreenInjector(component.applicationInjector, 22);
      case 13:
        // RecurringPaymentsFragment
        return new ScreenDispatcherTwo(component.applicationInjector, 19);
      case 14:
        // RecurringPaymentDetailsFragment
        return new ScreenDispatcherTwo(component.applicationInjector, 17);
      case 15:
        // OnBoardingFragment
        return new ScreenDispatcherOne(component.applicationInjector, 17);
      case 16:
        // WalletFragment
        return new WalletInjectorFactory(component.applicationInjector, 4);
      case 17:
        // WalletStatementMonthsFragment
        return new WalletInjectorFactory(component.applicationInjector, 5);
      case 18:
        // WalletStatementViewFragment
        return new WalletInjectorFactory(component.applicationInjector, 6);
      case 19:
        // WalletWithdrawalOtpFragment
        return new WalletInjectorFactory(component.applicationInjector, 8);
      case 20:
        // WalletCardReplacementFragment
        return new WalletInjectorFactory(component.applicationInjector, 2);
      case 21:
        // WalletCardReplacementReviewFragment
        return new WalletInjectorFactory(component.applicationInjector, 3);
      case 22:
        // CashInReviewFragment
        return new ScreenInjector(component.applicationInjector, 15);
      case 23:
        // CashOutOTPFragment
        return new ScreenInjector(component.applicationInjector, 19);
      case 24:
        // IRAddBenfOTPFragment
        return new ScreenMembersInjector(component.applicationInjector, 12);
      case 25:
        // EHAddBenfOTPFragment
        return new FragmentMembersInjector(component.applicationInjector, 2);
      case 26:
        // ForgotMpinPassportFragment
        return new FragmentMembersInjector(component.applicationInjector, 23);
      case 27:
        // ForgotMpinEnterAmountFragment
        return new FragmentMembersInjector(component.applicationInjector, 21);
      case 28:
        // ForgotMpinSelectTransactionFragment
        return new FragmentMembersInjector(component.applicationInjector, 24);
      // The 15 here indexes ScreenMembersInjector's table and is unrelated to the 15 that
      // ScreenInjector gets in case 22.
      default:
        // InternalAmlBeneficiaryAdditionalInfoFragment
        return new ScreenMembersInjector(component.applicationInjector, 15);
    }
  }
}
