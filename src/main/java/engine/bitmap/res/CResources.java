package engine.bitmap.res;

import android.content.Context;
import android.graphics.Bitmap;

/** SKELETON: loads the game's bitmaps. To be written for real. */
public class CResources {
	public Bitmap[] bground = new Bitmap[4];
	public Bitmap[] box = new Bitmap[4];
	public Bitmap[] sprite = new Bitmap[45];
	public Bitmap[] line = new Bitmap[9];
	public Bitmap[] focus = new Bitmap[2];
	public Bitmap kk, kkb, levelup, back;
	public Bitmap scorebar, timebar, timeline, pause;
	public Bitmap pause01, pause02, pause01b, pause02b, reset01, reset02, hint01, hint02;

	public CResources(Context context) {}
	public void loadResources() {}
	public void release() {}
}
