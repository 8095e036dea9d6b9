/*
 * Resolves a construction-time id to one newly built object per get() call. Each object receives
 * the component's applicationInjector plus a number taken from the matching case. Ids 0 to 28 have
 * their own cases, 14 of which build DaoProvider, and every other id reaches the default. Both
 * fields are final and nothing is cached, so an instance keeps producing the same type with the
 * same number, but as a fresh object each time.
 */
package app.injection;

import javax.inject.Provider;

// Returns the injector factory selected by the index given at construction.
public final class CashProviderSet implements Provider, NinthProviderGroup, LoginFactoryProvider {

   /**
    * Each returned object is given component.applicationInjector, not this holder.
    */
   public final ApplicationInjector component;

   /**
    * Selects the case in get(). No range is enforced, so ids such as -1 or 29 yield the default
    * result.
    */
   public final int id;


   /**
    * There is no null check here. A null comp only shows up as a NullPointerException inside
    * get().
    */
   public CashProviderSet(ApplicationInjector comp, int i) {
      id = i;
      component = comp;
   }


   @Override
   public Object get() {
       // Ids 0 to 4 all build FragmentMembersInjector, with numbers 10, 7, 5, 4 and 8.
       switch (id) {

           case 0:
               return new FragmentMembersInjector(component.applicationInjector, 10);

           case 1:
               return new FragmentMembersInjector(component.applicationInjector, 7);

           case 2:
               return new FragmentMembersInjector(component.applicationInjector, 5);

           case 3:
               return new FragmentMembersInjector(component.applicationInjector, 4);

           case 4:
               return new FragmentMembersInjector(component.applicationInjector, 8);

           case 5:
               return new ScreenMembersInjector(component.applicationInjector, 29);

           case 6:
               return new DaoProvider(component.applicationInjector, 13);

           case 7:
               return new WalletInjectorFactory(component.applicationInjector, 10);

           case 8:
               return new DaoProvider(component.applicationInjector, 17);

           case 9:
               return new DaoProvider(component.applicationInjector, 12);

           case 10:
               return new DaoProvider(component.applicationInjector, 14);

           case 11:
               return new DaoProvider(component.applicationInjector, 7);

           case 12:
               return new DaoProvider(component.applicationInjector, 16);

           case 13:
               return new DaoProvider(component.applicationInjector, 15);

           case 14:
               return new DaoProvider(component.applicationInjector, 20);

           case 15:
               return new DaoProvider(component.applicationInjector, 8);

           case 16:
               return new DaoProvider(component.applicationInjector, 6);

           case 17:
               return new DaoProvider(component.applicationInjector, 9);

           case 18:
               // Id 18 breaks the DaoProvider run that spans ids 8 to 21. Id 18 and ids 22 to 24
               // build dispatcher types instead.
               return new ScreenDispatcherTwo(component.applicationInjector, 9);

           case 19:
               return new DaoProvider(component.applicationInjector, 11);

           case 20:
               return new DaoProvider(component.applicationInjector, 18);

           case 21:
               return new DaoProvider(component.applicationInjector, 19);

           case 22:
               return new ScreenDispatcherOne(component.applicationInjector, 1);

           case 23:
               return new ScreenDispatcherThree(component.applicationInjector, 13);

           case 24:
               return new ScreenDispatcherOne(component.applicationInjector, 11);

           case 25:
               // Ids 25 to 28 build ScreenInjector, whose create() checks a target against the
               // screen type its number selects. The numbers 13, 16, 18 and 26 select
               // CashInActivity, CashOutActivity, CashOutIntermediaryActivity and
               // DPSPaymentActivity.
               return new ScreenInjector(component.applicationInjector, 13);

           case 26:
               return new ScreenInjector(component.applicationInjector, 16);

           case 27:
               return new ScreenInjector(component.applicationInjector, 18);

           case 28:
               return new ScreenInjector(component.applicationInjector, 26);

           // Catches every id not listed above, so an unexpected id still returns a
           // ScreenMembersInjector.
           default:
               return new ScreenMembersInjector(component.applicationInjector, 19);
       }
   }

}
