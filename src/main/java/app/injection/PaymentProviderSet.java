/*
 * Turns a construction-time id into a freshly built object on every get() call. Each object
 * receives the component's applicationInjector and a number fixed per case. Ids 0 to 28 have
 * explicit cases, grouped loosely by type: ScreenMembersInjector fills 13 to 19, and
 * FragmentInjectorFactory fills 22 to 28 and the default. No state changes after construction, so
 * results from separate calls differ only by identity.
 */
package app.injection;

import javax.inject.Provider;

// Returns the injector factory selected by the index given at construction.
public final class PaymentProviderSet implements Provider, FifthProviderGroup, RegistrationDoneFactoryProvider {

   /**
    * Only component.applicationInjector is passed on, never this holder itself.
    */
   public final ApplicationInjector component;

   /**
    * Final, so it decides the branch of get() for the instance's whole life.
    */
   public final int id;


   /**
    * comp is stored as given. A null one leads to a NullPointerException on the first get().
    */
   public PaymentProviderSet(ApplicationInjector comp, int i) {
      id = i;
      component = comp;
   }


   @Override
   public Object get() {
       switch (id) {

           case 0:
               return new ScreenDispatcherThree(component.applicationInjector, 17);

           case 1:
               return new ScreenDispatcherThree(component.applicationInjector, 18);

           case 2:
               // Ids 2, 3, 7, 8 and 11 build ScreenInjector. Numbers 14 and 17 make its create()
               // accept a CashInFragment and a CashOutEnterAmountFragment respectively.
               return new ScreenInjector(component.applicationInjector, 14);

           case 3:
               return new ScreenInjector(component.applicationInjector, 17);

           case 4:
               // Ids 4 and 5 build ScreenInjectorFactory with 29 and 28; 29 is the largest number
               // passed in this table.
               return new ScreenInjectorFactory(component.applicationInjector, 29);

           case 5:
               return new ScreenInjectorFactory(component.applicationInjector, 28);

           case 6:
               // The second argument indexes DaoProvider's own table, so 28 here is
               // unrelated to ScreenInjector 28 a few cases below.
               return new DaoProvider(component.applicationInjector, 28);

           case 7:
               // ScreenInjector 24, 28 and 27, at ids 7, 8 and 11, expect
               // DPSAdmissionNumberFragment, DPSReviewFragment and DPSPaymentStatusFragment
               // targets.
               return new ScreenInjector(component.applicationInjector, 24);

           case 8:
               return new ScreenInjector(component.applicationInjector, 28);

           case 9:
               // Ids 9 and 12 are the only ScreenDispatcherOne cases, with 7 and 2.
               return new ScreenDispatcherOne(component.applicationInjector, 7);

           case 10:
               return new ScreenDispatcherTwo(component.applicationInjector, 20);

           case 11:
               return new ScreenInjector(component.applicationInjector, 27);

           case 12:
               return new ScreenDispatcherOne(component.applicationInjector, 2);

           case 13:
               return new ScreenMembersInjector(component.applicationInjector, 23);

           case 14:
               return new ScreenMembersInjector(component.applicationInjector, 26);

           case 15:
               return new ScreenMembersInjector(component.applicationInjector, 20);

           case 16:
               return new ScreenMembersInjector(component.applicationInjector, 16);

           case 17:
               return new ScreenMembersInjector(component.applicationInjector, 27);

           case 18:
               return new ScreenMembersInjector(component.applicationInjector, 24);

           case 19:
               return new ScreenMembersInjector(component.applicationInjector, 18);

           case 20:
               // Ids 0, 1, 20 and 21 build ScreenDispatcherThree with 17, 18, 15 and 3.
               return new ScreenDispatcherThree(component.applicationInjector, 15);

           case 21:
               return new ScreenDispatcherThree(component.applicationInjector, 3);

           case 22:
               return new FragmentInjectorFactory(component.applicationInjector, 10);

           case 23:
               return new FragmentInjectorFactory(component.applicationInjector, 5);

           case 24:
               return new FragmentInjectorFactory(component.applicationInjector, 13);

           case 25:
               return new FragmentInjectorFactory(component.applicationInjector, 12);

           case 26:
               return new FragmentInjectorFactory(component.applicationInjector, 6);

           case 27:
               return new FragmentInjectorFactory(component.applicationInjector, 18);

           case 28:
               return new FragmentInjectorFactory(component.applicationInjector, 17);

           // Also reached by every unlisted id, so a wrong id silently returns a FragmentInjectorFactory
           // rather than throwing.
           default:
               return new FragmentInjectorFactory(component.applicationInjector, 20);
       }
   }

}
