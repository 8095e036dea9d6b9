/*
 * Turns proximity readings into near or far events posted on a handler, but only while a callback
 * is set. A reading of 45 or less posts a task built with true, and 450 or more posts one with
 * false. Readings in between, such as 100, post nothing.
 */
package app.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;

import app.callback.AmlEHSenderObserver;

import app.callback.SensorCallback;

public final class ProximitySensorListener implements SensorEventListener {
  public Handler handler;
  public SensorCallback callback;

  @Override
  public final void onSensorChanged(SensorEvent sensorEvent) {
    float value = sensorEvent.values[0];
    // handler must be set whenever callback is non-null, because the post below uses it without a
    // check.
    if (callback != null) {
      if (value <= 45f) {
        handler.post(new AmlEHSenderObserver(this, true, 1));
      } else if (value >= 450f) {
        handler.post(new AmlEHSenderObserver(this, false, 1));
      }
    }
  }

  @Override
  public final void onAccuracyChanged(Sensor sensor, int i) {

  }

}
