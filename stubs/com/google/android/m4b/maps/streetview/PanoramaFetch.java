package com.google.android.m4b.maps.streetview;

import android.location.Location;

import com.google.android.maps.model.LatLng;
import com.google.android.maps.model.StreetViewPanoramaLink;
import com.google.android.maps.model.StreetViewPanoramaLocation;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Stand-in for the panorama lookup on the imagery server, answering from panoramas.json beside
 * it (read from the project root): by id, the panorama with that id; by position, the nearest
 * panorama within the radius, or the nearest of all when no radius is asked; otherwise none.
 * Each panorama's links point the way to its neighbours. No imagery is served.
 */
final class PanoramaFetch {
    private static final String DATA = "stubs/com/google/android/m4b/maps/streetview/panoramas.json";

    private PanoramaFetch() {
    }

    /** Looks up by id when one is given, else by position; null when nothing is found. */
    static StreetViewPanoramaLocation fetch(String panoId, LatLng position, Integer radius) {
        Panorama panorama = panoId != null ? byId(panoId)
                : near(position, radius != null ? radius : Double.POSITIVE_INFINITY).stream().findFirst().orElse(null);
        if (panorama == null) {
            return null;
        }
        StreetViewPanoramaLink[] links = new StreetViewPanoramaLink[panorama.links.length];
        for (int i = 0; i < links.length; i++) {
            Panorama neighbour = byId(panorama.links[i]);
            links[i] = new StreetViewPanoramaLink(neighbour.id, panorama.measure(new LatLng(neighbour.lat, neighbour.lng))[1]);
        }
        return new StreetViewPanoramaLocation(links, new LatLng(panorama.lat, panorama.lng), panorama.id);
    }

    /** The panoramas within radius metres of the position, the nearest first. */
    static List<Panorama> near(LatLng position, double radius) {
        return Arrays.stream(panoramas()).filter(panorama -> panorama.measure(position)[0] <= radius)
                .sorted(Comparator.comparingDouble(panorama -> panorama.measure(position)[0])).collect(Collectors.toList());
    }

    private static Panorama byId(String id) {
        return Arrays.stream(panoramas()).filter(panorama -> panorama.id.equals(id)).findFirst().orElse(null);
    }

    private static Panorama[] panoramas() {
        try (Reader reader = Files.newBufferedReader(Paths.get(DATA))) {
            return new Gson().fromJson(reader, Panorama[].class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A panorama of the data file. */
    static final class Panorama {
        String id;
        double lat;
        double lng;
        String[] links;
        String description;

        /** The distance in metres to a position and the bearing to it from this panorama. */
        float[] measure(LatLng position) {
            float[] results = new float[2];
            Location.distanceBetween(lat, lng, position.a, position.b, results);
            return results;
        }
    }
}
