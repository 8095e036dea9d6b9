/*
 * Runs one network request at a time for a subclass. executeRequest fills in the caller's
 * callbacks, cancels whatever the previous call started, and launches a coroutine on the main
 * dispatcher under a fresh SupervisorJob. That coroutine checks connectivity through
 * checkInternet, runs performRequest on the IO dispatcher, and passes the result to onSuccess.
 * Exceptions are turned into an ErrorModel by type and sent to onError, while cancellation goes to
 * onCancel. The execute, callApi, request, fetchData, postRequest and executeApiRequest variants
 * all forward to executeRequest, so behaviour changes belong there.
 */
package qa.ooredoo.omm.domain.base

import com.google.gson.Gson
import com.google.gson.JsonObject
import app.util.ErrorUtil
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.ErrorModel
import qa.ooredoo.omm.data.model.ErrorStatus
import qa.ooredoo.omm.data.util.CheckInternetConnection
import qa.ooredoo.omm.data.util.SessionException
import retrofit2.HttpException
import rg.ConfigListener
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.HashMap
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Subclasses supply performRequest and sendEvent; job handling, connectivity checks and error
 * mapping all live here.
 */
abstract class BaseApiUseCase(val errorUtil: ErrorUtil) {
    /**
     * Queried at the start of every request, so it must be assigned before the first
     * executeRequest call.
     */
    lateinit var checkInternet: ConfigListener
    /**
     * Replaced by every executeRequest after the old job's children are cancelled, so it only ever
     * parents the latest request.
     */
    var job = SupervisorJob()
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    val mainDispatcher: CoroutineDispatcher = Dispatchers.Main


   abstract fun sendEvent( action: String?, id: String, extra: String?, screenName: String )

   /**
    * Called on ioDispatcher; its result goes to onSuccess and anything it throws goes through the
    * error mapping in executeRequest.
    */
   abstract suspend fun performRequest(
        requestMap: HashMap<String, Any>,
        apiRequestType: ApiRequestType
    ): Any?


    fun trackEvent(action: String?,id : String, extra: String? , screenName: String)
    {
        sendEvent(action,id,extra,screenName)
    }

    // Cancels every request still running on the current job
    fun cancelJobs() {
        // Each cancelled child lands in the CancellationException catch in executeRequest and
        // reports through that request's own onCancel.
        for (childJob in job.children) {
            childJob.cancel()
        }
    }

    // Callers start a request under these names as well.
    fun execute(requestMap: HashMap<String, Any>, apiRequestType: ApiRequestType, setupUseCase: UseCaseCallbacks.() -> Unit) =
        executeRequest(requestMap, apiRequestType, setupUseCase)

    fun callApi(requestMap: HashMap<String, Any>, apiRequestType: ApiRequestType, setupUseCase: UseCaseCallbacks.() -> Unit) =
        executeRequest(requestMap, apiRequestType, setupUseCase)

    fun request(requestMap: HashMap<String, Any>, apiRequestType: ApiRequestType, setupUseCase: UseCaseCallbacks.() -> Unit) =
        executeRequest(requestMap, apiRequestType, setupUseCase)

    fun fetchData(requestMap: HashMap<String, Any>, apiRequestType: ApiRequestType, setupUseCase: UseCaseCallbacks.() -> Unit) =
        executeRequest(requestMap, apiRequestType, setupUseCase)

    fun postRequest(requestMap: HashMap<String, Any>, apiRequestType: ApiRequestType, setupUseCase: UseCaseCallbacks.() -> Unit) =
        executeRequest(requestMap, apiRequestType, setupUseCase)

    fun executeApiRequest(requestMap: HashMap<String, Any>, apiRequestType: ApiRequestType, setupUseCase: UseCaseCallbacks.() -> Unit) =
        executeRequest(requestMap, apiRequestType, setupUseCase)

    // The send-money request builders (SendMoneyRequestHashMap) make their maps as HashMap<String, Any?>;
    // such a map is sent the same way (an absent value is left out of the JSON body).
    @Suppress("UNCHECKED_CAST")
    @JvmName("executeRequestOfNullable")
    fun executeRequest(requestMap: HashMap<String, Any?>, apiRequestType: ApiRequestType, setupUseCase: UseCaseCallbacks.() -> Unit) =
        executeRequest(requestMap as HashMap<String, Any>, apiRequestType, setupUseCase)

    /**
     * The OfNullable JVM names keep these overloads apart from the non-null ones, whose map
     * parameters erase to the same HashMap type.
     */
    @JvmName("executeOfNullable")
    fun execute(requestMap: HashMap<String, Any?>, apiRequestType: ApiRequestType, setupUseCase: UseCaseCallbacks.() -> Unit) =
        executeRequest(requestMap, apiRequestType, setupUseCase)

