/*
 * Acts as a javax.inject.Provider whose single get() turns a fixed integer id into a newly built
 * factory or provider object, all wired to the ApplicationInjector reached through the held
 * component. The id is final and the switch has no other input, so one holder always yields the
 * same kind of object, but each call constructs a new instance. Some results are factories from
 * this package: ids 2 to 4 give FragmentInjectorFactory instances and id 21 gives a
 * ScreenInjectorFactory, whose own id then picks a screen type and its injector.
 */
package app.injection;

import javax.inject.Provider;

public final class ComponentHolder implements Provider, FirstProviderGroup, OoredooWalletFactoryProvider {
  public final ApplicationInjector component;
  /**
   * Selects the switch case in get(); values 0 to 28 have their own case and any other value,
   * negative ones included, lands in default.
   */
  public final int id;

  public ComponentHolder(ApplicationInjector component, int id) {
    this.component = component;
    this.id = id;
  }

  // Builds the factory selected by id, always on the application-level component.
  @Override
  public final Object get() {
    switch (id) {
      case 0: {
        return new FragmentMembersInjector(component.applicationInjector, 13);
      }
      case 1: {
        return new ScreenDispatcherOne(component.applicationInjector, 18);
      }
      case 2: {
        // Passes 29, which FragmentInjectorFactory has no explicit case for, so its default branch
        // applies: it expects the last screen type there and returns FragmentInjector with index
        // 19.
        return new FragmentInjectorFactory(component.applicationInjector, 29);
      }
      case 3: {
        return new FragmentInjectorFactory(component.applicationInjector, 26);
      }
      case 4: {
        return new FragmentInjectorFactory(component.applicationInjector, 28);
      }
      case 5: {
        return new ScreenDispatcherTwo(component.applicationInjector, 28);
      }
      case 6: {
        return new ScreenDispatcherTwo(component.applicationInjector, 25);
      }
      case 7: {
        return new ScreenDispatcherTwo(component.applicationInjector, 26);
      }
      case 8: {
        return new ScreenDispatcherThree(component.applicationInjector, 0);
      }
      case 9: {
        return new ScreenDispatcherTwo(component.applicationInjector, 29);
      }
      case 10: {
        return new ScreenDispatcherTwo(component.applicationInjector, 27);
      }
      case 11: {
        return new ScreenMembersInjector(component.applicationInjector, 0);
      }
      case 12: {
        return new ScreenInjector(component.applicationInjector, 23);
      }
      case 13: {
        return new FragmentMembersInjector(component.applicationInjector, 28);
      }
      case 14: {
        return new ScreenMembersInjector(component.applicationInjector, 4);
      }
      case 15: {
        return new ScreenMembersInjector(component.applicationInjector, 6);
      }
      case 16: {
        return new ScreenMembersInjector(component.applicationInjector, 2);
      }
      case 17: {
        return new ScreenMembersInjector(component.applicationInjector, 1);
      }
      case 18: {
        return new FragmentMembersInjector(component.applicationInjector, 29);
      }
      case 19: {
        return new ScreenMembersInjector(component.applicationInjector, 3);
      }
      case 20: {
        return new ScreenMembersInjector(component.applicationInjector, 5);
      }
      case 21: {
        // Id 2 in ScreenInjectorFactory checks the instance against its third screen type and
        // returns FragmentInjector with index 20.
        return new ScreenInjectorFactory(component.applicationInjector, 2);
      }
      case 22: {
        return new FragmentMembersInjector(component.applicationInjector, 26);
      }
      case 23: {
        return new ScreenDispatcherTwo(component.applicationInjector, 16);
      }
      case 24: {
        return new DaoProvider(component.applicationInjector, 2);
      }
      case 25: {
        return new DaoProvider(component.applicationInjector, 5);
      }
      case 26: {
        return new DaoProvider(component.applicationInjector, 3);
      }
      case 27: {
        return new DaoProvider(component.applicationInjector, 1);
      }
      case 28: {
        return new DaoProvider(component.applicationInjector, 4);
      }
      // Reached for id 29 and for every id outside 0 to 28, so an unexpected id yields a
      // DaoProvider with index 0 rather than an exception.
      default: {
        return new DaoProvider(component.applicationInjector, 0);
      }
    }
  }
}
