/*
 * Displays one colour passed as the int extra TAKEN_COLOR, painting a swatch with the full value
 * and printing its RGB part as hex, then offers two buttons that each finish the screen with a
 * result.
 */
package com.sydalia.stil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.sydalia.stil.helpers.StilUiHelper;

/**
 * Shows the colour taken by the camera screen. Showing its combinations ends with RESULT_OK, so
 * the camera screen keeps its frame; taking again or Back ends with RESULT_CANCELED.
 */
public class ShowCameraColorActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_camera_color_layout);
		StilUiHelper.setActionBarTitle(getActionBar(), getString(R.string.app_show_camera_color_name));
		StilUiHelper.applyThemeToActivity(this);

		// A missing extra gives 0, which shows as a transparent swatch and the text #000000.
		final int takenColor = getIntent().getIntExtra("TAKEN_COLOR", 0);
		// The swatch keeps the alpha byte while the hex text below masks it off, so 0xFFFF0000
		// prints as #FF0000, always six digits.
		findViewById(R.id.colorSwatch).setBackgroundColor(takenColor);
		((TextView) findViewById(R.id.txtColorHex)).setText(String.format("#%06X", 0xFFFFFF & takenColor));

		findViewById(R.id.bt_show_related).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ShowCameraColorActivity.this, ShowColorRelatedCombinsActivity.class);
				intent.putExtra("TAKEN_COLOR", takenColor);
				startActivity(intent);
				// Set before finish() so the caller receives it; the related screen is started
				// first.
				setResult(RESULT_OK);
				finish();
			}
		});
		findViewById(R.id.bt_retake).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_CANCELED);
				finish();
			}
		});
	}
}
