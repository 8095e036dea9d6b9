package re

import android.content.Context
import android.content.Intent
import qa.ooredoo.omm.ui.ssm.SsmLocationsActivity

/**
 * Opens the locations screen for stores ("TYPE_STORE") or self-service machines ("TYPE_SSM").
 */
object LocationLauncher {
    fun openSsmLocations(context: Context, type: String) {
        context.startActivity(Intent(context, SsmLocationsActivity::class.java).putExtra("TYPE", type))
    }
}
