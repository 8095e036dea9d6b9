package app.injection;

/** Supplies the injector factory selected by {@code switchId}. */
public final class ServiceProvider implements cd.Provider {
  public final int switchId;
  public final ApplicationInjector module;

  public ServiceProvider(ApplicationInjector module, int switchId) {
    this.switchId = switchId;
    this.module = module;
  }
  /**
   * Builds a new object on every call; nothing is cached here.
   */
  @Override public final Object get() {
    switch (switchId) {
      case  0: return new ScreenDispatcherThree(module.module, 11);
      case  1: return new ScreenDispatcherThree(module.module, 7);
      case  2: return new ScreenMembersInjector(module.module, 13);
      case  3: return new ScreenInjector(module.module, 1);
      case  4: return new DaoProvider(module.module, 27);
      case  5: return new ScreenDispatcherOne(module.module, 19);
      case  6: return new ScreenDispatcherOne(module.module, 20);
      case  7: return new DaoProvider(module.module, 26);
      case  8: return new ScreenDispatcherOne(module.module, 0);
      case  9: return new ScreenDispatcherThree(module.module, 16);
      case 10: return new ScreenDispatcherThree(module.module, 14);
      // Every id outside 0 to 10, negatives included, ends here; 19 selects the EnterQidActivity
      // case of FragmentMembersInjector.
      default: return new FragmentMembersInjector(module.module, 19);
    }
  }
}
