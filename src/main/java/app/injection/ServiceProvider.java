/*
 * On each get call, returns a new injector factory picked by a fixed integer, built from
 * module.applicationInjector and a number that selects a branch inside that factory.
 */
package app.injection;

/** Supplies the injector factory selected by {@code switchId}. */
public final class ServiceProvider implements javax.inject.Provider, FourthProviderGroup, SetTouchIdLoginFactoryProvider {
  public final int switchId;
  public final ApplicationInjector module;

  public ServiceProvider(ApplicationInjector module, int switchId) {
    this.switchId = switchId;
    this.module = module;
  }
  /**
   * This is a raw Provider, so callers receive Object and must cast it.
   */
  @Override public final Object get() {
    switch (switchId) {
      case  0: return new ScreenDispatcherThree(module.applicationInjector, 11);
      case  1: return new ScreenDispatcherThree(module.applicationInjector, 7);
      case  2: return new ScreenMembersInjector(module.applicationInjector, 13);
      case  3: return new ScreenInjector(module.applicationInjector, 1);
      case  4: return new DaoProvider(module.applicationInjector, 27);
      case  5: return new ScreenDispatcherOne(module.applicationInjector, 19);
      case  6: return new ScreenDispatcherOne(module.applicationInjector, 20);
      case  7: return new DaoProvider(module.applicationInjector, 26);
      case  8: return new ScreenDispatcherOne(module.applicationInjector, 0);
      case  9: return new ScreenDispatcherThree(module.applicationInjector, 16);
      case 10: return new ScreenDispatcherThree(module.applicationInjector, 14);
      // Every switchId other than 0 to 10 lands here; 19 in FragmentMembersInjector selects
      // EnterQidActivity and FieldInjector with 16.
      default: return new FragmentMembersInjector(module.applicationInjector, 19);
    }
  }
}
