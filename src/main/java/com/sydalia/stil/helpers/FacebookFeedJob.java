/*
 * Fetches the newest post of one page feed through the Graph API and passes its id, message, link
 * and picture to a suggestion callback, together with the caller's context. A single static access
 * token is built on first use and reused by every later call. The request runs asynchronously, so
 * fetchNewsfeed returns at once and the callback fires later. The callback runs only when the feed
 * holds at least one post with all four fields; any failure is only logged.
 */
package com.sydalia.stil.helpers;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONArray;

public class FacebookFeedJob {
    
    protected static AccessToken facebookSession;
    
    /**
     * Builds the token only while the field is null, so every later call keeps the first token.
     */
    protected static void initSession() {
        if (facebookSession == null) {
            facebookSession = new AccessToken("YOUR_FACEBOOK_ACCESS_TOKEN",
                        "YOUR_FACEBOOK_APP_ID", "stilcombins", null, null, AccessTokenSource.FACEBOOK_APPLICATION_SERVICE, null, null);
        }
    }
    
    public static void fetchNewsfeed(final com.sydalia.stil.callback.SuggestionCallback callback, final Context context) {
        initSession();
        GraphRequest request = GraphRequest.newGraphPathRequest(facebookSession, "stilcombins/feed", new GraphRequest.Callback() {
            
            @Override
            public void onCompleted(GraphResponse response) {
                try {
                    JSONArray data = response.getJSONObject().getJSONArray("data");
                    if (data != null && data.length() > 0) {
                        // Only the first entry of data is read. getJSONArray and getString throw
                        // when a key is absent, so a missing data array, or a post without a link
                        // or picture, ends in the log line below and the callback is not called.
                        callback.onSuggestionChosen(data.getJSONObject(0).getString("id"), data.getJSONObject(0).getString("message"),
                            data.getJSONObject(0).getString("link"), data.getJSONObject(0).getString("picture"), context);
                    }
                } catch (Exception e) {
                    Log.d("ERROR", "Unable to do facebook page newsfeed job!: " + e.getMessage());
                }
            }
        });
        
        Bundle parameters = new Bundle();
        // These fields match the four keys read in onCompleted, and the response carries only the
        // fields asked for here.
        parameters.putString("fields", "id,message,picture,link");
        request.setParameters(parameters);
        request.executeAsync();

    }
    
}
