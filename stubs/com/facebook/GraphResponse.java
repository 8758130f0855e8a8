// Stand-in (stubs/) for part of the Facebook Android SDK, whose Graph and sign-in servers cannot be had here: the response of a graph request.
package com.facebook;

import org.json.JSONObject;

/**
 * Has no getError(); the SDK's GraphResponse exposes a failed request's error there.
 */
public final class GraphResponse {
    private final JSONObject json;

    GraphResponse(JSONObject json) {
        this.json = json;
    }

    /** The response's JSON object, or null when the request failed. */
    public JSONObject getJSONObject() {
        return json;
    }
}
