/*
 * Loads seven sound effects into one SoundPool and plays them by their SFX_ constant.
 */
package engine.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import gt.labs.linlink.free.R;

/** The game's sound effects: res/raw's sfx_* in a SoundPool, played by number. */
public class CSfxManager {
	/**
	 * Each constant indexes both RAW and ids, so the two orders must match.
	 */
	public static final int SFX_CHOOSE = 0, SFX_PRESS = 1, SFX_LINE = 2, SFX_ERROR = 3, SFX_WIN = 4, SFX_LOST = 5, SFX_TIME = 6;
	static final int[] RAW = { R.raw.sfx_choose, R.raw.sfx_press, R.raw.sfx_line, R.raw.sfx_error, R.raw.sfx_win,
			R.raw.sfx_lost, R.raw.sfx_time };

	Context context;
	SoundPool pool;
	int[] ids = new int[RAW.length];

	public CSfxManager(Context context, int streams) {
		this.context = context;
		pool = new SoundPool(streams, AudioManager.STREAM_MUSIC, 0);
	}

	/**
	 * Must run before play: ids holds the sample ids that SoundPool returns for each RAW entry.
	 */
	public void init() {
		for (int i = 0; i < RAW.length; i++)
			ids[i] = pool.load(context, RAW[i], 1);
	}

	public void play(int sfx) {
		// Plays at full volume on both sides, at priority 0, with no loop and at normal rate.
		pool.play(ids[sfx], 1f, 1f, 0, 0, 1f);
	}
}
