/*
 * Robolectric tests that click through the buying, taken-colour, related-palette, manual and
 * quick-tour screens. They check which activity each screen starts, which result it sets and
 * whether it finishes. TAKEN_COLOR travels as an ARGB int, while SHIRT_COLOR and the other
 * clothing colours travel as "#RRGGBB" strings. The intent each screen starts is handed to the
 * next screen, so the chain from taken colour to palettes to buying runs as in the app. Tour pages
 * are looked up through findVisible, because the pager also keeps neighbouring pages as children.
 */
package com.sydalia.stil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sydalia.stil.helpers.StilUiHelper;
import com.sydalia.stil.model.ImageSource;
import com.sydalia.stil.quciktour.ScreenSlidePagerActivity;

import fr.ganfra.materialspinner.MaterialSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** Buying, the taken colour and its palettes, the manual, the quick tour. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void buyingNeedsAStoreAndOpensItsUrlWithTheColour() {
        Intent intent = new Intent().putExtra("SHIRT_COLOR", "#FF0000").putExtra("PANTS_COLOR", "#000000").putExtra("SHOES_COLOR", "#FFFFFF");
        BuyClothesWithColorsActivity buy = Robolectric.buildActivity(BuyClothesWithColorsActivity.class, intent).setup().get();
        MaterialSpinner spinner = buy.findViewById(R.id.spinner_select_store);

        // With no store chosen the click starts nothing. The error text shows on the spinner only
        // after queued main-thread work runs.
        buy.findViewById(R.id.btShirtColor).performClick();
        assertNull(shadowOf(buy).getNextStartedActivity());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(buy.getString(R.string.buying_spinner_error), ((TextView) spinner.getSelectedView()).getText().toString());

        // Selection 2 opens the second URL of shopping_market_urls, with the shirt colour inserted
        // without its "#". Adapter row 0 is the hint, not a store.
        spinner.setSelection(2);
        buy.findViewById(R.id.btShirtColor).performClick();
        Intent store = shadowOf(buy).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(String.format(buy.getResources().getStringArray(R.array.shopping_market_urls)[1], "FF0000"), store.getDataString());
        assertEquals(buy.getString(R.string.select_store_hint), ((TextView) spinner.getAdapter().getView(0, null, spinner)).getText().toString());

        // Both the dismiss button and the Up item finish the screen.
        buy.findViewById(R.id.btn_buying_dismiss).performClick();
        assertTrue(buy.isFinishing());
        BuyClothesWithColorsActivity up = Robolectric.buildActivity(BuyClothesWithColorsActivity.class, intent).setup().get();
        up.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(up.isFinishing());
    }

    @Test
    public void takenColourShowsItsHexAndOpensItsPalettesWhichOpenBuying() {
        Intent taken = new Intent().putExtra("TAKEN_COLOR", 0xFFFF0000);
        ShowCameraColorActivity show = Robolectric.buildActivity(ShowCameraColorActivity.class, taken).setup().get();
        // The ARGB int is shown as "#RRGGBB" with the alpha dropped.
        assertEquals("#FF0000", ((TextView) show.findViewById(R.id.txtColorHex)).getText().toString());
        // Showing palettes passes the same int on, returns RESULT_OK and finishes. Retake returns
        // RESULT_CANCELED instead.
        show.findViewById(R.id.bt_show_related).performClick();
        Intent related = shadowOf(show).getNextStartedActivity();
        assertEquals(0xFFFF0000, related.getIntExtra("TAKEN_COLOR", 0));
        assertEquals(Activity.RESULT_OK, shadowOf(show).getResultCode());
        assertTrue(show.isFinishing());

        ShowCameraColorActivity again = Robolectric.buildActivity(ShowCameraColorActivity.class, taken).setup().get();
        again.findViewById(R.id.bt_retake).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());

        ShowColorRelatedCombinsActivity palettes = Robolectric.buildActivity(ShowColorRelatedCombinsActivity.class, related).setup().get();
        ListView list = palettes.findViewById(R.id.relatedCombinsList);
        // Under default settings red has exactly one related palette. Tapping it opens buying with
        // red as the shirt colour.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        row.performClick();
        Intent buy = shadowOf(palettes).getNextStartedActivity();
        assertEquals(BuyClothesWithColorsActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("#FF0000", buy.getStringExtra("SHIRT_COLOR"));

        // A colour with no palette shows the empty text and removes the list from layout (GONE,
        // not INVISIBLE).
        ShowColorRelatedCombinsActivity none = Robolectric.buildActivity(ShowColorRelatedCombinsActivity.class,
                new Intent().putExtra("TAKEN_COLOR", 0xFF00FF00)).setup().get();
        assertEquals(View.VISIBLE, none.findViewById(R.id.txtNoRelatedCombins).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.relatedCombinsList).getVisibility());
    }

    @Test
    public void manualOpensTheQuickTourAndUpClosesIt() {
        ManualActivity manual = Robolectric.setupActivity(ManualActivity.class);
        manual.findViewById(R.id.bt_start_quick_tutorial).performClick();
        assertEquals(ScreenSlidePagerActivity.class.getName(), shadowOf(manual).getNextStartedActivity().getComponent().getClassName());
        manual.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(manual.isFinishing());
    }

    @Test
    public void quickTourHasEightPagesBackGoesOneBackSkipTurnsHintsOffAndExitCloses() {
        ScreenSlidePagerActivity tour = Robolectric.setupActivity(ScreenSlidePagerActivity.class);
        ViewPager pager = tour.findViewById(R.id.pager);
        assertEquals(8, pager.getAdapter().getCount());
        pager.setCurrentItem(7, false);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // On the last page, Back steps to the previous page instead of closing. The exit button on
        // the last page closes the tour.
        tour.onBackPressed();
        assertEquals(6, pager.getCurrentItem());
        pager.setCurrentItem(7, false);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        findVisible(pager, R.id.bt_tutorial_exit).performClick();
        assertTrue(tour.isFinishing());

        // a recreated tour keeps each page's own text
        ScreenSlidePagerActivity first = Robolectric.buildActivity(ScreenSlidePagerActivity.class).setup().recreate().get();
        ViewPager firstPager = first.findViewById(R.id.pager);
        firstPager.setCurrentItem(1, false);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(first.getString(R.string.quick_tour_text_2),
                ((TextView) findVisible(firstPager, R.id.tutorial_text)).getText().toString());
        firstPager.setCurrentItem(0, false);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Back on the first page does not close the tour, and page 0 still shows the first text.
        first.onBackPressed();
        assertFalse(first.isFinishing());
        assertEquals(first.getString(R.string.quick_tour_text_1),
                ((TextView) findVisible(firstPager, R.id.tutorial_text)).getText().toString());
        // Skip closes the tour and records the camera-screen hint as seen, so a report-only check
        // returns false.
        findVisible(firstPager, R.id.bt_skip_tutorial).performClick();
        assertTrue(first.isFinishing());
        assertFalse(StilUiHelper.checkFirstUsage(ImageSource.CAMERA_SCREEN,
                first.getSharedPreferences("stil_app_prefs", Context.MODE_PRIVATE), first.getResources(), false));
    }

    /**
     * Looks for the id on the page currently on screen, which is the child whose left edge equals
     * the pager's horizontal scroll. Gives null when no such page has a visible match.
     */
    private static View findVisible(ViewPager pager, int id) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            View found = page.findViewById(id);
            if (found != null && found.getVisibility() == View.VISIBLE && page.getLeft() == pager.getScrollX()) {
                return found;
            }
        }
        return null;
    }
}
