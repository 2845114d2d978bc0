// Stand-in for the messenger's SeekBarView: a horizontal slider over 0..1 that reports to a delegate.
package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

/**
 * A bare slider that maps touch x between 12dp insets to a 0..1 progress and draws a flat track
 * with a round thumb. The real view has more drawing and options than this.
 */
public class SeekBarView extends View {

    public interface SeekBarViewDelegate {
        void onSeekBarDrag(boolean stop, float progress);

        void onSeekBarPressed(boolean pressed);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SeekBarViewDelegate delegate;
    private boolean reportChanges;
    private float progress;

    public SeekBarView(Context context) {
        super(context);
        trackPaint.setColor(Theme.getColor(Theme.key_radioBackground));
        progressPaint.setColor(Theme.getColor(Theme.key_dialogTextBlue2));
    }

    public void setDelegate(SeekBarViewDelegate delegate) {
        this.delegate = delegate;
    }

    /** With true a drag reports every move, not only where the finger lifts. */
    public void setReportChanges(boolean value) {
        reportChanges = value;
    }

    /** Moves the thumb to progress (0..1) and, when that changes it, reports it to the delegate as a finished drag. */
    public void setProgress(float value) {
        value = Math.max(0, Math.min(1, value));
        if (value == progress) {
            return;
        }
        progress = value;
        invalidate();
        if (delegate != null) {
            delegate.onSeekBarDrag(true, progress);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int thumb = AndroidUtilities.dp(12);
        float value = Math.max(0, Math.min(1, (event.getX() - thumb) / Math.max(1, getWidth() - thumb * 2)));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (delegate != null) {
                    delegate.onSeekBarPressed(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                progress = value;
                invalidate();
                if (reportChanges && delegate != null) {
                    delegate.onSeekBarDrag(false, progress);
                }
                return true;
            case MotionEvent.ACTION_UP:
                progress = value;
                invalidate();
                if (delegate != null) {
                    delegate.onSeekBarPressed(false);
                    delegate.onSeekBarDrag(true, progress);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (delegate != null) {
                    delegate.onSeekBarPressed(false);
                }
                return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int thumb = AndroidUtilities.dp(12);
        float y = getHeight() / 2f;
        float x = thumb + (getWidth() - thumb * 2) * progress;
        canvas.drawRect(thumb, y - AndroidUtilities.dp(1), getWidth() - thumb, y + AndroidUtilities.dp(1), trackPaint);
        canvas.drawRect(thumb, y - AndroidUtilities.dp(1), x, y + AndroidUtilities.dp(1), progressPaint);
        canvas.drawCircle(x, y, AndroidUtilities.dp(7), progressPaint);
    }
}
