package re

import android.content.Context
import android.content.Intent

/**
 * Opens the locations screen for stores ("TYPE_STORE") or self-service machines ("TYPE_SSM").
 */
object LocationLauncher {
    fun openSsmLocations(context: Context, type: String) {
        context.startActivity(Intent().setClassName(context, "qa.ooredoo.omm.ui.ssm.SsmLocationsActivity").putExtra("TYPE", type))
    }
}
