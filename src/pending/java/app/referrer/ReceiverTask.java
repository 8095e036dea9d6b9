/*
 * Runs one of four deferred jobs chosen by kind, reusing four generic Object fields for whatever
 * that job needs. Kind 0 finishes a broadcast: it unwraps a nested intent, fires its pending
 * intent, and routes notification dismissals or plain intents to a CursorAdapterBase, calling
 * finish on the PendingResult in a finally block. Kind 2 turns an intent Uri and a referrer string
 * into campaign bundles, logs them as _cmp events and sets the _ldl user property. Kind 1 and any
 * other kind enqueue a DomesticWorkerResponseHandler on a service connector after its thread and
 * initialization checks.
 */
package app.referrer;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.c0_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.concurrent.atomic.AtomicReference;

import app.measurement.service.DomesticWorkerResponseHandler;
import app.measurement.service.ServiceLoggers;
import app.measurement.service.SendTransferClickAction;
import app.measurement.service.AppInstanceInfo;
import app.measurement.service.ServiceConnector;
import app.measurement.service.Tf2PreAuthHandler;
import app.measurement.service.ReferrerHolder;
import app.measurement.service.FunctionReferenceAdapter;
import app.measurement.service.BaseToolbarBinding;
import app.measurement.service.ServiceContext;

public final class ReceiverTask implements Runnable {
	/**
	 * Holds the PendingResult for kind 0, the ReferrerHolder for kind 2, and the connector's host
	 * object for the other kinds.
	 */
	public final Object source;
	public final Object payload;
	public final Object data;
	public final Object extra;
	/**
	 * For kind 0 it decides whether the result code is set. For kind 2 it decides whether the
	 * intent Uri is parsed. The connector jobs pass it to the handler.
	 */
	public final boolean resultFlag;
	public final int kind;

	public ReceiverTask(CursorAdapterBase receiver, Intent intent, Context context, boolean resultFlag, BroadcastReceiver.PendingResult pendingResult) {
		this.kind = 0;
		this.payload = receiver;
		this.data = intent;
		this.extra = context;
		this.resultFlag = resultFlag;
		this.source = pendingResult;
	}

	/**
	 * Arguments are stored out of parameter order (holder to source, uri to payload, origin to
	 * data, referrer to extra), matching the casts in the kind 2 branch.
	 */
	public ReceiverTask(ReferrerHolder holder, boolean resultFlag, Uri uri, String origin, String referrer) {
		this.kind = 2;
		this.source = holder;
		this.resultFlag = resultFlag;
		this.payload = uri;
		this.data = origin;
		this.extra = referrer;
	}

