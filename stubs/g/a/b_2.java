// Stand-in (stubs/) for part of a showcase library: the highlight around the target.
package g.a;

public class b_2 {
    public enum a_2 {
        Circle
    }

    int color;
    boolean visible;
    a_2 shape;

    public void b(int color) {
        this.color = color;
    }

    public void a(boolean visible) {
        this.visible = visible;
    }

    public void c(a_2 shape) {
        this.shape = shape;
    }
}
