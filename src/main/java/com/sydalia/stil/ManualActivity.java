/*
 * Shows the manual screen with a scroll background, an Up button that closes it, and a button that
 * starts the quick tutorial through StilUiHelper.openQuickTour. finish is overridden to play the
 * same slide-out animation as the camera screen.
 */
package com.sydalia.stil;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ScrollView;

import com.sydalia.stil.helpers.StilUiHelper;

public class ManualActivity extends Activity {

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.slide_anim_righttoleft,
				R.anim.slide_anim_righttoleft_fromcenter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.manual_layout);
		StilUiHelper.setActionBarTitle(getActionBar(), getString(R.string.app_manual_name));
		StilUiHelper.setScrollBackground(this, (ScrollView) findViewById(R.id.manual_layout),
				R.drawable.background);
		if (getActionBar() != null) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
		// The activity is kept in a final local because, inside the listener, 'this' is the
		// OnClickListener.
		final Activity activity = this;
		Button bt = (Button)findViewById(R.id.bt_start_quick_tutorial);
		
		bt.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				StilUiHelper.openQuickTour(getBaseContext(), activity);
			}
		});
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		// Respond to the action bar's Up/Home button
		case android.R.id.home:
			finish();
			return true;
		default:
			break;
		}
		// Other menu items return false, so the framework keeps handling them.
		return false;
	}
	
	
}
