/*
 * Receives a finished request's URL, status, error, body and headers.
 */
package app.measurement.service;

import java.io.IOException;
import java.util.Map;

public interface ResponseCallback {

    void onResponse(String url, int code, IOException err, byte[] data, Map headers);
}
