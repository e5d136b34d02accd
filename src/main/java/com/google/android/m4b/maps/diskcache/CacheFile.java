package com.google.android.m4b.maps.diskcache;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A cache file backed by a {@link RandomAccessFile}. I/O exceptions are
 * propagated without being declared.
 */
public class CacheFile {

  private RandomAccessFile file;

  /**
   * A factory for {@link CacheFile}s.
   */
  public interface CacheFactory {
    /**
     * Returns a {@link CacheFile} instance backed by the file named
     * "cache_" + name.
     *
     * @param name the name of the file to open, will be used as a
     *     part of the filename
     * @param append the open mode requested by the caller
     */
    CacheFile open(String name, boolean append);

    /**
     * Remove the cache file corresponding to name.
     */
    void remove(String name);
  }

  /**
   * The mode is passed straight to RandomAccessFile, where "rw" creates a missing file. An
   * unusable path surfaces as an undeclared FileNotFoundException.
   */
  public CacheFile(File location, String mode) {
    try {
      this.file = new RandomAccessFile(location, mode);
    } catch (FileNotFoundException e) {
      throw sneakyThrow(e);
    }
  }

  public void seek(long pos) {
    try {
      file.seek(pos);
    } catch (IOException e) {
      throw sneakyThrow(e);
    }
  }

  public void write(byte[] bytes) {
    try {
      file.write(bytes);
    } catch (IOException e) {
      throw sneakyThrow(e);
    }
  }

  public void readFully(byte[] bytes) {
    try {
      // Throws an undeclared EOFException if the file ends before the array is filled.
      file.readFully(bytes);
    } catch (IOException e) {
      throw sneakyThrow(e);
    }
  }

  public void read(byte[] bytes, int offset, int length) {
    try {
      // Unlike readFully, this may fill fewer than length bytes, and the count actually read is
      // not reported.
      file.read(bytes, offset, length);
    } catch (IOException e) {
      throw sneakyThrow(e);
    }
  }

  public void writeRange(byte[] bytes, int offset, int length) {
    try {
      file.write(bytes, offset, length);
    } catch (IOException e) {
      throw sneakyThrow(e);
    }
  }

  public void sync() {
    try {
      // Forces buffered writes to the storage device before returning.
      file.getFD().sync();
    } catch (IOException e) {
      throw sneakyThrow(e);
    }
  }

  public void close() {
    try {
      file.close();
    } catch (IOException e) {
      throw sneakyThrow(e);
    }
  }

  // Rethrows the checked exception without wrapping or declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked, so nothing is checked at run time. The RuntimeException return
    // type only lets callers write "throw sneakyThrow(e)" so the compiler sees the method end.
    throw (T) thrown;
  }
}
