package gt.labs.linlink.free;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test: `mvn -B -q test -Dtest=Launcher` starts main under Robolectric as the
 * launcher would, draws the logo's frames until the menu shows, prints what the menu shows and
 * writes its picture to target/linlink-menu.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h480dp")
public class Launcher {
	@Test
	public void start() throws Exception {
		main activity = Screen.launch();
		Screen screen = new Screen();
		screen.untilMenu(activity);
		screen.frame(activity);
		System.out.println("LinLink menu:\n" + Screen.words(activity.findViewById(R.id.menuxml)));
		File png = new File("target/linlink-menu.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			screen.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture of the screen: " + png.getAbsolutePath());
	}
}
