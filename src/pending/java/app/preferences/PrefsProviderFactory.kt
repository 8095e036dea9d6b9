package app.preferences

import android.content.Context
import app.util.BottomSheetHelper
import cd.ObjectProvider
import cd.Provider
import cd.SessionContext
import d7.BottomSheetDialog
import qa.ooredoo.omm.OoredooApplication
import qa.ooredoo.omm.data.remote.ApiService
import retrofit2.Retrofit
import yd.Handle

class PrefsProviderFactory : Provider<Any> {
    @JvmField
    val index: Int

    @JvmField
    val dependency: Any

    @JvmField
    val provider: Handle<*>

    constructor(dependency: Any, provider: ObjectProvider<*>, index: Int) {
        this.index = index
        this.dependency = dependency
        this.provider = provider
    }

    /**
     * This form always sets index 0, so get() builds EncryptedPrefs.
     */
    constructor(provider: Handle<*>, dependency: SessionContext<*>) {
        index = 0
        this.provider = provider
        this.dependency = dependency
    }

    // The index selects which dependency this provider builds
    override fun get(): Any = when (index) {
        // provider must yield a Context and dependency must be a Handle whose value is the file
        // name String; otherwise the casts throw.
        0 -> EncryptedPrefs(provider.get() as Context, (dependency as Handle<*>).get() as String)
        1 -> BottomSheetHelper().apply { bottomSheetDialog = BottomSheetDialog(provider.get() as Context) }
        // Any index other than 0, 1 or 2 builds ApiService.
        2 -> provider.get() as OoredooApplication
        else -> (provider.get() as Retrofit).create(ApiService::class.java)
    }

}
