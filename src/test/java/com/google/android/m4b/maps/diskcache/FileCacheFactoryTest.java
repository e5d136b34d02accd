/*
 * Runs the disk cache factory against a temporary folder. Opening a name writes a file with a
 * cache_ prefix, which the filter counts. Expiry selection is then checked on files with set
 * modification times, and removal deletes the cache file. All steps share one folder, and the
 * filter count runs before the four extra files are made.
 */
package com.google.android.m4b.maps.diskcache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.m4b.maps.util.TimeSource;
import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileCacheFactoryTest {

  @Rule public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void createsCacheFilesAndSelectsTheExpiredOnes() throws Exception {
    File dir = folder.getRoot();
    FileCacheFactory factory = new FileCacheFactory(dir);
    CacheFile file = factory.open("vts_1.m", true);
    file.write(new byte[] {1, 2, 3});
    file.close();
    // Three bytes written under "vts_1.m" land in "cache_vts_1.m" in the folder.
    assertEquals(3, new File(dir, "cache_vts_1.m").length());
    assertEquals(1, dir.listFiles(new FileCacheFactory.CacheFileFilter()).length);

    // This is one hour ago, far past the 60 000 ms age limit used below, so only the two old files
    // are expected back.
    long old = System.currentTimeMillis() - 3_600_000;
    File[] files = new File[4];
    String[] names = {"old.m", "old.d", "new.m", "new.d"};
    for (int i = 0; i < names.length; i++) {
      files[i] = folder.newFile(names[i]);
      files[i].setLastModified(names[i].startsWith("old") ? old : System.currentTimeMillis());
    }
    File[] expired = FileCacheFactory.selectExpiredFiles(files, 60_000, TimeSource.INSTANCE);
    assertEquals(new HashSet<>(Arrays.asList(files[0], files[1])), new HashSet<>(Arrays.asList(expired)));
    // A null array yields an empty array, not null.
    assertArrayEquals(new File[0], FileCacheFactory.selectExpiredFiles(null, 1, TimeSource.INSTANCE));

    factory.remove("vts_1.m");
    assertTrue(!new File(dir, "cache_vts_1.m").exists());
  }
}
