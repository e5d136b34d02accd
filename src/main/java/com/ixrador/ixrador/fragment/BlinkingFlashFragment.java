package com.ixrador.ixrador.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixrador.ixrador.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * This fragment adds "flashing item" capabilities to the {@link PageFragment}:
 * while it is started, the "flash" image switches between a filled and an empty picture.
 */
public class BlinkingFlashFragment extends PageFragment {
    /**
     * Set in onCreateView; stays null when the inflated layout has no view with id flash, and then
     * flashing never starts.
     */
    private ImageView flashView;

    private ScheduledExecutorService executor;
    private Handler handler = new Handler();

    /**
     * Builds the fragment with the same argument keys PageFragment reads, so the superclass
     * onCreateView can inflate the given layout.
     */
    public static BlinkingFlashFragment newInstance2(String title, int page, int layoutId) {
        BlinkingFlashFragment frag = new BlinkingFlashFragment();

        // Supply num input as an argument.
        Bundle args = new Bundle();
        args.putString("page_title", title);
        args.putInt("page_number", page);
        args.putInt("layout_id", layoutId);
        frag.setArguments(args);

        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater container, ViewGroup viewGroup, Bundle savedInstanceState) {
        View v =  super.onCreateView(container, viewGroup, savedInstanceState);
        flashView = (ImageView) v.findViewById(R.id.flash);
        return v;
    }

    /**
     * Flashing runs only while started and only if the layout provided a flash view.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (flashView == null) {
            return;
        }
        startFlashing();
    }
    @Override
    public void onStop() {
        super.onStop();
        stopFlashing();
    }

    /**
     * Fixed delay of 240 ms with no initial delay, so the filled image shows at once and the
     * pictures alternate every 240 ms plus run time. Each call creates a new executor and
     * overwrites the field.
     */
    private void startFlashing() {
        executor = Executors.newScheduledThreadPool(2);
        executor.scheduleWithFixedDelay(new Runnable() {
            boolean filled = true; // whether the next image shown is the filled one.
            @Override
            public void run() {
                // The executor runs on a pool thread, so the image change is posted to the
                // handler, which was created on the thread that built the fragment.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (filled) {
                            flashView.setImageDrawable(getActivity().getDrawable(R.drawable.t_picking_fill));
                        } else {
                            flashView.setImageDrawable(getActivity().getDrawable(R.drawable.t_picking_empty));
                        }
                        // The flag lives in the scheduled task and is touched only inside posted
                        // runnables, so every toggle happens on the handler's thread.
                        filled = !filled;
                    }
                });
            }
        }, 0, 240, TimeUnit.MILLISECONDS);
    }

    /**
     * shutdownNow stops later ticks, but runnables already posted to the handler still run once
     * more.
     */
    private void stopFlashing() {
        // flashing is not started when the layout has no flash view
        if (executor == null) {
            return;
        }
        executor.shutdownNow();
    }
}
