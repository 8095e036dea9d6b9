/*
 * Picks, by a construction-time id, which object a get() call builds. Each object is new and
 * receives the component's applicationInjector plus a fixed number. Ids 0 to 28 have explicit
 * cases spread across ten types with no grouping, and any other id returns ScreenInjectorFactory
 * 22.
 */
package app.injection;

import javax.inject.Provider;

// Returns the injector factory selected by the index given at construction.
public final class TransferProviderSet implements Provider, SecondProviderGroup, MainFactoryProvider {

   /**
    * Each returned object is given component.applicationInjector, not this holder.
    */
   public final ApplicationInjector component;

   /**
    * Final and unchecked: -1 or 29 give the default, and one instance always yields the same type
    * and number.
    */
   public final int id;


   /**
    * Stores comp without a null check. If it were null, get() would throw NullPointerException
    * while reading its applicationInjector.
    */
   public TransferProviderSet(ApplicationInjector comp, int i) {
      id = i;
      component = comp;
   }


   @Override
   public Object get() {

       // Ids 0, 1, 3 and 8 build FragmentInjectorFactory with 9, 7, 21 and 24.
       switch (id) {

           case 0:
               return new FragmentInjectorFactory(component.applicationInjector, 9);

           case 1:
               return new FragmentInjectorFactory(component.applicationInjector, 7);

           case 2:
               return new ScreenDispatcherThree(component.applicationInjector, 25);

           case 3:
               return new FragmentInjectorFactory(component.applicationInjector, 21);

           case 4:
               return new ScreenDispatcherOne(component.applicationInjector, 28);

           case 5:
               return new ScreenDispatcherOne(component.applicationInjector, 12);

           case 6:
               return new ScreenInjectorFactory(component.applicationInjector, 21);

           case 7:
               return new ScreenDispatcherThree(component.applicationInjector, 12);

           case 8:
               return new FragmentInjectorFactory(component.applicationInjector, 24);

           case 9:
               return new ScreenMembersInjector(component.applicationInjector, 7);

           case 10:
               return new DaoProvider(component.applicationInjector, 21);

           case 11:
               // The ScreenInjector cases at ids 11, 19, 26 and 28 use 21, 20, 4 and 10. Their
               // create() therefore expects ChangeMPinActivity, ChangeLanguageActivity,
               // AmlIrActivity and AmlIrSearchActivity.
               return new ScreenInjector(component.applicationInjector, 21);

           case 12:
               return new ScreenDispatcherTwo(component.applicationInjector, 23);

           case 13:
               return new ScreenDispatcherTwo(component.applicationInjector, 18);

           case 14:
               return new ScreenInjectorFactory(component.applicationInjector, 0);

           case 15:
               // Id 15 is the only WalletInjectorFactory here, built with 1.
               return new WalletInjectorFactory(component.applicationInjector, 1);

           case 16:
               return new FragmentMembersInjector(component.applicationInjector, 16);

           case 17:
               return new ScreenDispatcherTwo(component.applicationInjector, 22);

           case 18:
               return new ScreenDispatcherOne(component.applicationInjector, 16);

           case 19:
               return new ScreenInjector(component.applicationInjector, 20);

           case 20:
               // ScreenDispatcherTwo appears at ids 12, 13, 17, 20 and 22, with 23, 18, 22, 13 and
               // 11.
               return new ScreenDispatcherTwo(component.applicationInjector, 13);

           case 21:
               return new FragmentMembersInjector(component.applicationInjector, 22);

           case 22:
               return new ScreenDispatcherTwo(component.applicationInjector, 11);

           case 23:
               return new FragmentMembersInjector(component.applicationInjector, 1);

           case 24:
               return new ScreenDispatcherThree(component.applicationInjector, 20);

           case 25:
               return new ScreenDispatcherOne(component.applicationInjector, 23);

           case 26:
               return new ScreenInjector(component.applicationInjector, 4);

           case 27:
               return new ScreenDispatcherThree(component.applicationInjector, 10);

           case 28:
               return new ScreenInjector(component.applicationInjector, 10);

           default:
               // The fallback type also appears at ids 6 and 14, with 21 and 0. A result's number,
               // not its type, shows whether the default was taken.
               return new ScreenInjectorFactory(component.applicationInjector, 22);
       }
   }

}
