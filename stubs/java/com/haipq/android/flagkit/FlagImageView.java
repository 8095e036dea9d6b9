// Stand-in for FlagKit's FlagImageView (com.haipq.android.flagkit, not served by Maven Central),
// written from the app's calls: an ImageView that is told a country's two-letter code and shows
// that country's flag. The stand-in keeps the code (getCountryCode, and as the view's content
// description) and shows a plain placeholder drawable, since no flag artwork ships with the app.
package com.haipq.android.flagkit;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class FlagImageView extends AppCompatImageView {
    private String countryCode = "";

    public FlagImageView(Context context) {
        super(context);
    }

    public FlagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlagImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the flag of the country with this ISO 3166 two-letter code (any case). */
    public void setCountryCode(String code) {
        countryCode = code == null ? "" : code.toUpperCase(java.util.Locale.ROOT);
        setContentDescription(countryCode);
        setImageDrawable(new ColorDrawable(0xFF8A8A8A));
    }

    public String getCountryCode() {
        return countryCode;
    }
}
