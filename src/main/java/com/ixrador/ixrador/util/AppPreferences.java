/*
 * Reads and writes the app's settings in the default SharedPreferences, which is opened lazily on
 * first use and kept in a static field. Each typed getter and setter pairs a fixed key with a
 * default and goes through putPreference or one of the read helpers, so a key must always be
 * written and read with the same type. Dates are kept as epoch milliseconds and the news list as a
 * Gson JSON string.
 */
package com.ixrador.ixrador.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ixrador.ixrador.model.ManagedNews;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class AppPreferences {

    private static SharedPreferences prefs;

    public static boolean getHasOpenedMap() {
        return readBoolean("pref_has_opened_map", false);
    }

    public static void setHasOpenedMap(boolean hasOpenedMap) {
        putPreference("pref_has_opened_map", hasOpenedMap);
    }

    public static boolean getHasAgreedTos() {
        return readBoolean("pref_has_agreed_tos", false);
    }

    public static void setHasAgreedTos(boolean hasAgreedTos) {
        putPreference("pref_has_agreed_tos", hasAgreedTos);
    }

    /**
     * The distance is stored as a String with default "150", so callers must parse it themselves.
     */
    public static String getTaxiNotifyDistance() {
        return readString("pref_notify_taxi_distance", "150");
    }

    public static void setTaxiNotifyDistance(String taxiNotifyDistance) {
        putPreference("pref_notify_taxi_distance", taxiNotifyDistance);
    }

    public static boolean getEnableNewsPopup() {
        return readBoolean("pref_enable_news_popup", true);
    }

    public static void setEnableNewsPopup(boolean enableNewsPopup) {
        putPreference("pref_enable_news_popup", enableNewsPopup);
    }

    public static String getUserUniqueId() {
        return readString("pref_user_unique_id", "");
    }

    public static void setUserUniqueId(String uuid) {
        putPreference("pref_user_unique_id", uuid);
    }

    public static float getZoomLevel() {
        return readFloat("pref_zoom_level", 15.5F);
    }

    public static void setZoomLevel(float zoom) {
        putPreference("pref_zoom_level", zoom);
    }

    public static boolean getNotShowNextInGoKmAppDialog() {
        return readBoolean("pref_is_checked_not_show_next_in_go_km_app_dialog", false);
    }

    public static void setNotShowNextInGoKmAppDialog(boolean isChecked) {
        putPreference("pref_is_checked_not_show_next_in_go_km_app_dialog", isChecked);
    }

    public static boolean getShownReleaseNotesForVer172() {
        return readBoolean("pref_is_shown_release_notes_for_ver_172", false);
    }

    public static void setShownReleaseNotesForVer172(boolean isShownReleaseNotes) {
        putPreference("pref_is_shown_release_notes_for_ver_172", isShownReleaseNotes);
    }

    /**
     * Zero stands for "never requested", so a stored time of epoch zero also reads back as null.
     */
    public static Date getLatestNewsRequestTime() {
        long latestRequestTime = readLong("pref_latest_request_time_of_news", 0L);
        return latestRequestTime == 0 ? null : new Date(latestRequestTime);
    }

    public static void setLatestNewsRequestTime(Date datetime) {
        // The conditional yields a long, which is boxed to Long so putPreference stores it with
        // putLong.
        long time = datetime != null ? datetime.getTime() : 0;
        putPreference("pref_latest_request_time_of_news", time);
    }

    /**
     * Returns an empty list when nothing has been saved; if setNewsList was given null, Gson
     * stored the text "null" and this returns null instead.
     */
    public static List<ManagedNews> getNewsList() {
        Gson gson = new Gson();
        String json = readString("pref_news_list", null);
        if (json == null) {
            return new ArrayList<ManagedNews>();
        }
        Type type = new TypeToken<List<ManagedNews>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    public static void setNewsList(List<ManagedNews> newsList) {
        String newsListJsonString = new Gson().toJson(newsList);
        putPreference("pref_news_list", newsListJsonString);
    }

    /**
     * Dispatches on the boxed runtime type: a float argument arrives as Float and goes to
     * putFloat, and a long arrives as Long and goes to putLong. Null and any other type, such as
     * Double, throw IllegalArgumentException before anything is written.
     */
    public static void putPreference(String key, Object value) {
        if (value == null) {
            throw new IllegalArgumentException();
        }

        SharedPreferences.Editor edit = getPrefs().edit();

        if (value instanceof Integer) {
            edit.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            edit.putBoolean(key, (Boolean) value);
        } else if (value instanceof String) {
            edit.putString(key, (String) value);
        } else if (value instanceof Long) {
            edit.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            edit.putFloat(key, (Float) value);
        } else {
            throw new IllegalArgumentException();
        }

        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after this sees the new value.
        edit.apply();
    }

    /**
     * SharedPreferences throws ClassCastException if the key holds a different type, which is why
     * each key keeps one type across put and read.
     */
    public static String readString(String key, String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }

    public static boolean readBoolean(String key, boolean defaultValue) {
        return getPrefs().getBoolean(key, defaultValue);
    }

    public static long readLong(String key, long defaultValue) {
        return getPrefs().getLong(key, defaultValue);
    }

    public static float readFloat(String key, float defaultValue) {
        return getPrefs().getFloat(key, defaultValue);
    }

    private static SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(AppContext.getContext());
        }
        return prefs;
    }
}
