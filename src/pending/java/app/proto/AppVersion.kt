package app.proto

import app.version.Version

class AppVersion(vararg numbers: Int) : Version(*numbers) {

    companion object {
        @JvmField
        val currentVersion = AppVersion(1, 0, 7)

        init {
            // Built once when the class loads; the instance is not kept.
            AppVersion()
        }
    }

}
