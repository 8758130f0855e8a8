/*
 * Shows a suggested outfit palette as a composed template image, then fills in a weather line once
 * the location and weather lookups finish. onCreate wires the dismiss and buy buttons, builds the
 * suggestion synchronously, starts the location request, and shows or removes the ad view based on
 * the SHOW_ADS extra. The location result feeds loadWeather, whose WeatherTask callback leads to
 * showWeather or to the "not available" text. showWeather also saves the temperature to default
 * shared preferences. suggestionData is shared with the buy button, which passes it to
 * StilUiHelper.openBuyClothes.
 */
package com.sydalia.stil;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sydalia.stil.backup.TheBackupAgent;
import com.sydalia.stil.helpers.LocationFinder;
import com.sydalia.stil.helpers.LocationFinder.LocationCallback;
import com.sydalia.stil.helpers.StilUiHelper;
import com.sydalia.stil.helpers.WeatherTextMapper;
import com.sydalia.stil.image.TemplateComposer;
import com.sydalia.stil.loader.SuggestionManager;
import com.sydalia.stil.model.Gender;
import com.sydalia.stil.model.Palette;
import com.sydalia.stil.model2.ListItem;
import com.sydalia.stil.weather.WeatherCallback;
import com.sydalia.stil.weather.WeatherTask;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.apache.commons.lang3.StringUtils;

public class PopupDialogActivity extends Activity {
	protected ScrollView verticalScroll;
	protected HorizontalScrollView horizontalScroll;
	/**
	 * Set by loadSuggestion during onCreate, before any click can reach the buy button that passes
	 * it on.
	 */
	protected Palette suggestionData;
	/**
	 * Text and icon are kept in fields so the posted Runnable reads them. A later call that
	 * overwrites them before an earlier Runnable runs makes both Runnables show the newest values.
	 */
	protected String suggestionText;
	protected Drawable suggestionIcon;
	protected float lastTouchX;
	protected float lastTouchY;

	private void requestLocation() {
		LocationCallback callback = new LocationCallback() {
			@Override
			public void onLocationFound(Location location) {
				// loadWeather treats a null location as weather not available.
				loadWeather(location);
			}
		};
		new LocationFinder().requestLocation(this, callback);
	}
	

	private void saveTemperature(int temperature) {
		SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		SharedPreferences.Editor editor = sharedPref.edit();
		// The temperature is stored as an int in the default preferences, the same preferences
		// buildSuggestionData hands to SuggestionManager. apply() writes asynchronously, and a
		// backup is requested afterwards.
		editor.putInt(getResources()
				.getString(R.string.current_temperature_id_key), temperature);
		editor.apply();	
		TheBackupAgent.requestBackup(getBaseContext());
	}
	
	
	/**
	 * Loads the temperature and a weather icon using the location information
	 */
	private void loadWeather(Location location) {
		if (location == null) {
			showSuggestion(getString(R.string.weather_info_not_availabe), null);
		} else {
			WeatherCallback callback = new WeatherCallback() {
				@Override
				public void onSuccess(ListItem data) {
					showWeather(data);
				}

				@Override
				public void onError() {
					showSuggestion(
							getString(R.string.weather_info_not_availabe),
							null);
				}
			};
			// Both callbacks end in showSuggestion, which posts its update through runOnUiThread,
			// so they can be called from any thread.
			new WeatherTask(callback, location).execute();
		}

	}

	private void loadSuggestion() {
		suggestionData = buildSuggestionData();
		ImageView template = (ImageView) findViewById(R.id.suggestionImageView);
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		// The genders read from preferences go to TemplateComposer together with the palette's
		// three colors.
		Gender[] genders = SuggestionManager.getGenders(sharedPreferences, getResources());
		Drawable templateDrawable = TemplateComposer.createTemplate(suggestionData.getFirstColor(),
				suggestionData.getSecondColor(),
				suggestionData.getThirdColor(), getAssets(),
				getBaseContext(), genders);
		template.setImageDrawable(templateDrawable);
	}

