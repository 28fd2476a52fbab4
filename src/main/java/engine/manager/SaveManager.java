package engine.manager;

import android.content.SharedPreferences;

/** SKELETON: the game's saved data over SharedPreferences. To be written for real. */
public class SaveManager {
	public SharedPreferences gameStoreData;
	public SharedPreferences.Editor editor;

	public String getData(String key, String defValue) { return defValue; }
	public int getData(String key, int defValue) { return defValue; }
	public void updateData(String key, String value) {}
	public void updateData(String key, int value) {}
	public void writeDataToFile() {}
}
