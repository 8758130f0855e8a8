// Stand-in (stubs/) for part of a showcase library: the hint's text, colours, delay and animation.
package g.a;

import android.view.animation.Animation;

public class g_2 {
    String text;
    int textBackground;
    int delay;
    Animation animation;

    public void b(String text) {
        this.text = text;
    }

    public void f(int color) {
        textBackground = color;
    }

    public void a(int color) {
    }

    public void e(boolean value) {
    }

    public void d(int delay) {
        this.delay = delay;
    }

    public void c(Animation animation) {
        this.animation = animation;
    }
}