	private void showSuggestion(String text, Drawable weatherDrawable) {
		this.suggestionText = text;
		this.suggestionIcon = weatherDrawable;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TextView suggestion = (TextView) findViewById(R.id.txtSuggestion);
				suggestion.setText(suggestionText);
				suggestion.setCompoundDrawablesWithIntrinsicBounds(
						suggestionIcon, null, null, null);
			}
		});
	}

	/**
	 * @return the palette of colors to suggest to the user
	 */
	protected Palette buildSuggestionData() {
		return SuggestionManager.getCurrentSuggestion(this,
				PreferenceManager.getDefaultSharedPreferences(getApplicationContext()),
				getResources(), getAssets());
	}

	/**
	 * Show the acquired weather information
	 * 
	 */
	public void showWeather(ListItem iconData) {
		Drawable weatherDrawable = null;
		String description = "";
		// A null ListItem leaves the description empty and the icon null, so the not-available
		// text is shown.
		if (iconData != null) {
			description = WeatherTextMapper.toWeatherText(this,
					iconData.getText());
			// Set the temperature
			saveTemperature(iconData.getCount());
			// Let's load the weather icon:
			try {
				// The icon is looked up by name, so index 3 gives drawable "w3". getIdentifier
				// returns 0 when nothing matches, and getDrawable then throws. The catch logs this
				// and leaves the icon null so the text still appears.
				int imageId = getResources().getIdentifier(
						"w" + iconData.getIndex(), "drawable", getPackageName());
				weatherDrawable = getResources().getDrawable(imageId);
			} catch (Exception ex) {
				Log.d("ERROR", "Could not obtain weather icon", ex);
			}
		}

		// An empty mapped description also falls back to the not-available text.
		showSuggestion(
				(StringUtils.isEmpty(description) ? getString(R.string.weather_info_not_availabe)
						: description), weatherDrawable);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.popup_window);
		verticalScroll = (ScrollView) findViewById(R.id.vScroll);
		horizontalScroll = (HorizontalScrollView) findViewById(R.id.hScroll);

		Button dismissButton = (Button) findViewById(R.id.btn_popup_dismiss);
		dismissButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				PopupDialogActivity.this.finish();
			}
		});

		Button buyClothesButton = (Button) findViewById(R.id.btn_buy_clothes);
		buyClothesButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				StilUiHelper.openBuyClothes(PopupDialogActivity.this, suggestionData);
			}
		});

		// The suggestion is loaded before the location request, so the image and suggestionData
		// exist before any weather result arrives.
		loadSuggestion();
		requestLocation();
		AdView mAdView = (AdView) findViewById(R.id.adView);
		Intent intent = getIntent();
		String showAds = intent.getStringExtra("SHOW_ADS");
		
		// Only the exact string "FALSE" removes the ad. StringUtils.equals is null-safe, so a
		// missing extra or any other value loads one.
		if(StringUtils.equals(showAds,"FALSE")){
			ViewGroup parent = (ViewGroup) mAdView.getParent();
			// The view is removed from its parent rather than hidden, so it takes no layout space.
			parent.removeView(mAdView);
		} else {
			// The request registers one test device identifier before loading.
			AdRequest.Builder requestBuilder = new AdRequest.Builder();
			requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
			mAdView.loadAd(requestBuilder.build());
		}
	}

	// Scrolls both scroll views by the distance the finger was dragged.
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Same drag handling as the buy screen. A move from y=200 to y=150 scrolls both views by
		// 50, then stores 150 so the next move uses only its own delta.
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			float newTouchX = event.getX();
			float newTouchY = event.getY();
			verticalScroll.scrollBy((int) (lastTouchX - newTouchX),
					(int) (lastTouchY - newTouchY));
			horizontalScroll.scrollBy((int) (lastTouchX - newTouchX),
					(int) (lastTouchY - newTouchY));
			break;
		case MotionEvent.ACTION_DOWN:
			lastTouchX = event.getX();
			lastTouchY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			newTouchX = event.getX();
			newTouchY = event.getY();
			verticalScroll.scrollBy((int) (lastTouchX - newTouchX),
					(int) (lastTouchY - newTouchY));
			horizontalScroll.scrollBy((int) (lastTouchX - newTouchX),
					(int) (lastTouchY - newTouchY));
			lastTouchX = newTouchX;
			lastTouchY = newTouchY;
			break;
		case MotionEvent.ACTION_CANCEL:
			break;
		default:
			break;
		}
		// Returning true for every action keeps the rest of the gesture coming to this activity.
		return true;
	}
}
