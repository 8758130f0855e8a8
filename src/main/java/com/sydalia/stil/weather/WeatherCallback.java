/*
 * Receives the result of a weather lookup: either the parsed conditions or a failure.
 */
package com.sydalia.stil.weather;

import com.sydalia.stil.model2.ListItem;

public interface WeatherCallback
{
	void onSuccess(ListItem weather);
	void onError();
}
