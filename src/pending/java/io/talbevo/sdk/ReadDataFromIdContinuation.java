/*
 * Holds the suspended state of readDataFromId between resumptions: its label, the last result, and
 * fields for card data and a card service. invokeSuspend saves the resumed value and sets the top
 * bit of label while keeping the lower bits, so 1 becomes 0x80000001. It then re-enters
 * readDataFromId with this object.
 */
package io.talbevo.sdk;

import coroutines.ContinuationImpl;
import coroutines.CoroutineDebugMetadata;

import io.talbevo.sdk.reader.uae.id.view.EmiratesIdNfcActivity;

import kotlin.coroutines.Continuation;

import net.sf.scuba.smartcards.CardService;

@CoroutineDebugMetadata(c = "io.talbevo.sdk.reader.uae.id.view.EmiratesIdNfcActivity", f = "EmiratesIdNfcActivity.kt", l = 312, m = "readDataFromId")
public final class ReadDataFromIdContinuation extends ContinuationImpl {
  public Object data;

  public Object result;

  public int label;

  public CardData cardData;

  public CardService cardService;

  public final EmiratesIdNfcActivity activity;

  public ReadDataFromIdContinuation(EmiratesIdNfcActivity activity,
      Continuation<? super ReadDataFromIdContinuation> $completion) {
    super($completion);
    this.activity = activity;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return EmiratesIdNfcActivity.readDataFromId(this.activity, null, this);
  }
}
