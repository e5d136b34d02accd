/*
 * Reads a text file from the app's assets into one string, with the file's lines joined by
 * newlines.
 */
package com.ixrador.ixrador.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class AssetReader {
    public static String readAsset(String filename) {
        StringBuilder sb = new StringBuilder();
        try (InputStream assetStream = AppContext.getContext().getAssets().open(filename);
             BufferedReader br = new BufferedReader(new InputStreamReader(assetStream))) {
            String line;
            while ((line = br.readLine()) != null) {
                // Every line, including the last, gets a trailing newline, and line terminators in
                // the file are normalised to newlines.
                sb.append(line).append("\n");
            }
        } catch (IOException e) {
            // After a read error the text read so far is returned, which is empty if the file
            // could not be opened.
            Logger.logThrowable(e);
        }
        return sb.toString();
    }
}
