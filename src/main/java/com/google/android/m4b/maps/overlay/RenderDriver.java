package com.google.android.m4b.maps.overlay;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.m4b.maps.platform.PlatformSupport;
import com.google.android.m4b.maps.util.DeviceUtils;

/**
 * Manages the timing of repaint cycles for both on demand and continuous animations,
 * using a background thread that calls back when a frame is due.
 */
public final class RenderDriver implements RenderListener {
  public interface RenderCallback {
    /**
     * Called on the render thread when a frame is due.
     */
    void onFrame();

    /**
     * Called when a paint has been requested.
     */
    void onPaintNeeded();
  }

  private boolean pending = false;
  private boolean roundRequested;

  protected RenderThread renderThread;

  private int budget;

  private boolean continuous;
  private boolean highPriority;
  /**
   * The base interval is the shortest sleep time between frames, chosen from the device type.
   */
  private final int baseInterval;
  /**
   * The frame interval is the sleep time between each frame. This value is
   * adjusted at runtime, based on latency analysis. Its minimum value is the
   * baseInterval value.
   */
  private int frameInterval;
  private long lastTime;

  private int sampleCount;
  private int elapsedSum;
  private int targetSum;

  final RenderCallback callback;

  public RenderDriver(Context context, RenderCallback callback) {
    final boolean isTablet = context != null && DeviceUtils.isTablet(context);
    // Tablets target 30 fps and high refresh screens 60; otherwise 50. Example: 60 fps gives a
    // base interval of 16 ms.
    final int fps = isTablet ? 30 : (PlatformSupport.isHighRefresh() ? 60 : 50);
    baseInterval = 1000 / fps;
    adjustInterval(baseInterval);
    this.callback = callback;
  }

  public boolean consumeBudget(int amount) {
    int sum = amount + budget;
    // An empty budget may be exceeded once
    if (budget != 0 && sum > 35000) {
      return false;
    } else {
      budget = sum;
      return true;
    }
  }

  public void addBudget(int amount) {
    budget += amount;
  }

  public void resetBudget() {
    budget = 0;
    lastTime = SystemClock.elapsedRealtime();
  }

  public void scheduleFrame() {
    // Time since the last budget reset, plus 5 ms.
    int elapsed = (int) (SystemClock.elapsedRealtime() - lastTime) + 5;
    // Continuous animation runs at the base interval; otherwise the adaptive frame interval is
    // used.
    int fill = continuous ? baseInterval : frameInterval;
    if (highPriority) {
      fill += 500;
    }
    // 15 is the floor because setInterval ignores values of 15 or less.
    fill = Math.max(fill, 15);
    synchronized (this) {
      if (renderThread != null) {
        renderThread.getInterval();
        if (!roundRequested) {
          if (continuous) {
            renderThread.requestPaint();
          } else {
            // With a deadline set, the sleep is shortened to the time left before it.
            // Kept above 15 so setInterval does not ignore a near or passed deadline.
            fill = (int) (renderThread.getDeadline() == Long.MAX_VALUE ? fill : Math.max(16,
                renderThread.getDeadline() - SystemClock.uptimeMillis()));
          }
          renderThread.setInterval(fill);
        } else {
          // A pending redraw request wakes the thread at once instead of changing the interval.
          renderThread.wake();
          roundRequested = false;
        }
      }
    }
    // Check if we have margin to lengthen or need to shorten the interval.
    if (!highPriority && !continuous) {
      elapsedSum += elapsed;
      targetSum += fill;
      sampleCount += 1;
      if (sampleCount == 20) {
        // Keep the margin between the two thresholds.
        float margin = (targetSum - elapsedSum) / (float) targetSum;
        if (margin < 0.23000002f) {
          adjustInterval((int) (frameInterval * 1.1f));
        } else if (margin > 0.37f) {
          adjustInterval((int) (frameInterval * 0.9f));
        }
        sampleCount = 0;
        elapsedSum = 0;
        targetSum = 0;
      }
    }
  }

  /**
   * Sets the animation state for subsequent frames.
   *
   * @param isContinuous true if the animation is continuous, false if it is on demand
   */
  public void setContinuous(boolean isContinuous) {
    continuous = isContinuous;
  }

  /**
   * Sets whether the frame interval is lengthened by 500 ms.
   */
  public void setHighPriority(boolean highPriority) {
    this.highPriority = highPriority;
  }

