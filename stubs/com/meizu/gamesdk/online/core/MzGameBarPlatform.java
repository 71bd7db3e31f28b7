/* Stand-in for the Meizu game SDK (not available here): only the members the channel plugin calls. */
package com.meizu.gamesdk.online.core;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The game bar: a small floating placeholder over the activity. */
public class MzGameBarPlatform {
    private final Activity activity;
    private final TextView bar;
    private boolean shown = false;

    /**
     * The position argument is ignored in this stub, which always pins the bar to the start edge,
     * centred vertically; the Meizu SDK places its game bar by that argument.
     */
    public MzGameBarPlatform(Activity activity, int position) {
        this.activity = activity;
        bar = new TextView(activity);
        bar.setText("游戏助手");
        bar.setTextColor(Color.WHITE);
        bar.setBackgroundColor(Color.rgb(0, 120, 215));
        bar.setPadding(16, 8, 16, 8);
        bar.setVisibility(View.GONE);
    }

    public void onActivityCreate() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(bar, params);
    }

    public void onActivityResume() {
        bar.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    public void onActivityPause() {
        bar.setVisibility(View.GONE);
    }

    public void onActivityDestroy() {
        ((ViewGroup) activity.findViewById(android.R.id.content)).removeView(bar);
    }

    public void showGameBar() {
        shown = true;
        bar.setVisibility(View.VISIBLE);
    }

    public void hideGameBar() {
        shown = false;
        bar.setVisibility(View.GONE);
    }
}
