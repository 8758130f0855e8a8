package com.sydalia.stil.callback;

import android.content.Context;

/**
 * Receives the three colours and the name of a chosen suggestion, together with the caller's
 * context.
 */
public interface SuggestionCallback {
    void onSuggestionChosen(final String color1, final String color2, final String color3,
                            final String simpleName, final Context orjContext);
}
