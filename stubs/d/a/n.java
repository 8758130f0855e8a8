// Stand-in (stubs/) for part of the Facebook Android SDK, whose Graph and sign-in servers cannot be had here: the response of a graph request.
package d.a;

import org.json.JSONObject;

public final class n {
    private final JSONObject json;

    n(JSONObject json) {
        this.json = json;
    }

    /** The response's JSON object, or null when the request failed. */
    public JSONObject h() {
        return json;
    }
}
