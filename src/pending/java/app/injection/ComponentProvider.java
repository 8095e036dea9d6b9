package app.injection;

import cd.Provider;

/**
 * A provider whose id picks which factory, injector or DaoProvider to build.
 */
public final class ComponentProvider implements Provider {
  public final ApplicationInjector component;
  public final int id;

  public ComponentProvider(ApplicationInjector component, int id) {
    this.component = component;
    this.id = id;
  }

  // Builds the factory selected by id, always on the application-level component.
  @Override
  public final Object get() {
    // Every call builds a new object and nothing is cached, so a caller that needs one shared
    // instance must keep it itself. Ids 2, 3 and 4 produce FragmentInjectorFactory instances.
    // These are bound to TopUpRevampReviewFragment (29 falls to the default),
    // TopUpRevampConfirmFragment (26) and TopUpRevampOtpFragment (28).
    switch (id) {
      case 0: {
        return new FragmentMembersInjector(component.applicationComponent, 13);
      }
      case 1: {
        return new ScreenDispatcherOne(component.applicationComponent, 18);
      }
      case 2: {
        return new FragmentInjectorFactory(component.applicationComponent, 29);
      }
      case 3: {
        return new FragmentInjectorFactory(component.applicationComponent, 26);
      }
      case 4: {
        return new FragmentInjectorFactory(component.applicationComponent, 28);
      }
      case 5: {
        return new ScreenDispatcherTwo(component.applicationComponent, 28);
      }
      case 6: {
        return new ScreenDispatcherTwo(component.applicationComponent, 25);
      }
      case 7: {
        return new ScreenDispatcherTwo(component.applicationComponent, 26);
      }
      case 8: {
        return new ScreenDispatcherThree(component.applicationComponent, 0);
      }
      case 9: {
        return new ScreenDispatcherTwo(component.applicationComponent, 29);
      }
      case 10: {
        return new ScreenDispatcherTwo(component.applicationComponent, 27);
      }
      case 11: {
        return new ScreenMembersInjector(component.applicationComponent, 0);
      }
      case 12: {
        return new ScreenInjector(component.applicationComponent, 23);
      }
      case 13: {
        return new FragmentMembersInjector(component.applicationComponent, 28);
      }
      case 14: {
        return new ScreenMembersInjector(component.applicationComponent, 4);
      }
      case 15: {
        return new ScreenMembersInjector(component.applicationComponent, 6);
      }
      case 16: {
        return new ScreenMembersInjector(component.applicationComponent, 2);
      }
      case 17: {
        return new ScreenMembersInjector(component.applicationComponent, 1);
      }
      case 18: {
        return new FragmentMembersInjector(component.applicationComponent, 29);
      }
      case 19: {
        return new ScreenMembersInjector(component.applicationComponent, 3);
      }
      case 20: {
        return new ScreenMembersInjector(component.applicationComponent, 5);
      }
      case 21: {
        return new ScreenInjectorFactory(component.applicationComponent, 2);
      }
      case 22: {
        return new FragmentMembersInjector(component.applicationComponent, 26);
      }
      case 23: {
        return new ScreenDispatcherTwo(component.applicationComponent, 16);
      }
      case 24: {
        return new DaoProvider(component.applicationComponent, 2);
      }
      case 25: {
        return new DaoProvider(component.applicationComponent, 5);
      }
      case 26: {
        return new DaoProvider(component.applicationComponent, 3);
      }
      case 27: {
        return new DaoProvider(component.applicationComponent, 1);
      }
      case 28: {
        return new DaoProvider(component.applicationComponent, 4);
      }
      // Id 29 and any id outside 0 to 28 end here, returning DaoProvider with 0.
      default: {
        return new DaoProvider(component.applicationComponent, 0);
      }
    }
  }
}