    @JvmName("requestOfNullable")
    fun request(requestMap: HashMap<String, Any?>, apiRequestType: ApiRequestType, setupUseCase: UseCaseCallbacks.() -> Unit) =
        executeRequest(requestMap, apiRequestType, setupUseCase)

    @JvmName("callApiOfNullable")
    fun callApi(requestMap: HashMap<String, Any?>, apiRequestType: ApiRequestType, setupUseCase: UseCaseCallbacks.() -> Unit) =
        executeRequest(requestMap, apiRequestType, setupUseCase)

    fun executeRequest(
        requestMap: HashMap<String, Any>,
        apiRequestType: ApiRequestType,
        setupUseCase: UseCaseCallbacks.() -> Unit
    ) {
        val useCaseCallbacks = UseCaseCallbacks()
        useCaseCallbacks.setupUseCase()
        // Cancelling before swapping the job means a new call always pre-empts the previous
        // request instead of running beside it.
        cancelJobs()
        job = SupervisorJob()
        val scope = CoroutineScope(mainDispatcher + job)
        scope.launch {
            try {
                // Thrown inside the try, so it reaches the CheckInternetConnection branch below
                // and comes back as INTERNET_CHECK with code 0.
                if (!checkInternet.isConnected())
                    throw CheckInternetConnection("No internet connection.")

                val response = withContext(ioDispatcher) {
                    performRequest(
                        requestMap,
                        apiRequestType
                    )
                }
                // A null result fails the cast to Any and, being neither an HttpException nor an
                // IOException, is reported as EMPTY_RESPONSE; an exception thrown by onSuccess is
                // mapped the same way.
                useCaseCallbacks.onSuccess?.invoke(response as Any)


            } catch (cancellationException: CancellationException) {
                // Reached when cancelJobs cancels this coroutine, for example when a newer
                // executeRequest starts, so callers can tell cancellation apart from errors.
                useCaseCallbacks.onCancel?.invoke(cancellationException)
            } catch (e: Exception) {
                println("!!!!!Error!!!!$e")
                // Order matters: SocketTimeoutException, SessionException,
                // CheckInternetConnection, SSLHandshakeException and UnknownHostException are all
                // IOExceptions, so they must stay above the IOException branch or they would come
                // back as NOT_DEFINED.
                val error: ErrorModel = when (e) {

                    is HttpException -> {
                        // A 401 maps to UNAUTHORIZED with a fixed message and code 99999, without
                        // reading the error body.
                        if (e.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            ErrorModel(
                                "Unable to process request, please try again later.",
                                99999,
                                ErrorStatus.UNAUTHORIZED
                            )

                        } else {
                            val responseBody = e.response()?.errorBody()
                            try {
                                val errorDetails = responseBody?.string()
                                val errorData = Gson().fromJson(
                                    errorDetails,
                                    JsonObject::class.java
                                )
                                // Every other HTTP error gets code 400 whatever its real status;
                                // for example a 500 whose body is {"error":"x"} yields the message
                                // {"error":"x"} with BAD_RESPONSE.
                                ErrorModel(errorData.toString(), 400, ErrorStatus.BAD_RESPONSE)
                            } catch (ex: Throwable) {
                                ex.printStackTrace()
                                // A body that cannot be read or parsed as a JSON object falls back
                                // to NOT_DEFINED.
                                ErrorModel(ErrorStatus.NOT_DEFINED)
                            }

                        }
                    }
                    is SocketTimeoutException -> {
                        ErrorModel(
                            "Connection timed out, Please check Server is reachable or not",
                            99999,
                            ErrorStatus.TIMEOUT
                        )
                    }
                    is SessionException -> {
                        // The string parses to 10001, the code paired with SESSION_LOGOUT.
                        ErrorModel(
                            "Session timed out. Please login again",
                            "10001".toInt(),
                            ErrorStatus.SESSION_LOGOUT
                        )

                    }
                    is CheckInternetConnection -> {
                        ErrorModel("No internet connection.", 0, ErrorStatus.INTERNET_CHECK)

                    }
                    is SSLHandshakeException -> {
                        ErrorModel("Unable to process request, please try again later.", 99999, ErrorStatus.SSL_CHECK)

                    }
                    is UnknownHostException -> {
                        ErrorModel("Unable to process request, please try again later.", 99999, ErrorStatus.UNKNOWN_HOST)

                    }
                    is IOException -> {
                        ErrorModel("Unable to process request, please try again later.", 99999, ErrorStatus.NOT_DEFINED)

                    }
                    else -> {
                        // Any exception matched by none of the branches above, such as the failed
                        // cast of a null response, ends up as EMPTY_RESPONSE.
                        ErrorModel(ErrorStatus.EMPTY_RESPONSE)
                    }
                }
                // Runs on the main dispatcher, like onSuccess and onCancel, because the scope was
                // built on mainDispatcher.
                useCaseCallbacks.onError?.invoke(error)
            }

        }
    }

}
