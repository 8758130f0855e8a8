/*
 * Feeds a ListView with palette suggestions. Each row is a single image showing the palette's
 * background drawable, and tapping it opens the clothes purchase flow for that palette. The list
 * is held by reference, so callers change it and then call notifyDataSetChanged.
 */
package com.sydalia.stil.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.sydalia.stil.R;
import com.sydalia.stil.ShowColorRelatedCombinsActivity;
import com.sydalia.stil.helpers.StilUiHelper;
import com.sydalia.stil.model.Palette;

import java.util.List;

public class SuggestionAdapter extends BaseAdapter {

    protected AssetManager assets;
    /**
     * Fetched lazily from the activity on the first getView call and reused afterwards.
     */
    protected LayoutInflater inflater;
    protected List<Palette> suggestions;
    protected ShowColorRelatedCombinsActivity activity;

    public SuggestionAdapter(List<Palette> initialSuggestions, AssetManager suggestionAssets,
                             Context context, Resources resources, ShowColorRelatedCombinsActivity activity) {
        assets = suggestionAssets;
        // The same list object the caller passed is kept, so outside additions or removals appear
        // after notifyDataSetChanged.
        suggestions = initialSuggestions;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return suggestions.size();
    }

    @Override
    public Object getItem(int position) {
        return suggestions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids do not stay tied to a palette when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (inflater == null)
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled row is reused as is; only its image and click listener are replaced below.
        if (view == null)
            view = inflater.inflate(R.layout.suggestions_list_item_layout, parent, false);
        ImageView colorView = (ImageView) view.findViewById(R.id.suggestionImageView);
        final Palette palette = suggestions.get(position);
        colorView.setImageDrawable(palette.getBackground());
        // A new listener is set on every bind so a recycled row never opens the palette it showed
        // before.
        colorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StilUiHelper.openBuyClothes(v.getContext(), palette);
            }
        });
        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
