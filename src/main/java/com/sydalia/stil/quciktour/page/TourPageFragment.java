/*
 * Builds one quick tour page from its index: a text and a picture chosen by a switch, a shared
 * background image, and, on the first or last page only, a button that closes the tour.
 * onCreateView first reloads pageIndex from the arguments that setPageIndex wrote, so the switch
 * and the button checks both see the restored value.
 */
package com.sydalia.stil.quciktour.page;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sydalia.stil.R;
import com.sydalia.stil.helpers.StilUiHelper;
import com.sydalia.stil.model.ImageSource;

import java.io.IOException;

/**
 * One tour page. Its text and picture are chosen by pageIndex, which the adapter sets before the
 * view is created. It is kept in the fragment's arguments, so a page that the system restores
 * keeps it.
 */
public class TourPageFragment extends Fragment {

    /**
     * Stays 0, the first page, when neither setPageIndex nor arguments set it.
     */
    protected int pageIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        // A missing key makes getInt return 0, so a fragment with arguments but no index also
        // shows page 0.
        if (getArguments() != null)
            this.pageIndex = getArguments().getInt("pageIndex");
        // Inflate the tour page layout.
        View rootView = inflater.inflate(R.layout.quicktour_fragment_screen_slide_page, container, false);

        String tipText = "";
        // This default image is only used by case 7, which sets text but no image.
        String tipImage = "tutorial_pics/quicktour7.png";
        switch (getPageIndex()) {
            case 0:
                tipText = getActivity().getString(R.string.quick_tour_text_1);
                tipImage = "tutorial_pics/quicktour7.png";
                break;
            case 1:
                tipText = getActivity().getString(R.string.quick_tour_text_2);
                tipImage = "tutorial_pics/quicktour2.png";
                break;
            case 2:
                tipText = getActivity().getString(R.string.quick_tour_text_3);
                tipImage = "tutorial_pics/quicktour3.png";
                break;
            case 3:
                tipText = getActivity().getString(R.string.quick_tour_text_4);
                tipImage = "tutorial_pics/quicktour4.png";
                break;
            // Position 4 uses the eighth text and picture, so the page order is not the same as
            // the resource numbers.
            case 4:
                tipText = getActivity().getString(R.string.quick_tour_text_8);
                tipImage = "tutorial_pics/quicktour8.png";
                break;
            case 5:
                tipText = getActivity().getString(R.string.quick_tour_text_5);
                tipImage = "tutorial_pics/quicktour5.png";
                break;
            case 6:
                tipText = getActivity().getString(R.string.quick_tour_text_6);
                tipImage = "tutorial_pics/quicktour6.png";
                break;
            case 7:
                tipText = getActivity().getString(R.string.quick_tour_text_7);
                break;
            // Any index outside 0 to 7 falls back to the content of page 0, but it gets neither
            // button.
            default:
                tipText = getActivity().getString(R.string.quick_tour_text_1);
                tipImage = "tutorial_pics/quicktour7.png";
                break;
        }

        ((TextView) rootView.findViewById(R.id.tutorial_text)).setText(tipText);

        try {
            // Every page uses the same background asset, scaled with 1750, while the page picture
            // below uses 750.
            Drawable ds = StilUiHelper.createScaledDrawable(getActivity().getAssets().open("tutorial_pics/quicktour.png"), "", 1750, getActivity().getBaseContext());
            // setBackground only exists from Jelly Bean on, so older versions need the deprecated
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                // for older devices
                rootView.setBackgroundDrawable(ds);
            } else {
                // for newer devices
                rootView.setBackground(ds);
            }
            ds = StilUiHelper.createScaledDrawable(getActivity().getAssets().open(tipImage), "", 750, getActivity().getBaseContext());
            ((ImageView) rootView.findViewById(R.id.tutorial_image)).setImageDrawable(ds);
        } catch (IOException e) {
            // If an asset fails to open, the text is still shown. A failure on the page picture
            // keeps the background that was already set.
            e.printStackTrace();
        }

        if (this.pageIndex == 0) {

            Button bt_skip_tutorial = (Button) rootView.findViewById(R.id.bt_skip_tutorial);
            bt_skip_tutorial.setVisibility(View.VISIBLE);
            bt_skip_tutorial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skipping calls checkFirstUsage with true and then dismissTutorial before
                    // closing the activity. Finishing the activity also plays the slide animation
                    // that the activity sets in finish.
                    StilUiHelper.checkFirstUsage(ImageSource.WHOLE, getActivity().getSharedPreferences("stil_app_prefs", Context.MODE_PRIVATE), getResources(), true);
                    StilUiHelper.dismissTutorial();

                    getActivity().finish();
                }
            });

        } else if (this.pageIndex == 7) {

            Button bt_tutorial_exit = (Button) rootView.findViewById(R.id.bt_tutorial_exit);
            bt_tutorial_exit.setVisibility(View.VISIBLE);
            bt_tutorial_exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This only finishes the activity; it does not make the checkFirstUsage or
                    // dismissTutorial calls that the skip button makes.
                    getActivity().finish();
                }
            });
        }
        return rootView;
    }

    public int getPageIndex() {
        return this.pageIndex;
    }

    /**
     * The index is kept in a new Bundle that replaces any earlier arguments, so it should be set
     * before the fragment is shown.
     */
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        Bundle args = new Bundle();
        args.putInt("pageIndex", pageIndex);
        setArguments(args);
    }
}
