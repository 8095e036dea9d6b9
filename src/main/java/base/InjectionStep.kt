package base

import android.app.Application

/**
 * The application's base class. The application injection component (app/injection) hands it
 * androidInjector, the injector for the screens, which screens ask for through androidInjector().
 */
abstract class InjectionStep : Application() {
    @JvmField
    @Volatile
    var androidInjector: Any? = null

    open fun androidInjector(): Any? = androidInjector
}