	/**
	 * Used for the connector jobs. run casts data and extra back to String.
	 */
	public ReceiverTask(Object source, Object payload, String data, String extra, boolean resultFlag, int kind) {
		this.kind = kind;
		this.source = source;
		this.payload = payload;
		this.data = data;
		this.extra = extra;
		this.resultFlag = resultFlag;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0: {
				Intent intent = (Intent)this.data;
				BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult)this.source;
				CursorAdapterBase receiver = (CursorAdapterBase)this.payload;

				try {
					Intent wrappedIntent;
					// A missing or non-Intent wrapped_intent extra leaves wrappedIntent null,
					// which sends the outer intent to handleIntent instead.
					Parcelable wrapped = intent.getParcelableExtra("wrapped_intent");
					if (wrapped instanceof Intent) {
						wrappedIntent = (Intent)wrapped;
					} else {
						wrappedIntent = null;
					}

					Context context = (Context)this.extra;
					int resultCode;

					if (wrappedIntent != null) {
						PendingIntent pendingIntent = (PendingIntent)wrappedIntent.getParcelableExtra("pending_intent");
						if (pendingIntent != null) {
							try {
								pendingIntent.send();
							} catch (PendingIntent.CanceledException ignored) {
								// A cancelled pending intent is skipped
							}
						}

						Bundle extras = wrappedIntent.getExtras();
						if (extras != null) {
							// pending_intent is removed after it has been sent, and a missing
							// bundle becomes an empty one, so handleNotificationDismiss always
							// gets a non-null Bundle.
							extras.remove("pending_intent");
						} else {
							extras = new Bundle();
						}

						if ("com.google.firebase.messaging.NOTIFICATION_DISMISS".equals(wrappedIntent.getAction())) {
							receiver.handleNotificationDismiss(extras);
							// A dismissal yields -1. Any other wrapped action yields 500 without
							// calling the receiver.
							resultCode = -1;
						} else {
							resultCode = 500;
						}
					} else {
						resultCode = receiver.handleIntent(context, intent);
					}

					// The code is set only when resultFlag is true, while finish runs even if
					// handling throws.
					if (this.resultFlag) {
						pendingResult.setResultCode(resultCode);
					}
				} finally {
					pendingResult.finish();
				}
				return;
			}
			case 1: {
				ServiceConnector connector = ((ServiceContext)((BaseToolbarBinding)this.source).host).getServiceConnector();
				// Both checks run before the app instance info is read. The handler then gets the
				// AtomicReference, both strings, that info and the flag.
				connector.checkThread();
				connector.checkInitialized();
				AppInstanceInfo info = connector.getAppInstanceInfo(false);
				String extra = (String)this.extra;
				boolean resultFlag = this.resultFlag;
				connector.enqueue(new DomesticWorkerResponseHandler(connector, (AtomicReference)this.payload, (String)this.data, extra, info, resultFlag));
				return;
			}
			case 2: {
				Uri uri = (Uri)this.payload;
				String referrer = (String)this.extra;
				BaseToolbarBinding binding = (BaseToolbarBinding)((ReferrerHolder)this.source).target;
				// The referrer is parsed first so that its gclid can be carried into the intent
				// bundle below. A failure while parsing is logged and abandons the whole task.
				binding.ensureThread();
				Bundle referrerBundle;

				// Campaign parameters taken from the referrer string
				try {
					SendTransferClickAction utils = ((ServiceContext)binding.host).utils;
					ServiceContext.ensureUtilsReady(utils);
					if (!TextUtils.isEmpty(referrer)) {
						if (referrer.contains("gclid") || referrer.contains("utm_campaign") || referrer.contains("utm_source")
								|| referrer.contains("utm_medium") || referrer.contains("utm_id") || referrer.contains("dclid")
								|| referrer.contains("srsltid")) {
							referrerBundle = utils.bundleFromUri(Uri.parse("https://google.com/search?".concat(referrer)));
							if (referrerBundle != null) {
								// _cis records where the parameters came from: referrer here,
								// intent for the Uri bundle.
								referrerBundle.putString("_cis", "referrer");
							}
						} else {
							ServiceLoggers logger = ((ServiceContext)utils.host).logger;
							ServiceContext.ensureLoggerReady(logger);
							logger.infoLog.log("Activity created with data 'referrer' without required params");
							referrerBundle = null;
						}
					} else {
						referrerBundle = null;
					}
				} catch (RuntimeException e) {
					ServiceLoggers logger = ((ServiceContext)binding.host).logger;
					ServiceContext.ensureLoggerReady(logger);
					logger.errorLog.logValue(e, "Throwable caught in handleReferrerForOnActivityCreated");
					return;
				}

				Tf2PreAuthHandler preAuthHandler = binding.preAuthHandler;
				ServiceContext service = (ServiceContext)binding.host;
				boolean fromIntent = this.resultFlag;
				String origin = (String)this.data;

				RuntimeException failure;
				try {
					if (fromIntent) {
						SendTransferClickAction utils = service.utils;
						ServiceContext.ensureUtilsReady(utils);
						Bundle intentBundle = utils.bundleFromUri(uri);
						if (intentBundle != null) {
							intentBundle.putString("_cis", "intent");
							// When the intent has no gclid but the referrer does, the referrer's
							// value is attached as _cer. For example, a referrer gclid of abc
							// gives _cer=gclid=abc.
							if (!intentBundle.containsKey("gclid") && referrerBundle != null && referrerBundle.containsKey("gclid")) {
								intentBundle.putString("_cer", "gclid=" + referrerBundle.getString("gclid"));
							}
							binding.logEvent(origin, "_cmp", intentBundle);
							preAuthHandler.handle(origin, intentBundle);
						}
					}

					// An empty referrer ends the task here, after any intent bundle has already
					// been logged.
					if (TextUtils.isEmpty(referrer)) {
						return;
					}

					ServiceLoggers logger = service.logger;
					ServiceContext.ensureLoggerReady(logger);
					logger.infoLog.logValue(referrer, "Activity created with referrer");

					// With the feature enabled, the referrer bundle is logged the same way as the
					// intent bundle and _ldl is set to null. Otherwise the raw referrer is kept as
					// _ldl only under the check below.
					if (service.config.isEnabled(null, FunctionReferenceAdapter.REFERRER_FEATURE)) {
						if (referrerBundle != null) {
							binding.logEvent(origin, "_cmp", referrerBundle);
							preAuthHandler.handle(origin, referrerBundle);
						} else {
							ServiceLoggers referrerLogger = service.logger;
							ServiceContext.ensureLoggerReady(referrerLogger);
							referrerLogger.infoLog.logValue(referrer, "Referrer does not contain valid parameters");
						}
						binding.setUserProperty("auto", "_ldl", null, true, System.currentTimeMillis());
						return;
					}

					// This check requires gclid together with one of five utm keys, a different
					// set from the parse check above, since it includes utm_term and utm_content.
					if (referrer.contains("gclid") && (referrer.contains("utm_campaign") || referrer.contains("utm_source")
							|| referrer.contains("utm_medium") || referrer.contains("utm_term") || referrer.contains("utm_content"))) {
						if (!TextUtils.isEmpty(referrer)) {
							binding.setUserProperty("auto", "_ldl", referrer, true, System.currentTimeMillis());
						}
						return;
					}

					ServiceLoggers paramsLogger = service.logger;
					ServiceContext.ensureLoggerReady(paramsLogger);
					paramsLogger.infoLog.log("Activity created with data 'referrer' without required params");
					return;
				} catch (RuntimeException e) {
					// Any runtime failure while logging is caught here and reported once to the
					// error log instead of leaving run.
					failure = e;
				}

				ServiceLoggers logger = ((ServiceContext)binding.host).logger;
				ServiceContext.ensureLoggerReady(logger);
				logger.errorLog.logValue(failure, "Throwable caught in handleReferrerForOnActivityCreated");
				return;
			}
			default: {
				// Follows the same connector flow as kind 1, but the connector comes from the
				// AppMeasurementDynamiteService field and the payload is passed as the handler's
				// last argument.
				ServiceConnector connector = ((AppMeasurementDynamiteService)this.source).CFu9UjXler.getServiceConnector();
				connector.checkThread();
				connector.checkInitialized();
				AppInstanceInfo info = connector.getAppInstanceInfo(false);
				connector.enqueue(new DomesticWorkerResponseHandler(connector, (String)this.data, (String)this.extra, info, this.resultFlag, (c0_2)this.payload));
				return;
			}
		}
	}
}
