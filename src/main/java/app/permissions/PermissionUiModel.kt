package app.permissions

/**
 * What the permission disclosure sheet shows: the kind of permission it asks for (variable 7 of
 * PermissionDisclosureBinding).
 */
class PermissionUiModel {
    var permissionType: PermissionType? = null
}
