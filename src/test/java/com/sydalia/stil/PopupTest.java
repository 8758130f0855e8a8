/*
 * Runs PopupDialogActivity against a local weather server and a simulated location, checking the
 * weather line and icon, the saved temperature, the outfit colours, the ad, the buy and dismiss
 * buttons, the refused-signature path and drag scrolling.
 */
package com.sydalia.stil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.sun.net.httpserver.HttpServer;
import com.sydalia.stil.model.Palette;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;

import java.nio.file.Paths;

import replacement.WeatherServer;

/** The suggestion popup, with the weather line from the weather replacement. */
@RunWith(RobolectricTestRunner.class)
public class PopupTest {
    private HttpServer weather;

    private void startWeather(String secret) throws Exception {
        // The server answers from observations.csv and checks requests against the key and the
        // given secret; a different secret makes it refuse them.
        weather = WeatherServer.start(0, "YOUR_CONSUMER_KEY", secret, Paths.get("stubs/replacement/observations.csv"));
        // The forecast address property is pointed at the port the server bound.
        System.setProperty("stil.weather.url", "http://127.0.0.1:" + weather.getAddress().getPort() + "/forecastrss");
        // Both location permissions are granted so the popup may read the location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void stopWeather() {
        weather.stop(0);
    }

    private PopupDialogActivity openAt(Intent intent, double lat, double lon) {
        // setup() takes the popup through resume before the location below is simulated.
        PopupDialogActivity popup = Robolectric.buildActivity(PopupDialogActivity.class, intent).setup().get();
        ShadowLocationManager locations = shadowOf((LocationManager) popup.getSystemService(Context.LOCATION_SERVICE));
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lon);
        here.setTime(System.currentTimeMillis());
        locations.simulateLocation(here);
        return popup;
    }

    @Test
    public void popupComposesTheOutfitShowsTheWeatherOpensBuyingAndLoadsTheAd() throws Exception {
        startWeather("YOUR_CONSUMER_SECRET");
        final PopupDialogActivity popup = openAt(new Intent(), 41.0, 29.0);
        final TextView line = popup.findViewById(R.id.txtSuggestion);
        // The line stays empty until the weather answer arrives.
        TestSupport.await(() -> line.getText().length() > 0);

        assertEquals("Sunny", line.getText().toString());
        // the icon of the observation's condition code 34
        Bitmap icon = ((BitmapDrawable) line.getCompoundDrawables()[0]).getBitmap();
        // Condition code 34 must select drawable w34, not another icon such as w24.
        assertTrue(icon.sameAs(((BitmapDrawable) popup.getDrawable(R.drawable.w34)).getBitmap()));
        assertFalse(icon.sameAs(((BitmapDrawable) popup.getDrawable(R.drawable.w24)).getBitmap()));
        // The popup saves the observed 24 under the key the suggestion picker reads; 1000 as the
        // default makes a missing value fail.
        assertEquals(24, PreferenceManager.getDefaultSharedPreferences(popup)
                .getInt(popup.getString(R.string.current_temperature_id_key), 1000));

        Palette palette = popup.suggestionData;
        Bitmap outfit = ((BitmapDrawable) ((ImageView) popup.findViewById(R.id.suggestionImageView)).getDrawable()).getBitmap();
        // the shirt's middle wears the first colour, the trousers' middle the second (skirt: unisex uses the woman's templates)
        assertEquals(Color.parseColor(palette.getFirstColor()), outfit.getPixel(outfit.getWidth() / 2, outfit.getHeight() * 37 / 100));
        // Two thirds down the outfit: for a height of 300 that is row 200.
        assertEquals(Color.parseColor(palette.getSecondColor()), outfit.getPixel(outfit.getWidth() / 2, outfit.getHeight() * 2 / 3));

        assertEquals("Ad", ((AdView) popup.findViewById(R.id.adView)).getText().toString());

        popup.findViewById(R.id.btn_buy_clothes).performClick();
        Intent buy = shadowOf(popup).getNextStartedActivity();
        assertEquals(BuyClothesWithColorsActivity.class.getName(), buy.getComponent().getClassName());
        // The third colour goes to the buying screen as the shoes colour.
        assertEquals(palette.getThirdColor(), buy.getStringExtra("SHOES_COLOR"));

        popup.findViewById(R.id.btn_popup_dismiss).performClick();
        assertTrue(popup.isFinishing());
    }

    @Test
    public void weatherIsNotAvailableWhenTheServiceRefusesTheSignatureAndAdsCanBeTurnedOff() throws Exception {
        startWeather("ANOTHER_SECRET");
        // SHOW_ADS is passed as the string FALSE; with it the ad view is absent from the layout.
        final PopupDialogActivity popup = openAt(new Intent().putExtra("SHOW_ADS", "FALSE"), 41.0, 29.0);
        final TextView line = popup.findViewById(R.id.txtSuggestion);
        TestSupport.await(() -> line.getText().length() > 0);

        // With the signature refused, the line shows the not-available text and no icon.
        assertEquals(popup.getString(R.string.weather_info_not_availabe), line.getText().toString());
        assertNull(line.getCompoundDrawables()[0]);
        assertNull(popup.findViewById(R.id.adView));
    }

    /**
     * A 240 by 240 dp screen, so the popup's content is taller than the screen and can scroll.
     */
    @Test
    @Config(qualifiers = "w240dp-h240dp")
    public void draggingScrollsThePopup() throws Exception {
        startWeather("YOUR_CONSUMER_SECRET");
        PopupDialogActivity popup = openAt(new Intent(), 52.5, 13.4);
        popup.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
        popup.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 250, 0));
        // Down at y 300 then a move to y 250 is a 50 pixel drag upward, which must scroll the
        // content down by 50.
        assertEquals(50, popup.verticalScroll.getScrollY());
    }
}
