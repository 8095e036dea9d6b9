/*
 * Maps a fixed integer switchId to a newly built factory object, and every branch passes the
 * component's applicationInjector as the first constructor argument. The provider is configured
 * once at construction, and get() makes the selection again on each call, so one instance always
 * yields the same factory class with the same numeric argument. Ids 0 to 28 are matched
 * explicitly, and every other value, negatives included, lands in the default branch.
 */
package app.injection;

import javax.inject.Provider;

/**
 * Builds one of several injector factories picked by switchId. Each factory receives
 * this.component.applicationInjector, not this.component itself.
 */
public final class FactorySwitchProvider implements Provider, ThirdProviderGroup, SplashScreenFactoryProvider {

    /**
     * Fixed at construction and read on every get(). Because it is final, a given provider can
     * never move to another branch.
     */
    public final int switchId;
    /**
     * Only its applicationInjector field is read. It is read at each get() call rather than
     * captured in the constructor, so get() uses whatever that field holds when the call happens.
     */
    public final ApplicationInjector component;

    /**
     * Neither argument is validated. A null component fails only later, with a
     * NullPointerException inside get(), and an out-of-range switchId is accepted and sent to the
     * default branch.
     */
    public FactorySwitchProvider(ApplicationInjector component, int switchId) {
        this.switchId = switchId;
        this.component = component;
    }

    /**
     * Creates a new factory selected by the switch id.
     */
    @Override
    public final Object get() {
        // Every call constructs a new factory, so two get() calls never return the same object,
        // and nothing here caches. The second argument is the factory's own id and is scoped per
        // factory class. For example, 24 is passed to ScreenInjectorFactory, ScreenDispatcherOne
        // and DaoProvider alike, while FragmentMembersInjector gets 20, 0 and 25 from cases 0, 4
        // and 8.
        switch (switchId) {
         
            // Provider is used as a raw type, so callers receive Object and must cast it to the
            // class their id selects. For id 0 that class is FragmentMembersInjector.
            case 0:
                return new FragmentMembersInjector(this.component.applicationInjector, 20);
            case 1:
                return new ScreenDispatcherTwo(this.component.applicationInjector, 12);
            case 2:
                return new ScreenDispatcherOne(this.component.applicationInjector, 15);
            case 3:
                return new ScreenDispatcherOne(this.component.applicationInjector, 14);
            case 4:
                return new FragmentMembersInjector(this.component.applicationInjector, 0);
            case 5:
                return new ScreenInjector(this.component.applicationInjector, 6);
            case 6:
                return new ScreenInjector(this.component.applicationInjector, 5);
            case 7:
                return new ScreenInjector(this.component.applicationInjector, 8);
            case 8:
                return new FragmentMembersInjector(this.component.applicationInjector, 25);
            case 9:
                return new ScreenInjector(this.component.applicationInjector, 7);
            case 10:
                return new ScreenInjector(this.component.applicationInjector, 9);
            case 11:
                return new ScreenInjectorFactory(this.component.applicationInjector, 24);
            case 12:
                return new ScreenInjectorFactory(this.component.applicationInjector, 23);
            case 13:
                return new ScreenInjectorFactory(this.component.applicationInjector, 26);
            case 14:
                return new ScreenInjectorFactory(this.component.applicationInjector, 27);
            case 15:
                return new ScreenInjectorFactory(this.component.applicationInjector, 19);
            case 16:
                return new ScreenInjectorFactory(this.component.applicationInjector, 18);
            case 17:
                return new ScreenInjectorFactory(this.component.applicationInjector, 25);
            case 18:
                return new ScreenDispatcherOne(this.component.applicationInjector, 26);
            case 19:
                return new ScreenDispatcherOne(this.component.applicationInjector, 10);
            case 20:
                return new ScreenDispatcherThree(this.component.applicationInjector, 19);
            case 21:
                return new ScreenDispatcherOne(this.component.applicationInjector, 27);
            case 22:
                return new ScreenDispatcherOne(this.component.applicationInjector, 24);
            case 23:
                return new ScreenDispatcherOne(this.component.applicationInjector, 25);
            case 24:
                return new ScreenDispatcherThree(this.component.applicationInjector, 6);
            case 25:
                return new ScreenInjector(this.component.applicationInjector, 12);
            case 26:
                return new DaoProvider(this.component.applicationInjector, 24);
            case 27:
                return new ScreenInjector(this.component.applicationInjector, 3);
            case 28:
                return new ScreenInjector(this.component.applicationInjector, 2);
            // Reached for any switchId outside 0 to 28. For example, 29 and -1 both build
            // ScreenInjectorFactory with argument 1.
            default:
                return new ScreenInjectorFactory(this.component.applicationInjector, 1);
        }
    }
}
