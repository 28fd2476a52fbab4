package engine.manager;

import android.content.SharedPreferences;

/** The game's saved data: reads from the SharedPreferences main hands it, writes through its editor until writeDataToFile commits. */
public class SaveManager {
	public SharedPreferences gameStoreData;
	public SharedPreferences.Editor editor;

	public String getData(String key, String defValue) { return gameStoreData.getString(key, defValue); }
	public int getData(String key, int defValue) { return gameStoreData.getInt(key, defValue); }
	public void updateData(String key, String value) { editor.putString(key, value); }
	public void updateData(String key, int value) { editor.putInt(key, value); }
	public void writeDataToFile() { editor.commit(); }
}
