/*
 * Wraps Android back-dispatch calls used by BackDispatchUtils, plus a one-byte stream read.
 */
package app.dispatch;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public abstract class BackCallbackUtils {

    public static void registerCallback(OnBackInvokedDispatcher dispatcher, PriorityBackCallback priorityBackCallback) {
        // Registers at a fixed high priority; higher priorities receive back events first.
        dispatcher.registerOnBackInvokedCallback(1000000, priorityBackCallback);
    }
    public static byte[] readFirstByte(ByteArrayInputStream byteArrayInputStream) throws IOException {
        // Gives an empty array once the stream is exhausted.
        return byteArrayInputStream.readNBytes(1);
    }
    public static OnBackInvokedCallback asBackCallback(Object obj) {
        return (OnBackInvokedCallback) obj;
    }
}
