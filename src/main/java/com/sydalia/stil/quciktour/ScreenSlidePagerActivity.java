/*
 * Shows the quick tour as eight swipeable pages. onCreate inflates the layout, sets the title and
 * theme, gives the ViewPager a ScreenSlideAdapter, and then binds the circle indicator to that
 * same pager. Each page is a TourPageFragment that is told its position. The pager field is shared
 * with onBackPressed, which moves back one page at a time instead of leaving the activity.
 */
package com.sydalia.stil.quciktour;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sydalia.stil.R;
import com.sydalia.stil.helpers.StilUiHelper;
import com.sydalia.stil.quciktour.page.TourPageFragment;
import com.viewpagerindicator.CirclePageIndicator;

public class ScreenSlidePagerActivity extends FragmentActivity {

    protected ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quicktour_activity_screen_slide);

        StilUiHelper.setActionBarTitle(getActionBar(), getString(R.string.app_quicktour_name));
        StilUiHelper.applyThemeToActivity(this);

        // Set up the ViewPager with its adapter.
        pager = (ViewPager) findViewById(R.id.pager);

        // The adapter is given the support fragment manager, which matches the androidx Fragment
        // pages it creates.
        ScreenSlideAdapter pagerAdapter = new ScreenSlideAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);

        CirclePageIndicator circlePageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        circlePageIndicator.setViewPager(pager);
    }

    @Override
    public void onBackPressed() {
        // Back is not passed to super, so on page 0 it does nothing and the tour can only close
        // through finish.
        if (pager.getCurrentItem() > 0) {
            pager.setCurrentItem(pager.getCurrentItem() - 1);
        }
    }

    @Override
    public void finish() {
        super.finish();

        // The override sits after super.finish so the slide animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.slide_anim_righttoleft, R.anim.slide_anim_righttoleft_fromcenter);
    }

    /**
     * A pager adapter that shows the eight {@link TourPageFragment} pages in
     * sequence.
     */
    private class ScreenSlideAdapter extends FragmentPagerAdapter {

        public ScreenSlideAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // setPageIndex also stores the index in the fragment's arguments, so a page the system
            // restores shows the same content.
            TourPageFragment fragment = new TourPageFragment();
            fragment.setPageIndex(position);
            return fragment;
        }

        @Override
        public int getCount() {
            // This must stay in step with TourPageFragment, whose switch has a case for each of
            // pages 0 to 7 and whose buttons depend on pages 0 and 7.
            return 8;
        }
    }

}
