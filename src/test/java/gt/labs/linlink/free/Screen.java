package gt.labs.linlink.free;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helper, not a test: drives an activity's frames the way the device's renderer would,
 * drawing the whole window on one canvas again and again.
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
		idle();
		activity.getWindow().getDecorView().draw(canvas);
	}

	/** Starts main and draws it to its menu, the logo's four seconds taken off its clock. */
	public main menu() {
		main activity = launch();
		until(activity, 1);
		activity.logo.ptime -= 4000;
		until(activity, 3);
		return activity;
	}

	/** Runs what is posted to the main thread: clicks' consequences, requests' answers. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Builds the activity that the last click started, as Android would, and lets its requests answer. */
	public static <T extends Activity> T open(Activity from, Class<T> type) {
		return host(from, type).get();
	}

	/** As open, but hands back the host's controller, to take the activity through later pauses and returns. */
	public static <T extends Activity> ActivityController<T> host(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		ActivityController<T> host = Robolectric.buildActivity(type, intent).setup();
		idle();
		return host;
	}

	public static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		idle();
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
