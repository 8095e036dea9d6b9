/*
 * Maps a fixed integer id to one of 29 explicit cases plus a fallback. Each instance therefore
 * acts as a different provider depending on its id. The id and the ApplicationInjector are stored
 * once at construction. Each get() call switches on the id, reads the component's
 * applicationInjector field and passes it, with a per-case number, to a newly built object.
 * Nothing is cached, so repeated calls return separate instances of the same type.
 */
package app.injection;

import javax.inject.Provider;

// Returns the injector factory selected by the index given at construction.
public final class BindingProviderSet implements Provider, TenthProviderGroup, SendMoneyFactoryProvider {

   /**
    * Every object built here receives component.applicationInjector, the enclosing component, not this
    * holder itself.
    */
   public final ApplicationInjector component;

   /**
    * Chooses the branch in get(). Because it is final, one instance returns the same kind of
    * object, built with the same number, on every call.
    */
   public final int id;


   /**
    * Stores both values without checks. A null comp is only noticed when get() dereferences it and
    * throws NullPointerException.
    */
   public BindingProviderSet(ApplicationInjector comp, int i) {
      id = i;
      component = comp;
   }


   @Override
   public Object get() {
       // The return type is Object because the raw Provider is implemented. Code that needs the
       // concrete type has to cast to whatever the id produces, for example ScreenInjectorFactory
       // for ids 5 to 14, 16 and 17.
       switch (id) {

           // The second argument indexes the created class's own table, not this one. The same
           // number in two classes selects unrelated entries, for example ScreenDispatcherThree 9
           // and ScreenInjectorFactory 9.
           case 0:
               return new ScreenDispatcherThree(component.applicationInjector, 21);

           case 1:
               return new ScreenDispatcherThree(component.applicationInjector, 23);

           case 2:
               return new ScreenDispatcherThree(component.applicationInjector, 22);

           case 3:
               return new ScreenDispatcherThree(component.applicationInjector, 24);

           case 4:
               return new ScreenDispatcherThree(component.applicationInjector, 9);

           case 5:
               return new ScreenInjectorFactory(component.applicationInjector, 9);

           case 6:
               return new ScreenInjectorFactory(component.applicationInjector, 8);

           case 7:
               return new ScreenInjectorFactory(component.applicationInjector, 7);

           case 8:
               return new ScreenInjectorFactory(component.applicationInjector, 16);

           case 9:
               return new ScreenInjectorFactory(component.applicationInjector, 15);

           case 10:
               return new ScreenInjectorFactory(component.applicationInjector, 10);

           case 11:
               return new ScreenInjectorFactory(component.applicationInjector, 6);

           case 12:
               return new ScreenInjectorFactory(component.applicationInjector, 14);

           case 13:
               return new ScreenInjectorFactory(component.applicationInjector, 12);

           case 14:
               return new ScreenInjectorFactory(component.applicationInjector, 13);

           case 15:
               return new ScreenDispatcherThree(component.applicationInjector, 1);

           case 16:
               return new ScreenInjectorFactory(component.applicationInjector, 11);

           case 17:
               return new ScreenInjectorFactory(component.applicationInjector, 5);

           case 18:
               // Id 18 is the only WalletInjectorFactory in this table.
               return new WalletInjectorFactory(component.applicationInjector, 9);

           case 19:
               // Ids 19 to 22 build ScreenDispatcherOne with 5, 6, 4 and 3, and ids 23 to 26 build
               // ScreenMembersInjector.
               return new ScreenDispatcherOne(component.applicationInjector, 5);

           case 20:
               return new ScreenDispatcherOne(component.applicationInjector, 6);

           case 21:
               return new ScreenDispatcherOne(component.applicationInjector, 4);

           case 22:
               return new ScreenDispatcherOne(component.applicationInjector, 3);

           case 23:
               return new ScreenMembersInjector(component.applicationInjector, 21);

           case 24:
               return new ScreenMembersInjector(component.applicationInjector, 25);

           case 25:
               return new ScreenMembersInjector(component.applicationInjector, 22);

           case 26:
               return new ScreenMembersInjector(component.applicationInjector, 11);

           case 27:
               // Ids 27, 28 and the default all build FragmentMembersInjector and differ only in
               // the number: 9, 6 and 11.
               return new FragmentMembersInjector(component.applicationInjector, 9);

           case 28:
               return new FragmentMembersInjector(component.applicationInjector, 6);

           // Any id outside 0 to 28, including negative ones, falls here and quietly yields this
           // FragmentMembersInjector instead of failing.
           default:
               return new FragmentMembersInjector(component.applicationInjector, 11);
       }
   }

}
