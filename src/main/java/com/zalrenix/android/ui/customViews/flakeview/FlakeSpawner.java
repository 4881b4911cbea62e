/*
 * Background thread that waits four seconds, then builds one flake and posts it to the main thread
 * to append to the shared list. The context is held weakly; if it is gone after the wait, nothing
 * is added.
 */
package com.zalrenix.android.ui.customViews.flakeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class FlakeSpawner extends Thread {

  ArrayList<Flake> flakes;
  WeakReference<Context> contextRef;
  Bitmap bitmap;
  int screenWidth;
  int flakeWidth;

  public FlakeSpawner(Context context, ArrayList<Flake> flakes, Bitmap bitmap, int screenWidth, int flakeWidth) {
    contextRef = new WeakReference<Context>(context);
    this.bitmap = bitmap;
    this.flakes = flakes;
    this.screenWidth = screenWidth;
    this.flakeWidth = flakeWidth;
  }

  @Override
  public void run() {
    super.run();
    try {
      // An interrupt only ends the wait early and is logged; the flake is still built.
      Thread.sleep(4000L);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }

    Context context = contextRef.get();
    if (context == null) return;
    if (flakes != null) {
      if (bitmap == null || bitmap.isRecycled()) {
        bitmap = BitmapFactory.decodeResource(context.getResources(), 2131230982);
      }
      // The negative id keeps this flake's scaled bitmap cached apart from the view's first flake.
      Flake flake = Flake.create((float)screenWidth, bitmap, flakeWidth, -flakeWidth);
      // Added on the main thread, which moves and draws the list.
      new Handler(Looper.getMainLooper()).post(() -> flakes.add(flake));
    }
  }
}
