/*
 * Runs permission-then-action flows on behalf of a bottom-sheet fragment or an activity, covering
 * contacts, gallery images, PDFs, camera photos, storage, QR scanning and location. A public flow
 * method stores the caller's callback and calls checkAndRequestPermissions. That method classes
 * the needed runtime permissions as granted, askable or denied, using checkSelfPermission, the
 * rationale flag and per-permission "already requested" preferences. Granted runs the action at
 * once, and askable shows a disclosure sheet whose button launches the system request. Launchers
 * are registered while the helper is constructed, and their results reach the stored callbacks
 * through onPermissionsResult or the companion's handleActivityResult.
 */
package app.permissions

import android.Manifest.permission
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.content.Context
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Looper
import android.provider.MediaStore

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.io.File
import java.io.IOException

import app.databinding.PermissionDisclosureBinding
import logging.AppLogger

import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import app.navigation.Screens

import app.util.CommonUtils

/**
 * Exactly one host is used, chosen by usesFragment: true needs a fragment attached to a
 * BaseActivity, false needs the activity. Construct it while the host is being created, because
 * every launcher below is registered from property initializers.
 */
class MediaAccessHelper constructor
    (
    private val fragment: BaseBottomSheetFragment<*, *>? = null,
    private val activity: BaseActivity? = null, private val usesFragment: Boolean = true,
) {

    // Resolved once in init. It is used for permission checks, preferences, analytics, dialogs and
    // the camera photo path; when it is null, most steps quietly do nothing.
    internal val baseActivity: BaseActivity?
    internal var bottomSheetDialog: BottomSheetDialog? = null
    // Reset on every check and refilled with the permissions that the last check looked at.
    private var requestedPermissions = arrayOf<String>()

    //defaults
    var onPermissionGranted: () -> Unit = {}
    // Private with an empty default; nothing in this class assigns it, so it can only be read
    // through permissionDeniedCallback.
    private var onPermissionDenied: () -> Unit = {}
    // The merged function references (VirtualCardActionRouter cases 15-17, 19, 23) run these
    // callbacks under their names; the denial one is onPermissionDenied.
    internal val permissionDeniedCallback: () -> Unit get() = onPermissionDenied
    // Only held here, for callers that read or replace it; no step in this class invokes it.
    internal var permissionRationaleCallback: () -> Unit = {}
    internal var permissionBlockedCallback: () -> Unit = {}
    // Only held here; fetched locations go to onLocationSuccess instead.
    internal var locationResultListener: (String) -> Unit = {}
    /** Where a fetched location goes, and the failure ("locationPermissionFailed") when the permission is refused. */
    var onLocationSuccess: (Location) -> Unit = {}
    var onLocationFailure: (String) -> Unit = {}
    /** The host's context (the activity, else the fragment's). */
    val context: Context? get() = baseActivity ?: fragment?.context
    // Set by requestStorageAccess and run by the storage permission launcher once the system
    // grants access.
    private var onStorageGranted: () -> Any? = {}
    // Never read in this class.
    private var defaultResultCallback: (Intent) -> Unit = {}
    private var defaultCancelCallback: (Intent) -> Unit = {}

    // Shared by the gallery flow and the file-URI camera flow, so the flow started last decides
    // where the next gallery or camera result goes.
    internal var photoCallback: ((Intent) -> Unit)? = null
    internal var base64Callback: ((String) -> Unit)? = null
    // The camera's compressed JPEG bytes (VirtualCardActionRouter case 9) and its Base64 form
    // (case 10, base64Callback) under the names the router reads.
    internal var resultListenerCam: ((ByteArray) -> Unit)? = null
    // Built on every read, so it always forwards to whatever base64Callback holds at call time.
    internal val resultListenerCamBase64: (String) -> Unit get() = { base64Callback?.invoke(it) }
    internal var pdfCallback: ((Uri) -> Unit)? = null
    // Receives the whole contact picker result intent; requestContacts sets it.
    private var contactCallback: ((Intent) -> Any?)? = null
    // Chosen by the camera flow that was started, and read when the capture is launched to pick
    // the matching result launcher.
    private var useBase64Camera: Boolean = false
    // Sent as the "countryCode" extra to the contacts screen; requestContacts overwrites it on
    // every call.
    private var countryCode = "QAT"
    private var isContact: Boolean = false


    /** The host activity, under the name the merged function references read (VirtualCardActionRouter 8). */
    internal val host: BaseActivity? get() = baseActivity

    // The pickers and the location request under the names the merged function references call
    // (VirtualCardActionRouter 11, 12, 14, 18, 20-25).
    internal fun launchContactPicker() = openPhoneContacts()
    // Both gallery entry points end in the same ACTION_PICK launch.
    internal fun launchGallery() = choosePhotoFromGallery()
    internal fun launchCameraIntent() = launchCameraForPictures()
    // Starts a single location fix without checking the permission; callers must make sure
    // location access is already granted.
    internal fun requestCurrentLocation() = fetchLocation()

    // Runs before the launcher properties further down are initialised, so baseActivity is set
    // before anything else in the class uses it.
    init {

        // With usesFragment true, a missing or detached fragment, or one whose activity is not a
        // BaseActivity, makes construction throw.
        baseActivity = if (usesFragment) fragment?.requireActivity() as BaseActivity
        else activity
    }

    // Builds a fresh bottom sheet each call and keeps it in bottomSheetDialog, replacing any
    // earlier one. The action button starts the system request that matches the type and then
    // closes the sheet. NONE has no request, so its button only closes the sheet.
    fun showPermissionDisclosure(type: PermissionType) {
        baseActivity?.let { activity ->


            bottomSheetDialog = BottomSheetDialog(activity)
            val bindingSheet: PermissionDisclosureBinding = DataBindingUtil.inflate(
                activity.layoutInflater, R.layout.bottomsheet_prominent_disclosure, null, false
            )


            // 7 is the binding variable id of the disclosure holder
            bindingSheet.setVariable(7, PermissionUiModel().apply { this.permissionType = type })

            bottomSheetDialog?.setContentView(bindingSheet.root)

            bottomSheetDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

            bindingSheet.mActionButton.setOnClickListener { onClick ->


                when (type) {
                    // Location goes through ActivityCompat with request code 1 rather than a
                    // launcher, so the answer arrives in the activity's onRequestPermissionsResult
                    // and not in onPermissionsResult here.
                    PermissionType.LOCATION -> ActivityCompat.requestPermissions(
                        baseActivity!!, arrayOf(
                            permission.ACCESS_FINE_LOCATION,
                            permission.ACCESS_COARSE_LOCATION,
                        ), 1
                    )

                    PermissionType.CONTACTS -> contactsPermissionLauncher?.launch(arrayOf(permission.READ_CONTACTS))
                    // Below API 33 this asks for read and write storage, although the check in
                    // checkAndRequestPermissions only looked at read.
                    PermissionType.GALLERY -> {
                        if (SDK_INT >= TIRAMISU) {
                            val imageRead =
                                arrayOf(permission.READ_MEDIA_IMAGES)
                            galleryPermissionLauncher?.launch(imageRead)
                        } else {
                            val imageRead =
                                arrayOf(permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE)
                            galleryPermissionLauncher?.launch(imageRead)
                        }

                    }

                    PermissionType.PDF -> {
                        if (SDK_INT >= TIRAMISU) {
                            val imageRead =
                                arrayOf(permission.READ_MEDIA_IMAGES)
                            pdfPermissionLauncher?.launch(imageRead)
                        } else {
                            val storageRead =
                                arrayOf(permission.READ_EXTERNAL_STORAGE)
                            pdfPermissionLauncher?.launch(storageRead)
                        }
                    }

                    // From API 33 only the camera is requested; older versions also need write
                    // storage so the capture can be saved to the shared file.
                    PermissionType.CAMERA_STORAGE -> {
                        if (SDK_INT >= TIRAMISU) {
                            val imageRead =
                                arrayOf(permission.CAMERA)
                            cameraPermissionLauncher?.launch(imageRead)
                        } else {
                            val camera =
                                arrayOf(permission.CAMERA, permission.WRITE_EXTERNAL_STORAGE)
                            cameraPermissionLauncher?.launch(camera)
                        }
                    }

                    PermissionType.QR_SCAN -> {
                        val camera = arrayOf(permission.CAMERA)
                        qrScanLauncher?.launch(camera)
                    }

                    PermissionType.STORAGE_RW -> {
                        if (SDK_INT >= TIRAMISU) {
                            val imageRead =
                                arrayOf(permission.READ_MEDIA_IMAGES)
                            storagePermissionLauncher?.launch(imageRead)
                        } else {
                            val storageRead =
                                arrayOf(permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE)
                            storagePermissionLauncher?.launch(storageRead)
                        }
                    }

                    PermissionType.NONE -> {}
                    // Below API 33 there is no runtime notification permission, so the button just
                    // closes the sheet.
                    PermissionType.NOTIFICATIONS -> {
                        if (SDK_INT >= TIRAMISU) {
                            val notification = arrayOf(permission.POST_NOTIFICATIONS)
                            notificationPermissionLauncher?.launch(notification)
                        }
                    }
                }

                // Closes the sheet straight after the system dialog is started, whatever the type.
                bottomSheetDialog?.dismiss()
            }



            // The secondary text closes the sheet without requesting anything.
            bindingSheet.mVisibilityText.setOnClickListener { onCLick ->
                bottomSheetDialog?.dismiss()
            }


            bottomSheetDialog?.setOnDismissListener { }

            bottomSheetDialog?.show()


        }
    }

    /** checkAndRequestPermissions under the name the location requests call it by. */
    fun requestPermission(onGranted: () -> Unit, onDenied: () -> Unit, type: PermissionType) =
        checkAndRequestPermissions(onGranted, onDenied, type)

    // Fixes one status for the whole permission set of the type and acts on it. GRANTED runs
    // onGranted and records the request. CAN_ASK shows the disclosure sheet. DENIED calls onDenied
    // for location and shows the NONE sheet for every other type. NONE and NOTIFICATIONS add no
    // permissions, so nothing happens after the analytics event.
    fun checkAndRequestPermissions(
        onGranted: () -> Unit = {}, onDenied: () -> Unit = {}, type: PermissionType
    ) {


        // The analytics event is sent on every check, before any permission is looked at, even
        // when the outcome is already GRANTED.
        val analyticsThroughScreenName: String =
            baseActivity?.getScreenKey("") ?: ""
        var analyticsEventName = ""


        // The event name comes from the fragment's analytics key or the activity's screen key,
        // keyed by the enum's toString, and an empty string is used when the host is missing.
        if (usesFragment) {
            analyticsEventName = fragment?.getAnalyticsKey(
                type.toString()
            ) ?: ""
        } else {
            analyticsEventName = activity?.getScreenKey(
                type.toString()
            )
                ?: ""

        }
        if (baseActivity != null) {
            baseActivity.viewModel.baseCommonUseCase.sendEvent(
                "click", "btn_check_permission", analyticsThroughScreenName, analyticsEventName
            )
        }



        // Filled per type and API level; NONE and NOTIFICATIONS leave it empty, which leads to the
        // NONE status.
        val permissionsToRequest = mutableListOf<String>()
        requestedPermissions = arrayOf()


        when (type) {
            PermissionType.CONTACTS -> {
                permissionsToRequest.add(permission.READ_CONTACTS)
            }

            PermissionType.GALLERY -> {
                if (SDK_INT >= TIRAMISU) {
                    permissionsToRequest.add(
                        permission.READ_MEDIA_IMAGES
                    )
                } else {
                    permissionsToRequest.add(permission.READ_EXTERNAL_STORAGE)
                }
            }

            PermissionType.PDF -> {
                if (SDK_INT >= TIRAMISU) {
                    permissionsToRequest.add(
                        permission.READ_MEDIA_IMAGES
                    )
                } else {
                    permissionsToRequest.add(
                        permission.READ_EXTERNAL_STORAGE
                    )
                }
            }

            PermissionType.CAMERA_STORAGE -> {
                if (SDK_INT >= TIRAMISU) {
                    permissionsToRequest.add(permission.CAMERA)
                } else {
                    permissionsToRequest.add(
                        permission.CAMERA
                    )
                    permissionsToRequest.add(
                        permission.WRITE_EXTERNAL_STORAGE
                    )
                }
            }

            PermissionType.QR_SCAN -> {
                permissionsToRequest.add(
                    permission.CAMERA
                )
            }

            PermissionType.STORAGE_RW -> {
                if (SDK_INT >= TIRAMISU) {
                    permissionsToRequest.add(
                        permission.READ_MEDIA_IMAGES
                    )
                } else {
                    permissionsToRequest.add(
                        permission.READ_EXTERNAL_STORAGE
                    )
                    permissionsToRequest.add(
                        permission.WRITE_EXTERNAL_STORAGE
                    )
                }
            }

            PermissionType.NONE -> {}
            // Both location permissions are checked, but only fine location has an "already
            // requested" preference key.
            PermissionType.LOCATION -> {

                permissionsToRequest.add(
                    permission.ACCESS_FINE_LOCATION
                )
                permissionsToRequest.add(
                    permission.ACCESS_COARSE_LOCATION
                )
            }

            PermissionType.NOTIFICATIONS -> {}
        }

        val permissionsStatus: BaseBinding = if (permissionsToRequest.isNotEmpty()) {
            requestedPermissions = permissionsToRequest.toTypedArray()

            // Each permission is classified in turn: granted, then camera on API 30+, then the
            // system rationale flag, then the stored "already requested" flag.
            requestedPermissions.map { permissionString ->
                when {

                    baseActivity?.let { context ->
                        ContextCompat.checkSelfPermission(
                            context, permissionString
                        )
                    } == PackageManager.PERMISSION_GRANTED -> {
                        BaseBinding.GRANTED
                    }

                    // On API 30 and later a camera permission that is not granted always counts as
                    // askable, so the camera alone never leads to DENIED.
                    permissionString == permission.CAMERA && SDK_INT >= Build.VERSION_CODES.R -> BaseBinding.CAN_ASK

                    // A true rationale flag means the user refused once without blocking further
                    // asks, so the disclosure may be shown again.
                    baseActivity?.shouldShowRequestPermissionRationale(
                        permissionString
                    ) == true -> {
                        BaseBinding.CAN_ASK
                    }

                    else -> {

                        // Starts as true, so a missing baseActivity makes this permission count as
                        // DENIED.
                        var isAlreadyRequested = true

                        var prefKey = ""
                        // Permissions without a case here, such as coarse location, leave the key
                        // empty.
                        when (permissionString) {
                            permission.READ_MEDIA_IMAGES -> prefKey = "isPermissionRequestedMediaReadImages"


                            permission.WRITE_EXTERNAL_STORAGE -> prefKey = "isPermissionRequestedStorageWrite"
                            permission.READ_EXTERNAL_STORAGE -> prefKey = "isPermissionRequestedStorageRead"
                            permission.CAMERA -> prefKey = "isPermissionRequestedCamera"
                            permission.ACCESS_FINE_LOCATION -> prefKey =
                                "isPermissionRequestedLocation"

                            permission.READ_CONTACTS -> prefKey =
                                "isPermissionRequestedContacts"
                        }

                        baseActivity?.let { activity ->
                            isAlreadyRequested =
                                activity.getAppPreferences().sharedPreferences.getBoolean(prefKey, false)
                        }

                        // A false flag means the app never asked, so a first request is allowed. A
                        // true flag without a rationale means the user refused for good.
                        if (isAlreadyRequested == false) {
                            BaseBinding.CAN_ASK
                        } else {
                            BaseBinding.DENIED

                        }
                    }
                }
            }.let { statuses ->
                if (statuses.count {
                        // Aggregation: all GRANTED gives GRANTED, any DENIED gives DENIED, and
                        // anything else gives CAN_ASK. Example: [GRANTED, CAN_ASK] becomes
                        // CAN_ASK, and [GRANTED, DENIED] becomes DENIED.
                        it ==
                            BaseBinding.GRANTED
                    } == statuses.size) {
                    BaseBinding.GRANTED
                } else
                    if (statuses.count {
                            it ==
                                BaseBinding.DENIED
                        } > 0) BaseBinding.DENIED else BaseBinding.CAN_ASK
            }

        } else {
            BaseBinding.NONE
        }



        when (permissionsStatus) {
            BaseBinding.GRANTED -> {

                onGranted()
                // The flags are also recorded when access was already granted, so a later
                // revocation without a rationale is classed as DENIED.
                markPermissionsRequested(type)


            }

            BaseBinding.CAN_ASK -> {
                // The system request starts only when the user taps the sheet's button, and its
                // result arrives through the type's permission launcher.
                showPermissionDisclosure(type)




            }

            BaseBinding.DENIED -> {
                if (type == PermissionType.LOCATION) {
                    onDenied()


                } else {
                    // For blocked permissions other than location, the NONE sheet is shown; its
                    // button only closes it.
                    showPermissionDisclosure(PermissionType.NONE)

                }
            }

            BaseBinding.NONE -> {


            }
        }
    }

    // Opens the app's contact selection screen through the contact picker launcher, passing the
    // country code and isContact flag stored by requestContacts. A null baseActivity throws here.
    private fun openPhoneContacts() {

        baseActivity?.viewModel?.setExternalNavigation(true, false)

        val intent = Screens.intent(
            baseActivity!!,
            Screens.CONTACTS_SELECT
        ).putExtra(
            "countryCode",
            countryCode
        ).putExtra("isContact", isContact)
        contactPickerLauncher?.launch(intent)

    }

    // Launches the system camera with an output file so the photo is written to disk rather than
    // returned in the intent. No camera app, or a failed file creation, means nothing is launched
    // and no callback runs.
    private fun launchCameraForPictures() {

        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (baseActivity != null) {
            val packageManager = baseActivity.packageManager
            if (packageManager != null && cameraIntent.resolveActivity(packageManager) != null) {
                // Create the File where the photo should go
                var photoFile: File? = null
                // An IOException leaves photoFile null, so the flow stops silently.
                try {


                    // Create an image file name
                    photoFile = CommonUtils.createImageFile(baseActivity)

                } catch (ex: IOException) {
                    // Error occurred while creating the File
                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    // The authority is the package name plus ".provider", so a FileProvider with
                    // that authority must be declared for the app.
                    val photoURI: Uri = FileProvider.getUriForFile(
                        baseActivity, baseActivity.packageName + ".provider", photoFile
                    )
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    // The flow that started the capture picks the launcher, and so decides whether
                    // the result arrives as a file URI or as a Base64 string.
                    if (useBase64Camera)
                        cameraBase64PickerLauncher?.launch(cameraIntent)
                    else
                        cameraPickerLauncher?.launch(cameraIntent)
                }
            }
        }
    }

    // Picks from the external image collection; when no app can handle ACTION_PICK, the picker is
    // not launched and photoCallback is never invoked.
    private fun openGalleryPicker() {
        val intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        val packageManager = baseActivity?.packageManager
        if (packageManager != null && intent.resolveActivity(packageManager) != null) {

            galleryPickerLauncher?.launch(intent)
        }

    }

    private fun choosePhotoFromGallery() {

        openGalleryPicker()

    }

    // Asks the fused location provider for updates and delivers only the first fix to
    // onLocationSuccess on the main thread, then unregisters. A null baseActivity makes the cast
    // throw.
    fun fetchLocation() {

        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(baseActivity as Activity)

        val locationRequest: LocationRequest = LocationRequest.Builder(
            100,
            100
        ).setMinUpdateIntervalMillis(1000)
            .build()

        var currentLocation: Location? = null

        // The callback removes itself after its first result. If that result has no lastLocation,
        // no success callback runs and no further fix is requested.
        val locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                currentLocation = locationResult.lastLocation
                currentLocation?.let(onLocationSuccess)
                fusedLocationClient.removeLocationUpdates(this)
            }
        }

        // Buffered batched locations are flushed before the new request is registered.
        fusedLocationClient.flushLocations()
        fusedLocationClient.removeLocationUpdates(locationCallback)
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
    }

    // Writes true for each "already requested" preference of the type, so a later check can tell a
    // first ask from a lasting refusal. The keys match the ones read in
    // checkAndRequestPermissions; coarse location has none.
    fun markPermissionsRequested(type: PermissionType) {
        val prefKeys = when (type) {
            PermissionType.CONTACTS -> arrayOf("isPermissionRequestedContacts")
            PermissionType.GALLERY -> if (SDK_INT >= TIRAMISU) arrayOf(
                "isPermissionRequestedMediaReadImages"
            )
            else arrayOf("isPermissionRequestedStorageRead")

            PermissionType.PDF -> if (SDK_INT >= TIRAMISU) arrayOf(
                "isPermissionRequestedMediaReadImages"
            )
            else arrayOf("isPermissionRequestedStorageRead")

            // Below API 33 the camera flow also records write storage, matching the two
            // permissions that were checked.
            PermissionType.CAMERA_STORAGE -> if (SDK_INT >= TIRAMISU) arrayOf("isPermissionRequestedCamera")
            else arrayOf(
                "isPermissionRequestedCamera",
                "isPermissionRequestedStorageWrite"
            )

            PermissionType.QR_SCAN -> arrayOf("isPermissionRequestedCamera")
            PermissionType.STORAGE_RW -> if (SDK_INT >= TIRAMISU) arrayOf(
                "isPermissionRequestedMediaReadImages"
            )
            else arrayOf(
                "isPermissionRequestedStorageRead",
                "isPermissionRequestedStorageWrite"
            )

            PermissionType.LOCATION -> arrayOf("isPermissionRequestedLocation")
            PermissionType.NONE -> arrayOf()
            PermissionType.NOTIFICATIONS -> arrayOf()
        }
        if (prefKeys.isNotEmpty()) {
            baseActivity?.let { activity ->
                prefKeys.forEach { prefKey ->
                    activity.getAppPreferences().putBoolean(prefKey, true)
                }

            }

        }
    }

    // Each permission launcher is tied to the action that runs once every requested permission is
    // granted, and each records its request flags afterwards.
    private val qrScanLauncher = registerPermissionLauncher(
        onGranted = ::initQrLauncher,
        type = PermissionType.QR_SCAN
    )

    private val storagePermissionLauncher =
        registerPermissionLauncher(
            onGranted = ::proceedStorageAccess,
            type = PermissionType.STORAGE_RW
        )

    private val notificationPermissionLauncher =
        registerPermissionLauncher(
            onGranted = ::proceedPostNotifications,
            type = PermissionType.NOTIFICATIONS
        )

    // Its callbacks fetch a location on grant and report "locationPermissionFailed" on refusal.
    private val locationPermissionLauncher =
        registerPermissionLauncher(
            onGranted = ::fetchLocation,
            onDenied = ::locationPermissionDenied,
            type = PermissionType.LOCATION
        )

    private val contactsPermissionLauncher = registerPermissionLauncher(
        onGranted = ::openPhoneContacts, type = PermissionType.CONTACTS
    )

    private val galleryPermissionLauncher = registerPermissionLauncher(
        onGranted = ::choosePhotoFromGallery,
        type = PermissionType.GALLERY
    )

    private val pdfPermissionLauncher = registerPermissionLauncher(
        onGranted = ::choosePdfFromDocuments,
        type = PermissionType.PDF
    )

    private val cameraPermissionLauncher = registerPermissionLauncher(
        onGranted = ::launchCameraForPictures,
        type = PermissionType.CAMERA_STORAGE
    )

    // Registers a multiple-permission request on the host that usesFragment selects. When that
    // host is null the result is null, and every later launch through it is skipped by the safe
    // calls.
    private fun registerPermissionLauncher(
        onGranted: () -> Unit, onDenied: () -> Unit = {}, type: PermissionType
    ): ActivityResultLauncher<Array<String>>? {

        if (usesFragment) {
            return fragment?.registerForActivityResult(
                androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions()
            ) { permissionsMap ->
                onPermissionsResult(permissionsMap, onGranted, onDenied, type)
            }
        } else {
            return activity?.registerForActivityResult(
                androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions()
            ) { permissionsMap ->
                onPermissionsResult(permissionsMap, onGranted, onDenied, type)
            }
        }
    }

    // Treats the result as granted only when the map is non-empty and every entry is true.
    // Example: {CAMERA=true, WRITE_EXTERNAL_STORAGE=false} gives a count of 1 against a size of 2,
    // so the failure path runs. An empty map, as with a cancelled request, also counts as refused.
    fun onPermissionsResult(
        permissionsMap: Map<String, Boolean>, onSuccess: () -> Unit, onFailure: () -> Unit,
        type: PermissionType,
    ) {
        val allGranted =
            permissionsMap.isNotEmpty() && permissionsMap.entries.filter { it.value }.count() == permissionsMap.entries.size

        if (allGranted) {
            onSuccess()


        } else {
            AppLogger.log("Permission Denied")

            if (onFailure != {})
                onFailure.invoke()

        }

        // Recorded whatever the outcome, so a refusal without a rationale is later classed as
        // DENIED.
        markPermissionsRequested(type)


    }

    // Stores the picker arguments and the callback first, because openPhoneContacts and
    // contactResultHandler read them later, possibly after a permission round trip.
    fun requestContacts(callback: (Intent) -> Any?, countryCode: String = "QAT", isContact: Boolean = false) {

        this.countryCode = countryCode
        this.isContact = isContact
        contactCallback = callback
        checkAndRequestPermissions(
            ::openPhoneContacts, {}, PermissionType.CONTACTS
        )
    }

    // The callback gets the picker's result intent, whose data is the chosen image.
    fun launchGalleryFlow(s: (Intent) -> Unit) {
        photoCallback = s
        checkAndRequestPermissions(
            ::choosePhotoFromGallery, {}, PermissionType.GALLERY
        )
    }

    // The callback gets only the picked document's URI; results without data are dropped.
    fun launchPdfFlow(u: (uri: Uri) -> Unit) {
        pdfCallback = u
        checkAndRequestPermissions(
            ::choosePdfFromDocuments, {}, PermissionType.PDF
        )
    }

    // The callback gets an intent whose data is a file URI of the captured photo.
    fun launchCameraFlow(s: (Intent) -> Unit) {
        photoCallback = s
        useBase64Camera = false
        checkAndRequestPermissions(::launchCameraForPictures, {}, PermissionType.CAMERA_STORAGE)
    }

    // Same capture path as launchCameraFlow, but the photo is decoded and handed over as a Base64
    // string.
    fun launchCameraBase64Flow(flowCallback: (String) -> Unit) {
        base64Callback = flowCallback
        useBase64Camera = true
        checkAndRequestPermissions(::launchCameraForPictures, {}, PermissionType.CAMERA_STORAGE)
    }

    // When access is already granted the lambda runs at once; after a system grant,
    // onStorageGranted runs instead through the storage launcher.
    fun requestStorageAccess(onGranted: () -> Any?) {
        onStorageGranted = onGranted
        checkAndRequestPermissions(
            { onGranted() }, {}, PermissionType.STORAGE_RW
        )
    }


    // The activity result launchers are registered like the permission launchers, during
    // construction, and each routes a successful result to its handler.
    private val contactPickerLauncher: ActivityResultLauncher<Intent>? =
        registerResultLauncher(
            this,
            resultListener = ::contactResultHandler,
            cancelListener = ::contactCancelHandler
        )

    private val galleryPickerLauncher =
        registerResultLauncher(
            this,
            resultListener = ::galleryResultHandler
        )


    internal val pdfPickerLauncher =
        registerResultLauncher(
            this,
            resultListener = ::pdfResultHandler
        )

    // Both camera launchers pass "camera_permission", so handleActivityResult calls their handlers
    // without a data intent.
    private val cameraPickerLauncher =
        registerResultLauncher(
            this,
            listenerWithoutIntent = ::cameraResultHandler,
            isCamera = "camera_permission"
        )

    private val cameraBase64PickerLauncher =
        registerResultLauncher(
            this,
            listenerWithoutIntent = ::cameraResultHandlerBase64,
            isCamera = "camera_permission"
        )

    // The callback gets the raw result intent; the parsed contact is not passed on.
    private fun contactResultHandler(intent: Intent) {
        val contact: ContactEntity?

        if (SDK_INT >= TIRAMISU) {
            // API 33 and later use the typed getParcelableExtra overload, and older versions the
            // untyped one.
            contact = intent.getParcelableExtra(
                RESULT_CONTACT,
                ContactEntity::class.java
            )
        } else {
            contact = intent.getParcelableExtra(RESULT_CONTACT)
        }
        // The callers read the picked number from the result intent itself (its "walletNumber" extra).
        contactCallback?.invoke(intent)
    }

    private fun contactCancelHandler() {
    }

    private fun galleryResultHandler(intent: Intent) {
        photoCallback?.invoke(intent)
    }

    private fun pdfResultHandler(intent: Intent) {
        // A result without data is dropped, so pdfCallback does not run.
        intent.data?.let { uri ->

            pdfCallback?.invoke(uri)

        }
    }

    // Reads the file at the activity's photoPath, which must be the file whose URI was handed to
    // the camera. The callback runs only when that file exists, and a null baseActivity throws.
    private fun cameraResultHandler() {
        val file = File(baseActivity!!.photoPath)
        if (file.exists()) {
            photoCallback?.invoke(Intent().setData(Uri.fromFile(file)))
        }
    }

    private fun cameraResultHandlerBase64() {
        val file = File(baseActivity!!.photoPath)
        if (file.exists()) {
            // The whole file is decoded to a bitmap before encoding, so memory use grows with the
            // photo size.
            val bitmap = BitmapFactory.decodeFile(file.absolutePath)
            base64Callback?.invoke(CommonUtils.bitmapToBase64(bitmap))
        }
    }

    private fun initQrLauncher() {
        // Runs after the QR scan's camera permission is granted through its launcher.
        onPermissionGranted()
    }

    private fun proceedStorageAccess() {
        onStorageGranted()
    }

    private fun proceedPostNotifications() {
    }

    // Shows the NONE sheet and reports "locationPermissionFailed" to onLocationFailure.
    fun locationPermissionDenied() {
        showPermissionDisclosure(PermissionType.NONE)
        onLocationFailure("locationPermissionFailed")
    }


    private fun choosePdfFromDocuments() {
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE and a PDF MIME type limits the system picker
        // to PDF documents that can be opened as streams.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)

        intent.apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "application/pdf"
        }


        pdfPickerLauncher?.launch(intent)
    }

    /**
     * A picker's result as the result callback (app.permissions.ActivityResultHandler) hands it on:
     * the picked item's URI goes to [resultListener], as the launchers' own handling routes it.
     */
    fun handleActivityResult(
        result: ActivityResult, resultListener: (Uri) -> Unit, listenerWithoutIntent: () -> Unit,
        cancelListener: () -> Unit, isCamera: String,
    ) = Companion.handleActivityResult(
        result, { intent: Intent -> intent.data?.let(resultListener); Unit }, listenerWithoutIntent, cancelListener, isCamera
    )

    companion object {
        // Registers a StartActivityForResult launcher on the selected host and forwards each
        // result with the given listeners. It returns null when that host is absent.
        private fun registerResultLauncher(
            helper: MediaAccessHelper, resultListener: ((Intent) -> Unit)? = null, listenerWithoutIntent: () -> Unit = {},
            cancelListener: () -> Unit = {}, isCamera: String = "",
        ): ActivityResultLauncher<Intent>? {
            if (helper.usesFragment) {
                return helper.fragment?.registerForActivityResult(
                    ActivityResultContracts.StartActivityForResult()
                ) { ac -> handleActivityResult(ac, resultListener, listenerWithoutIntent, cancelListener, isCamera) }
            } else {
                return helper.activity?.registerForActivityResult(
                    ActivityResultContracts.StartActivityForResult()
                ) { ac -> handleActivityResult(ac, resultListener, listenerWithoutIntent, cancelListener, isCamera) }
            }


        }

        private fun handleActivityResult(
            it: ActivityResult,
            resultListener: ((Intent) -> Unit)?,
            listenerWithoutIntent: () -> Unit,
            cancelListener: () -> Unit,
            isCamera: String,
        ) {
            // Any result code other than RESULT_OK goes to the cancel branch.
            if (it.resultCode == Activity.RESULT_OK) {
                val data = it.data
                // Non-camera results need a data intent. Example: a gallery pick returning
                // RESULT_OK with data reaches galleryResultHandler, while RESULT_OK with null data
                // does nothing.
                if (isCamera.isEmpty() && data != null) {
                    if (resultListener != null)
                        // With no intent listener, listenerWithoutIntent is used instead.
                        resultListener(data)
                    else
                        listenerWithoutIntent()
                } else {
                    // Camera results carry no data intent; the photo is read from the prepared file
                    if (isCamera == "camera_permission") {
                        // Camera launchers reach their handler whether or not a data intent came
                        // back, because the photo is read from the file.
                        listenerWithoutIntent()
                    }
                }

            } else {
                // Only the contact launcher passes its own cancel handler, which does nothing; the
                // others use the empty default.
                if (cancelListener != {})
                    cancelListener()
            }
        }
    }
}
