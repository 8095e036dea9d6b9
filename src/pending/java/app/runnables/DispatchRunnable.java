/*
 * Runs one of many unrelated deferred jobs, chosen in run() by taskId, each reading its inputs
 * from the target and payload fields that its constructor filled in. The jobs include forwarding a
 * finished future, handling a background worker's result, a serial-executor worker loop, async
 * loader completion, binder setup and request timeouts for a messaging connection,
 * connection-error resolution and sign-in handoff, and the startup, consent, session-id and screen
 * reporting of a measurement service. The serial worker (13) and the coroutine task loop (15) keep
 * running tasks and hold the one in progress in payload, which toString reads to report the
 * worker's state. Jobs that share an object with other code first take that object's lock, as the
 * binder-setup and timeout jobs both do on the connection.
 */
package app.runnables;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.camera.core.impl.a0_2;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import api.ApiKey;
import api.ApiManager;
import api.ConnectionEntry;
import api.FailedConnection;
import api.LifecycleHelper;
import api.LifecycleHost;
import api.ListenerHolder;
import api.ListenerNotifier;
import api.PackageAddedReceiver;
import api.SignInHandler;

import app.measurement.service.ApiCallbacks;
import app.measurement.service.AppConfig;
import app.measurement.service.AppInfo;
import app.measurement.service.AppMetadata;
import app.measurement.service.ConditionalEvent;
import app.measurement.service.ConsentState;
import app.measurement.service.ConsentType;
import app.measurement.service.EngineTaskHost;
import app.measurement.service.EventStore;
import app.measurement.service.Flags;
import app.measurement.service.IdentityManager;
import app.measurement.service.InitParams;
import app.measurement.service.LocalStore;
import app.measurement.service.LogChannel;
import app.measurement.service.LongPreference;
import app.measurement.service.MeasurementEngine;
import app.measurement.service.MeasurementPrefs;
import app.measurement.service.MeasurementServiceApi;
import app.measurement.service.MeasurementUtils;
import app.measurement.service.ReferrerClient;
import app.measurement.service.ReferrerRequest;
import app.measurement.service.ScheduledTask;
import app.measurement.service.ScreenInfo;
import app.measurement.service.ServiceConnectionHandler;
import app.measurement.service.ServiceConnector;
import app.measurement.service.ServiceContext;
import app.measurement.service.ServiceLoggers;
import app.measurement.service.SessionManager;
import app.measurement.service.Threads;
import app.measurement.service.WorkerScheduler;

import app.referrer.AddBenfOtpResponseHandler;
import app.referrer.ExchangeRateObserver;
import app.referrer.PendingRequestSender;

import binder.BaseProxy;

import callbacks.LoadListener;

import com.google.android.gms.cloudmessaging.zzq;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.measurement.c0_2;
import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.internal.measurement.i6_2;
import com.google.android.gms.internal.measurement.j6;
import com.google.android.gms.internal.measurement.m7_2;
import com.google.android.gms.internal.measurement.n7_2;
import com.google.android.gms.internal.measurement.p_2;
import com.google.android.gms.internal.measurement.q_2;
import com.google.android.gms.internal.measurement.s_2;
import com.swrve.sdk.d0_2;
import com.swrve.sdk.o_2;
import com.swrve.sdk.p0_2;
import com.swrve.sdk.u_2;

import common.RetryResult;
import common.StringPreference;
import common.WorkLogger;
import common.WorkResult;

import connection.ConnectionState;

import consumer.ValueConsumer;

import executor.SerialTaskQueue;

import fonts.FontCallback;

import futures.ResultFuture;

import ipc.BinderMessenger;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

import kotlin.reflect.jvm.internal.impl.resolve.f_2;

import kotlinx.coroutines.l_2;

import listenable.ObservableFuture;

import loader.LoadTask;

import loading.AsyncLoader;

import model.WorkItem;

import network.RestClient;

import qa.ooredoo.omm.ui.internationalpayments.fragment.DispatchingListener;

import scheduler.DelayedScheduler;

import sequential.SerialExecutor;

import signin.SignInResponse;

import status.ConnectionOutcome;
import status.PlayServicesAvailability;
import status.ServicesUtil;

import support.AccessorStub;
import support.AccountAccessor;
import support.AccountAccessorProxy;
import support.AccountResponse;
import support.Checks;
import support.ErrorMessages;

import trackers.StateTracker;

import tracking.StateListener;

import ui.ComponentHost;
import ui.Request;
import ui.RequestQueue;
import ui.RequestRegistry;

import worker.WorkRunner;

import wrappers.PackageWrappers;

