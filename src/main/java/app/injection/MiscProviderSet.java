/*
 * Builds one new object per get() call from a construction-time id, passing the component's
 * applicationInjector and a per-case number. Besides 0 to 28, it has one more explicit case, 30.
 * Id 29 and any negative or larger id other than 30 fall to the default.
 */
package app.injection;

import javax.inject.Provider;

// Returns the injector factory selected by the index given at construction.
public final class MiscProviderSet implements Provider, EighthProviderGroup, VerificationCodeFactoryProvider {

   /**
    * Each returned object is given component.applicationInjector, not this holder.
    */
   public final ApplicationInjector component;

   /**
    * Final and unchecked. It alone picks the branch, so every get() call on one instance returns
    * the same type built with the same number.
    */
   public final int id;


   /**
    * A null comp is accepted here. It only fails, with NullPointerException, when get() reads its
    * applicationInjector field.
    */
   public MiscProviderSet(ApplicationInjector comp, int i) {
      id = i;
      component = comp;
   }


   @Override
   public Object get() {

       // The cases mix ten constructed types with no grouping by type, so the table has to be read
       // case by case. For example, id 14 builds ScreenInjector 0, whose create() accepts an
       // AddBeneficiaryUPIiDActivity.
       switch (id) {

           case 0:
               return new ScreenMembersInjector(component.applicationInjector, 14);

           case 1:
               return new ScreenInjector(component.applicationInjector, 11);

           case 2:
               return new ScreenDispatcherThree(component.applicationInjector, 2);

           case 3:
               return new FragmentMembersInjector(component.applicationInjector, 12);

           case 4:
               return new ScreenDispatcherTwo(component.applicationInjector, 24);

           case 5:
               return new FragmentInjectorFactory(component.applicationInjector, 27);

           case 6:
               return new FragmentInjectorFactory(component.applicationInjector, 25);

           case 7:
               return new FragmentMembersInjector(component.applicationInjector, 27);

           case 8:
               return new ScreenInjectorFactory(component.applicationInjector, 20);

           case 9:
               return new ScreenMembersInjector(component.applicationInjector, 28);

           case 10:
               // Id 10 builds WalletInjectorFactory 0. Ids 18 and 22 build the same type with 11
               // and 7.
               return new WalletInjectorFactory(component.applicationInjector, 0);

           case 11:
               return new ScreenInjector(component.applicationInjector, 29);

           case 12:
               return new ScreenInjectorFactory(component.applicationInjector, 17);

           case 13:
               return new ScreenDispatcherOne(component.applicationInjector, 8);

           case 14:
               return new ScreenInjector(component.applicationInjector, 0);

           case 15:
               return new FragmentMembersInjector(component.applicationInjector, 3);

           case 16:
               return new DaoProvider(component.applicationInjector, 10);

           case 17:
               return new ScreenDispatcherThree(component.applicationInjector, 5);

           case 18:
               return new WalletInjectorFactory(component.applicationInjector, 11);

           case 19:
               return new FragmentMembersInjector(component.applicationInjector, 15);

           case 20:
               return new ScreenDispatcherTwo(component.applicationInjector, 21);

           case 21:
               return new ScreenInjectorFactory(component.applicationInjector, 4);

           case 22:
               return new WalletInjectorFactory(component.applicationInjector, 7);

           case 23:
               return new FragmentMembersInjector(component.applicationInjector, 14);

           case 24:
               return new FragmentMembersInjector(component.applicationInjector, 17);

           case 25:
               return new ScreenMembersInjector(component.applicationInjector, 10);

           case 26:
               // Ids 26 to 28 all build ScreenDispatcherTwo, with 14, 15 and 10.
               return new ScreenDispatcherTwo(component.applicationInjector, 14);

           case 27:
               return new ScreenDispatcherTwo(component.applicationInjector, 15);

           case 28:
               return new ScreenDispatcherTwo(component.applicationInjector, 10);

           // Id 30, past the default's range: the vouchers home's search screen.
           case 30:
               // Here the id and the passed number are both 30, which is higher than any number
               // the other cases pass; the largest of those is 29.
               return new FragmentMembersInjector(component.applicationInjector, 30);

           // Any id outside 0 to 28 also returns this ScreenDispatcherThree.
           default:
               return new ScreenDispatcherThree(component.applicationInjector, 8);
       }
   }

}
