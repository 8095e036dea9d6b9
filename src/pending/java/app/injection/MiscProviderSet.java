package app.injection;

import cd.PZj0cndW7H;

// Returns the injector factory selected by the index given at construction.
public final class MiscProviderSet implements PZj0cndW7H {

   /**
    * Each returned object is given component.component, not this holder.
    */
   public final ApplicationInjector component;

   public final int id;


   public MiscProviderSet(ApplicationInjector comp, int i) {
      id = i;
      component = comp;
   }


   /**
    * Each call yields a newly built object typed Object. Unlisted ids reach the default.
    */
   @Override
   public Object get() {

       switch (id) {

           case 0:
               return new DispatcherMembersInjector(component.component, 14);

           case 1:
               return new ScreenInjector(component.component, 11);

           case 2:
               return new MachineRetryProcess(component.component, 2);

           case 3:
               return new FragmentMemberInjector(component.component, 12);

           case 4:
               return new FragmentInjectorFactory(component.component, 24);

           case 5:
               return new ScreenDispatcher(component.component, 27);

           case 6:
               return new ScreenDispatcher(component.component, 25);

           case 7:
               return new FragmentMemberInjector(component.component, 27);

           case 8:
               return new ScreenInjectorFactory(component.component, 20);

           case 9:
               return new DispatcherMembersInjector(component.component, 28);

           case 10:
               return new MachineRetryProcessFactory(component.component, 0);

           // ScreenInjector has no named case 29, so this instance always uses its default branch.
           // It requires a DeepLinkNavigateActivity target and returns MemberInjector index 9.
           case 11:
               return new ScreenInjector(component.component, 29);

           case 12:
               return new ScreenInjectorFactory(component.component, 17);

           case 13:
               return new DispatcherCommon(component.component, 8);

           // ScreenInjector 0 gives MembersInjectorSwitch index 0, which requires an
           // AddBeneficiaryUPIiDActivity target.
           case 14:
               return new ScreenInjector(component.component, 0);

           case 15:
               return new FragmentMemberInjector(component.component, 3);

           case 16:
               return new ScreenMembersInjector(component.component, 10);

           case 17:
               return new MachineRetryProcess(component.component, 5);

           case 18:
               return new MachineRetryProcessFactory(component.component, 11);

           case 19:
               return new FragmentMemberInjector(component.component, 15);

           case 20:
               return new FragmentInjectorFactory(component.component, 21);

           case 21:
               return new ScreenInjectorFactory(component.component, 4);

           case 22:
               return new MachineRetryProcessFactory(component.component, 7);

           case 23:
               return new FragmentMemberInjector(component.component, 14);

           case 24:
               return new FragmentMemberInjector(component.component, 17);

           case 25:
               return new DispatcherMembersInjector(component.component, 10);

           case 26:
               return new FragmentInjectorFactory(component.component, 14);

           case 27:
               return new FragmentInjectorFactory(component.component, 15);

           case 28:
               return new FragmentInjectorFactory(component.component, 10);

           // Any id outside 0 to 28 also returns this MachineRetryProcess.
           default:
               return new MachineRetryProcess(component.component, 8);
       }
   }

}
