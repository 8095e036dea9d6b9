/*
 * Callback contract that receives a raw set of items and a flag saying whether they changed.
 */
package com.swrve.sdk;

import java.util.HashSet;

public interface ExchangeHouseConstants {
   void notifyChanged(HashSet items, boolean changed);
}
