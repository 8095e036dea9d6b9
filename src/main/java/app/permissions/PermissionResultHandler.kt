/*
 * Adapts an untyped permission-request callback for MediaAccessHelper: the result is cast to a
 * String-to-Boolean map and forwarded to onPermissionsResult with both listeners and the
 * permission type.
 */
package app.permissions

import androidx.activity.result.ActivityResultCallback

class PermissionResultHandler(
    val owner: MediaAccessHelper,
    val grantedListener: () -> Unit,
    val notGrantedListener: () -> Unit,
    val permissionType: PermissionType,
    val variant: Int
) : ActivityResultCallback<Any> {

    override fun onActivityResult(result: Any) {
        // The cast only checks that the result is a Map, so the key and value types go unverified
        // until they are read.
        @Suppress("UNCHECKED_CAST")
        val map = result as Map<String, Boolean>
        when (variant) {
            0 -> owner.onPermissionsResult(map, grantedListener, notGrantedListener, permissionType)
            else -> owner.onPermissionsResult(map, grantedListener, notGrantedListener, permissionType)
        }
    }
}
