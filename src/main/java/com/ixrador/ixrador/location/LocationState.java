/*
 * Holds the pickup location the app has set, plus a paused flag. It starts cleared and with no
 * location. reset clears both the cleared flag and the location but leaves paused as it was, and
 * clearLocation drops only the location.
 */
package com.ixrador.ixrador.location;

import com.ixrador.ixrador.model.FCLocation;

public class LocationState {
    private boolean cleared = true;
    private boolean paused = false;
    private FCLocation location;

    public void reset() {
        cleared = true;
        location = null;
    }

    public boolean isCleared() {
        return cleared;
    }

    public void setCleared(boolean cleared) {
        this.cleared = cleared;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public FCLocation getLocation() {
        return location;
    }

    public void setLocation(FCLocation location) {
        this.location = location;
    }

    public void clearLocation() {
        this.location = null;
    }
}
