/*
 * Holds one request's endpoint, tag, header and parameter maps and an enabled flag in public final
 * fields that only the constructor sets.
 */
package com.swrve.sdk;

import java.util.HashMap;
import java.util.Map;

public final class RequestPayload {
    public final String endpoint;
    public final String tag;
    public final Map headers;
    public final Map parameters;
    public final boolean enabled;

    /**
     * The map arguments are stored as the same references, so later changes to those maps show
     * through this object.
     */
    public RequestPayload(String endpoint, String tag, HashMap headers, Map parameters, boolean enabled) {
        this.endpoint = endpoint;
        this.tag = tag;
        this.headers = headers;
        this.parameters = parameters;
        this.enabled = enabled;
    }
}
