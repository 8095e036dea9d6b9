/*
 * Runnable that runs one of several unrelated background jobs over five untyped slots, with kind
 * choosing how the slots are cast and used. Kind 0 builds an event string, adds it to event
 * storage under a lock, logs it and hands it to the dispatcher. Kind 1 checks a future and a work
 * state before starting a service, then completes the future with null or the caught throwable.
 * Kind 2 and the typed constructor's kind 3 query a connected service for conditional properties.
 * Kind 2 places the list in an AtomicReference and notifies a waiter, while every other kind
 * passes the list to a receiver.
 */
package com.swrve.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.c0_2;
import com.google.android.gms.internal.measurement.x2_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import app.measurement.service.b0_2;
import app.measurement.service.b3_2;
import app.measurement.service.d3_2;
import app.measurement.service.h2_2;
import app.measurement.service.s_2;
import app.measurement.service.w0_2;
import o5.t_2;
import storage.EventStorage;
import util.StringBuilderHelper;

public final class ConditionalPropertiesTask implements Runnable {
   /**
    * Selects the branch of run(); the objects passed to the constructor must match the casts that
    * branch performs, or a ClassCastException follows.
    */
   public final int kind;
   public Object owner;
   public Object holder;
   public Object key;
   public Object value;
   public Object extra;

   /**
    * Callers must fill the public slots before run(), since kind 0 reads key, value, extra, owner
    * and holder.
    */
   public ConditionalPropertiesTask() {
      this.kind = 0;
   }

   public ConditionalPropertiesTask(Object owner, Object holder, Object key, Object value, Object extra, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.holder = holder;
      this.key = key;
      this.value = value;
      this.extra = extra;
   }

   /**
    * Typed constructor that fixes kind at 3, which run() handles in its default branch; the
    * receiver goes in extra and the app info in holder.
    */
   public ConditionalPropertiesTask(h2_2 owner, String key, String value, d3_2 holder, c0_2 extra) {
      this.kind = 3;
      this.owner = owner;
      this.key = key;
      this.value = value;
      this.holder = holder;
      this.extra = extra;
   }

