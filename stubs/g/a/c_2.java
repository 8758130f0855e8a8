// Stand-in (stubs/) for part of a showcase library: how the hint text is drawn.
package g.a;

public class c_2 {
    int textColor;
    int gravity;

    public void a(int color) {
        textColor = color;
    }

    public void b(int gravity) {
        this.gravity = gravity;
    }
}
