// Stand-in (stubs/) for a showcase library: after the delay it shows the hint text over the
// activity, below the target view and ringed in the highlight colour, with the animation; a click
// on it or p() dismisses it.
package g.a;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class h {
    public enum i {
        Click
    }

    private final Activity activity;
    private i dismissOn;
    private c_2 content = new c_2();
    private g_2 sequence = new g_2();
    private b_2 highlight = new b_2();
    private TextView shown;
    private boolean dismissed;

    private h(Activity activity) {
        this.activity = activity;
    }

    public static h v(Activity activity) {
        return new h(activity);
    }

    public void F(i dismissOn) {
        this.dismissOn = dismissOn;
    }

    public void z(c_2 content) {
        this.content = content;
    }

    public void A(g_2 sequence) {
        this.sequence = sequence;
    }

    public void y(b_2 highlight) {
        this.highlight = highlight;
    }

    public void x(final View target) {
        target.postDelayed(new Runnable() {
            @Override
            public void run() {
                show(target);
            }
        }, sequence.delay);
    }

    private void show(View target) {
        if (activity.isFinishing() || dismissed || shown != null) {
            return;
        }
        shown = new TextView(activity);
        shown.setText(sequence.text);
        shown.setTextColor(content.textColor);
        shown.setGravity(content.gravity);
        GradientDrawable background = new GradientDrawable();
        background.setColor(sequence.textBackground);
        if (highlight.visible) {
            background.setStroke(6, highlight.color);
        }
        shown.setBackground(background);
        shown.setPadding(24, 24, 24, 24);
        ViewGroup content = activity.findViewById(android.R.id.content);
        int[] targetAt = new int[2];
        int[] contentAt = new int[2];
        target.getLocationInWindow(targetAt);
        content.getLocationInWindow(contentAt);
        shown.setY(targetAt[1] - contentAt[1] + target.getHeight());
        if (dismissOn == i.Click) {
            shown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    p();
                }
            });
        }
        content.addView(shown,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (sequence.animation != null) {
            shown.startAnimation(sequence.animation);
        }
    }

    public void p() {
        dismissed = true;
        if (shown != null) {
            ((ViewGroup) shown.getParent()).removeView(shown);
            shown = null;
        }
    }
}
