// Stand-in (stubs/) for part of the TourGuide library (tourguide.tourguide), which no registry here
// serves: the highlight around the target, here a ring of its colour around the hint.
package tourguide.tourguide;

public class Overlay {
    public enum Style {
        Circle
    }

    int backgroundColor;

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void disableClick(boolean disable) {
    }

    /**
     * Ignored here, while the library cuts the overlay around the target in the given shape.
     */
    public void setStyle(Style style) {
    }
}