/**
 * Shared runnable whose behaviour is selected by {@link #taskId}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Picks the branch in run() and toString(). Values 0 to 28 have their own cases, and any other
     * value falls through to the service-disconnected default, so a new job needs its own case
     * number.
     */
    public final int taskId;
    /**
     * The main object a job acts on, such as a future, a loader task, a serial executor or a
     * service context. Its runtime type depends entirely on taskId, and each case casts it without
     * checking.
     */
    public final Object target;
    /**
     * The second input of a job. It is not final because cases 13 and 15 overwrite it with the
     * task now running, and case 13 sets it back to null after each task.
     */
    public Object payload;

    /**
     * Stores the first object as target and the second as payload. The boolean is only there to
     * tell this overload apart from the others.
     */
    public DispatchRunnable(int i, Object o, Object o2, boolean z) {
        this.taskId = i;
        this.target = o;
        this.payload = o2;
    }

    /**
     * The argument order is reversed here: the first object becomes payload and the second becomes
     * target. A caller that mixes this up with the four-argument form gets ClassCastExceptions in
     * run().
     */
    public DispatchRunnable(Object object, int n, Object object2) {
        this.taskId = n;
        this.payload = object;
        this.target = object2;
    }

    /**
     * Same field order as the first constructor (target, then payload), with taskId passed last.
     */
    public DispatchRunnable(Object object, Object obj, Object object2, int n) {
        this.taskId = n;
        this.target = object;
        this.payload = obj;
    }

    /**
     * Builds the serial-executor worker (case 13). payload starts as null, so until a task is
     * polled toString reports the executor's state rather than a running task.
     */
    public DispatchRunnable(SerialExecutor executor) {
        this.taskId = 13;
        this.target = executor;
    }

    /**
     * Builds the request-posting job (case 3). The first string becomes payload, used as the
     * request body, and the second becomes target, used as the endpoint.
     */
    public DispatchRunnable(com.swrve.sdk.d_2 sdk, String string, String string2) {
        this.taskId = 3;
        this.payload = string;
        this.target = string2;
    }

    /**
     * Runs when a request's wait for a reply expires. target is the request, and only its
     * requestId is used to find the live entry in the connection's pendingRequests.
     */
    private final void reportTimeout() {
        AddBenfOtpResponseHandler connection = (AddBenfOtpResponseHandler) this.payload;
        int requestId = ((ExchangeRateObserver) this.target).requestId;
        // Locks the connection, the same lock case 10 takes, so the lookup, removal and failure
        // cannot interleave with replies or with connection setup.
        synchronized (connection) {
            ExchangeRateObserver request = (ExchangeRateObserver) connection.pendingRequests.get(requestId);
            // A null entry means the request was already answered or removed, so a late timeout
            // does nothing. Only a still-pending request is removed, failed with the timeout
            // error, and then allowed to release the connection if nothing else is waiting.
            if (request != null) {
                connection.pendingRequests.remove(requestId);
                request.fail(new zzq("Timed out waiting for response", null));
                connection.releaseIfIdle();
            }
        }
    }

    /**
     * Picks one way to recover from a failed connection, tried in a fixed order: launch the
     * result's own resolution, show the availability error dialog, handle status 18 with a
     * progress dialog and package-added receiver, or else hand the failure back to the manager for
     * its client id.
     */
    private final void resolveConnectionError() {
        // Does nothing once the lifecycle helper is no longer started, because every branch below
        // needs its activity or fragment.
        if (!((LifecycleHelper) this.target).started) {
            return;
        }
        ConnectionOutcome connectionResult = ((FailedConnection) this.payload).connectionResult;
        int statusCode = connectionResult.statusCode;
        int flags = 0;
        // A resolution is launched only for a non-zero status that carries a PendingIntent. A
        // result with status 0, or with no resolution, goes on to the checks below.
        if (statusCode != 0 && connectionResult.resolution != null) {
            LifecycleCallback callback = (LifecycleHelper) this.target;
            LifecycleHost fragment = callback.mLifecycleFragment;
            Activity activity = callback.getActivity();
            PendingIntent resolution = connectionResult.resolution;
            Checks.checkNotNull(resolution);
            int clientId = ((FailedConnection) this.payload).clientId;
            int activityMarker = GoogleApiActivity.b;
            // Wraps the resolution in GoogleApiActivity with the failing client id and
            // notify_manager set to false. It is started from the lifecycle fragment with request
            // code 1, so the result comes back through that fragment.
            Intent intent = new Intent(activity, GoogleApiActivity.class);
            intent.putExtra("pending_intent", resolution);
            intent.putExtra("failing_client_id", clientId);
            intent.putExtra("notify_manager", false);
            fragment.startActivityForResult(intent, 1);
            return;
        }
        LifecycleHelper helper = (LifecycleHelper) this.target;
        Activity activity = helper.getActivity();
        int errorCode = connectionResult.statusCode;
        // A non-null resolution intent from the availability helper means a standard error dialog
        // can handle this code. The helper itself is passed as the dialog's listener.
        if (helper.apiAvailability.getErrorResolutionIntent(activity, null, errorCode) != null) {
            LifecycleHelper current = (LifecycleHelper) this.target;
            Activity currentActivity = current.getActivity();
            LifecycleHost fragment = current.mLifecycleFragment;
            int currentCode = connectionResult.statusCode;
            LifecycleHelper listener = (LifecycleHelper) this.target;
            current.apiAvailability.showErrorDialog(currentActivity, fragment, currentCode, listener);
            return;
        }
        if (connectionResult.statusCode == 18) {
            // Play services is updating: show a progress dialog until the package is re-added.
            LifecycleHelper current = (LifecycleHelper) this.target;
            PlayServicesAvailability availability = current.apiAvailability;
            Activity currentActivity = current.getActivity();
            availability.getClass();
            // An indeterminate large progress bar with the status-18 message. The positive button
            // has an empty label and a null listener.
            ProgressBar bar = new ProgressBar(currentActivity, null, android.R.attr.progressBarStyleLarge);
            bar.setIndeterminate(true);
            bar.setVisibility(0);
            AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity);
            builder.setView(bar);
            builder.setMessage(ErrorMessages.getMessage(currentActivity, 18));
            builder.setPositiveButton("", null);
            AlertDialog dialog = builder.create();
            PlayServicesAvailability.showDialogFragment(currentActivity, dialog, "GooglePlayServicesUpdatingDialog", current);
            LifecycleHelper owner = (LifecycleHelper) this.target;
            Context applicationContext = owner.getActivity().getApplicationContext();
            // The callback handed to the package-added receiver is built from this runnable and
            // the dialog. The receiver listens on the application context so that it can outlive
            // the activity.
            f_2 updateCallback = new f_2(this, 7, dialog);
            owner.apiAvailability.getClass();
            IntentFilter filter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
            filter.addDataScheme("package");
            PackageAddedReceiver receiver = new PackageAddedReceiver(updateCallback);
            // From API 33 the three-argument registerReceiver with a flags value is used. Older
            // versions use the two-argument form, and the local flags stays 0 on that path.
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 33) {
                applicationContext.registerReceiver(receiver, filter, sdkInt >= 33 ? 2 : flags);
            } else {
                applicationContext.registerReceiver(receiver, filter);
            }
            // Keeps the context on the receiver so the unregister code below can find it. Clearing
            // it to null afterwards means the receiver is unregistered at most once through that
            // code.
            receiver.context = applicationContext;
            // If the updating check is already false, nothing more will arrive. The failing
            // connection is cleared, message 3 is sent to the manager's handler, and the dialog
            // and receiver registered just above are torn down straight away.
            if (!ServicesUtil.isPossiblyUpdating(applicationContext)) {
                LifecycleHelper failed = (LifecycleHelper) this.target;
                failed.failingConnection.set(null);
                Handler handler = failed.apiManager.handler;
                handler.sendMessage(handler.obtainMessage(3));
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                synchronized (receiver) {
                    Context context = receiver.context;
                    if (context != null) {
                        context.unregisterReceiver(receiver);
                    }
                    receiver.context = null;
                }
            }
            return;
        }
        // The fallback when no resolution, dialog or update applies: the failing connection is
        // cleared first, then the manager is given the result and client id to decide.
        LifecycleHelper current = (LifecycleHelper) this.target;
        int clientId = ((FailedConnection) this.payload).clientId;
        current.failingConnection.set(null);
        current.apiManager.maybeResolveFailure(connectionResult, clientId);
    }

    /**
     * Wraps drainQueue so that an Error thrown by a task does not leave the executor marked as
     * running forever.
     */
    private final void runWorker() {
        try {
            drainQueue();
            return;
        } catch (Error error) {
            // Puts the executor back to state 1 (IDLE in toString) under its queue lock before
            // rethrowing, so a later submit can start a new worker instead of assuming this one is
            // still running.
            synchronized (((SerialExecutor) this.target).queue) {
                ((SerialExecutor) this.target).workerState = 1;
            }
            throw error;
        }
    }

    /**
     * Settles the worker's i future under its g lock. When h is true, i gets a new RetryResult.
     * Otherwise i follows the future held in payload.
     */
    private final void updateConstraintTracking() {
        synchronized (((ConstraintTrackingWorker) this.target).g) {
            if (((ConstraintTrackingWorker) this.target).h) {
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
                RetryResult retry = new RetryResult();
                worker.i.set(retry);
            } else {
                ((ConstraintTrackingWorker) this.target).i.setFuture((ObservableFuture) this.payload);
            }
            return;
        }
    }

    /**
     * Runs queued tasks one at a time until the queue is empty. Only one worker may drain at a
     * time, and this is enforced through workerState under the queue lock.
     */
    public void drainQueue() {
        boolean markedRunning = false;
        boolean interrupted = false;
        try {
            while (true) {
                synchronized (((SerialExecutor) this.target).queue) {
                    // The running check happens once per call. After this worker marks the
                    // executor as 4 (RUNNING), later loop passes only poll.
                    if (!markedRunning) {
                        SerialExecutor executor = (SerialExecutor) this.target;
                        // State 4 means another worker is already draining, so this call leaves at
                        // once and leaves the tasks to that worker.
                        if (executor.workerState == 4) {
                            return;
                        }
                        // workerRunCount counts each time a worker claims the executor, which lets
                        // other code holding the lock tell one worker run from the next.
                        executor.workerRunCount += 1L;
                        executor.workerState = 4;
                        markedRunning = true;
                    }
                    // The poll happens under the same lock as the state change. An empty queue
                    // therefore moves to IDLE atomically with respect to submitters, so a task
                    // added right after is picked up by a new worker rather than lost.
                    if ((this.payload = (Runnable) ((SerialExecutor) this.target).queue.poll()) == null) {
                        ((SerialExecutor) this.target).workerState = 1;
                        return;
                    }
                }
                // Clears the thread's interrupt flag before each task so one task's interrupt does
                // not reach the next. Any interrupt seen is remembered and restored in the outer
                // finally.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) this.payload).run();
                } catch (RuntimeException runtimeException) {
                    // A RuntimeException is logged as SEVERE and the loop goes on to the next
                    // task. An Error is not caught here and goes up to runWorker.
                    SerialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + (Runnable) this.payload, runtimeException);
                } finally {
                    // Clearing payload after each task lets toString switch back to reporting the
                    // executor's state.
                    this.payload = null;
                }
            }
        } finally {
            // Restores the interrupt status swallowed during the loop, so the thread's owner still
            // sees it after the worker returns or throws.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        // Each case reads target and payload according to the types its constructor was given. A
        // wrong pairing fails with a ClassCastException inside the case.
        switch (this.taskId) {
            // Copies a finished future's outcome onto the forwarding future. getDone reads the
            // payload future's result, and failures are unwrapped so the forwarding future fails
            // with the real cause.
            case 0: {
                ForwardingFuture future = (ForwardingFuture) this.target;
                Object value;
                try {
                    value = FutureUtils.getDone((Future) this.payload);
                } catch (ExecutionException executionException) {
                    Throwable cause = executionException.getCause();
                    // An ExecutionException with no cause is passed on as it is, because there is
                    // nothing to unwrap.
                    if (cause == null) {
                        future.setFailure(executionException);
                        return;
                    }
                    future.setFailure(cause);
                    return;
                } catch (RuntimeException | Error failure) {
                    future.setFailure(failure);
                    return;
                }
                future.setValue(value);
                return;
            }
            // Waits for the worker's result future and records what it returned. Whatever happens,
            // including cancellation or failure, onWorkFinished runs in the finally block.
            case 1: {
                WorkRunner runner = (WorkRunner) this.target;
                try {
                    try {
                        WorkResult result = (WorkResult) ((ResultFuture) this.payload).get();
                        // A null result is logged as an error and runner.result is not changed.
                        if (result == null) {
                            WorkLogger logger = WorkLogger.get();
                            int tag = WorkRunner.TAG;
                            String workerClassName = runner.workSpec.workerClassName;
                            logger.error();
                            return;
                        }
                        WorkLogger logger = WorkLogger.get();
                        int tag = WorkRunner.TAG;
                        String.format("%s returned a %s result.", runner.workSpec.workerClassName, result);
                        logger.debug();
                        // runner.result is set only on a non-null result. The catch branches below
                        // leave it as it was.
                        runner.result = result;
                        return;
                    } catch (CancellationException cancellation) {
                        WorkLogger logger = WorkLogger.get();
                        int tag = WorkRunner.TAG;
                        logger.info(cancellation);
                        return;
                    } catch (InterruptedException | ExecutionException failure) {
                        WorkLogger logger = WorkLogger.get();
                        int tag = WorkRunner.TAG;
                        logger.errorWithCause(failure);
                    }
                } finally {
                    runner.onWorkFinished();
                }
                return;
            }
            // Hands the payload work item to the target's scheduler after a debug log line.
            case 2: {
                WorkLogger logger = WorkLogger.get();
                int tag = DelayedScheduler.TAG;
                WorkItem workItem = (WorkItem) this.payload;
                String id = workItem.id;
                logger.debug();
                ((DelayedScheduler) this.target).scheduler.schedule(workItem);
                return;
            }
            // Posts the payload body to the endpoint in target through the shared RestClient. The
            // endpoint is also stored on the listener before the post is made.
            case 3: {
                String body = (String) this.payload;
                p0_2.M0("QaUser request with body:\n %s", body);
                RestClient restClient = com.swrve.sdk.d_2.h;
                u_2 listener = new u_2(1);
                String endpoint = (String) this.target;
                listener.b = endpoint;
                restClient.post(endpoint, body, listener);
                return;
            }
            // Builds the request parameters from the payload string and adds the stored etag only
            // when the check on it returns false. It then posts to the base URL plus
            // /api/1/user_content. An UnsupportedEncodingException is logged and the request is
            // dropped.
            case 4: {
                o_2 swrve = (o_2) this.target;
                HashMap map = swrve.K((String) this.payload);
                swrve.i.getClass();
                if (!d0_2.h(swrve.G)) {
                    map.put("etag", swrve.G);
                }
                try {
                    swrve.n.auOUdT6oGS(swrve.i.bXGpaiRC3R + "/api/1/user_content", map, new u_2(2, this));
                } catch (UnsupportedEncodingException encodingException) {
                    p0_2.p("Could not update resources and campaigns, invalid parameters", encodingException);
                }
                return;
            }
            // Delivers the Typeface in target to the listener's font callback. If no callback is
            // set, nothing happens.
            case 5: {
                FontCallback callback = (FontCallback) ((DispatchingListener) this.payload).callback;
                if (callback != null) {
                    callback.onFontLoaded((Typeface) this.target);
                }
                return;
            }
            // Gives the target value to the payload consumer.
            case 6:
                ((ValueConsumer) this.payload).accept(this.target);
                return;
            // Finishes a loader task whose background work is done. payload holds the result, and
            // the task's status is set to 3 on every path.
            case 7: {
                LoadTask task = (LoadTask) this.target;
                Object result = this.payload;
                // A cancelled task never delivers its result. If the loader was waiting for this
                // cancellation to finish, the wait is cleared and the queued pending task is
                // started.
                if (task.cancelled.get()) {
                    AsyncLoader loader = task.loader;
                    if (loader.cancellingTask == task) {
                        SystemClock.uptimeMillis();
                        loader.cancellingTask = null;
                        loader.executePendingTask();
                    }
                } else {
                    AsyncLoader loader = task.loader;
                    // A task that is no longer current is handled like a cancelled one, so a
                    // result from a replaced task is never delivered.
                    if (loader.currentTask != task) {
                        if (loader.cancellingTask == task) {
                            SystemClock.uptimeMillis();
                            loader.cancellingTask = null;
                            loader.executePendingTask();
                        }
                    } else if (!loader.abandoned) {
                        SystemClock.uptimeMillis();
                        loader.currentTask = null;
                        LoadListener listener = loader.listener;
                        if (listener != null) {
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                listener.deliverNow(result);
                            } else {
                                listener.deliverLater(result);
                            }
                        }
                    }
                }
                task.status = 3;
                return;
            }
            // Adds the payload request to the host's registry, creating the queue on first use.
            case 8: {
                RequestRegistry registry = ((ComponentHost) this.target).registry;
                if (registry.queue == null) {
                    registry.queue = new RequestQueue();
                }
                registry.queue.enqueue((Request) this.payload);
                return;
            }
            // Sends the tracker's current state to each listener in the payload list. Each
            // listener stores the value first, then its callback is invoked with that same value.
            case 9:
                for (StateListener listener : (List<StateListener>) this.payload) {
                    Object state = listener.currentValue = ((StateTracker) this.target).currentState;
                    listener.updateCallback(listener.callback, state);
                }
                return;
            // Finishes connection setup once the service binder arrives. A null binder, or a
            // messenger that cannot be built, fails the connection. The state only becomes 2 after
            // a messenger exists.
            case 10: {
                AddBenfOtpResponseHandler connection = (AddBenfOtpResponseHandler) this.payload;
                IBinder binder = (IBinder) this.target;
                // Takes the same connection lock as reportTimeout, so requests cannot time out
                // halfway through setup.
                synchronized (connection) {
                    if (binder == null) {
                        connection.failConnection(0, "Null service connection");
                    } else {
                        try {
                            connection.messenger = new BinderMessenger(binder);
                        } catch (RemoteException remoteException) {
                            connection.failConnection(0, remoteException.getMessage());
                            return;
                        }
                        // State 2 is set before PendingRequestSender is queued on the client's
                        // executor, so the sender sees the connection as set up when it runs.
                        connection.state = 2;
                        ((ScheduledExecutorService) connection.client.executor).execute(new PendingRequestSender(connection, 1));
                    }
                }
                return;
            }
            // Request timeout, see reportTimeout.
            case 11:
                reportTimeout();
                return;
            // Runs the target task and always moves the serial queue on, even if the task throws,
            // so one failing task does not stall the tasks after it.
            case 12: {
                SerialTaskQueue queue = (SerialTaskQueue) this.payload;
                try {
                    ((Runnable) this.target).run();
                } finally {
                    queue.scheduleNext();
                }
                return;
            }
            // Serial-executor worker, see runWorker and drainQueue.
            case 13:
                runWorker();
                return;
            case 14:
                ((kotlinx.coroutines.asnej5TfiP) this.payload).GemIasjhf6((kotlinx.coroutines.android.PZj0cndW7H) this.target);
                return;
            // payload starts as the first task, and each later task fetched from the dispatcher is
            // stored back into payload. A throwing task is handed to the coroutine exception
            // handler and the loop continues.
            case 15: {
                // Runs queued tasks, yielding back to the dispatcher after every 16 tasks when it asks for it.
                int fairnessCounter = 0;
                kotlinx.coroutines.internal.MMF8fdCbPy dispatcher;
                l_2 delegate;
                while (true) {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable throwable) {
                        kotlinx.coroutines.o_2.YnVtEBmwdf(kotlin.coroutines.c_2.a, throwable);
                    }
                    dispatcher = (kotlinx.coroutines.internal.MMF8fdCbPy) this.target;
                    Runnable next = dispatcher.c();
                    // An empty dispatcher ends the loop without handing anything back, so this
                    // runnable is finished.
                    if (next == null) {
                        return;
                    }
                    this.payload = next;
                    // The counter goes up once per task after the first. For example, with 20
                    // queued tasks, the check on the delegate first runs when the counter reaches
                    // 16, then after every further task while the check returns false.
                    if (++fairnessCounter < 16) {
                        continue;
                    }
                    delegate = dispatcher.c;
                    if (delegate.a()) {
                        break;
                    }
                }
                // Reached only when the delegate check returns true. This runnable, with the next
                // task already stored in payload, is given back to the delegate, so that task runs
                // later and is not lost.
                delegate.GemIasjhf6(dispatcher, this);
                return;
            }
            // Handles the service broker's connection result for one API key. If that key no
            // longer has a connection entry, the result is ignored.
            case 16: {
                ConnectionState state = (ConnectionState) this.target;
                ConnectionEntry entry = (ConnectionEntry) ((ApiManager) state.manager).connections.get((ApiKey) state.apiKey);
                if (entry != null) {
                    ConnectionOutcome result = (ConnectionOutcome) this.payload;
                    if (result.statusCode == 0) {
                        // Marks the broker as connected. If sign-in (case 18) has already stored
                        // an accessor and scopes, they are passed to the client straight away.
                        // Otherwise case 18 passes them on when it runs, so either order works.
                        state.serviceBrokerConnected = true;
                        com.google.android.gms.common.api.mNOdNgdVGK client = (com.google.android.gms.common.api.mNOdNgdVGK) state.client;
                        if (client.d()) {
                            if (state.serviceBrokerConnected) {
                                AccountAccessor accessor = (AccountAccessor) state.accountAccessor;
                                if (accessor != null) {
                                    client.S0w3VlXvgf(accessor, (Set) state.scopes);
                                }
                            }
                        } else {
                            // When client.d() is false, the client's own scopes are fetched and
                            // passed on with a null accessor. A SecurityException here disconnects
                            // with a message and reports failure outcome 10 to the entry.
                            try {
                                Set scopes = client.auOUdT6oGS();
                                client.S0w3VlXvgf(null, scopes);
                                return;
                            } catch (SecurityException securityException) {
                                client.sqZsKVyrBb("Failed to get service from broker.");
                                entry.onConnectionFailed(new ConnectionOutcome(10), null);
                            }
                        }
                    } else {
                        entry.onConnectionFailed(result, null);
                    }
                }
                return;
            }
            // Calls the notifier with the holder's listener. A null listener is skipped, and a
            // RuntimeException from the notifier is rethrown after the getClass call.
            case 17: {
                ListenerHolder holder = (ListenerHolder) this.payload;
                ListenerNotifier notifier = (ListenerNotifier) this.target;
                Object listener = holder.listener;
                if (listener == null) {
                    notifier.getClass();
                } else {
                    try {
                        notifier.notifyListener(listener);
                    } catch (RuntimeException runtimeException) {
                        notifier.getClass();
                        throw runtimeException;
                    }
                }
                return;
            }
            // Passes the result of a sign-in on to the connection callbacks. Every path that
            // returns normally disconnects the sign-in client once the result has been passed on.
            case 18: {
                SignInResponse response = (SignInResponse) this.payload;
                ConnectionOutcome connectionResult = response.connectionResult;
                boolean succeeded = connectionResult.statusCode == 0;
                SignInHandler handler = (SignInHandler) this.target;
                if (succeeded) {
                    AccountResponse accountResponse = response.accountResponse;
                    Checks.checkNotNull(accountResponse);
                    ConnectionOutcome accountResult = accountResponse.connectionResult;
                    // A successful sign-in with a failed account resolution is logged with wtf and
                    // reported as that account failure. The early return disconnects the client
                    // itself.
                    if (accountResult.statusCode != 0) {
                        String description = String.valueOf(accountResult);
                        Exception exception = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(description),
                                exception);
                        handler.callbacks.onSignInFailed(accountResult);
                        handler.signInClient.disconnect();
                        return;
                    }
                    ConnectionState callbacks = handler.callbacks;
                    IBinder binder = accountResponse.accessorBinder;
                    AccountAccessor accessor;
                    if (binder == null) {
                        accessor = null;
                    } else {
                        int stubId = AccessorStub.descriptorId;
                        // A binder from the same process returns its local AccountAccessor.
                        // Otherwise a proxy is built on the binder with the same descriptor.
                        IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        if (local instanceof AccountAccessor) {
                            accessor = (AccountAccessor) local;
                        } else {
                            accessor = new AccountAccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 5);
                        }
                    }
                    callbacks.getClass();
                    Set scopes;
                    // Both an accessor and scopes are needed. When the broker is already connected
                    // (case 16 ran first) they go to the client now. Otherwise they are stored for
                    // case 16 to pass on.
                    if (accessor != null && (scopes = handler.scopes) != null) {
                        callbacks.accountAccessor = accessor;
                        callbacks.scopes = scopes;
                        if (callbacks.serviceBrokerConnected) {
                            ((com.google.android.gms.common.api.mNOdNgdVGK) callbacks.client).S0w3VlXvgf(accessor, scopes);
                        }
                    } else {
                        // A missing accessor or missing scopes is logged with wtf and reported as
                        // outcome 4.
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        callbacks.onSignInFailed(new ConnectionOutcome(4));
                    }
                } else {
                    handler.callbacks.onSignInFailed(connectionResult);
                }
                handler.signInClient.disconnect();
                return;
            }
            case 19:
                resolveConnectionError();
                return;
            case 20:
                updateConstraintTracking();
                return;
            // Makes sure the callbacks are set up. On the main thread this runnable is posted to
            // the scheduler and runs again from there, while the task itself only runs on the
            // other path.
            case 21: {
                ((ApiCallbacks) this.payload).ensureInitialized();
                if (Threads.isOnMainThread()) {
                    ((ApiCallbacks) this.payload).getScheduler().post(this);
                } else {
                    // scheduledTime is read and set to zero before the task runs, so a non-zero
                    // value fires the task once. A cleared (zero) value skips it, which acts as a
                    // cancel.
                    boolean wasScheduled = ((ScheduledTask) this.target).scheduledTime != 0L;
                    ((ScheduledTask) this.target).scheduledTime = 0L;
                    if (wasScheduled) {
                        ((ScheduledTask) this.target).runTask();
                    }
                }
                return;
            }
            // Queries the install-referrer service on the worker thread: the package name goes in
            // a Bundle, the call is made with transaction code 1, and the reply Bundle is read. A
            // null reply or any exception is logged as an error.
            case 22: {
                ReferrerRequest request = (ReferrerRequest) this.target;
                ReferrerClient client = request.client;
                s_2 referrerService = (s_2) this.payload;
                ServiceContext service = client.service;
                WorkerScheduler scheduler = service.scheduler;
                ServiceContext.requireComponent(scheduler);
                scheduler.checkOnWorkerThread();
                Bundle bundle = new Bundle();
                bundle.putString("package_name", request.packageName);
                try {
                    BaseProxy proxy = (q_2) referrerService;
                    Parcel data = proxy.obtainParcel();
                    p_2.auOUdT6oGS(data, bundle);
                    Parcel reply = proxy.transact(data, 1);
                    Bundle response = (Bundle) p_2.CFu9UjXler(reply, Bundle.CREATOR);
                    reply.recycle();
                    if (response == null) {
                        ServiceLoggers logger = service.logger;
                        ServiceContext.requireComponent(logger);
                        logger.errorLog.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception exception) {
                    ServiceLoggers logger = service.logger;
                    ServiceContext.requireComponent(logger);
                    String message = exception.getMessage();
                    logger.errorLog.logWithArg(message, "Exception occurred while retrieving the Install Referrer");
                }
                WorkerScheduler workerScheduler = service.scheduler;
                ServiceContext.requireComponent(workerScheduler);
                workerScheduler.checkOnWorkerThread();
                throw new IllegalStateException("Unexpected call on client side");
            }
            // Starts the measurement service on its worker thread. It creates the event store, app
            // info, local store and connector, then runs the second setup stage of utils, prefs
            // and app info, then logs, sets default consent, checks whether upload is possible,
            // and starts collection. prefs.initCompleted is set on both return paths.
            case 23: {
                ServiceContext service = (ServiceContext) this.target;
                WorkerScheduler scheduler = service.scheduler;
                ServiceContext.requireComponent(scheduler);
                scheduler.checkOnWorkerThread();
                AppConfig config = service.config;
                ((ServiceContext) config.a).getClass();
                // Each component is initialized before it is assigned to the service, so the other
                // components set up after it can already reach it through the service.
                EventStore eventStore = new EventStore(service);
                eventStore.initialize();
                service.eventStore = eventStore;
                InitParams params;
                AppInfo appInfo = new AppInfo(service, (params = (InitParams) this.payload).dynamiteVersion);
                appInfo.initialize();
                service.appInfo = appInfo;
                LocalStore localStore = new LocalStore(service);
                localStore.initialize();
                service.localStore = localStore;
                ServiceConnector connector = new ServiceConnector(service);
                connector.initialize();
                service.connector = connector;
                MeasurementUtils utils = service.utils;
                // utils, prefs and app info each throw if set up a second time. registerComponent
                // adds to the count checked against expectedComponentCount below.
                if (utils.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                utils.prepare();
                ServiceContext owner = (ServiceContext) utils.a;
                owner.registerComponent();
                utils.initialized = true;
                MeasurementPrefs prefs = service.prefs;
                if (prefs.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                prefs.loadPreferences();
                ((ServiceContext) prefs.a).registerComponent();
                prefs.initialized = true;
                AppInfo info = service.appInfo;
                if (info.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                info.collectAppInfo();
                ((ServiceContext) info.a).registerComponent();
                info.initialized = true;
                ServiceLoggers logger = service.logger;
                ServiceContext.requireComponent(logger);
                config.getVersion();
                Long version = 74029L;
                LogChannel infoLog = logger.infoLog;
                infoLog.logWithArg(version, "App measurement initialized, version");
                ServiceContext.requireComponent(logger);
                infoLog.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String packageName = appInfo.getPackageName();
                if (TextUtils.isEmpty(service.customAppId)) {
                    if (TextUtils.isEmpty(packageName) ? false : owner.config.getDebugProperty("debug.firebase.analytics.app").equals(packageName)) {
                        ServiceContext.requireComponent(logger);
                        infoLog.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    } else {
                        ServiceContext.requireComponent(logger);
                        infoLog.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                                .concat(String.valueOf(packageName)));
                    }
                }
                ServiceContext.requireComponent(logger);
                logger.debugLog.log("Debug-level message logging enabled");
                int expectedCount = service.expectedComponentCount;
                AtomicInteger initializedCount = service.initializedComponentCount;
                // A mismatch is only logged with both counts. Startup continues and started is
                // still set to true.
                if (expectedCount != initializedCount.get()) {
                    ServiceContext.requireComponent(logger);
                    Integer expected = service.expectedComponentCount;
                    Integer actual = initializedCount.get();
                    logger.errorLog.logWithArgs("Not all components initialized", expected, actual);
                }
                service.started = true;
                h0_2 initParams = params.initParams;
                WorkerScheduler workerScheduler = service.scheduler;
                ServiceContext.requireComponent(workerScheduler);
                workerScheduler.checkOnWorkerThread();
                ServiceContext.requireInitialized(prefs);
                ConsentState consent = prefs.getConsent();
                prefs.checkOnWorkerThread();
                int consentSource = prefs.getPrefs().getInt("consent_source", 100);
                Object configService = config.a;
                Boolean adStorage = config.getBooleanFlag("google_analytics_default_allow_ad_storage");
                Boolean analyticsStorage = config.getBooleanFlag("google_analytics_default_allow_analytics_storage");
                int source = -10;
                long startTime = service.startTimeMillis;
                IdentityManager identity = service.identityManager;
                ConsentState defaultConsent;
                // Default consent comes from the manifest flags, with source -10, when either flag
                // is set and source -10 is allowed. For example, ad storage true and analytics
                // unset gives ConsentState(true, null) stored with -10 at startTime.
                if (adStorage == null && analyticsStorage == null || !prefs.isConsentSourceAllowed(-10)) {
                    // With a GMP app id and one of the listed stored sources, consent is reset to
                    // DEFAULT with -10 and no other default is applied. Without an app id, a
                    // non-DEFAULT consent bundle from the init params is used with source 30.
                    if (!TextUtils.isEmpty(service.getAppInfo().getGmpAppId())
                            && (consentSource == 0 || consentSource == 30 || consentSource == 10 || consentSource == 30 || consentSource == 30 || consentSource == 40)) {
                        ServiceContext.requireActive(identity);
                        identity.setConsent(ConsentState.DEFAULT, -10, startTime);
                        defaultConsent = null;
                        source = 100;
                    } else if (TextUtils.isEmpty(service.getAppInfo().getGmpAppId()) && initParams != null) {
                        Bundle consentBundle = initParams.g;
                        if (consentBundle != null && prefs.isConsentSourceAllowed(30)) {
                            defaultConsent = ConsentState.fromBundle(consentBundle);
                            if (!defaultConsent.equals(ConsentState.DEFAULT)) {
                                source = 30;
                            } else {
                                defaultConsent = null;
                                source = 100;
                            }
                        } else {
                            defaultConsent = null;
                            source = 100;
                        }
                    } else {
                        defaultConsent = null;
                        source = 100;
                    }
                } else {
                    defaultConsent = new ConsentState(adStorage, analyticsStorage);
                }
                // A chosen default is stored and replaces the consent read from prefs. In every
                // case, applyConsent then applies whichever consent won.
                if (defaultConsent != null) {
                    ServiceContext.requireActive(identity);
                    identity.setConsent(defaultConsent, source, startTime);
                    consent = defaultConsent;
                }
                ServiceContext.requireActive(identity);
                identity.applyConsent(consent);
                LongPreference firstOpen = prefs.firstOpenTime;
                // A firstOpenTime of zero means it has never been stored, so the service start
                // time is saved once. An app-id change below resets it.
                if (firstOpen.get() == 0L) {
                    ServiceContext.requireComponent(logger);
                    Long firstOpenTime = startTime;
                    logger.verboseLog.logWithArg(firstOpenTime, "Persisting first open");
                    firstOpen.set(startTime);
                }
                ServiceContext.requireActive(identity);
                ReferrerClient referrerClient = identity.referrerClient;
                if (referrerClient.isSupported() && referrerClient.isAvailable()) {
                    MeasurementPrefs referrerPrefs = referrerClient.service.prefs;
                    ServiceContext.requireInitialized(referrerPrefs);
                    referrerPrefs.installReferrer.set(null);
                }
                // When upload is not possible but measurement is enabled, each missing permission
                // and each receiver or service that is not enabled is logged before the final
                // disabled message. Nothing is started on this path.
                if (!service.isUploadPossible()) {
                    if (service.isEnabled()) {
                        ServiceContext.requireInitialized(utils);
                        if (!utils.hasPermission("android.permission.INTERNET")) {
                            ServiceContext.requireComponent(logger);
                            logger.errorLog.log("App is missing INTERNET permission");
                        }
                        if (!utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                            ServiceContext.requireComponent(logger);
                            logger.errorLog.log("App is missing ACCESS_NETWORK_STATE permission");
                        }
                        Context context = service.context;
                        if (!PackageWrappers.forContext(context).isCallerInstantApp() && !config.isPackageSide()) {
                            if (!MeasurementUtils.isReceiverEnabled(context)) {
                                ServiceContext.requireComponent(logger);
                                logger.errorLog.log("AppMeasurementReceiver not registered/enabled");
                            }
                            if (!MeasurementUtils.isServiceEnabled(context)) {
                                ServiceContext.requireComponent(logger);
                                logger.errorLog.log("AppMeasurementService not registered/enabled");
                            }
                        }
                        ServiceContext.requireComponent(logger);
                        logger.errorLog.log("Uploading is not possible. App measurement disabled");
                    }
                } else {
                    boolean noGmpAppId = TextUtils.isEmpty(service.getAppInfo().getGmpAppId());
                    StringPreference instanceIdPref = prefs.appInstanceId;
                    // Skipped when both the GMP and AdMob app ids are empty. Otherwise the stored
                    // ids are compared with the current ones and then overwritten.
                    updateAppIds: {
                        if (noGmpAppId) {
                            AppInfo current = service.getAppInfo();
                            current.checkInitialized();
                            if (TextUtils.isEmpty(current.admobAppId)) {
                                break updateAppIds;
                            }
                        }
                        ServiceContext.requireInitialized(utils);
                        String gmpAppId = service.getAppInfo().getGmpAppId();
                        prefs.checkOnWorkerThread();
                        // The stored ids must be read before the overwrite below, or the change
                        // check would always compare the new ids with themselves.
                        String storedGmpAppId = prefs.getPrefs().getString("gmp_app_id", null);
                        AppInfo current = service.getAppInfo();
                        current.checkInitialized();
                        String admobAppId = current.admobAppId;
                        prefs.checkOnWorkerThread();
                        if (MeasurementUtils.hasAppIdChanged(gmpAppId, storedGmpAppId, admobAppId, prefs.getPrefs().getString("admob_app_id", null))) {
                            ServiceContext.requireComponent(logger);
                            logger.infoLog.log("Rechecking which service to use due to a GMP App Id change");
                            prefs.checkOnWorkerThread();
                            prefs.checkOnWorkerThread();
                            Boolean measurementEnabled;
                            // Only measurement_enabled survives the prefs clear: it is read before
                            // the clear and written back afterwards, and only if it was present.
                            if (prefs.getPrefs().contains("measurement_enabled")) {
                                measurementEnabled = prefs.getPrefs().getBoolean("measurement_enabled", true);
                            } else {
                                measurementEnabled = null;
                            }
                            SharedPreferences.Editor clearEditor = prefs.getPrefs().edit();
                            clearEditor.clear();
                            clearEditor.apply();
                            if (measurementEnabled != null) {
                                prefs.checkOnWorkerThread();
                                SharedPreferences.Editor enabledEditor = prefs.getPrefs().edit();
                                enabledEditor.putBoolean("measurement_enabled", measurementEnabled);
                                enabledEditor.apply();
                            }
                            // After an app-id change, local data is cleared, the connector
                            // reconnects, first open is reset to this start and the instance id is
                            // dropped, so nothing from the old app carries over.
                            service.getLocalStore().clearData();
                            service.connector.disconnect();
                            service.connector.reconnect();
                            firstOpen.set(startTime);
                            instanceIdPref.set(null);
                        }
                        String newGmpAppId = service.getAppInfo().getGmpAppId();
                        prefs.checkOnWorkerThread();
                        SharedPreferences.Editor editor = prefs.getPrefs().edit();
                        editor.putString("gmp_app_id", newGmpAppId);
                        editor.apply();
                        AppInfo latest = service.getAppInfo();
                        latest.checkInitialized();
                        String newAdmobAppId = latest.admobAppId;
                        prefs.checkOnWorkerThread();
                        SharedPreferences.Editor admobEditor = prefs.getPrefs().edit();
                        admobEditor.putString("admob_app_id", newAdmobAppId);
                        admobEditor.apply();
                    }
                    // Without analytics storage consent the stored instance id is cleared before
                    // it is copied into the identity manager's cache.
                    if (!prefs.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        instanceIdPref.set(null);
                    }
                    ServiceContext.requireActive(identity);
                    String instanceId = instanceIdPref.get();
                    identity.cachedInstanceId.set(instanceId);
                    ((j6) i6_2.b.a.auOUdT6oGS()).getClass();
                    // When the feature is on and the Firebase RemoteConfig class cannot be loaded,
                    // any stored rollouts are cleared and a warning is logged.
                    if (config.isFeatureEnabled(null, Flags.REMOTE_CONFIG_CHECK)) {
                        ServiceContext.requireInitialized(utils);
                        try {
                            ((ServiceContext) utils.a).context.getClassLoader()
                                    .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                        } catch (ClassNotFoundException notFound) {
                            StringPreference rollouts = prefs.rollouts;
                            if (!TextUtils.isEmpty(rollouts.get())) {
                                ServiceContext.requireComponent(logger);
                                logger.warnLog.log("Remote config removed with active feature rollouts");
                                rollouts.set(null);
                            }
                        }
                    }
                    // With neither app id, setup stops here after marking init as complete, so
                    // collection and session start are skipped.
                    if (TextUtils.isEmpty(service.getAppInfo().getGmpAppId())) {
                        AppInfo current = service.getAppInfo();
                        current.checkInitialized();
                        if (TextUtils.isEmpty(current.admobAppId)) {
                            prefs.initCompleted.set(true);
                            return;
                        }
                    }
                    boolean enabled = service.isEnabled();
                    SharedPreferences preferences = prefs.preferences;
                    // The deferred-collection pref is written only when neither the stored prefs
                    // nor the config already set it, and its value is the opposite of isEnabled.
                    if ((preferences == null ? true : !preferences.contains("deferred_analytics_collection")) && !config.hasDeferredDefault()) {
                        prefs.setDeferredCollection(!enabled);
                    }
                    if (enabled) {
                        ServiceContext.requireActive(identity);
                        identity.startCollection();
                    }
                    SessionManager sessionManager = service.sessionManager;
                    ServiceContext.requireActive(sessionManager);
                    sessionManager.tracker.onAppStart();
                    service.getConnector().requestAppInstanceId(new AtomicReference<>());
                    ServiceConnector serviceConnector = service.getConnector();
                    Bundle bundle = prefs.consentBundle.read();
                    serviceConnector.checkOnWorkerThread();
                    serviceConnector.checkInitialized();
                    AppMetadata metadata = serviceConnector.getAppMetadata(false);
                    serviceConnector.runOnService(new androidx.core.view.g1_2(serviceConnector, metadata, bundle, 17));
                }
                prefs.initCompleted.set(true);
                return;
            }
            // Sets or clears a conditional property for the event's app once the engine has
            // started. A null property value means clear. If the engine has no metadata for the
            // app id, the event is dropped.
            case 24: {
                EngineTaskHost host = (EngineTaskHost) this.target;
                host.engine.ensureStarted();
                ConditionalEvent event = (ConditionalEvent) this.payload;
                Object value = event.property.getValue();
                MeasurementEngine engine = host.engine;
                if (value == null) {
                    engine.getClass();
                    String appId = event.appId;
                    Checks.checkNotNull(appId);
                    AppMetadata metadata = engine.loadAppMetadata(appId);
                    if (metadata != null) {
                        engine.clearConditionalProperty(event, metadata);
                    }
                } else {
                    engine.getClass();
                    String appId = event.appId;
                    Checks.checkNotNull(appId);
                    AppMetadata metadata = engine.loadAppMetadata(appId);
                    if (metadata != null) {
                        engine.setConditionalProperty(event, metadata);
                    }
                }
                return;
            }
            // Stores the new app instance id from target. The change callback fires only when a
            // previous id existed and differs: null to "a" sets it quietly, while "a" to "b"
            // triggers onAppInstanceIdChanged.
            case 25: {
                a0_2 identity = (IdentityManager) this.payload;
                AppInfo appInfo = ((ServiceContext) identity.a).getAppInfo();
                String previousId = appInfo.appInstanceId;
                String newId = (String) this.target;
                boolean changed = previousId != null && !previousId.equals(newId);
                appInfo.appInstanceId = newId;
                if (changed) {
                    ((ServiceContext) identity.a).getAppInfo().onAppInstanceIdChanged();
                }
                return;
            }
            // Works out the current session id and sends it to the payload receiver. Each failed
            // condition gives null: feature disabled, analytics consent denied, session expired at
            // the current time, or a stored id of 0.
            case 26: {
                a0_2 identity = (IdentityManager) this.target;
                SessionManager sessionManager = ((ServiceContext) identity.a).sessionManager;
                ServiceContext.requireActive(sessionManager);
                ((n7_2) m7_2.b.a.auOUdT6oGS()).getClass();
                ServiceContext sessionService = (ServiceContext) sessionManager.a;
                boolean sessionIdEnabled = sessionService.config.isFeatureEnabled(null, Flags.SESSION_ID_ENABLED);
                ServiceLoggers logger = sessionService.logger;
                Long sessionId;
                if (sessionIdEnabled) {
                    MeasurementPrefs prefs = sessionService.prefs;
                    ServiceContext.requireInitialized(prefs);
                    if (!prefs.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        ServiceContext.requireComponent(logger);
                        logger.noticeLog.log("Analytics storage consent denied; will not get session id");
                        sessionId = null;
                    } else {
                        ServiceContext.requireInitialized(prefs);
                        sessionService.clock.getClass();
                        if (!prefs.isSessionExpired(System.currentTimeMillis())) {
                            ServiceContext.requireInitialized(prefs);
                            if (prefs.sessionId.get() != 0L) {
                                ServiceContext.requireInitialized(prefs);
                                sessionId = prefs.sessionId.get();
                            } else {
                                sessionId = null;
                            }
                        } else {
                            sessionId = null;
                        }
                    }
                } else {
                    ServiceContext.requireComponent(logger);
                    logger.noticeLog.log("getSessionId has been disabled.");
                    sessionId = null;
                }
                ServiceContext owner = (ServiceContext) identity.a;
                c0_2 receiver = (c0_2) this.payload;
                // A found id is delivered through utils. Otherwise null is passed to the receiver,
                // and a RemoteException from that call is only logged.
                if (sessionId != null) {
                    MeasurementUtils utils = owner.utils;
                    ServiceContext.requireInitialized(utils);
                    utils.deliverLong(receiver, sessionId);
                } else {
                    try {
                        receiver.f(null);
                    } catch (RemoteException remoteException) {
                        ServiceLoggers ownerLogger = owner.logger;
                        ServiceContext.requireComponent(ownerLogger);
                        ownerLogger.errorLog.logWithArg(remoteException, "getSessionId failed with exception");
                    }
                }
                return;
            }
            // Turns measurement on or off using the payload Boolean, with true passed as the
            // second argument.
            case 27:
                ((IdentityManager) this.target).setMeasurementEnabled((Boolean) this.payload, true);
                return;
            // Sends the current screen to the connected service. A null screen is sent as id 0
            // with null name and class. With no connected service, or on a RemoteException, the
            // failure is only logged.
            case 28: {
                ServiceConnector connector = (ServiceConnector) this.target;
                MeasurementServiceApi serviceApi = connector.connectedService;
                ServiceContext owner = (ServiceContext) connector.a;
                if (serviceApi == null) {
                    ServiceLoggers logger = owner.logger;
                    ServiceContext.requireComponent(logger);
                    logger.errorLog.log("Failed to send current screen to service");
                } else {
                    try {
                        ScreenInfo screen = (ScreenInfo) this.payload;
                        if (screen == null) {
                            serviceApi.setCurrentScreen(0L, null, null, owner.context.getPackageName());
                        } else {
                            serviceApi.setCurrentScreen(screen.screenId, screen.screenName, screen.screenClass, owner.context.getPackageName());
                        }
                        // Marks the connector active only after the call succeeded.
                        connector.markActive();
                    } catch (RemoteException remoteException) {
                        ServiceLoggers logger = ((ServiceContext) connector.a).logger;
                        ServiceContext.requireComponent(logger);
                        logger.errorLog.logWithArg(remoteException, "Failed to send current screen to the service");
                    }
                }
                return;
            }
            // Any taskId without its own case is treated as a service disconnect for the handler's
            // connector and the component in payload.
            default:
                ServiceConnector.onServiceDisconnected(((ServiceConnectionHandler) this.target).connector, (ComponentName) this.payload);
                return;
        }
    }

    @Override
    public String toString() {
        // Only cases 0 and 13 have their own text. Every other job uses Object's default toString.
        switch (this.taskId) {
            case 0:
                return DispatchRunnable.class.getSimpleName() + "," + (ForwardingFuture) this.target;
            case 13: {
                Runnable runnable = (Runnable) this.payload;
                // A null payload means no task is running, so the executor state is shown: 1 IDLE,
                // 2 QUEUING, 3 QUEUED, 4 RUNNING, and "null" for any other value. While a task is
                // running, that task is shown instead.
                if (runnable == null) {
                    StringBuilder stringBuilder = new StringBuilder("SequentialExecutorWorker{state=");
                    int state = ((SerialExecutor) this.target).workerState;
                    String stateName;
                    if (state != 1) {
                        if (state != 2) {
                            if (state != 3) {
                                if (state != 4) {
                                    stateName = "null";
                                } else {
                                    stateName = "RUNNING";
                                }
                            } else {
                                stateName = "QUEUED";
                            }
                        } else {
                            stateName = "QUEUING";
                        }
                    } else {
                        stateName = "IDLE";
                    }
                    return stringBuilder.append(stateName).append("}").toString();
                }
                return "SequentialExecutorWorker{running=" + runnable + "}";
            }
            default:
                return super.toString();
        }
    }
}
