/*
 * Sets up the start screen in a fixed order: saved locale, layout and background, the two
 * schedules read from the default preferences, then one shared listener on all five buttons. A
 * separate private preferences file decides which single first-usage hint, if any, is shown. A tap
 * first dismisses any hint, then picks and shows a new suggestion, shows the current one, or opens
 * another screen with a slide animation.
 */
package com.sydalia.stil;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.sydalia.stil.helpers.StilUiHelper;
import com.sydalia.stil.loader.SuggestionManager;
import com.sydalia.stil.model.ImageSource;

/**
 * The main screen: schedules the daily suggestion and the Facebook notifier, and opens the
 * current or next suggestion, the camera, the manual and the settings.
 */
public class SplashScreenActivity extends Activity implements OnClickListener {

	/**
	 * The first-usage sources in the order their hints are shown, one per start, with the button
	 * each hint points at and its text.
	 */
	private static final ImageSource[] HINT_SOURCES = { ImageSource.CURRENT_SUGGEST,
			ImageSource.NEXT_SUGGEST, ImageSource.CAMERA, ImageSource.MANUAL, ImageSource.PREFERENCES };
	/**
	 * Index i here, in HINT_SOURCES and in HINT_TEXTS must describe the same button, so the three
	 * arrays must keep one length and one order.
	 */
	private static final int[] HINT_BUTTONS = { R.id.bt_current_suggestion, R.id.bt_next_suggestion,
			R.id.bt_camera, R.id.bt_manual, R.id.bt_preferences };
	private static final int[] HINT_TEXTS = { R.string.first_usage_current_suggest_text,
			R.string.first_usage_next_suggest_text, R.string.first_usage_camera_text,
			R.string.first_usage_manual_text, R.string.first_usage_prefs_text };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before setContentView, so the layout is inflated after the locale is applied.
		StilUiHelper.applySavedLocale(this);
		setContentView(R.layout.splash_screen_layout);
		StilUiHelper.setLayoutBackgroundAndTheme(this,
				(LinearLayout) findViewById(R.id.splash_screen_layout), R.drawable.background);

		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// Both run on every creation of this screen, not only on first start.
		StilUiHelper.scheduleSuggestions(settings, this, getResources());
		StilUiHelper.scheduleFacebookNotifier(settings, this, getResources());

		for (int buttonId : HINT_BUTTONS) {
			findViewById(buttonId).setOnClickListener(this);
		}

		SharedPreferences prefs = getSharedPreferences("stil_app_prefs", MODE_PRIVATE);
		// Stops at the first source for which checkFirstUsage returns true, so at most one hint
		// shows per creation; if the first two return false, for example, the camera hint is the
		// one shown.
		for (int i = 0; i < HINT_SOURCES.length; i++) {
			if (StilUiHelper.checkFirstUsage(HINT_SOURCES[i], prefs, getResources(), true)) {
				StilUiHelper.showTutorial(this, HINT_BUTTONS[i], HINT_TEXTS[i], Gravity.BOTTOM);
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Runs for every button, so a hint pointing at one button is also closed by a tap on
		// another.
		StilUiHelper.dismissTutorial();
		switch (v.getId()) {
		case R.id.bt_next_suggestion:
			SuggestionManager.nextSuggestion(this,
					PreferenceManager.getDefaultSharedPreferences(getApplicationContext()),
					getResources(), getAssets());
			// The popup then shows the suggestion just picked.
		case R.id.bt_current_suggestion:
			StilUiHelper.openPopupDialog(this);
			break;
		case R.id.bt_camera:
			open(GetCameraColorActivity.class);
			break;
		case R.id.bt_manual:
			open(ManualActivity.class);
			break;
		case R.id.bt_preferences:
			open(StilPreferencesActivity.class);
			break;
		}
	}

	private void open(Class<? extends Activity> screen) {
		startActivity(new Intent(this, screen));
		overridePendingTransition(R.anim.slide_anim_lefttoright, R.anim.slide_anim_lefttoright_fromcenter);
	}
}
