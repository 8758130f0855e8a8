/*
 * Robolectric tests of the jobs that run without the user on a screen: suggestion rotation through
 * SuggestionManager, the daily SuggestionMakerService, the news-feed notifier served by a local
 * HTTP server, and the home-screen widget. Results are checked through preferences and Robolectric
 * shadows for broadcasts, backups, notifications and started activities.
 */
package com.sydalia.stil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;
import com.sydalia.stil.appwidgetprovider.StilAppWidgetProvider;
import com.sydalia.stil.loader.SuggestionManager;
import com.sydalia.stil.model.Palette;
import com.sydalia.stil.model.Season;
import com.sydalia.stil.service.FacebookNewsfeedNotifierService;
import com.sydalia.stil.service.SuggestionMakerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowBackupManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import replacement.GraphServer;

/** Next suggestion, the daily service, the Facebook notifier, the widget. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void nextSuggestionsAreNewFitTheSavedTemperatureAndAreKept() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // A saved temperature of 30 is expected to limit picks to palettes listing summer.
        prefs.edit().putInt(app.getString(R.string.current_temperature_id_key), 30).commit();
        // a new process: no palettes pending
        org.robolectric.util.ReflectionHelpers.setStaticField(SuggestionManager.class, "pendingSuggestions", new java.util.ArrayList<Palette>());
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < 6; i++) { // the data's six summer palettes
            Palette next = SuggestionManager.nextSuggestion(app, prefs, app.getResources(), app.getAssets());
            assertTrue(Arrays.asList(next.getSeasons()).contains(Season.SUMMER));
            // Set.add returns false on a repeat, so each of the six picks must be a new name.
            assertTrue(seen.add(next.getName()));
        }
        // The history is a comma-separated list holding six ids after six picks.
        assertEquals(6, prefs.getString(app.getString(R.string.used_suggestions_ids_key), "").split(",").length);
        // The current id is compared with palette names, so the stored ids are those names.
        assertTrue(seen.contains(prefs.getString(app.getString(R.string.current_suggestion_id_key), null)));
        // Six data-change notices, one per pick.
        assertEquals(6, ((ShadowBackupManager) org.robolectric.shadow.api.Shadow.extract(new android.app.backup.BackupManager(app))).getDataChangedCount());
        // The first broadcast sent during the picks is a widget update.
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, shadowOf(app).getBroadcastIntents().get(0).getAction());

        // "Everyone" and no saved temperature: each round gives the 14 palettes once, then the history starts again
        String historyKey = app.getString(R.string.used_suggestions_ids_key);
        // Clearing both keys, together with the empty pending list below, starts the rotation from
        // scratch.
        prefs.edit().remove(app.getString(R.string.current_temperature_id_key)).remove(historyKey).commit();
        org.robolectric.util.ReflectionHelpers.setStaticField(SuggestionManager.class, "pendingSuggestions", new java.util.ArrayList<Palette>());
        for (int round = 0; round < 10; round++) {
            Set<String> names = new HashSet<>();
            for (int i = 0; i < 14; i++) {
                names.add(SuggestionManager.nextSuggestion(app, prefs, app.getResources(), app.getAssets()).getName());
                // The history grows by one per pick, so a round's first pick sees one entry: after
                // the 14th pick of a round the history has started again rather than growing to
                // 15.
                assertEquals(i + 1, prefs.getString(historyKey, "").split(",").length);
            }
            // Fourteen distinct names in fourteen picks means no palette repeats within a round.
            assertEquals(14, names.size());
        }
    }

    @Test
    public void dailyAlarmServicePicksTheNextSuggestionAndOpensThePopup() {
        SuggestionMakerService service = Robolectric.setupService(SuggestionMakerService.class);
        // Start id 1 is the first and only start, so stopSelf(1) is allowed to stop the service.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(new Intent(), 0, 1));
        assertEquals(PopupDialogActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The pick made by the service is stored as the current suggestion.
        assertNotNull(PreferenceManager.getDefaultSharedPreferences(app).getString(app.getString(R.string.current_suggestion_id_key), null));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void notifierPostsANewPostOnceWithItsPictureAndLink() throws Exception {
        // The server is built from the rows of feed.tsv and given an access token.
        HttpServer graph = GraphServer.start(0, "YOUR_FACEBOOK_ACCESS_TOKEN", Paths.get("stubs/replacement/feed.tsv"));
        try {
            // Points the graph base URL property at the port the server actually bound.
            System.setProperty("stil.graph.url", "http://127.0.0.1:" + graph.getAddress().getPort());
            final ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
            FacebookNewsfeedNotifierService service = Robolectric.setupService(FacebookNewsfeedNotifierService.class);
            assertEquals(Service.START_NOT_STICKY, service.onStartCommand(new Intent(), 0, 1));
            // Waits until exactly one notification has been posted before reading it.
            TestSupport.await(() -> notifications.size() == 1);

            Notification posted = notifications.getNotification(1);
            assertEquals("Winter berry: plum, grey and black", posted.extras.getString(Notification.EXTRA_TEXT));
            Bitmap picture = (Bitmap) posted.extras.get(Notification.EXTRA_PICTURE);
            // The post's picture is attached at 300 by 150.
            assertEquals(300, picture.getWidth());
            assertEquals(150, picture.getHeight());
            // Tapping the notification opens the post's link.
            assertEquals("https://example.com/stil/winter", shadowOf(posted.contentIntent).getSavedIntent().getDataString());

            ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
            // A second start with the same feed: the post already notified must not be posted
            // again.
            service.onStartCommand(new Intent(), 0, 2);
            // Waits 1.5 seconds of wall time, since when nothing is posted there is no event to
            // wait for.
            long end = System.currentTimeMillis() + 1500;
            TestSupport.await(() -> System.currentTimeMillis() > end);
            assertEquals(0, notifications.size());
        } finally {
            graph.stop(0);
        }
    }

    @Test
    public void widgetShowsTheCurrentSuggestionAndOpensThePopup() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Creating the widget runs the provider, which fills the layout with the current outfit.
        int id = widgets.createWidget(StilAppWidgetProvider.class, R.layout.appwidget_layout);
        ImageView image = widgets.getViewFor(id).findViewById(R.id.imageViewSuggestion);
        Bitmap outfit = ((BitmapDrawable) image.getDrawable()).getBitmap();
        Palette current = SuggestionManager.getCurrentSuggestion(app, PreferenceManager.getDefaultSharedPreferences(app), app.getResources(), app.getAssets());
        // The pixel at half width and 37 percent height of the outfit must show the first colour;
        // for a 200 by 300 bitmap that is x 100, y 111 with integer division.
        assertEquals(android.graphics.Color.parseColor(current.getFirstColor()), outfit.getPixel(outfit.getWidth() / 2, outfit.getHeight() * 37 / 100));
        image.performClick();
        assertEquals(PopupDialogActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
