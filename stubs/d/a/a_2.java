// Stand-in (stubs/) for part of the Facebook Android SDK, whose Graph and sign-in servers cannot be had here: an access token. Only the token text is used, by graph requests.
package d.a;

import java.util.Collection;
import java.util.Date;

public final class a_2 {
    final String token;

    public a_2(String token, String applicationId, String userId, Collection<String> permissions,
               Collection<String> declinedPermissions, d_2 source, Date expirationTime, Date lastRefreshTime) {
        this.token = token;
    }
}
