/*
 * Runnable that performs one step for a callback and then shuts down the scheduled executor it was
 * given. Kind 0 runs the callback's scheduled work; any other kind just clears its pending flag.
 */
package com.swrve.sdk;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public final class OtpViewModel implements Runnable {
   public final int kind;
   public final PermissionResultCallback callback;
   public final ScheduledExecutorService executor;

   public OtpViewModel(PermissionResultCallback callback, ScheduledExecutorService executor, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.executor = executor;
   }

   @Override
   public final void run() {
      ExecutorService executor;
      switch(this.kind) {
      case 0:
         executor = this.executor;
         PermissionResultCallback target = this.callback;

         try {
            target.runScheduledWork();
         } finally {
            executor.shutdownNow();
         }
         return;
      default:
         executor = this.executor;
         PermissionResultCallback owner = this.callback;

         try {
            owner.pending = false;
         } finally {
            executor.shutdownNow();
         }
         return;
      }
   }
}
