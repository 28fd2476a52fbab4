package engine.sound;

import android.content.Context;

/** SKELETON: the game's sound effects. To be written for real. */
public class CSfxManager {
	public CSfxManager(Context context, int streams) {}
	public void init() {}
	public void play(int sfx) {}
}
