package com.sydalia.stil.helpers;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import d.a.k;
import d.a.n;

import org.json.JSONArray;

public class FacebookFeedJob {
    
    protected static d.a.a_2 facebookSession;
    
    /**
     * The session is created once and reused by every later fetch.
     */
    protected static void initSession() {
        if (facebookSession == null) {
            facebookSession = new d.a.a_2("YOUR_FACEBOOK_ACCESS_TOKEN",
                        "YOUR_FACEBOOK_APP_ID", "stilcombins", null, null, d.a.d_2.FACEBOOK_APPLICATION_SERVICE, null, null);
        }
    }
    
    public static void fetchNewsfeed(final com.sydalia.stil.callback.SuggestionCallback callback, final Context context) {
        initSession();
        k request = k.G(facebookSession, "stilcombins/feed", new k.e_2() {
            
            @Override
            public void a(n response) {
                try {
                    JSONArray data = response.h().getJSONArray("data");
                    if (data != null && data.length() > 0) {
                        // Only the first feed entry is used. If any of the four fields is missing,
                        // an exception is thrown, it is logged, and the callback is not called.
                        callback.onSuggestionChosen(data.getJSONObject(0).getString("id"), data.getJSONObject(0).getString("message"),
                            data.getJSONObject(0).getString("link"), data.getJSONObject(0).getString("picture"), context);
                    }
                } catch (Exception e) {
                    Log.d("ERROR", "Unable to do facebook page newsfeed job!: " + e.getMessage());
                }
            }
        });
        
        Bundle parameters = new Bundle();
        // Asks for exactly the fields read in the response handler.
        parameters.putString("fields", "id,message,picture,link");
        request.W(parameters);
        request.h();

    }
    
}
