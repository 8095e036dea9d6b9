package app.preferences

import android.content.Context
import app.util.BottomSheetHelper
import cd.InstanceProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Provider
import android.app.Application
import qa.ooredoo.omm.data.remote.ApiService
import retrofit2.Retrofit

class PrefsProviderFactory : Provider<Any> {
    @JvmField
    val index: Int

    @JvmField
    val dependency: Any

    @JvmField
    val provider: Provider<*>

    constructor(dependency: Any, provider: Provider<*>, index: Int) {
        this.index = index
        this.dependency = dependency
        this.provider = provider
    }

    /**
     * This form always sets index 0, so get() builds EncryptedPrefs.
     */
    constructor(provider: Provider<*>, dependency: InstanceProvider<*>) {
        index = 0
        this.provider = provider
        this.dependency = dependency
    }

    // The index selects which dependency this provider builds
    override fun get(): Any = when (index) {
        // provider must yield a Context and dependency must be a Provider whose value is the file
        // name String; otherwise the casts throw.
        0 -> EncryptedPrefs(provider.get() as Context, (dependency as Provider<*>).get() as String)
        1 -> BottomSheetHelper().apply { bottomSheetDialog = BottomSheetDialog(provider.get() as Context) }
        // Any index other than 0, 1 or 2 builds ApiService.
        2 -> provider.get() as Application
        else -> (provider.get() as Retrofit).create(ApiService::class.java)
    }

}