  public synchronized void requestRedraw() {
    roundRequested = true;
    if (renderThread != null) {
      renderThread.wake();
    }
  }

  private void adjustInterval(int fill) {
    // The frame interval never drops below the base interval.
    frameInterval = Math.max(baseInterval, fill);
  }

  /** Mandated RenderListener methods */
  @Override
  public void onVisibilityChanged(boolean background, boolean roundNeeded) {
    synchronized (this) {
      if (background) {
        markPending(true);
      }
      if (renderThread != null) {
        if (roundNeeded) {
          renderThread.wake();
        }
        renderThread.requestPaint();
      }
    }
  }

  /**
   * Instantiates the rendering thread.
   */
  public void start() {
    synchronized (this) {
      renderThread = new RenderThread();
      renderThread.start();
    }
  }

  /**
   * Stops the rendering thread.
   */
  public void stop() {
    synchronized (this) {
      if (renderThread != null) {
        renderThread.stopThread();
        renderThread = null;
      }
    }
  }

  /**
   * The argument is ignored; any call marks a paint as pending.
   */
  public synchronized void markPending(boolean ignored) {
    pending = true;
  }

  public synchronized boolean consumePending() {
    boolean p = pending;
    pending = false;
    return p;
  }

  public void scheduleAt(long deadline) {
    synchronized (this) {
      if (renderThread != null) {
        renderThread.setDeadline(deadline);
      }
    }
  }

  public boolean isIdle() {
    RenderThread t;
    synchronized (this) {
      t = renderThread;
    }
    // Counts as idle when there is no thread or no wake is waiting to be handled.
    return t == null || !t.wakeFlag;
  }

  /**
   * Thread that calls {@link RenderCallback#onFrame()} when woken or when the deadline has
   * passed, checking at the current interval.
   *
   * The interval can be changed between frames.
   *
   * Call stopThread to end the thread.
   */
  final class RenderThread extends Thread {
    private volatile boolean running = true;
    private volatile int interval = baseInterval;
    private volatile boolean redrawPending = false;
    private volatile boolean wakeFlag = false;
    private long deadline = Long.MAX_VALUE;

    public RenderThread() {
      super("RenderDrive");
    }
    @Override
    public void run() {
      while (running) {
        // Sleeps again if the interval changed during the sleep, so the new interval applies
        // before a frame.
        do {
          try {
            redrawPending = false;
            Thread.sleep(interval);
          } catch (InterruptedException e) {
            // Interrupted to wake up or to change the interval.
          }
        } while (redrawPending);
        synchronized (this) {
          // A frame runs only when woken or when the deadline has passed, and the deadline is then
          // cleared.
          if (wakeFlag || deadline <= SystemClock.uptimeMillis()) {
            wakeFlag = false;
            deadline = Long.MAX_VALUE;
            callback.onFrame();
          }
        }
      }
    }

    /**
     * Immediately calls {@link RenderCallback#onFrame()}.
     */
    public synchronized void redrawNow() {
      callback.onFrame();
    }

    /**
     * Stops the thread.
     */
    public void stopThread() {
      running = false;
      // Interrupt always
      interrupt();
    }

    /**
     * Changes the interval between calls. Values of 15 ms or less are ignored.
     * If the same number is set as the old one nothing happens.
     * The call will also immediately wake the thread.
     */
    public void setInterval(int newIntervalMs) {
      // A repeated value does nothing, which avoids needless interrupts of the sleeping thread.
      if (interval == newIntervalMs || newIntervalMs <= 15) {
        return;
      }
      interval = newIntervalMs;
      redrawPending = true;
      interrupt();
    }

    /**
     * @return The current sleep interval in milliseconds.
     */
    public int getInterval() {
      return interval;
    }

    /**
     * Immediately goes into the awake state.
     */
    public void wake() {
      requestPaint();
      interrupt();
    }

    public synchronized void requestPaint() {
      if (callback != null) {
        callback.onPaintNeeded();
      }
      wakeFlag = true;
    }

    /**
     * Sets the absolute time when {@link RenderCallback#onFrame()} can be
     * called next.
     */
    public synchronized void setDeadline(long deadline) {
      this.deadline = deadline;
    }

    /**
     * @return The next time when {@link RenderCallback#onFrame()} can be called
     */
    public synchronized long getDeadline() {
      return deadline;
    }
  }
}
