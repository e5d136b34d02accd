package com.google.android.m4b.maps.streetview;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

/**
 * The button over the panorama that links out to the shown panorama; hidden while there is none.
 */
final class PanoramaControls {
    private final FrameLayout view;
    private final ImageButton button;

    PanoramaControls(Context context, Resources resources) {
        view = new FrameLayout(context);
        button = new ImageButton(context);
        // Pinned to the bottom-start corner, which is bottom-left in left-to-right layouts.
        view.addView(button, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        // Hidden until setVisible(true) is called.
        view.setVisibility(View.GONE);
    }

    View getView() {
        return view;
    }

    View getButton() {
        return button;
    }

    /** The button is tagged with the panorama it links to. */
    void setPanoramaId(String panoId) {
        // Only the tag changes; the button's look stays as it is.
        button.setTag(panoId);
    }

    void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
