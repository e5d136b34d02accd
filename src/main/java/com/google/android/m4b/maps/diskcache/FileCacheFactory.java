package com.google.android.m4b.maps.diskcache;

import com.google.android.m4b.maps.util.TimeSource;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * Creates cache files in one directory; every file it opens or removes is named "cache_" followed
 * by the given name.
 */
public final class FileCacheFactory implements CacheFile.CacheFactory {

  public static final class CacheFileFilter implements FileFilter {

    @Override
    public boolean accept(File pathname) {
      // Accepts only regular files whose name starts with "cache_vts"; directories never match.
      return (pathname.isFile() && pathname.getName().startsWith("cache_vts"));
    }
  }

  private File cacheDir;
  private static File[] EMPTY_FILES = {};

  public FileCacheFactory(File cacheDir) {
    this.cacheDir = cacheDir;
  }

  @Override
  public CacheFile open(String name, boolean append) {
    File cacheFile = new File(cacheDir, "cache_" + name);
    // Touches the file with the current time so that opening counts as a use for age-based expiry.
    // A file that does not exist yet is created by the open that follows, not by this call.
    cacheFile.setLastModified(TimeSource.currentTimeMillis());
    return new CacheFile(cacheFile, "rw");
  }

  @Override
  public void remove(String name) {
    File cacheFile = new File(cacheDir, "cache_" + name);
    // Removing a name with no file is a no-op.
    if (cacheFile.exists()) {
      cacheFile.delete();
    }
  }

  /**
   * Selects a subset of the given array of cache files to expire. Files ending
   * in ".m" that were last modified more than {@code expiry} milliseconds ago
   * are selected. Additionally, every file sharing the base name (the name
   * without its extension) of a selected ".m" file is selected as well.
   *
   * @param files An array of File objects to select from
   * @param expiry The age after which a ".m" file expires
   * @param now A time source; the current time is read from {@link TimeSource}
   *
   * @return An array of selected files, guaranteed to be non-null but possibly
   *     empty.
   */
  public static File[] selectExpiredFiles(File[] files, long expiry, TimeSource now) {
    // Null or empty input and an empty selection both return the shared EMPTY_FILES array.
    if (files == null || files.length == 0) {
      return EMPTY_FILES;
    }
    ArrayList<File> selected = new ArrayList<File>();
    for (File file : files) {
      String filename = file.getName();
      // The cutoff is strict. With expiry 60000 and a current time of 1000000, a file modified at
      // 939999 is selected and one modified at exactly 940000 is not.
      if (filename.endsWith(".m") && file.lastModified() < TimeSource.currentTimeMillis() - expiry) {
        selected.add(file);
      }
    }
    if (selected.isEmpty()) {
      return EMPTY_FILES;
    }
    HashSet<String> basenames = new HashSet<String>();
    for (File file : selected) {
      String filename = file.getName();
      // Add the filename minus the ".m" extension.
      basenames.add(filename.substring(0, filename.length() - 2));
    }
    ArrayList<File> expired = new ArrayList<File>();
    for (File file : files) {
      String filename = file.getName();
      // The base name is cut at the last dot, so an expired "tile.m" also selects "tile.d" but not
      // "tile.x.d", whose base is "tile.x". A name without a dot is compared whole.
      int lastDot = filename.lastIndexOf('.');
      if (lastDot != -1) {
        filename = filename.substring(0, lastDot);
      }
      if (basenames.contains(filename)) {
        expired.add(file);
      }
    }
    return expired.toArray(new File[expired.size()]);
  }

}
