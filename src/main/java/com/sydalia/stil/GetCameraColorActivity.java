/*
 * Runs the camera color picker. It puts a CameraPreview into the layout, lays a CameraOverlay over
 * a separate surface view, and forces full screen brightness. The overlay is given this activity,
 * the preview, the progress layout and two theme colors. openShowCameraColor starts
 * ShowCameraColorActivity with a taken color under request code 0. When that activity returns,
 * onActivityResult resets flash or overlay state according to the result and re-enables touch,
 * flash and preview. A menu item with id 0 toggles the torch.
 */
package com.sydalia.stil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.sydalia.stil.camera.CameraPreview;
import com.sydalia.stil.overlay.CameraOverlay;
import com.sydalia.stil.helpers.StilUiHelper;
import com.sydalia.stil.model.ImageSource;

/**
 * This Activity manages the camera, touch (coordinate) and user events.
 */
public class GetCameraColorActivity extends Activity {
	protected CameraPreview cameraPreview;
	/**
	 * Progress panel toggled through showProgress and hideProgress. The same view is also handed
	 * to CameraOverlay.
	 */
	protected LinearLayout progressLayout;
	protected CameraOverlay rectangleOverlay;

	/**
	 * Shows the tutorial hint on the Camera Screen.
	 */
	private void showShowcase(int stringResourceId) {
		StilUiHelper.showTutorial(this, R.id.centerShowCase, stringResourceId,
				Gravity.BOTTOM);
	}

	public void hideProgress() {
		progressLayout.setVisibility(View.GONE);
	}

	public void showProgress() {
		progressLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Forces Android to light up the screen to its MAX.
	 */
	protected void setMaxBrightness() {
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		// 1F is the top of the 0 to 1 brightness scale of WindowManager.LayoutParams. It applies
		// only while this window is shown.
		layoutParams.screenBrightness = 1F;
		getWindow().setAttributes(layoutParams);
	}

	/**
	 * Opens the extra Activity to show the taken color to the user.
	 */
	public void openShowCameraColor(int takenColor) {
		Intent showCameraColor = new Intent(this, ShowCameraColorActivity.class);
		Bundle bundle = new Bundle();
		// The color travels as an int extra under the key TAKEN_COLOR.
		bundle.putInt("TAKEN_COLOR", takenColor);
		showCameraColor.putExtras(bundle);
		// Start the new activity for result.
		startActivityForResult(showCameraColor, 0);
	}

	@Override
	public void finish() {
		super.finish();
		// The slide animation plays on every finish path, including Up and the early exit when no
		// camera is present.
		overridePendingTransition(R.anim.slide_anim_righttoleft,
				R.anim.slide_anim_righttoleft_fromcenter);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		// Request code 0 is the one openShowCameraColor uses. RESULT_OK clears the flash state and
		// RESULT_CANCELED clears the overlay drawing. Touch, flash and preview are restarted
		// either way so the user can pick again.
		case 0:
			if (resultCode == RESULT_OK) {
				cameraPreview.clearFlashState();
			} else if (resultCode == RESULT_CANCELED) {
				rectangleOverlay.clearCanvas();
			}
			rectangleOverlay.enableTouch();
			cameraPreview.enableFlash();
			cameraPreview.startPreview();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.camera_screen_layout);
		StilUiHelper.setActionBarTitle(getActionBar(),
				getString(R.string.app_camera_activity_name));
		StilUiHelper.applyThemeToActivity(this);
		if (getActionBar() != null) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
		progressLayout = (LinearLayout) findViewById(R.id.progressLayout);
		StilUiHelper.tintProgressBar((ProgressBar) findViewById(R.id.pbHeaderProgress), getResources());
		// Is the camera available on the device?
		if (!CameraPreview.isCameraAvailable()) {
			// The error string takes a format argument, filled here with "ERROR".
			Toast.makeText(
					getBaseContext(),
					getResources().getString(R.string.camera_error_text,
							"ERROR"),
					Toast.LENGTH_LONG).show();
			// finish() only schedules the activity's end, so execution continues through the
			// remainder of onCreate.
			finish();
		}
		cameraPreview = new CameraPreview(this,
				((WindowManager) getSystemService(Context.WINDOW_SERVICE))
						.getDefaultDisplay(), getApplication());
		((FrameLayout) findViewById(R.id.camera_preview))
				.addView(cameraPreview);
		setMaxBrightness();
		// The overlay is built after the preview exists, because it receives the preview
		// reference.
		rectangleOverlay = new CameraOverlay(
				(SurfaceView) findViewById(R.id.RectangleHolderForCamera),
				this, cameraPreview, progressLayout, getResources()
						.getColor(R.color.StilColor), getResources().getColor(
						R.color.StilColor2Degree), getResources());
		// checkFirstUsage reads this private preferences file to decide whether the tutorial hint
		// anchored on centerShowCase is shown.
		SharedPreferences prefs = getSharedPreferences("stil_app_prefs",
				Context.MODE_PRIVATE);
		if (StilUiHelper.checkFirstUsage(ImageSource.CAMERA_SCREEN, prefs, getResources(), true)) {
			showShowcase(R.string.first_usage_camera_screen_text);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 0 must match case 0 in onOptionsItemSelected. The item is always shown in the
		// action bar.
		menu.add(0, 0, 0, "flash").setIcon(R.drawable.flash)
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 0:
			cameraPreview.toggleTorch();
			return true;
		case android.R.id.home:
			finish();
			return true;
		default:
			break;
		}
		return false;
	}
}
