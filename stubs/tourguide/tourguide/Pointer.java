// Stand-in (stubs/) for part of the TourGuide library (tourguide.tourguide), which no registry here
// serves: the pointer at the target; the stand-in draws none.
package tourguide.tourguide;

public class Pointer {
    public void setColor(int color) {
    }

    public void setGravity(int gravity) {
    }
}
