// Stand-in (stubs/) for part of the Facebook Android SDK, whose Graph and sign-in servers cannot be had here: where an access token came from.
package d.a;

public enum d_2 {
    FACEBOOK_APPLICATION_SERVICE
}
