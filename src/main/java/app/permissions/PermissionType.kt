package app.permissions

/**
 * What a screen asks MediaAccessHelper for; each type names the permissions it needs and the
 * disclosure shown before they are requested.
 */
enum class PermissionType {
    NONE,
    CONTACTS,
    GALLERY,
    PDF,
    CAMERA_STORAGE,
    STORAGE_RW,
    QR_SCAN,
    LOCATION,
    NOTIFICATIONS
}
