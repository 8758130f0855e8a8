/*
 * Loads palette suggestions from a text asset into per-gender lists, and hands out one current
 * suggestion at a time from a shuffled pending queue. A comma-separated list of used names kept in
 * shared preferences stops names from repeating until the queue is rebuilt. The loaded map, the
 * pending queue and the current suggestion are static, so every caller in the process shares them.
 * Each time a new suggestion is picked, its name is saved, a backup is requested and widgets are
 * told to redraw, and the widget provider reads the result back through getCurrentSuggestion.
 */
package com.sydalia.stil.loader;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.sydalia.stil.R;
import com.sydalia.stil.appwidgetprovider.StilAppWidgetProvider;
import com.sydalia.stil.backup.TheBackupAgent;
import com.sydalia.stil.helpers.SeasonSelector;
import com.sydalia.stil.model.Gender;
import com.sydalia.stil.model.Palette;
import com.sydalia.stil.model.Season;

import org.apache.commons.lang3.StringUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SuggestionManager {
    /**
     * Null until first loaded; afterwards it holds one list per Gender value, and a palette listed
     * for several genders sits in each of their lists as the same object.
     */
    private static Map<Gender, List<Palette>> suggestionsByGender;
    /**
     * Queue of palettes not yet shown in the current cycle; it is filled by refillPending and
     * drained by pickSuggestion and nextSuggestion.
     */
    private static List<Palette> pendingSuggestions = new ArrayList<>();
    /**
     * In-memory cache of the last chosen palette; when it is null, getCurrentSuggestion restores
     * it from the stored id.
     */
    private static Palette currentSuggestion = null;

    private static void ensureLoaded(AssetManager assets) {
        // The check is on the map, not its lists, so after a failed read the map of empty lists
        // still counts as loaded.
        if(suggestionsByGender != null && suggestionsByGender.size() != 0)
            return;
        loadSuggestions(assets);
    }

    private static void loadSuggestions(AssetManager assets) {
        suggestionsByGender = new HashMap<>();
        for(Gender g : Gender.values())
            suggestionsByGender.put(g, new ArrayList<Palette>());

        // Each non-comment line has the form name-seasons-genders-colors, with several seasons,
        // genders or colors joined by underscores, for example "pic-S1_S2-MALE_FEMALE-c1_c2".
        try (InputStream inputStream = assets.open("suggestion_pics_data.txt");
             BufferedReader r = new BufferedReader( new InputStreamReader(inputStream) )) {
            String line;
            while( (line = r.readLine()) != null) {
                if(line.startsWith("#"))
                    continue;

                String[] parts = line.split("-");
                String pictureName = parts[0];
                String[] seasons = parts[1].split("_");
                Season[] seasonsArr = new Season[seasons.length];
                String[] genders = parts[2].split("_");
                Gender[] gendersArr = new Gender[genders.length];
                String[] colors = parts[3].split("_");
                for(int i = 0; i < seasons.length; ++i)
                    seasonsArr[i] = Season.valueOf(seasons[i]);
                for(int i = 0; i < genders.length; ++i)
                    gendersArr[i] = Gender.valueOf(genders[i]);

                Palette palette = new Palette(
                        pictureName,
                        seasonsArr,
                        gendersArr,
                        colors
                );
                // A palette whose line lists both genders is added to the MALE and the FEMALE
                // list.
                for(Gender g : Gender.values())
                    if(Arrays.asList(gendersArr).contains(g)) {
                        suggestionsByGender.get(g).add(palette);
                    }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static Palette nextSuggestion(Context ctx, SharedPreferences sharedPreferences, Resources resources, AssetManager assets) {
        String previousSeenSugs = sharedPreferences.getString(resources.getString(R.string.used_suggestions_ids_key), null);
        Gender[] genders = getGenders(sharedPreferences, resources);
        // Cleared so the loop below runs until it has picked a palette.
        currentSuggestion = null;

        int cnt = 0;
        do {
            // An empty queue starts a new cycle, so the used-names list is reset and all palettes
            // may appear again.
            if(pendingSuggestions.isEmpty()) {
                refillPending(assets, genders);
                previousSeenSugs = "";
            } else if (previousSeenSugs != null) {
                // Removes queued palettes already shown. For example, with used "a,b" and queue
                // [b,c,d], the queue becomes [c,d].
                List<String> handledIds = Arrays.asList(previousSeenSugs.split(","));
                Iterator<Palette> pendingSugsIt = pendingSuggestions.iterator();
                while(pendingSugsIt.hasNext()) {
                    Palette candidate = pendingSugsIt.next();
                    if(handledIds.contains(candidate.getName()))
                        pendingSugsIt.remove();
                }
                if(pendingSuggestions.isEmpty())
                    refillPending(assets, genders);
            } else
                previousSeenSugs = "";

            // On the first two passes only a palette whose seasons overlap the current
            // temperature's seasons is taken. From the third pass the head of the queue is taken
            // regardless of season.
            currentSuggestion = (cnt >= 2) ?
                    pendingSuggestions.remove(0) : pickSuggestion(sharedPreferences, resources);

            ++cnt;
        } while(currentSuggestion == null);

        // The chosen name is appended, giving for example "a,b,c", or just "c" right after a
        // reset.
        String newPrevSuggestionVal =
                previousSeenSugs.equals("") ?
                        currentSuggestion.getName() :
                                previousSeenSugs+","+currentSuggestion.getName();

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(resources.getString(R.string.used_suggestions_ids_key), newPrevSuggestionVal);
        editor.putString(resources.getString(R.string.current_suggestion_id_key), currentSuggestion.getName());
        editor.apply();

        TheBackupAgent.requestBackup(ctx);
        // Broadcasts a widget update so the widget shows the new palette.
        SuggestionManager.updateWidgets(ctx);
        return currentSuggestion;
    }

    /**
     * Returns palettes for the chosen genders whose seasons overlap the current temperature's
     * seasons and that match the given color. Results are keyed by name so that a palette in both
     * gender lists appears once, and the order follows the HashMap and is unspecified.
     */
    public static List<Palette> getRelatedSuggestions(
            SharedPreferences sharedPreferences, Resources resources, AssetManager assets, int color
    ) {
        Gender[] genders = getGenders(sharedPreferences, resources);
        List<Season> temperatures = getTemperatures(sharedPreferences, resources);
        ensureLoaded(assets);

        Map<String, Palette> ret = new HashMap<>();
        for(Gender g : genders) {
            for(Palette suggestion : suggestionsByGender.get(g)) {
                if(Collections.disjoint(temperatures, Arrays.asList(suggestion.getSeasons())))
                    continue;

                if(!suggestion.matchesColor(color))
                    continue;

                if(!ret.containsKey(suggestion.getName()))
                    ret.put(suggestion.getName(), suggestion);
            }
        }

        return new ArrayList<>(ret.values());
    }

    public static Palette getCurrentSuggestion(Context ctx,
                                               SharedPreferences sharedPreferences,
                                               Resources resources,
                                               AssetManager assets) {
        if(currentSuggestion == null) {
            String previousId = sharedPreferences.getString(resources.getString(R.string.current_suggestion_id_key), null);
            // With no stored id, or an id that matches no loaded palette, a fresh suggestion is
            // picked through nextSuggestion.
            if(StringUtils.isNotEmpty(previousId)) {
                if(suggestionsByGender == null) {
                    loadSuggestions(assets);
                }
                // We might have been called from the widget and this app has not been run for
                // a while, so our suggestions are empty.
                Set<Palette> allSuggestions = new HashSet<>();
                for(Gender g : Gender.values())
                    allSuggestions.addAll(suggestionsByGender.get(g));

                for(Palette s : allSuggestions) {
                    if(s.getName().equals(previousId)) {
                        currentSuggestion = s;
                        break;
                    }
                }
                if (currentSuggestion == null)
                    return nextSuggestion(ctx, sharedPreferences, resources, assets);
                else
                    return currentSuggestion;
            } else {
                return nextSuggestion(ctx, sharedPreferences, resources, assets);
            }
        }
        return currentSuggestion;
    }

    /**
     * Maps the gender setting to the genders whose palettes may be offered; "unisex", a missing
     * value and any unknown value all give both genders.
     */
    public static Gender[] getGenders(SharedPreferences sharedPreferences, Resources resources) {
        String genderVal = sharedPreferences.getString(
                resources.getString(R.string.settings_gender_key),
                "unisex"
        );
        Gender[] genders;
        switch(genderVal) {
            case "unisex":
                genders = new Gender[]{Gender.MALE, Gender.FEMALE};
                break;
            case "male":
                genders = new Gender[]{Gender.MALE};
                break;
            case "female":
                genders = new Gender[]{Gender.FEMALE};
                break;
            default:
                genders = new Gender[]{Gender.MALE, Gender.FEMALE};
        }
        return genders;
    }

    /**
     * Takes the first queued palette whose seasons overlap the current temperature's seasons and
     * removes it from the queue. If none qualifies, the queue is cleared and null is returned, so
     * nextSuggestion refills the queue on its next pass.
     */
    private static Palette pickSuggestion(SharedPreferences sharedPreferences, Resources resources) {
        List<Season> temperatures = getTemperatures(sharedPreferences, resources);
        Iterator<Palette> pendingSuggestionsIt = pendingSuggestions.iterator();
        Palette ret = null;
        while(pendingSuggestionsIt.hasNext()) {
            Palette s = pendingSuggestionsIt.next();
            if(Collections.disjoint(temperatures, Arrays.asList(s.getSeasons())))
                continue;
            ret = s;
            pendingSuggestionsIt.remove();
            break;
        }
        if(ret == null)
            pendingSuggestions.clear();
        return ret;
    }

    private static List<Season> getTemperatures(SharedPreferences sharedPreferences, Resources resources) {
        int currentTemperature = sharedPreferences.getInt(
                resources.getString(R.string.current_temperature_id_key),
                1000
        );
        return SeasonSelector.seasonsForTemperature(currentTemperature);
    }

    /**
     * Synchronized so that concurrent refills do not add to the shared queue at the same time.
     */
    public synchronized static void refillPending(AssetManager assets, Gender[] genders) {
        if(suggestionsByGender == null)
            loadSuggestions(assets);

        // A set, so that a palette listed under both selected genders is queued once per refill.
        Set<Palette> proposedSuggestions = new HashSet<>();
        for(Gender g : Gender.values())
            if(Arrays.asList(genders).contains(g))
                proposedSuggestions.addAll(suggestionsByGender.get(g));

        // Appends rather than replaces, so entries still in the queue stay and the whole queue is
        // then shuffled.
        pendingSuggestions.addAll(proposedSuggestions);
        System.gc();
        Collections.shuffle(pendingSuggestions);
    }

    public static void updateWidgets(Context context) {
        Intent intent = new Intent(context, StilAppWidgetProvider.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // Collects the id of every placed instance of the widget provider so that one broadcast
        // updates them all.
        int[] ids = AppWidgetManager.getInstance(
                context.getApplicationContext()
        ).getAppWidgetIds(
                new ComponentName(context.getApplicationContext(), StilAppWidgetProvider.class)
        );
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        // The broadcast reaches StilAppWidgetProvider.onUpdate, which redraws each widget from
        // getCurrentSuggestion.
        context.sendBroadcast(intent);
    }
}
