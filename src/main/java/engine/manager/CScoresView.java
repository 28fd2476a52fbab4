/*
 * Shows the player's best score as one line of text in a custom view with a minimum size.
 */
package engine.manager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/** The high-scores dialog's view: "Best: N" from the saved "bestScore", in the theme's text colour. */
public class CScoresView extends View {
	public String text;
	Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CScoresView(Context context) {
		super(context);
		// Read once here, so a new best score shows only in a newly built view; the value is 0
		// when nothing is saved.
		text = "Best: " + context.getSharedPreferences("MySaveFile1", Context.MODE_PRIVATE).getInt("bestScore", 0);
		// Takes the theme's primary text colour, or white when it has none, then recycles the
		// array as TypedArray requires.
		TypedArray a = context.obtainStyledAttributes(new int[] { android.R.attr.textColorPrimary });
		paint.setColor(a.getColor(0, Color.WHITE));
		a.recycle();
		paint.setTextSize(24);
		setMinimumWidth(240);
		setMinimumHeight(60);
	}

	protected void onDraw(Canvas canvas) {
		canvas.drawText(text, 20, 40, paint);
	}
}
