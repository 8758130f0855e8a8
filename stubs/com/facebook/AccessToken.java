// Stand-in (stubs/) for part of the Facebook Android SDK, whose Graph and sign-in servers cannot be had here: an access token. Only the token text is used, by graph requests.
package com.facebook;

import java.util.Collection;
import java.util.Date;

/**
 * Keeps only the token; the Facebook SDK's AccessToken also stores the other arguments.
 */
public final class AccessToken {
    final String token;

    public AccessToken(String token, String applicationId, String userId, Collection<String> permissions,
               Collection<String> declinedPermissions, AccessTokenSource source, Date expirationTime, Date lastRefreshTime) {
        this.token = token;
    }
}
