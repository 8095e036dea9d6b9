package base

import android.app.Application
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

/**
 * The application's base class. The application injection component (app/injection) hands it
 * androidInjector, the injector for the screens, which screens ask for through androidInjector().
 */
abstract class InjectionStep : Application(), HasAndroidInjector {
    @JvmField
    @Volatile
    var androidInjector: DispatchingAndroidInjector<Any>? = null

    override fun androidInjector(): AndroidInjector<Any> = androidInjector!!
}
