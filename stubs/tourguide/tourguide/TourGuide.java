// Stand-in (stubs/) for the TourGuide library (tourguide.tourguide), which no registry here serves:
// playOn shows the tooltip's text over the activity, below the target view and ringed in the
// overlay's colour, with the enter animation; a click on it or cleanUp() dismisses it.
package tourguide.tourguide;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TourGuide {
    /**
     * Only Click here; the library also has swipe techniques such as HorizontalLeft.
     */
    public enum Technique {
        Click
    }

    private final Activity activity;
    private Technique technique;
    private ToolTip toolTip = new ToolTip();
    private Overlay overlay = new Overlay();
    private TextView shown;
    private boolean dismissed;

    private TourGuide(Activity activity) {
        this.activity = activity;
    }

    public static TourGuide init(Activity activity) {
        return new TourGuide(activity);
    }

    /**
     * Returns void; the library's with, setPointer, setToolTip, setOverlay and playOn return the
     * TourGuide for chaining.
     */
    public void with(Technique technique) {
        this.technique = technique;
    }

    public void setPointer(Pointer pointer) {
    }

    public void setToolTip(ToolTip toolTip) {
        this.toolTip = toolTip;
    }

    public void setOverlay(Overlay overlay) {
        this.overlay = overlay;
    }

    public void playOn(final View target) {
        target.post(new Runnable() {
            @Override
            public void run() {
                show(target);
            }
        });
    }

    private void show(View target) {
        if (activity.isFinishing() || dismissed || shown != null) {
            return;
        }
        shown = new TextView(activity);
        shown.setText(toolTip.description);
        shown.setTextColor(toolTip.textColor);
        shown.setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setColor(toolTip.backgroundColor);
        background.setStroke(6, overlay.backgroundColor);
        shown.setBackground(background);
        shown.setPadding(24, 24, 24, 24);
        ViewGroup content = activity.findViewById(android.R.id.content);
        int[] targetAt = new int[2];
        int[] contentAt = new int[2];
        target.getLocationInWindow(targetAt);
        content.getLocationInWindow(contentAt);
        shown.setY(targetAt[1] - contentAt[1] + target.getHeight());
        if (technique == Technique.Click) {
            shown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cleanUp();
                }
            });
        }
        content.addView(shown,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (toolTip.enterAnimation != null) {
            shown.startAnimation(toolTip.enterAnimation);
        }
    }

    public void cleanUp() {
        dismissed = true;
        if (shown != null) {
            ((ViewGroup) shown.getParent()).removeView(shown);
            shown = null;
        }
    }
}
