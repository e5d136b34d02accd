package com.google.android.m4b.maps.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RenderDriverTest {
  private final Semaphore frames = new Semaphore(0);
  private final Semaphore paints = new Semaphore(0);

  private final RenderDriver driver = new RenderDriver(RuntimeEnvironment.getApplication(),
      new RenderDriver.RenderCallback() {
        @Override
        public void onFrame() {
          frames.release();
        }

        @Override
        public void onPaintNeeded() {
          paints.release();
        }
      });

  @Test
  public void drawsWhenAskedOrAtTheDeadlineAndStopsWhenHidden() throws Exception {
    driver.start();
    assertFalse(frames.tryAcquire(100, TimeUnit.MILLISECONDS));
    driver.requestRedraw();
    assertTrue(frames.tryAcquire(2, TimeUnit.SECONDS));
    assertTrue(paints.tryAcquire());
    // The frame has handled the wake, so nothing is left waiting.
    assertTrue(driver.isIdle());

    // A deadline draws one frame once the clock reaches it, without a paint request.
    driver.scheduleAt(SystemClock.uptimeMillis() + 1000);
    assertFalse(frames.tryAcquire(100, TimeUnit.MILLISECONDS));
    SystemClock.sleep(1000);
    assertTrue(frames.tryAcquire(2, TimeUnit.SECONDS));
    assertFalse(frames.tryAcquire(100, TimeUnit.MILLISECONDS));

    // A camera change from another thread marks a paint pending and wakes the thread.
    driver.onVisibilityChanged(true, true);
    assertTrue(frames.tryAcquire(2, TimeUnit.SECONDS));
    assertTrue(driver.consumePending());
    assertFalse(driver.consumePending());

    driver.stop();
    assertTrue(driver.isIdle());
    driver.requestRedraw();
    assertFalse(frames.tryAcquire(200, TimeUnit.MILLISECONDS));
  }

  @Test
  public void lengthensTheFrameIntervalWhenFramesRunLate() {
    driver.start();
    driver.resetBudget();
    int interval = driver.renderThread.getInterval();
    // Frames that take longer than the interval leave no margin: after 20 the interval grows,
    // and the next frame is scheduled with it.
    for (int i = 0; i < 21; i++) {
      SystemClock.sleep(100);
      driver.scheduleFrame();
    }
    assertTrue(driver.renderThread.getInterval() > interval);
    driver.stop();
  }

  @Test
  public void budgetMayBeExceededOnlyFromEmpty() {
    assertTrue(driver.consumeBudget(50000));
    assertFalse(driver.consumeBudget(1));
    driver.resetBudget();
    assertTrue(driver.consumeBudget(20000));
    assertTrue(driver.consumeBudget(15000));
    assertFalse(driver.consumeBudget(1));
  }
}
