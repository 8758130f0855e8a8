/*
 * Shows three clothing colors from the launching intent as colored buttons. When one is tapped, it
 * opens the store chosen in a spinner through an ACTION_VIEW intent, with that color inserted into
 * the store's URL pattern. onCreate binds the store names to the spinner and wires the buttons.
 * openStoreUrl depends on the spinner positions lining up with the order of the URL array. Touch
 * drags that reach the activity scroll a vertical and a horizontal scroll view together, using the
 * last touch point kept in two fields.
 */
package com.sydalia.stil;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import com.sydalia.stil.helpers.StilUiHelper;

import fr.ganfra.materialspinner.MaterialSpinner;

public class BuyClothesWithColorsActivity extends Activity {

	protected ScrollView verticalScroll;
	protected HorizontalScrollView horizontalScroll;
	protected MaterialSpinner storeSpinner;
	/**
	 * Last finger position seen by onTouchEvent. It is set on ACTION_DOWN and advanced on each
	 * ACTION_MOVE, so each move scrolls only by its own delta.
	 */
	protected float lastTouchX;
	protected float lastTouchY;

	protected void openStoreUrl(final String color) {

		// Position 0, and anything below it, counts as no store chosen and shows an error instead.
		// For example, position 2 reads index 1 of shopping_market_urls, so that array must list
		// its URLs in the same order as the selectable entries of shopping_markets.
		int selectedItemPosition = storeSpinner.getSelectedItemPosition() - 1;
		if (selectedItemPosition < 0) {
			storeSpinner.setError(getString(R.string.buying_spinner_error));
		} else {
			// Clears an error left by an earlier tap made before a store was picked.
			storeSpinner.setError(null);
			String[] urls = getResources().getStringArray(
					R.array.shopping_market_urls);
			String url = urls[selectedItemPosition];
			// The URL entry is a format pattern, and the color loses its '#' before substitution,
			// so "#1A2B3C" goes into the URL as "1A2B3C".
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String
					.format(url, color.replace("#", "")))));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.buy_clothes_with_colors_layout);
		verticalScroll = (ScrollView) findViewById(R.id.vScroll);
		horizontalScroll = (HorizontalScrollView) findViewById(R.id.hScroll);
		StilUiHelper.setActionBarTitle(getActionBar(),
				getString(R.string.app_buy_clothes_with_colors_name));
		if (getActionBar() != null) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}

		// Bind the shopping markets to the spinner.
		storeSpinner = (MaterialSpinner) findViewById(R.id.spinner_select_store);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item,
				getResources().getStringArray(R.array.shopping_markets));
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		storeSpinner.setAdapter(adapter);

		Bundle bundle = getIntent().getExtras();

		if (bundle != null) {
			final String shirtColor = bundle.getString("SHIRT_COLOR");
			final String pantsColor = bundle.getString("PANTS_COLOR");
			final String shoesColor = bundle.getString("SHOES_COLOR");

			// If any of the three colors is missing, the method returns here, and none of the
			// buttons below, including dismiss, gets a color or a listener.
			if (shirtColor == null || pantsColor == null || shoesColor == null) {
				return;
			}

			Button shirtButton = (Button) findViewById(R.id.btShirtColor);
			// Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
			// the extras must hold color strings such as "#RRGGBB".
			shirtButton.setBackgroundColor(Color.parseColor(shirtColor));
			shirtButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Each listener captures its own final color, so every button opens the store
					// with the color it shows.
					openStoreUrl(shirtColor);
				}
			});

			Button pantsButton = (Button) findViewById(R.id.btPantsColor);
			pantsButton.setBackgroundColor(Color.parseColor(pantsColor));
			pantsButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					openStoreUrl(pantsColor);
				}
			});

			Button shoesButton = (Button) findViewById(R.id.btShoesColor);
			shoesButton.setBackgroundColor(Color.parseColor(shoesColor));
			shoesButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					openStoreUrl(shoesColor);
				}
			});
			
			Button dismissButton = (Button) findViewById(R.id.btn_buying_dismiss);
			dismissButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					BuyClothesWithColorsActivity.this.finish();
				}
			});
		}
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
		// Items other than Up return false, so the framework keeps its default handling for them.
		return false;
	}

	// Scrolls both scroll views by the distance the finger was dragged.
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The delta is the last position minus the new one. A finger moving from x=100 to x=70
		// gives scrollBy(30, ...), so the content follows the finger. Each scroll view receives
		// both offsets.
		switch (event.getAction()) {
		// The final delta is applied on lift without storing the point, because the next gesture
		// resets it on ACTION_DOWN.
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
		// Returning true for every action keeps the activity receiving the rest of the gesture
		// after ACTION_DOWN.
		return true;
	}
}
