package qa.ooredoo.omm.ui.more.savedpaymentdetails

import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.util.Size
import android.view.View
import android.widget.EditText
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.impl.u0_2
import androidx.camera.core.internal.utils.ImageUtil
import bindingadapters.TextBindings
import bindings.EkycFormBindingImpl
import bindings.GiftVoucherCountriesBindingImpl
import bindings.PaySalaryBindingImpl
import bindings.PaymentDetailsBindingImpl
import bindings.PreAuthAddressBindingImpl
import bindings.PreAuthDetailsBindingImpl
import bindings.PreAuthNameBindingImpl
import bindings.RecipientFormBindingImpl
import bindings.RecipientInfoBindingImpl
import camera.CameraImage
import com.google.android.material.textfield.TextInputEditText
import concurrent.ChainedFuture
import constants.Constants
import core.DefaultHandler
import core.JpegEncodeRequest
import core.VersionedHandler
import details.PaymentDetailsHolder
import app.wallet.adapter.InstanceFactory
import app.wallet.adapter.ProviderSet
import exif.ExifReader
import futures.FutureCompleter
import futures.FutureResolver
import imageutils.ExifData
import imageutils.RectTransforms
import io.IoUtils
import loaders.AndroidResourceLoader
import loaders.AssetFetcherFactory
import loaders.DataLoader
import loaders.DataLoaderFactory
import loaders.LoaderRegistry
import loaders.ModelCache
import loaders.SettingsParser
import loaders.UriDataLoader
import loaders.UriFetcherFactory
import network.HttpRequest
import org.json.JSONException
import org.json.JSONObject
import processing.ImagePacket
import providers.ValueProvider
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.BuyOfferVoucher
import qa.ooredoo.omm.data.model.responsemodel.Denomination
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener
import qa.ooredoo.omm.ui.payments.PaymentsHelper
import qa.ooredoo.omm.ui.paysalary.PaySalaryActivity
import qa.ooredoo.omm.ui.paysalary.PaySalaryFragment
import qa.ooredoo.omm.ui.paysalary.PaySalaryReviewFragment
import qa.ooredoo.omm.ui.sendmoneyinternational.AmlIrSearchActivity
import qa.ooredoo.omm.ui.sendmoneyinternational.ExchangeHouseViewModel
import qa.ooredoo.omm.ui.sendmoneyinternational.ObjectHolder
import qa.ooredoo.omm.ui.sendmoneyinternational.RecipientDetailsViewModel
import qa.ooredoo.omm.ui.sendmoneyinternational.SearchRecipientCountryActivity
import qa.ooredoo.omm.ui.sendmoneyinternational.SelectExchangeHouseFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecChildListFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecCreateActivity
import qa.ooredoo.omm.ui.valtetec.ValteTecRelationshipListFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecViewModel
import qa.ooredoo.omm.ui.topuprevamp.TopUpRevampHomeActivity
import qa.ooredoo.omm.ui.topuprevamp.TopUpRevampViewModel as TopUpViewModel
import qa.ooredoo.omm.ui.urbanpoint.fragment.UPBuyOffersFragment
import qa.ooredoo.omm.ui.urbanpoint.viewmodel.UrbanPointViewModel
import quirks.JpegMetadataQuirk
import runtime.RuntimeService
import runtime.RuntimeStore
import runtime.RuntimeWorker
import app.model2.PaySalarySessionHolder
import search.QueryTextListener
import settings.AppSettings
import settings.SettingsRequestData
import tasks.PendingResult
import tasks.ResultSource
import tasks.TaskContinuation
import time.TimeProvider
import app.buyoffer.TransactionHolder
import com.bumptech.glide.AppUtils
import wallet.SubWalletSessionHolder
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference

/**
 * One class serves many roles chosen by kind. Each method casts target to the type that its kind
 * expects, so kind and target must be paired correctly.
 */
