package com.zalrenix.android.ui.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ListView;

public class ZoomListView extends ListView {

  /**
   * Field initializers run after the super constructor, so getContext() is already available here.
   */
  private ScaleGestureDetector scaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
  private float scale = 1.f;

  private float maxScale = 3f;

  // value of scale = 1f
  private float minScale = 1f;

  // the maximum value that the content translates to the left
  private float minTranslateX = 0f;

  // the maximum value that the content translates to the top
  private float minTranslateY = 0f;

  // the measured dimensions of the view
  private float viewHeight;
  private float viewWidth;

  private float lastX;
  private float lastY;

  private int activePointerId = -1;

  private float translateX;
  private float translateY;

  public ZoomListView(Context context) {
    super(context);
  }

  public ZoomListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ZoomListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
      scale *= detector.getScaleFactor();
      // Clamps the scale to [minScale, maxScale], e.g. 2.5 * 1.5 = 3.75 becomes 3.
      scale = Math.max(minScale, Math.min(scale, maxScale));

      // The pan limits are negative. For a width of 1000 at scale 2 the limit is -1000, so
      // translateX stays in [-1000, 0] and the zoomed content keeps covering the view.
      minTranslateX = (viewWidth - viewWidth * scale);
      minTranslateY = (viewHeight - viewHeight * scale);

      invalidate();

      return true;
    }
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    canvas.save();

    // Clears any pan left over from zooming back out to 1, since the limits only change inside
    // onScale.
    if (scale == 1f) {
      translateX = 0;
      translateY = 0;
    }

    // Translating before scaling keeps the offset in screen pixels instead of scaled units.
    canvas.translate(translateX, translateY);
    canvas.scale(scale, scale);

    super.dispatchDraw(canvas);
    // Restoring undoes the translate and scale so they do not leak into later drawing on this
    // canvas.
    canvas.restore();

    // keeps redrawing every frame so that scale changes from touch events are shown
    invalidate();
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    canvas.save();

    // translate and scale the canvas in the given scale
    canvas.translate(translateX, translateY);
    canvas.scale(scale, scale);

    canvas.restore();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // These are the spec sizes, taken before super measures; onScale derives the pan limits from
    // them.
    viewWidth = View.MeasureSpec.getSize(widthMeasureSpec);
    viewHeight = View.MeasureSpec.getSize(heightMeasureSpec);

    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // The list handles its own scrolling first; the zoom and pan logic below then runs on the same
    // event.
    super.onTouchEvent(event);

    final int action = event.getAction();

    // pass event to the scaleDetector
    scaleDetector.onTouchEvent(event);

    // Masking strips the pointer index bits, so ACTION_POINTER_UP matches whichever finger lifted.
    switch (action & MotionEvent.ACTION_MASK) {
      case MotionEvent.ACTION_DOWN: {
        final float x = event.getX();
        final float y = event.getY();

        lastX = x;
        lastY = y;

        // save the ID of this pointer
        activePointerId = event.getPointerId(0);
        break;
      }

      case MotionEvent.ACTION_MOVE: {
        // find the index of the active pointer and fetch its position
        final int pointerIndex = event.findPointerIndex(activePointerId);

        final float x = event.getX(pointerIndex);
        final float y = event.getY(pointerIndex);

        // The delta is measured from the previous event of the same pointer, not from the gesture
        // start.
        final float dx = x - lastX;
        final float dy = y - lastY;

        // move the content
        translateX += dx;
        translateY += dy;

        // limit the translation to the left
        if(translateX > 0)
          translateX = 0;
          // limit the translation to the right
        else if(translateX < minTranslateX)
          translateX = minTranslateX;

        // limit the translation to the top
        if(translateY > 0)
          translateY = 0;
          // limit the translation to the bottom
        else if(translateY < minTranslateY)
          translateY = minTranslateY;

        lastX = x;
        lastY = y;

        invalidate();
        break;
      }

      case MotionEvent.ACTION_UP: {
        // -1 means no pointer is being tracked.
        activePointerId = -1;
        break;
      }

      case MotionEvent.ACTION_CANCEL: {
        activePointerId = -1;
        break;
      }

      case MotionEvent.ACTION_POINTER_UP: {
        // Extracts the index of the pointer that lifted from the action bits.
        final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        final int pointerId = event.getPointerId(pointerIndex);

        if (pointerId == activePointerId) {
          // This was our active pointer going up. Choose a new
          // active pointer and adjust accordingly.
          final int newPointerIndex = pointerIndex == 0 ? 1 : 0;

          // Rebasing the last position on the remaining finger stops the content jumping by the
          // distance between the two fingers.
          lastX = event.getX(newPointerIndex);
          lastY = event.getY(newPointerIndex);

          activePointerId = event.getPointerId(newPointerIndex);
        }
        break;
      }
    }

    // Always consuming the event keeps the rest of the gesture coming to this view.
    return true;
  }
}
