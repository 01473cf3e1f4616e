/*
 * Base for repeating timers that post one shared tick Runnable to a Handler; subclasses supply
 * onTick and onStop.
 */
package com.sydedex.mapapi.map;

import android.os.Handler;

abstract class RepeatTimer
{
  protected int maxElapsed;
  protected int step;
  protected int elapsed;
  public boolean running;
  Handler handler;
  private Runnable tick;

  public RepeatTimer(int maxElapsed, int step)
  {
    this.elapsed = 0;

    this.running = false;

    this.handler = null;

    this.tick = new InvalidateTask(this);
    this.maxElapsed = maxElapsed;
    this.step = step;
  }

  /**
   * A new Handler binds to the calling thread's Looper, so start must run on a Looper thread;
   * calling it while already running only posts another tick.
   */
  public final void start()
  {
    if (!this.running) {
      this.handler = new Handler();
      this.running = true;
      this.elapsed = 0;
    }
    scheduleNext();
  }

  public final void stop()
  {
    this.running = false;
    this.tick.run();
  }

  /**
   * A maxElapsed of -1 means no limit. With 100 and a step of 30, elapsed goes 30, 60, 90, 120,
   * and the fourth call clears running.
   */
  protected final void advance()
  {
    this.elapsed += this.step;
    if ((this.maxElapsed != -1) && (this.elapsed > this.maxElapsed))
      this.running = false;
  }

  protected abstract void onTick();

  protected abstract void onStop();

  protected final void scheduleNext()
  {
    this.handler.post(this.tick);
  }
}
