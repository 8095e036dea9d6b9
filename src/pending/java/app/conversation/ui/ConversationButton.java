/*
 * Button for conversation screens carrying colour, border-radius and ButtonControl model fields,
 * plus two static colour helpers: isLightColor rates a colour by weighted channel brightness, and
 * blendColor mixes each RGB channel with another colour through v4.CFu9UjXler at factor 0.3.
 * getModel hands back the same model as getButtonModel.
 */
package app.conversation.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.internal.measurement.v4;
import com.swrve.sdk.conversations.engine.model.ButtonControl;
import com.swrve.sdk.conversations.engine.model.ControlBase;

public final class ConversationButton extends AppCompatButton implements ButtonStyleable {
    public int backgroundColor;
    public float borderRadius;
    public int borderColor;
    public int pressedColor;
    public ButtonControl model;
    public int textColor;

    // Weighted luminance of the colour above one half counts as light
    public static boolean isLightColor(int color) {
        // Channel weights 0.2126, 0.7152 and 0.0722 sum to 1, so white scores 1.0 and counts as
        // light, pure red scores 0.2126 and does not, and pure green scores 0.7152 and does.
        double red = Color.red(color) / 255.0F * 0.2126;
        double redGreen = Color.green(color) / 255.0F * 0.7152 + red;
        return Color.blue(color) / 255.0F * 0.0722 + redGreen > 0.5;
    }

    // Mixes each channel of a non-zero colour with the other colour; zero is returned unchanged
    public static int blendColor(int color, int otherColor) {
        if (color != 0) {
            float red = Color.red(color);
            // The helper gets the other colour's channel, this channel, 0.3 and this channel
            // again; its float result is cut to int and then to byte, and & 0xFF below turns that
            // byte back into 0 to 255.
            byte redByte = (byte) (int) v4.CFu9UjXler(Color.red(otherColor), red, 0.3F, red);
            float green = Color.green(color);
            byte greenByte = (byte) (int) v4.CFu9UjXler(Color.green(otherColor), green, 0.3F, green);
            float blue = Color.blue(color);
            // Alpha is dropped: Color.rgb builds a fully opaque colour whatever the input alpha
            // was.
            color = Color.rgb(redByte & 0xFF, greenByte & 0xFF, ((byte) (int) v4.CFu9UjXler(Color.blue(otherColor), blue, 0.3F, blue)) & 0xFF);
        }
        return color;
    }

    public ButtonControl getButtonModel() {
        return this.model;
    }

    public float getBorderRadius() {
        return this.borderRadius;
    }

    /**
     * Returns the same ButtonControl as getButtonModel, typed as its ControlBase supertype.
     */
    public ControlBase getModel() {
        return getButtonModel();
    }

    public ConversationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
