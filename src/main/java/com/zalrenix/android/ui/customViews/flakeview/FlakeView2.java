/*
 * Animates rotating bitmaps drifting down and sideways across the view. Each size change recycles
 * old bitmaps, reseeds the list with one flake, starts a FlakeSpawner that adds a second flake
 * after a delay, and restarts an endlessly repeating ValueAnimator. Each animator tick advances
 * every flake by the wall-clock time since the previous tick and invalidates, and onDraw paints
 * each flake through a matrix rotating it about its centre. Detaching recycles the bitmaps, drops
 * the list, stops the animator and interrupts the spawner.
 */
package com.zalrenix.android.ui.customViews.flakeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.Random;

public class FlakeView2 extends View {

  int phase = 0;

  Bitmap flakeBitmap;

  Bitmap backgroundBitmap;

  ArrayList<Flake> flakes = new ArrayList<Flake>();

  ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

  long startTime;

  long lastFrameTime;

  int frameIndex = 0;

  Matrix matrix = new Matrix();

  /**
   * Kept in a field so onDetachedFromWindow can remove this same listener instance.
   */
  private ValueAnimator.AnimatorUpdateListener updateListener;

  private FlakeSpawner worker = null;

  public FlakeView2(Context context) {
    super(context);
    setUpAnimator();
  }

  public FlakeView2(Context context, AttributeSet attrs) {
    super(context, attrs);
    setUpAnimator();
  }

  private void setUpAnimator() {
    updateListener = valueAnimator -> FlakeView2.this.updateFlakes(valueAnimator);
    animator.addUpdateListener(updateListener);
    // repeat indefinitely
    animator.setRepeatCount(ValueAnimator.INFINITE);
    // The duration only paces the ticks; updateFlakes ignores the animated fraction and uses
    // elapsed time.
    animator.setDuration(2000L);
  }

  private void updateFlakes(ValueAnimator valueAnimator) {
    long currentFrameTime = System.currentTimeMillis();
    // A 16 ms gap gives 0.016 s, moving a flake 50 * 0.016 = 0.8 px sideways.
    float elapsedSeconds = (currentFrameTime - lastFrameTime) / 1000f;
    lastFrameTime = currentFrameTime;

    // The list is null after detaching, when clearBitmaps ran with clearFlakes true.
    if (flakes == null) {
      invalidate();
      return;
    }

    for (Flake flake : flakes) {
      // reverse the horizontal direction every 1000 frames
      if (flake.frameCount == 1000) {
        flake.movingLeft = !flake.movingLeft;
        flake.frameCount = 0;
      } else {
        flake.frameCount++;
      }

      if (flake.movingLeft) {
        flake.x -= flake.fallSpeed * elapsedSeconds;
      } else {
        flake.x += flake.fallSpeed * elapsedSeconds;
      }

      // Past either side edge by more than half its width, the flake turns back inward and its
      // count resets, so the next flip is a full 1000 ticks away.
      if (flake.x < 0 - (flake.width / 2)) {
        flake.frameCount = 0;
        flake.movingLeft = false;
      } else if (flake.x > getWidth() - (flake.width / 2)) {
        flake.frameCount = 0;
        flake.movingLeft = true;
      }


      // The vertical step is a random fraction of the sideways step, so fall speed varies per tick
      // between 0 and 50 px per second.
      flake.y += Math.random() * (flake.fallSpeed * elapsedSeconds);
      // Below the bottom, the flake restarts above the top at a random x in [0, view width - flake
      // width).
      if (flake.y > getHeight()) {
        flake.y = 0 - flake.height;
        flake.x = new Random().nextInt(getWidth() - flake.width);
      }

      // Spin speed is in degrees per second, between -45 and 45 as set by Flake.create.
      flake.angle += flake.spinSpeed * elapsedSeconds;
    }

    invalidate();
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    // Recycles the previous bitmaps but keeps the list object, which is emptied next.
    clearBitmaps(false);

    if (flakes != null) {
      flakes.clear();
    }

    phase = 2;

    // Taller displays get bigger flakes: 1080x2160 has ratio 2.0, over 1.7, so flakes are 1080 / 4
    // = 270 px wide instead of 216.
    double screenRatio = (getContext().getResources().getDisplayMetrics().heightPixels*1f) /
        (getContext().getResources().getDisplayMetrics().widthPixels * 1f);
    int flakeMagnitude = 5;
    if (screenRatio > 1.7) {
      flakeMagnitude = 4;
    }
    int flakeWidth = getContext().getResources().getDisplayMetrics().widthPixels / flakeMagnitude;

    if (flakes != null) {
      flakeBitmap = BitmapFactory.decodeResource(getResources(), 2131230981);

      // A bitmap cached under view width plus flake width is reused only if unrecycled; otherwise
      // the freshly decoded one is scaled and cached.
      Flake flake = Flake.create(getWidth(), flakeBitmap, flakeWidth, getWidth() + flakeWidth);
      flakes.add(flake);
    }

    // When backgroundBitmap is null or recycled, the spawner decodes its own resource.
    worker = new FlakeSpawner(getContext(), flakes, backgroundBitmap, getWidth(), flakeWidth);
    worker.start();

    animator.cancel();

    // Resetting the clock before start makes the first tick measure elapsed time from now, not
    // from the previous run.
    startTime = System.currentTimeMillis();
    lastFrameTime = startTime;
    frameIndex = 0;

    animator.start();
  }

  /**
   * Recycles the view's bitmaps and each flake's bitmap; with clearFlakes true it also drops the
   * list, so updateFlakes and onDraw stop touching flakes.
   */
  public void clearBitmaps(boolean clearFlakes) {
    Log.e("FUCK", "FlakeView clearBitmap");
    if (flakeBitmap != null) {
      flakeBitmap.recycle();
    }
    if (backgroundBitmap != null) {
      backgroundBitmap.recycle();
    }
    if (flakes != null) {
      int numFlakes = flakes.size();
      if (numFlakes > 0) {
        Flake f;
        for (int i = 0; i < numFlakes; i++) {
          f = flakes.get(i);
          f.recycle();
        }
      }

      if (clearFlakes) {
        flakes = null;
      }
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    clearBitmaps(true);
    animator.cancel();
    animator.removeUpdateListener(updateListener);
    updateListener = null;
    if (worker != null && !worker.isInterrupted()) {
      // Wakes the spawner from its delay early.
      worker.interrupt();
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    if (flakes == null) {
      return;
    }

    for (Flake flake : flakes) {
      // Skips flakes whose bitmap clearBitmaps has recycled.
      if (flake.bitmap.isRecycled()) continue;

      // Moving the centre to the origin, rotating, then shifting to (x, y) plus half the size
      // makes rotation pivot on the centre while (x, y) stays the top-left corner.
      matrix.setTranslate(-flake.width/2, -flake.height/2);
      matrix.postRotate(flake.angle);
      matrix.postTranslate(flake.width/2 + flake.x, flake.height/2 + flake.y);
      canvas.drawBitmap(flake.bitmap,matrix, null);
    }
  }
}
