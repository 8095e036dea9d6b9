package qa.ooredoo.omm.ui.internationaltopup.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** The contacts permission as the international top-up number screen checks and asks for it. */
object PermissionUtil {

    const val CONTACTS_REQUEST_CODE = 101

    /** True when the app may read the contacts, so the contact picker or search can open. */
    fun canProceedContactFlow(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED

    fun requestContactsPermission(activity: Activity) =
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.READ_CONTACTS), CONTACTS_REQUEST_CODE)
}
