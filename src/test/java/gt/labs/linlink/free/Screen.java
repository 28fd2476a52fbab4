package gt.labs.linlink.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

/**
 * Test helper, not a test: drives an activity's frames the way the device's renderer would,
 * drawing the whole window on one canvas again and again (the game keeps the canvas of its first
 * frame).
 */
public class Screen {
	public final Bitmap bitmap;
	final Canvas canvas;

	public Screen() {
		bitmap = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
	}

	/** Starts main as the launcher would. */
	public static main launch() {
		return Robolectric.buildActivity(main.class).setup().get();
	}

	/** Runs what is posted to the main thread, then draws one frame of the activity's window. */
	public void frame(Activity activity) {
		shadowOf(Looper.getMainLooper()).idle();
		activity.getWindow().getDecorView().draw(canvas);
	}

	/** Draws frames until the logo has faded into the menu; the logo shows for four seconds. */
	public void untilMenu(main activity) throws InterruptedException {
		for (int i = 0; i < 2000 && !(activity.logo.state == 3 && activity.logo.fade.state == 3); i++) {
			frame(activity);
			Thread.sleep(5);
		}
	}

	/** Draws frames until the logo view has reached the given state and its fade has ended. */
	public void until(main activity, int logoState) {
		for (int i = 0; i < 2000 && !(activity.logo.state == logoState && activity.logo.fade.state == 3); i++) {
			frame(activity);
		}
	}

	/** The words of the visible text views and buttons under a view, one a line. */
	public static String words(View view) {
		StringBuilder sb = new StringBuilder();
		if (view.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			sb.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				sb.append(words(((ViewGroup) view).getChildAt(i)));
			}
		}
		return sb.toString();
	}
}
