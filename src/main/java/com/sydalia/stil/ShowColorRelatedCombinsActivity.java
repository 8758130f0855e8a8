/*
 * Builds the related-palettes list for the colour in the TAKEN_COLOR extra: palettes come from
 * SuggestionManager using the default preferences, each gets its background loaded for the genders
 * read from the same preferences, and only then is the adapter set.
 */
package com.sydalia.stil;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.sydalia.stil.adapter.SuggestionAdapter;
import com.sydalia.stil.helpers.StilUiHelper;
import com.sydalia.stil.loader.SuggestionManager;
import com.sydalia.stil.model.Gender;
import com.sydalia.stil.model.Palette;

import java.util.List;

/**
 * Lists the palettes that fit the season and hold a colour close to the taken one, as outfit
 * pictures; the adapter opens buying for a tapped one.
 */
public class ShowColorRelatedCombinsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.color_related_combins_layout);
		StilUiHelper.setActionBarTitle(getActionBar(), getString(R.string.app_related_combins_name));
		ListView list = (ListView) findViewById(R.id.relatedCombinsList);
		StilUiHelper.setListBackground(this, list, R.drawable.background);

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// A missing extra passes 0 as the colour.
		List<Palette> palettes = SuggestionManager.getRelatedSuggestions(prefs, getResources(), getAssets(),
				getIntent().getIntExtra("TAKEN_COLOR", 0));
		Gender[] genders = SuggestionManager.getGenders(prefs, getResources());
		// Every background is loaded here, before the adapter is created.
		for (Palette palette : palettes) {
			palette.loadBackground(getAssets(), getBaseContext(), genders);
		}
		// Set before the adapter so an empty result shows the no-combinations text instead of a
		// blank list.
		list.setEmptyView(findViewById(R.id.txtNoRelatedCombins));
		list.setAdapter(new SuggestionAdapter(palettes, getAssets(), this, getResources(), this));
	}
}