class PaymentActionHandler : OnPositionClickListener, InstanceFactory, QueryTextListener,
    androidx.databinding.InverseBindingListener, FutureResolver, DataLoaderFactory, AssetFetcherFactory,
    UriFetcherFactory, TaskContinuation {

    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    /**
     * The caller must supply a target whose type matches what the methods cast it to for this
     * kind.
     */
    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    constructor(context: Context) {
        kind = 23
        val helper = PaymentsHelper(context, 21)
        target = helper
    }

    /**
     * Only kinds 24 and 26 get a target here. Every other kind leaves target null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            24 -> target = Constants.DEFAULT
            26 -> target = ModelCache(500L)
        }
    }

    /**
     * extractJpegBytes reads the wrapped value, and a null value selects the plain copy path.
     */
    constructor(quirks: u0_2) {
        kind = 8
        target = ObjectHolder(quirks)
    }

    constructor(editText: EditText) {
        kind = 22
        com.bumptech.glide.PZj0cndW7H.YnVtEBmwdf(editText, "editText cannot be null")
        target = PaymentsHelper(editText)
    }

    /**
     * Kinds 0, 1, 4, 5 and 6 are handled explicitly. Any other kind is treated as a
     * UPBuyOffersFragment click.
     */
    override fun onPositionClick(view: View, position: Int) {
        when (kind) {
            0 -> {
                // Only taps on the delete icon react; other views in the row are ignored.
                if (view.id == R.id.iv_delete) {
                    val activity = target as SavedPaymentsActivity
                    val item = (activity.viewModel as SavedPaymentsViewModel)
                        .dpsPayments.sqZsKVyrBb()?.get(position)
                    // The payments list must be loaded. A null list makes item null and !! throws.
                    SavedPaymentsActivity.showDeleteConfirmation(activity, item!!)
                }
                return
            }
            1 -> {
                val fragment = target as PaySalaryFragment
                val workers = fragment.workersList[position]
                val amount = workers.amount!!
                // A non-positive amount is sent as "0". Example: -5.0 gives "0", 12.5 gives
                // "12.5".
                val amountStr = if (amount > 0.0f) workers.amount.toString() else "0"
                // The shared session is filled completely before the review fragment replaces this
                // one.
                val s = PaySalarySessionHolder.session
                s.customerId = workers.customerId!!
                s.dwCustomerId = workers.dwCustomerId!!
                s.dwName = workers.dwName!!
                s.amount = amountStr
                s.scheduleDate = workers.scheduledate ?: ""
                s.nextPaymentDate = workers.nextPaymentDate ?: ""
                s.dwMsisdn = workers.dwMsisdn!!
                s.dwIdNumber = workers.dwIdNumber!!
                // dwIdType must be a numeric string, or toInt() throws NumberFormatException.
                s.dwIdType = workers.dwIdType!!.toInt()
                s.profile = true
                // A payment counts as scheduled only when nextPaymentDate is non-null and
                // non-empty.
                s.profileScheduled =
                    workers.nextPaymentDate != null && workers.nextPaymentDate!!.isNotEmpty()
                // A missing registered flag counts as registered.
                s.registeredDw = workers.registered ?: true
                (fragment.activity as PaySalaryActivity).replaceFragment(PaySalaryReviewFragment())
                return
            }
            4 -> {
                val fragment = target as SelectExchangeHouseFragment
                val item = fragment.deliveryOptions[position]
                // The option is recorded before the checks, so it stays selected even when access
                // is refused.
                fragment.selectedOption = item
                // Every piType block applies one rule with its own counter. A count below
                // irBenfMax calls showNoAccess; otherwise an indefinite snackbar shows the
                // description and the maximum. Example: count 3 with max 5 calls showNoAccess.
                if (item!!.piType == "76".toInt()) {
                    if (fragment.recipientCount.mgBenfCount < fragment.recipientCount.irBenfMax) {
                        fragment.showNoAccess()
                    } else {
                        (fragment.viewModel as ExchangeHouseViewModel).uiErrorLiveData
                            .setValue(
                                UiErrorModel(
                                    String.format(
                                        fragment.resources
                                            .getString(R.string.registered_beneficiaries_count),
                                        item.exchangeHouseDesc,
                                        fragment.recipientCount.irBenfMax
                                    ),
                                    SnackbarType.DARK_BAR_INDEFINITE
                                )
                            )
                    }
                }
                // These checks are independent, and since piType holds one value at most one block
                // runs.
                if ("80".toInt() == item.piType) {
                    if (fragment.recipientCount.aldarBenfCount < fragment.recipientCount.irBenfMax) {
                        fragment.showNoAccess()
                    } else {
                        (fragment.viewModel as ExchangeHouseViewModel).uiErrorLiveData
                            .setValue(
                                UiErrorModel(
                                    String.format(
                                        fragment.resources
                                            .getString(R.string.registered_beneficiaries_count),
                                        item.exchangeHouseDesc,
                                        fragment.recipientCount.irBenfMax
                                    ),
                                    SnackbarType.DARK_BAR_INDEFINITE
                                )
                            )
                    }
                }
                if ("86".toInt() == item.piType) {
                    if (fragment.recipientCount.alzamanBenfCount < fragment.recipientCount.irBenfMax) {
                        fragment.showNoAccess()
                    } else {
                        (fragment.viewModel as ExchangeHouseViewModel).uiErrorLiveData
                            .setValue(
                                UiErrorModel(
                                    String.format(
                                        fragment.resources
                                            .getString(R.string.registered_beneficiaries_count),
                                        item.exchangeHouseDesc,
                                        fragment.recipientCount.irBenfMax
                                    ),
                                    SnackbarType.DARK_BAR_INDEFINITE
                                )
                            )
                    }
                }
                if ("88".toInt() == item.piType) {
                    if (fragment.recipientCount.gulfBenfCount < fragment.recipientCount.irBenfMax) {
                        fragment.showNoAccess()
                    } else {
                        (fragment.viewModel as ExchangeHouseViewModel).uiErrorLiveData
                            .setValue(
                                UiErrorModel(
                                    String.format(
                                        fragment.resources
                                            .getString(R.string.registered_beneficiaries_count),
                                        item.exchangeHouseDesc,
                                        fragment.recipientCount.irBenfMax
                                    ),
                                    SnackbarType.DARK_BAR_INDEFINITE
                                )
                            )
                    }
                }
                if ("94".toInt() == item.piType) {
                    if (fragment.recipientCount.arabBenfCount < fragment.recipientCount.irBenfMax) {
                        fragment.showNoAccess()
                    } else {
                        (fragment.viewModel as ExchangeHouseViewModel).uiErrorLiveData
                            .setValue(
                                UiErrorModel(
                                    String.format(
                                        fragment.resources
                                            .getString(R.string.registered_beneficiaries_count),
                                        item.exchangeHouseDesc,
                                        fragment.recipientCount.irBenfMax
                                    ),
                                    SnackbarType.DARK_BAR_INDEFINITE
                                )
                            )
                    }
                }
                if ("89".toInt() == item.piType) {
                    if (fragment.recipientCount.oorExBenfCount < fragment.recipientCount.irBenfMax) {
                        fragment.showNoAccess()
                    } else {
                        (fragment.viewModel as ExchangeHouseViewModel).uiErrorLiveData
                            .setValue(
                                UiErrorModel(
                                    String.format(
                                        fragment.resources
                                            .getString(R.string.registered_beneficiaries_count),
                                        item.exchangeHouseDesc,
                                        fragment.recipientCount.irBenfMax
                                    ),
                                    SnackbarType.DARK_BAR_INDEFINITE
                                )
                            )
                    }
                }
                if ("87".toInt() == item.piType) {
                    if (fragment.recipientCount.thunesExBenfCount < fragment.recipientCount.irBenfMax) {
                        fragment.showNoAccess()
                    } else {
                        (fragment.viewModel as ExchangeHouseViewModel).uiErrorLiveData
                            .setValue(
                                UiErrorModel(
                                    String.format(
                                        fragment.resources
                                            .getString(R.string.registered_beneficiaries_count),
                                        item.exchangeHouseDesc,
                                        fragment.recipientCount.irBenfMax
                                    ),
                                    SnackbarType.DARK_BAR_INDEFINITE
                                )
                            )
                    }
                }
                return
            }
            5 -> {
                val fragment = target as ValteTecChildListFragment
                val info = fragment.childItems[position]
                // The cast result is discarded and only fails if the view model is another type.
                fragment.viewModel as ValteTecViewModel
                val msisdn = info.msisdn
                val subcriptiontype = info.subscriptionType
                val session = SubWalletSessionHolder.session
                session.setSubcriptionType(subcriptiontype)
                session.setMsisdn(msisdn)
                // Navigation happens only while the view lifecycle is RESUMED, so a click arriving
                // in another state changes nothing.
                if ((fragment.viewLifecycleOwner.lifecycle as androidx.lifecycle.LifecycleRegistry).currentState ===
                    androidx.lifecycle.Lifecycle.State.RESUMED
                ) {
                    (fragment.activity as ValteTecCreateActivity)
                        .navigateToFragment(ValteTecRelationshipListFragment())
                }
                return
            }
            6 -> {
                val activity = target as TopUpRevampHomeActivity
                val model =
                    (activity.viewModel as TopUpViewModel).getSelectedDenominationData()
                // The denomination is stored before validation. A null payeeMsisdn is validated as
                // "".
                model.c(activity.topUpList[position])
                (activity.viewModel as TopUpViewModel)
                    .validateSubscription(
                        (activity.topUpList[position] as Denomination).payeeMsisdn ?: "", true
                    )
                return
            }
            else -> {
                val fragment = target as UPBuyOffersFragment
                val adapter = fragment.offerAdapter
                // With no adapter, or a null item at that position, the click is ignored.
                if (adapter != null) {
                    // Error, search and outlet state are reset before navigating away.
                    val item = adapter.items[position] as BuyOfferVoucher?
                    if (item != null) {
                        (fragment.viewModel as UrbanPointViewModel).getErrorEvent().c(null)
                        (fragment.viewModel as UrbanPointViewModel).searchText.setValue("")
                        (fragment.viewModel as UrbanPointViewModel).outletsErrorState.setValue("")
                        fragment.viewModel as UrbanPointViewModel
                        // The voucher id is set before navigation starts.
                        TransactionHolder.instance.voucherId = item.ooredooMoneyVoucherId
                        AppUtils.findNavController(fragment)
                            .a(R.id.action_UPHomeFragment_to_UPBuyOfferDetailFragment, null)
                    }
                }
                return
            }
        }
    }

    /**
     * Each call builds a new RuntimeService from the providers held in target.
     */
    override fun get(): Any {
        val providers = target as ProviderSet
        val firstProvider = providers.firstProvider as ValueProvider
        val store = providers.store as RuntimeStore
        val worker = providers.worker as RuntimeWorker
        val secondProvider = providers.secondProvider as ValueProvider
        val thirdProvider = providers.thirdProvider as ValueProvider
        val fourthProvider = providers.fourthProvider as ValueProvider
        val callHandler = providers.callHandler as kotlin.reflect.jvm.internal.calls.u_2
        return RuntimeService(
            firstProvider,
            secondProvider,
            thirdProvider,
            fourthProvider,
            store,
            worker,
            callHandler
        )
    }

    /**
     * With the quirk present, the buffer may carry stray bytes before the real JPEG. The bytes are
     * walked segment by segment, and the copy is cut at a second SOI (0xFFD8) when the walk fails.
     * With no quirk the buffer is copied as is.
     */
    fun extractJpegBytes(request: JpegEncodeRequest): ImagePacket {
        val originalImage = request.image
        val imageProxy = originalImage.imageProxy as CameraImage
        val jpegImageMetadata = (target as ObjectHolder).value as JpegMetadataQuirk?
        var soiIndex = 0
        var byteArray: ByteArray
        if (jpegImageMetadata != null) {
            val originalJpegBuffer = imageProxy.getPlanes()[0].getBuffer()
            val capacity = originalJpegBuffer.capacity()
            byteArray = ByteArray(capacity)
            (originalJpegBuffer as Buffer).rewind()
            originalJpegBuffer.get(byteArray)
            // Walking starts at 2 to skip the SOI marker in bytes 0–1.
            var searchIndex = 2
            var markerIndex = 2
            while (true) {
                // Ensure we have at least 4 bytes for a marker and length
                if (markerIndex + 4 <= capacity && byteArray[markerIndex] == 0xFF.toByte()) {
                    // Stop at the SOS (0xFFDA) marker
                    if (byteArray[markerIndex + 1] != 0xDA.toByte()) {
                        // Move past marker (2 bytes) + big-endian segment length
                        markerIndex += (((byteArray[markerIndex + 2].toInt() and 0xFF) shl 8) or
                                (byteArray[markerIndex + 3].toInt() and 0xFF)) + 2
                        // Each segment is FF xx plus a big-endian length that counts its own two
                        // bytes. Example: FF E1 00 10 at index 2 moves the index to 2 + 16 + 2 =
                        // 20.
                        continue
                    }
                } else {
                    // Segments can't be walked: look for a second SOI (0xFFD8) marker
                    while (true) {
                        val next = searchIndex + 1
                        if (next > capacity) {
                            soiIndex = -1
                            break
                        }
                        // This scan starts at index 2, so the leading SOI never matches. Only a
                        // second SOI can set soiIndex.
                        if (byteArray[searchIndex] == 0xFF.toByte() && byteArray[next] == 0xD8.toByte()) {
                            soiIndex = searchIndex
                            break
                        }
                        searchIndex = next
                    }
                    // With no second SOI, the full copy is kept unchanged.
                    if (soiIndex == -1) {
                        break
                    }
                }
                // Reaching SOS leaves soiIndex at 0, so the copy runs from 0 to the buffer limit.
                // A found SOI drops every byte before it.
                byteArray = Arrays.copyOfRange(byteArray, soiIndex, originalJpegBuffer.limit())
                break
            }
        } else {
            val originalJpegBuffer = imageProxy.getPlanes()[0].getBuffer()
            byteArray = ByteArray(originalJpegBuffer.capacity())
            (originalJpegBuffer as Buffer).rewind()
            originalJpegBuffer.get(byteArray)
        }

        val exifData = originalImage.exifData
        // JPEG input must carry Exif data; a null value throws here.
        Objects.requireNonNull(exifData)
        val matrix = originalImage.matrix
        val metadata = originalImage.metadata
        val size = originalImage.size
        val cropRect = originalImage.cropRect
        val rotationDegrees = originalImage.rotationDegrees
        // Size, crop rect, rotation and matrix pass through unchanged. The YUV path instead
        // rebases them onto the crop.
        return ImagePacket(
            byteArray,
            exifData,
            ImageFormat.JPEG,
            size,
            cropRect,
            rotationDegrees,
            matrix,
            metadata
        )
    }

    @Throws(ImageCaptureException::class)
    fun process(img: Any?): Any {
        val request = img as JpegEncodeRequest
        val image = request.image
        val result: ImagePacket
        try {
            val format = image.format
            result = when (format) {
                ImageFormat.YUV_420_888 -> encodeJpegWithExif(request)
                ImageFormat.JPEG -> extractJpegBytes(request)
                else -> throw IllegalArgumentException("Unexpected format: $format")
            }
        } finally {
            (image.imageProxy as CameraImage).close()
        }
        return result
    }

    override fun buildAssetFetcher(
        assetManager: AssetManager,
        path: String
    ): com.bumptech.glide.load.data.asnej5TfiP {
        return com.bumptech.glide.load.data.a_2(assetManager, path, 1)
    }

    override fun onQueryTextChanged(query: String) {
        when (kind) {
            // Kind 2 filters the AML search list, and a null adapter or filter skips filtering.
            // Any other kind filters the country list.
            2 -> {
                (target as AmlIrSearchActivity).searchAdapter?.listFilter?.filter(query)
                return
            }
            else -> {
                (target as SearchRecipientCountryActivity).countryListAdapter.countryFilter.filter(query)
                return
            }
        }
    }

    /**
     * Kind 25 wraps assets and kind 27 wraps resources, using the registry's Uri to InputStream
     * loader. Every other kind builds a UriDataLoader.
     */
    override fun build(registry: LoaderRegistry): DataLoader {
        when (kind) {
            25 -> {
                val assetManager = target as AssetManager
                return AndroidResourceLoader(assetManager, 0, this)
            }
            27 -> {
                val uriLoader = registry.build(Uri::class.java, InputStream::class.java)
                val resources = target as Resources
                return AndroidResourceLoader(resources, uriLoader)
            }
            else -> return UriDataLoader(this)
        }
    }

    /**
     * A completer may be attached only once. A second attempt fails the check with the message
     * shown.
     */
    override fun attachCompleter(completer: FutureCompleter): Any {
        val chain = target as ChainedFuture
        com.bumptech.glide.PZj0cndW7H.b("The result can only set once!", chain.completer == null)
        chain.completer = completer
        return "FutureChain[$chain]"
    }

    /**
     * The binding's current input text is copied into the matching view-model field. A null view
     * model leaves it unchanged.
     */
    override fun onChange() {
        when (kind) {
            10 -> {
                val binding = target as RecipientFormBindingImpl
                val text = TextBindings.getTextString(binding.input as TextInputEditText)
                val viewModel = binding.viewModel as RecipientDetailsViewModel?
                viewModel?.recipientText?.c(text)
                return
            }
            11 -> {
                val binding = target as PreAuthNameBindingImpl
                val text = TextBindings.getTextString(binding.input)
                binding.viewModel?.nameText?.c(text)
                return
            }
            12 -> {
                val binding = target as PreAuthDetailsBindingImpl
                val text = TextBindings.getTextString(binding.input)
                binding.viewModel?.detailsText?.c(text)
                return
            }
            13 -> {
                val binding = target as PreAuthAddressBindingImpl
                val text = TextBindings.getTextString(binding.input)
                binding.viewModel?.addressText?.c(text)
                return
            }
            14 -> {
                val binding = target as EkycFormBindingImpl
                val text = TextBindings.getTextString(binding.input)
                binding.viewModel?.formText?.GemIasjhf6(text)
                return
            }
            15 -> {
                val binding = target as RecipientInfoBindingImpl
                val text = TextBindings.getTextString(binding.input)
                binding.viewModel?.recipientText?.c(text)
                return
            }
            17 -> {
                val binding = target as GiftVoucherCountriesBindingImpl
                val text = TextBindings.getTextString(binding.input)
                binding.viewModel?.searchText?.c(text)
                return
            }
            18 -> {
                val binding = target as PaymentDetailsBindingImpl
                val text = TextBindings.getTextString(binding.input)
                if (binding.viewModel != null) {
                    // This is written to PaymentDetailsHolder.current rather than the view model.
                    // It is skipped when either the view model or current is null.
                    PaymentDetailsHolder.current?.enteredText = text
                }
                return
            }
            else -> {
                // Any kind not listed is treated as the pay-salary amount field.
                val binding = target as PaySalaryBindingImpl
                val text = TextBindings.getTextString(binding.input)
                binding.viewModel?.amountText?.c(text)
                return
            }
        }
    }

    @Throws(JSONException::class)
    override fun then(result: Any?): PendingResult {
        result as Void?
        val controller = target as com.swrve.sdk.v_2
        val helper = controller.wG04gzp8ev as PaymentsHelper
        val request = controller.CFu9UjXler as SettingsRequestData
        var writer: FileWriter? = null
        var settingsJson: JSONObject? = null
        try {
            val queryParams = PaymentsHelper.buildQueryParams(request)
            helper.requestFactory as DefaultHandler
            val httpRequest = HttpRequest(helper.url as String, queryParams)
            val headers = httpRequest.headers as HashMap<String, String>
            headers["User-Agent"] = "Crashlytics Android SDK/18.3.2"
            headers["X-CRASHLYTICS-DEVELOPER-TOKEN"] = "YOUR_CRASHLYTICS_DEVELOPER_TOKEN"
            PaymentsHelper.applyHeaders(httpRequest, request)
            queryParams.toString()
            val response = httpRequest.execute()
            val code = response.CFu9UjXler
            // Only 200–203 count as success. A 204 or any other code leaves settingsJson null.
            if (code == 200 || code == 201 || code == 202 || code == 203) {
                val body = response.bXGpaiRC3R
                // A body that is not valid JSON is treated like a failed request.
                settingsJson = try {
                    JSONObject(body)
                } catch (e: Exception) {
                    null
                }
            }
        } catch (e: IOException) {
            // a failed request leaves the stored settings unchanged
        }
        if (settingsJson != null) {
            val parser = controller.bXGpaiRC3R as SettingsParser
            // A settings_version of exactly 3 selects VersionedHandler; every other value uses
            // DefaultHandler. A missing settings_version makes getInt throw JSONException out of
            // this method.
            val settings: AppSettings =
                (if (settingsJson.getInt("settings_version") != 3) DefaultHandler(13) else VersionedHandler(13))
                    .parseSettings(parser.timeProvider as TimeProvider, settingsJson)
            val expiresAt = settings.expiresAtMillis
            val cache = controller.S0w3VlXvgf as ObjectHolder
            try {
                // expires_at is added before writing, so the cached file carries the computed
                // expiry.
                settingsJson.put("expires_at", expiresAt)
                writer = FileWriter(cache.value as File)
                writer.write(settingsJson.toString())
                writer.flush()
            } catch (e: Exception) {
                // caching the settings is best effort
            } finally {
                // The writer may be null if FileWriter failed. It is closed on every path.
                IoUtils.closeQuietly(writer)
            }
            settingsJson.toString()
            // The instance id is stored only after a successful parse. Mode 0 is
            // Context.MODE_PRIVATE.
            val instanceId = request.instanceId
            val editor = (controller.auOUdT6oGS as Context)
                .getSharedPreferences("com.google.firebase.crashlytics", 0).edit()
            editor.putString("existing_instance_identifier", instanceId)
            editor.apply()
            (controller.OdyPAizj9U as AtomicReference<AppSettings>).set(settings)
            ((controller.YnVtEBmwdf as AtomicReference<*>).get() as ResultSource).trySetResult(settings)
        }
        // The returned result is the same whether or not settings were updated.
        return com.swrve.sdk.z0_2.d(null)
    }

    /**
     * target must be a ContentResolver for this kind.
     */
    override fun buildUriFetcher(uri: Uri): com.bumptech.glide.load.data.asnej5TfiP {
        return com.bumptech.glide.load.data.Rq3gMvslM4(target as ContentResolver, uri, 1)
    }

    companion object {
        @JvmStatic
        @Throws(ImageCaptureException::class)
        fun encodeJpegWithExif(request: JpegEncodeRequest): ImagePacket {
            val image = request.image
            val imageProxy = image.imageProxy as CameraImage
            val cropRect = image.cropRect
            val jpegBytes =
                try {
                    AppUtils.yuvToJpegBytes(
                        imageProxy,
                        cropRect,
                        request.jpegQuality,
                        image.rotationDegrees
                    )
                } catch (e: ImageUtil.CodecFailedException) {
                    throw ImageCaptureException(
                        "Failed to encode the image to JPEG.",
                        1,
                        e
                    )
                }

            // Extract Exif from the YUV-generated JPEG bytes
            val yuvExif = try {
                // Exif is read back from the freshly encoded bytes, so it describes the output
                // JPEG rather than the YUV source.
                ExifData(ExifReader(ByteArrayInputStream(jpegBytes)))
            } catch (e: IOException) {
                throw ImageCaptureException(
                    "Failed to extract Exif from YUV-generated JPEG",
                    0,
                    e
                )
            }

            // The output is the crop alone. Example: crop (100, 50, 740, 530) gives size 640×480,
            // crop rect (0, 0, 640, 480), and a matrix shifted by (-100, -50).
            val outputSize = Size(cropRect.width(), cropRect.height())
            val outputCropRect = Rect(0, 0, cropRect.width(), cropRect.height())
            val normalizedRect: RectF = RectTransforms.normalizedRect
            val outputMatrix = Matrix(image.matrix)
            outputMatrix.postTranslate(-cropRect.left.toFloat(), -cropRect.top.toFloat())

            return ImagePacket(
                jpegBytes,
                yuvExif,
                ImageFormat.JPEG,
                outputSize,
                outputCropRect,
                image.rotationDegrees,
                outputMatrix,
                image.metadata
            )
        }
    }
}
