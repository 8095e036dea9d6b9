/*
 * Acts as a Provider whose get() reads the fixed id and returns one screen's injector factory. The
 * factory's class differs from case to case, so callers receive it as Object and must cast it to
 * the factory type they expect. The number passed to each factory is that class's own index, not
 * this id. For example, case 18 hands 29 to DaoProvider.
 */
package app.injection;

import javax.inject.Provider;

/**
 * Supplies the injector factory of one of the screens the routes reach through the fragment route group, selected by id (0 to 29; any other id is
 * taken as 29). Every call builds a new factory, handed the component's applicationInjector.
 */
public final class FragmentRouteGroup implements Provider, SixthProviderGroup, SearchRecipientCountryFactoryProvider {
  /**
   * Only its applicationInjector field is read. That field, not this object, is what each new
   * factory receives.
   */
  public final ApplicationInjector component;
  /**
   * Fixed at construction and read on every get(). Its meaning is purely positional and it has no
   * range check.
   */
  public final int id;

  public FragmentRouteGroup(ApplicationInjector component, int id) {
    this.component = component;
    this.id = id;
  }

  @Override
  public final Object get() {
    // The PaySalary screens at ids 8 to 10 and 12 to 17 use ScreenDispatcherTwo with ids 0 to 8.
    // PaySalaryAmountFragment at id 11 goes instead to ScreenDispatcherOne with 29.
    switch (id) {
      case 0:
        // SearchRecipientCountryActivity
        return new ScreenDispatcherThree(component.applicationInjector, 4);
      case 1:
        // EnterOtpSendMoneyActivity
        return new FragmentMembersInjector(component.applicationInjector, 18);
      case 2:
        // TransferSubmittedActivity
        return new ScreenInjectorFactory(component.applicationInjector, 3);
      // ValteTec screens are split between FragmentInjectorFactory and ScreenDispatcherThree. The
      // index each receives is the target class's own, for example 19 here and 27 at id 5.
      case 3:
        // ValteTecViewBackPicFragment
        return new FragmentInjectorFactory(component.applicationInjector, 19);
      case 4:
        // ValteTecLimitFragment
        return new FragmentInjectorFactory(component.applicationInjector, 8);
      case 5:
        // ValteTecApprovalListFragment
        return new ScreenDispatcherThree(component.applicationInjector, 27);
      case 6:
        // ValteTecApprovalDetailsFragment
        return new ScreenDispatcherThree(component.applicationInjector, 26);
      case 7:
        // ValteTecApprovalVerifyQidFragment
        return new FragmentInjectorFactory(component.applicationInjector, 2);
      case 8:
        // PaySalaryFragment
        return new ScreenDispatcherTwo(component.applicationInjector, 0);
      case 9:
        // PaySalaryMsisdnFragment
        return new ScreenDispatcherTwo(component.applicationInjector, 2);
      case 10:
        // PaySalaryQidFragment
        return new ScreenDispatcherTwo(component.applicationInjector, 4);
      case 11:
        // PaySalaryAmountFragment
        return new ScreenDispatcherOne(component.applicationInjector, 29);
      case 12:
        // PaySalaryScheduleFragment
        return new ScreenDispatcherTwo(component.applicationInjector, 7);
      case 13:
        // PaySalaryReviewFragment
        return new ScreenDispatcherTwo(component.applicationInjector, 6);
      case 14:
        // PaySalaryStatusFragment
        return new ScreenDispatcherTwo(component.applicationInjector, 8);
      case 15:
        // PaySalaryHistoryFragment
        return new ScreenDispatcherTwo(component.applicationInjector, 1);
      case 16:
        // PaySalaryOtpFragment
        return new ScreenDispatcherTwo(component.applicationInjector, 3);
      case 17:
        // PaySalaryRemarksFragment
        return new ScreenDispatcherTwo(component.applicationInjector, 5);
      // Traced: DaoProvider 29 matches none of its cases and falls to its default. That branch
      // checks for KarwaCardEnterOtpFragment and returns SwitchMembersInjector with id 9.
      case 18:
        // KarwaCardEnterOtpFragment
        return new DaoProvider(component.applicationInjector, 29);
      case 19:
        // DPSEnterOtpFragment
        return new ScreenInjector(component.applicationInjector, 25);
      case 20:
        // InternationalEnterAmountFragment
        return new ScreenMembersInjector(component.applicationInjector, 17);
      case 21:
        // ValteTecApprovalVerifyFontQidFragment
        return new FragmentInjectorFactory(component.applicationInjector, 1);
      case 22:
        // ValteTecApprovalVerifyBackQidFragment
        return new FragmentInjectorFactory(component.applicationInjector, 0);
      case 23:
        // ValteTecApprovalTakeFrontPicFragment
        return new ScreenDispatcherThree(component.applicationInjector, 29);
      case 24:
        // ValteTecApprovalViewFrontPicFragment
        return new FragmentInjectorFactory(component.applicationInjector, 4);
      case 25:
        // ValteTecApprovalTakeBackPicFragment
        return new ScreenDispatcherThree(component.applicationInjector, 28);
      case 26:
        // ValteTecApprovalViewBackPicFragment
        return new FragmentInjectorFactory(component.applicationInjector, 3);
      case 27:
        // ValtetecDetailReviewFragment
        return new FragmentInjectorFactory(component.applicationInjector, 23);
      case 28:
        // ValteTecReviewFragment
        return new FragmentInjectorFactory(component.applicationInjector, 14);
      // Also taken by any id outside 0 to 28, so such an id yields the ValteTecOTPFragment factory
      // rather than an error.
      default:
        // ValteTecOTPFragment
        return new FragmentInjectorFactory(component.applicationInjector, 11);
    }
  }
}
