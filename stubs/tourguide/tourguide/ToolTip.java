// Stand-in (stubs/) for part of the TourGuide library (tourguide.tourguide), which no registry here
// serves: the hint's text, colours and enter animation.
package tourguide.tourguide;

import android.view.animation.Animation;

public class ToolTip {
    String description;
    int textColor;
    int backgroundColor;
    Animation enterAnimation;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setShadow(boolean shadow) {
    }

    /**
     * Ignored; the library places the tooltip by this gravity.
     */
    public void setGravity(int gravity) {
    }

    public void setEnterAnimation(Animation animation) {
        enterAnimation = animation;
    }
}
