package app.injection;

import cd.PZj0cndW7H;

// Returns the injector factory selected by the index given at construction.
public final class PaymentProviderSet implements PZj0cndW7H {

   /**
    * Only component.component is passed on, never this holder itself.
    */
   public final ApplicationInjector component;

   public final int id;


   public PaymentProviderSet(ApplicationInjector comp, int i) {
      id = i;
      component = comp;
   }


   /**
    * Returns a fresh object on each call, typed Object. Ids outside 0 to 28 take the default
    * branch.
    */
   @Override
   public Object get() {
       switch (id) {

           case 0:
               return new MachineRetryProcess(component.component, 17);

           case 1:
               return new MachineRetryProcess(component.component, 18);

           // ScreenInjector ids follow its id % 3 and id / 3 rule. 14 yields MemberInjector index
           // 4, which accepts CashInFragment. 28 yields FieldInjector index 9, which accepts
           // DPSReviewFragment.
           case 2:
               return new ScreenInjector(component.component, 14);

           case 3:
               return new ScreenInjector(component.component, 17);

           case 4:
               return new ScreenInjectorFactory(component.component, 29);

           case 5:
               return new ScreenInjectorFactory(component.component, 28);

           case 6:
               // The second argument indexes ScreenMembersInjector's own table, so 28 here is
               // unrelated to ScreenInjector 28 a few cases below.
               return new ScreenMembersInjector(component.component, 28);

           case 7:
               return new ScreenInjector(component.component, 24);

           case 8:
               return new ScreenInjector(component.component, 28);

           case 9:
               return new DispatcherCommon(component.component, 7);

           case 10:
               return new FragmentInjectorFactory(component.component, 20);

           case 11:
               return new ScreenInjector(component.component, 27);

           case 12:
               return new DispatcherCommon(component.component, 2);

           case 13:
               return new DispatcherMembersInjector(component.component, 23);

           case 14:
               return new DispatcherMembersInjector(component.component, 26);

           case 15:
               return new DispatcherMembersInjector(component.component, 20);

           case 16:
               return new DispatcherMembersInjector(component.component, 16);

           case 17:
               return new DispatcherMembersInjector(component.component, 27);

           case 18:
               return new DispatcherMembersInjector(component.component, 24);

           case 19:
               return new DispatcherMembersInjector(component.component, 18);

           case 20:
               return new MachineRetryProcess(component.component, 15);

           case 21:
               return new MachineRetryProcess(component.component, 3);

           case 22:
               return new ScreenDispatcher(component.component, 10);

           case 23:
               return new ScreenDispatcher(component.component, 5);

           case 24:
               return new ScreenDispatcher(component.component, 13);

           case 25:
               return new ScreenDispatcher(component.component, 12);

           case 26:
               return new ScreenDispatcher(component.component, 6);

           case 27:
               return new ScreenDispatcher(component.component, 18);

           case 28:
               return new ScreenDispatcher(component.component, 17);

           // Also reached by every unlisted id, so a wrong id silently returns a ScreenDispatcher
           // rather than throwing.
           default:
               return new ScreenDispatcher(component.component, 20);
       }
   }

}
