/*
 * Checks that SaveManager returns the given default for a missing key, holds updates back until
 * writeDataToFile, and that committed values, including a removed key, are seen through a new
 * instance over the same preferences file.
 */
package engine.manager;

import static org.junit.Assert.*;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SaveManagerTest {
	/**
	 * Each call builds a new SaveManager over the same file, so reads through a new instance show
	 * only what was committed.
	 */
	static SaveManager open() {
		SaveManager s = new SaveManager();
		s.gameStoreData = RuntimeEnvironment.getApplication().getSharedPreferences("MySaveFile1", Context.MODE_PRIVATE);
		s.editor = s.gameStoreData.edit();
		return s;
	}

	@Test
	public void savesEachTypeOnWriteAndDefaultsWhenAbsent() {
		SaveManager s = open();
		String none = "";
		// assertSame shows that the default object itself comes back when the key is absent.
		assertSame(none, s.getData("gameBoard", none));
		assertEquals(7, s.getData("bestScore", 7));

		s.updateData("gameBoard", "1,2,3");
		s.updateData("bestScore", 120);
		assertSame("nothing stored before writeDataToFile", none, s.getData("gameBoard", none));
		s.writeDataToFile();
		SaveManager again = open();
		assertEquals("1,2,3", again.getData("gameBoard", none));
		assertEquals(120, again.getData("bestScore", 0));

		again.editor.remove("gameBoard");
		again.writeDataToFile();
		assertSame(none, open().getData("gameBoard", none));
	}
}
