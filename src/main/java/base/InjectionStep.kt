package base

import android.app.Application
import app.injection.ApplicationInjector
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import qa.ooredoo.omm.OoredooApplication
import r.ModuleA
import r.ModuleB
import ug.AppModule

/**
 * The application's base class. The application injection component (app/injection) hands it
 * androidInjector, the injector for the screens, which screens ask for through androidInjector().
 */
abstract class InjectionStep : Application(), HasAndroidInjector {
    @JvmField
    @Volatile
    var androidInjector: DispatchingAndroidInjector<Any>? = null

    override fun androidInjector(): AndroidInjector<Any> = androidInjector!!

    /**
     * Builds the injection component once, when the application starts, and lets it inject this
     * application before anything else runs.
     */
    override fun onCreate() {
        super.onCreate()
        ApplicationInjector(AppModule(), ModuleA(), ModuleB(), this as OoredooApplication).inject(this)
    }
}
