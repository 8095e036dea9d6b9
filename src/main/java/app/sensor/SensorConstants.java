/*
 * Sets DEFAULT_VALUE to zero once, when the class is first initialized.
 */
package app.sensor;

import java.util.regex.Pattern;

public abstract class SensorConstants {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
    Pattern.compile(",");
  }

}
