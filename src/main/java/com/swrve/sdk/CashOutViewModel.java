/*
 * Callback contract for recording key-value pairs and reporting numeric error codes with messages.
 */
package com.swrve.sdk;

public interface CashOutViewModel {
   void record(String key, String value);

   void reportError(int code, String message);
}
