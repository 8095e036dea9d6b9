// Stand-in for com.google.android.gms.vision.barcode.Barcode (play-services-vision, not served): a
// code read from a camera frame.
package com.google.android.gms.vision.barcode;

public class Barcode {
    public String rawValue;
    public String displayValue;

    public Barcode(String rawValue) {
        this.rawValue = rawValue;
        this.displayValue = rawValue;
    }
}
