package com.ixrador.ixrador.util;

import android.content.Context;

/**
 * Holds the application context, set once by the Application in onCreate, for code that has no
 * context of its own.
 */
public final class AppContext {
    private static final AppContext instance = new AppContext();

    private Context context;

    public static AppContext getInstance() {
        return instance;
    }

    public void init(Context context) {
        // The application context is kept, never the passed activity itself, so no activity is
        // held here past its screen.
        this.context = context.getApplicationContext();
    }

    public static Context getContext() {
        // Null until init has run.
        return instance.context;
    }
}
