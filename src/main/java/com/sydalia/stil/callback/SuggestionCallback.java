package com.sydalia.stil.callback;

import android.content.Context;

/**
 * Receives a chosen post's id, message, link and picture, together with the caller's context.
 */
public interface SuggestionCallback {
    void onSuggestionChosen(final String id, final String message, final String link,
                            final String picture, final Context context);
}
