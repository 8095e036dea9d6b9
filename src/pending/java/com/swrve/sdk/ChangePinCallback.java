/*
 * Runnable that writes a JSON payload to the callback's storage for a single user. Both branches
 * turn the payload into a string and derive the entry key from the user id through the callback.
 * They then save under a fixed entry name that kind selects.
 */
package com.swrve.sdk;

import org.json.JSONObject;

public final class ChangePinCallback implements Runnable {
   public final int kind;
   public final PermissionResultCallback callback;
   public final String key;
   public final JSONObject payload;

   public ChangePinCallback(PermissionResultCallback callback, String key, JSONObject payload, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.key = key;
      this.payload = payload;
   }

   @Override
   public final void run() {
      // Kind 0 selects the first entry name; any other value, negatives included, takes the
      // default branch.
      switch(this.kind) {
      case 0:
         PermissionResultCallback owner = this.callback;
         String data = this.payload.toString();
         String userId = this.key;
         String uniqueKey = owner.getUniqueKey(userId);
         owner.storage.saveEntry(userId, "cmrp2s", data, uniqueKey);
         return;
      default:
         PermissionResultCallback target = this.callback;
         String json = this.payload.toString();
         String user = this.key;
         String entryKey = target.getUniqueKey(user);
         target.storage.saveEntry(user, "CMCC2", json, entryKey);
      }
   }
}