   // Stores the result in the holder reference and always wakes up the thread waiting on it.
   private final void deliverConditionalProperties() {
      // Locking the reference itself is what lets notify() run in the finally block; the waiting
      // thread must synchronize on the same object.
      synchronized ((AtomicReference) this.holder) {
         try {
            h2_2 connector = (h2_2) this.owner;
            s_2 service = connector.d;
            if (service != null) {
               if (TextUtils.isEmpty(null)) {
                  t_2.YnVtEBmwdf((d3_2) this.extra);
                  ((AtomicReference) this.holder).set(service.o((String) this.key, (String) this.value, (d3_2) this.extra));
               } else {
                  ((AtomicReference) this.holder).set(service.e(null, (String) this.key, (String) this.value));
               }

               ((h2_2) this.owner).i1();
            } else {
               b0_2 logger = ((w0_2) connector.a).i;
               w0_2.wG04gzp8ev(logger);
               logger.f.sqZsKVyrBb("(legacy) Failed to get conditional properties; not connected to service", null, (String) this.key, (String) this.value);
               ((AtomicReference) this.holder).set(Collections.emptyList());
            }
         } catch (RemoteException exception) {
            b0_2 logger = ((w0_2) ((h2_2) this.owner).a).i;
            w0_2.wG04gzp8ev(logger);
            logger.f.sqZsKVyrBb("(legacy) Failed to get conditional properties; remote exception", null, (String) this.key, exception);
            ((AtomicReference) this.holder).set(Collections.emptyList());
         } finally {
            ((AtomicReference) this.holder).notify();
         }
      }
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            // Queue an event in local storage.
            String userId = (String) this.key;
            // Initialised before the try so the catch block can log whatever string was built; it
            // stays empty if formatting fails.
            String eventString = "";
            try {
               int seqNum = SequenceNumbers.INSTANCE.next();
               long currentTimeMillis = System.currentTimeMillis();
               String eventType = (String) this.value;
               Map attributes = (Map) this.extra;
               Map payload = (Map) this.owner;
               eventString = x2_2.l(eventType, (HashMap) attributes, payload, seqNum, currentTimeMillis);
               EventStorage storage = (EventStorage) this.holder;
               // Adds happen under the storage lock so concurrent tasks do not interleave writes
               // to the store.
               synchronized (EventStorage.LOCK) {
                  storage.store.addEvent(userId, eventString);
               }

               SdkLogger.verbose("Event queued of type: %s and seqNum:%s for userId:%s", (String) this.value, seqNum, userId);
               ArrayList list = new ArrayList<>();
               list.add(eventString);
               // After storing, the single new event is also passed to the dispatcher in a fresh
               // one-element list.
               EventDispatcher.dispatchEvents(list);
            } catch (Exception exception) {
               // Any failure in formatting, storing or dispatching is logged together with the
               // event string and is not rethrown.
               SdkLogger.error(StringBuilderHelper.concat("Unable to insert QueueEvent into local storage. EventString:", eventString), exception);
            }
            return;
         }
         case 1:
            // Move the work into the foreground unless the future was cancelled.
            try {
               if (!(((l3.a_2) this.holder).a instanceof l3.Rq3gMvslM4)) {
                  String workId = ((UUID) this.key).toString();
                  int state = ((k3.e_2) this.owner).auOUdT6oGS.c(workId);
                  // A state of 0, or one the helper check accepts, throws here, and the catch
                  // below turns that into a failed future.
                  if (state == 0 || VT5j6b8z2i.e0_2.k(state)) {
                     throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                  }

                  // The same foreground info is registered with the processor first and is then
                  // sent to the service in the intent built for this work id.
                  i3.Rq3gMvslM4 processor = ((k3.e_2) this.owner).bXGpaiRC3R;
                  a3.qERq6520b3 foregroundInfo = (a3.qERq6520b3) this.value;
                  ((b3.qCtGUHGl4r) processor).GemIasjhf6(workId, foregroundInfo);
                  Intent intent = i3.mNOdNgdVGK.bXGpaiRC3R((Context) this.extra, workId, (a3.qERq6520b3) this.value);
                  ((Context) this.extra).startService(intent);
               }

               ((l3.a_2) this.holder).a(null);
            } catch (Throwable throwable) {
               ((l3.a_2) this.holder).b(throwable);
            }
            return;
         case 2:
            this.deliverConditionalProperties();
            return;
         default: {
            d3_2 appInfo = (d3_2) this.holder;
            String name = (String) this.value;
            String origin = (String) this.key;
            c0_2 receiver = (c0_2) this.extra;
            h2_2 connector = (h2_2) this.owner;
            // Starts empty so the receiver still gets a list, empty when the service is missing or
            // the call throws, because delivery sits in finally.
            ArrayList list = new ArrayList<>();

            try {
               s_2 service = connector.d;
               w0_2 context = (w0_2) connector.a;
               if (service == null) {
                  b0_2 logger = context.i;
                  w0_2.wG04gzp8ev(logger);
                  logger.f.auOUdT6oGS("Failed to get conditional properties; not connected to service", origin, name);
               } else {
                  t_2.YnVtEBmwdf(appInfo);
                  list = b3_2.g1(service.o(origin, name, appInfo));
                  connector.i1();
               }
            } catch (RemoteException exception) {
               b0_2 logger = ((w0_2) connector.a).i;
               w0_2.wG04gzp8ev(logger);
               logger.f.sqZsKVyrBb("Failed to get conditional properties; remote exception", origin, name, exception);
            } finally {
               // Delivery runs after a RemoteException too; any other exception also reaches this
               // finally and delivers the current list before propagating.
               b3_2 utils = ((w0_2) connector.a).l;
               w0_2.sqZsKVyrBb(utils);
               utils.p1(receiver, list);
            }
            return;
         }
      }
   }
}
