/*
 * Draws a ring whose geometry is recomputed from the current view size on every onDraw, with the
 * stroke and text scaled to the smaller side. The setters store their value and call
 * postInvalidate, which works from any thread. incrementProgress steps the arc one degree per call
 * until it reaches a target angle.
 */
package at.ncn.cleanboostmaster.data;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import at.ncn.cleanboostmaster.R;

/**
 * A wheel: a rim circle in the rim colour, an arc of the progress (0 to 360 degrees) in the bar
 * colour from the top, and a text in the centre. It may be driven from any thread.
 */
public class ProgressWheel extends View {

	private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private volatile String text = "";
	/**
	 * Volatile because the setters and incrementProgress may run on worker threads while onDraw
	 * reads the value on the UI thread.
	 */
	private volatile int progress = 0;

	public ProgressWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		barPaint.setStyle(Paint.Style.STROKE);
		rimPaint.setStyle(Paint.Style.STROKE);
		barPaint.setColor(getResources().getColor(R.color.bar_bg_color));
		rimPaint.setColor(getResources().getColor(R.color.rim_bg_color));
		textPaint.setColor(0xFF212121);
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float size = Math.min(getWidth(), getHeight());
		float stroke = size / 10;
		barPaint.setStrokeWidth(stroke);
		rimPaint.setStrokeWidth(stroke);
		textPaint.setTextSize(size / 6);
		// The oval is inset by half the stroke on each side so the thick stroke stays inside the
		// view. In a 200 by 100 view, size 100 and stroke 10 give left 55, top 5, right 145 and
		// bottom 95.
		oval.set((getWidth() - size + stroke) / 2, (getHeight() - size + stroke) / 2,
				(getWidth() + size - stroke) / 2, (getHeight() + size - stroke) / 2);
		canvas.drawArc(oval, 0, 360, false, rimPaint);
		// A start angle of -90 puts zero at twelve o'clock, and the sweep runs clockwise for
		// progress degrees.
		canvas.drawArc(oval, -90, progress, false, barPaint);
		// Ascent is negative, so (height - ascent - descent) / 2 places the baseline where the
		// glyphs sit vertically centred.
		canvas.drawText(text, getWidth() / 2f,
				(getHeight() - textPaint.ascent() - textPaint.descent()) / 2, textPaint);
	}

	public void setBarColor(int color) {
		barPaint.setColor(color);
		postInvalidate();
	}

	public void setRimColor(int color) {
		rimPaint.setColor(color);
		postInvalidate();
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
		postInvalidate();
	}

	public int getProgress() {
		return progress;
	}

	/**
	 * @param degrees the arc, 0 to 360
	 */
	public void setProgress(int degrees) {
		progress = degrees;
		postInvalidate();
	}

	/**
	 * Moves the arc one degree toward the angle of the given percent, and no further.
	 */
	public synchronized void incrementProgress(int percent) {
		// The percent becomes degrees by integer maths, so 25 gives 90 and 50 gives 180. Later
		// calls stop at that angle, and synchronized keeps concurrent callers from losing a step.
		if (progress < percent * 360 / 100) {
			progress++;
			postInvalidate();
		}
	}

	public void resetCount() {
		setProgress(0);
	}
}
