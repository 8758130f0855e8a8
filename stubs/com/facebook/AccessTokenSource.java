// Stand-in (stubs/) for part of the Facebook Android SDK, whose Graph and sign-in servers cannot be had here: where an access token came from.
package com.facebook;

/**
 * Has only this one constant; the SDK's enum lists several other token sources.
 */
public enum AccessTokenSource {
    FACEBOOK_APPLICATION_SERVICE
}
