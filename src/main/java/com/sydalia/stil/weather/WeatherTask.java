package com.sydalia.stil.weather;

import android.location.Location;
import android.os.AsyncTask;
import android.util.Base64;

import com.sydalia.stil.model2.ListItem;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.apache.commons.lang3.RandomStringUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * An IOException thrown before the response is read, such as while opening the connection, is only
 * printed, so neither callback fires.
 */
public class WeatherTask extends AsyncTask<Void, Void, Void>
{
	private WeatherCallback listener;
	private Location location;
	public WeatherTask(WeatherCallback listener, Location location)
	{
		super();
		this.listener = listener;
		this.location = location;
	}

	@Override
	protected Void doInBackground(Void... voids)
	{
		try
		{
			fetchWeather();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return null;
	}

	public void fetchWeather() throws IOException
	{
		// Set the request url
		String restUrl = System.getProperty("stil.weather.url", "https://weather-ydn-yql.media.yahoo.com/forecastrss");
		// App id at the weather service
		String appId = "YOUR_APP_ID";
		// OAuth consumer key and secret at the weather service
		String consumerKey = "YOUR_CONSUMER_KEY";
		String consumerSecret = "YOUR_CONSUMER_SECRET";

		// Set other request parameters
		long timeStamp = (new Date().getTime()/1000);
		// A fresh nonce and a timestamp in seconds are signed with every request.
		String nonce = RandomStringUtils.random(10, true, true);

		// Create the signature base string. It is important that the parameters are in alphabetical order
		List<String> parameters = new ArrayList<String>();
		// The signature must cover the query parameters as well as the oauth fields.
		parameters.add("oauth_consumer_key=" + consumerKey);
		parameters.add("oauth_nonce=" + nonce);
		parameters.add("oauth_signature_method=HMAC-SHA1");
		parameters.add("oauth_timestamp=" + timeStamp);
		parameters.add("oauth_version=1.0");
		parameters.add("lat=" + this.location.getLatitude());
		parameters.add("lon=" + this.location.getLongitude());
		parameters.add("format=json");
		// This is a plain string sort, giving format, lat, lon and then oauth_*. Values are not
		// encoded one by one; the joined list is encoded once below.
		Collections.sort(parameters);
		StringBuilder parametersList = new StringBuilder();
		for (int i = 0, l = parameters.size(); i < l; i++)
		{
			parametersList.append(((i > 0) ? "&" : "") + parameters.get(i));
		}
		// The method in the base string must match the GET set on the connection.
		String signatureString = "GET&" +
				URLEncoder.encode(restUrl, "UTF-8") + "&" +
				URLEncoder.encode(parametersList.toString(), "UTF-8");
		// Compute the signature

		String signature = null;
		try
		{
			// Get a secret key spec using the consumer secret as the key
			SecretKeySpec secret = new SecretKeySpec(((consumerSecret + "&").getBytes()), "HmacSHA1");
			// Get an hmac_sha1 instance and initialize with the signing key
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(secret);
			// Compute the hmac on the input data bytes
			byte[] bytes = mac.doFinal(signatureString.getBytes());
			// Using android specific Base64 to encode the final signature
			signature = Base64.encodeToString(bytes, Base64.NO_WRAP);
		}
		catch (Exception e)
		{
			System.err.println("Unable to append signature");
			// A signing failure ends the whole process instead of calling onError.
			System.exit(0);
		}

		// Create the authorization header
		String authorizationLine = "OAuth " +
				"oauth_consumer_key=\"" + consumerKey + "\", " +
				"oauth_nonce=\"" + nonce + "\", " +
				"oauth_timestamp=\"" + timeStamp + "\", " +
				"oauth_signature_method=\"HMAC-SHA1\", " +
				"oauth_signature=\"" + signature + "\", " +
				"oauth_version=\"1.0\"";

		// Call the REST endpoint
		// Connect to the url
		URL url = new URL(restUrl + "?lat=" + this.location.getLatitude() + "&lon=" + this.location.getLongitude() + "&format=json");
		// lat, lon and format here must equal the signed values, or the signature will not match.
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		connection.setRequestMethod("GET");
		connection.setRequestProperty("Authorization", authorizationLine);
		connection.setRequestProperty("X-Yahoo-App-Id", appId);
		connection.setRequestProperty("Content-Type", "application/json");
		try
		{
			InputStream in = connection.getInputStream();
			InputStreamReader inputStreamReader = new InputStreamReader(in);
	        BufferedReader reader = new BufferedReader(inputStreamReader);
	        // Only the first line is read, so the JSON must arrive on a single line. An empty body
	        // gives null, and parsing it ends in onError.
	        String json = reader.readLine();

	        JsonNode fullObject = new ObjectMapper().readTree(json);

	        ListItem weather = new ListItem();

	        // A missing field or a parse failure is caught below and reported through onError.
	        JsonNode condition = fullObject.get("current_observation").get("condition");
	        JsonNode temperature = condition.get("temperature");
	        JsonNode text = condition.get("text");
	        JsonNode weatherCode = condition.get("code");

	        weather.setText(text.asText());
	        weather.setCount(temperature.asInt());
	        weather.setIndex(weatherCode.asInt());

	        listener.onSuccess(weather);
		}
		catch(Exception e)
		{
			listener.onError();
		}
		// Reached after either callback, because the catch above swallows every exception.
		connection.disconnect();
	}

}
