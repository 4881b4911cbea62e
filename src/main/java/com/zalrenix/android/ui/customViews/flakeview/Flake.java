/*
 * Holds one falling sprite's size, position, rotation and speeds, set by create with a random
 * start just above the top edge. Scaled bitmaps are shared through a static cache keyed by an
 * integer id, so flakes made with one id reuse a single bitmap unless it was recycled.
 */
package com.zalrenix.android.ui.customViews.flakeview;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Random;

public class Flake {

  int width;
  int height;

  int frameCount;

  boolean movingLeft;

  float x;
  float y;

  float angle;

  float fallSpeed;
  float spinSpeed;

  Bitmap bitmap;

  public static HashMap<Integer,Bitmap> bitmapCache = new HashMap<Integer, Bitmap>();

  static Flake create(float screenWidth, Bitmap src, int size, int id) {
    Flake f = new Flake();
    f.width = (int)size;
    f.height = (int)size;

    Random rand = new Random();
    int randomX = 0;
    try {
      // When screenWidth minus size is zero or negative, nextInt throws and the catch picks x in
      // [0, 2 * size) instead; width 100 with size 120 gives x below 240.
      randomX = rand.nextInt((int)screenWidth - f.width);
      f.x = randomX;
    } catch (Exception exception) {
      randomX = rand.nextInt(f.width*2);
      f.x = randomX;
    }

    f.movingLeft = randomX > (screenWidth/2);

    // Starts one full height above the top so the flake slides into view.
    f.y = 0 - f.height;
    f.fallSpeed = 50f;
    f.angle = (float) Math.random() * 180f - 90f;
    f.spinSpeed = (float) Math.random() * 90f - 45f;

    // The bitmap stays null if no unrecycled bitmap is cached under this id and src is already
    // recycled.
    if ((f.bitmap = bitmapCache.get(id)) == null || f.bitmap.isRecycled()) {
      f.bitmap = null;
      if (!src.isRecycled()) {
        f.bitmap = Bitmap.createScaledBitmap(src, f.width, f.height, true);
        bitmapCache.put(id, f.bitmap);
      }
    }

    return f;
  }

  public void recycle() {
    if (bitmap != null && !bitmap.isRecycled()) {
      bitmap.recycle();
    }
  }
}
