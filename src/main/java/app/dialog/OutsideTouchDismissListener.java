/*
 * Checks each touch on a dialog's window against the bounds of the content area. Touches inside
 * are left alone; for touches outside, a copy of the event is forwarded to the dialog so its own
 * outside-touch handling can run. The bounds are rebuilt on every touch from the content view's
 * position plus the left and top insets captured at construction.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Dispatches touches that occur outside the bounds of the dialog's content to the owning dialog.
 */
public final class OutsideTouchDismissListener implements View.OnTouchListener {
  public final Dialog dialog;
  public final int insetLeft;
  public final int insetTop;
  /**
   * The scaled window touch slop, read once. On older platforms it places the substitute down
   * event just beyond the window edge.
   */
  public final int touchSlop;

  public OutsideTouchDismissListener(Dialog dialog, Rect insets) {
    this.dialog = dialog;
    this.insetLeft = insets.left;
    this.insetTop = insets.top;
    this.touchSlop =
        ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    View contentView = v.findViewById(android.R.id.content);
    int dialogLeft = insetLeft + contentView.getLeft();
    int dialogRight = dialogLeft + contentView.getWidth();
    int dialogTop = insetTop + contentView.getTop();
    int dialogBottom = dialogTop + contentView.getHeight();
    // With insets of left 16 and top 24 and a 300 by 200 content view at 0,0, the bounds run from
    // (16,24) to (316,224). A touch at (10,50) is therefore outside.
    RectF dialogBounds = new RectF(dialogLeft, dialogTop, dialogRight, dialogBottom);

    if (dialogBounds.contains(event.getX(), event.getY())) {
      // Returning false leaves touches inside the content to normal view dispatch.
      return false;
    }

    // A copy is changed instead of the original event, which stays unchanged for the caller.
    MotionEvent propagatedEvent = MotionEvent.obtain(event);
    if (event.getAction() == MotionEvent.ACTION_UP) {
      // On P and above, a lift outside the content is turned into ACTION_OUTSIDE for the dialog;
      // every other action keeps its own value.
      propagatedEvent.setAction(MotionEvent.ACTION_OUTSIDE);
    }
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
      // Sends a down event just beyond the touch slop so the dialog sees it as outside.
      propagatedEvent.setAction(MotionEvent.ACTION_DOWN);
      propagatedEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
    }
    // performClick is called for each outside touch, so accessibility services register it as a
    // click.
    v.performClick();

    // The dialog's answer is returned as the result of onTouch.
    return dialog.onTouchEvent(propagatedEvent);
  }
}
