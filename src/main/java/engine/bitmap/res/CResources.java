/*
 * Decodes every bitmap the game draws into public fields and arrays that the sprites share, and
 * recycles them all in release. loadResources must run before any sprite uses these fields. Each
 * array's length sets how many ids are read for it.
 */
package engine.bitmap.res;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import gt.labs.linlink.free.R;

/** Loads the game's bitmaps from res/drawable at their own pixel size, and frees them. */
public class CResources {
	public Bitmap[] bground = new Bitmap[4];
	public Bitmap[] box = new Bitmap[4];
	public Bitmap[] sprite = new Bitmap[45];
	public Bitmap[] line = new Bitmap[9];
	public Bitmap[] focus = new Bitmap[2];
	public Bitmap kk, kkb, levelup, back;
	public Bitmap scorebar, timebar, timeline;
	public Bitmap pause01, pause02, pause01b, pause02b, reset01, reset02, hint01, hint02;

	Resources res;
	BitmapFactory.Options opts = new BitmapFactory.Options();

	public CResources(Context context) {
		res = context.getResources();
		// With inScaled off, decoding skips density scaling, so each bitmap keeps the pixel size
		// stored in its file.
		opts.inScaled = false;
	}

	Bitmap load(int id) {
		return BitmapFactory.decodeResource(res, id, opts);
	}

	void load(Bitmap[] to, int... ids) {
		// Fills every slot of to, taking ids in order; ids beyond to.length are ignored.
		for (int i = 0; i < to.length; i++)
			to[i] = load(ids[i]);
	}

	public void loadResources() {
		load(bground, R.drawable.bground1, R.drawable.bground2, R.drawable.bground3, R.drawable.bground4);
		load(box, R.drawable.box_1, R.drawable.box_2, R.drawable.box_3, R.drawable.box_4);
		// sp00..sp44 have consecutive ids in R
		for (int i = 0; i < sprite.length; i++)
			sprite[i] = load(R.drawable.sp00 + i);
		// The nine pieces stay in the listed order, which the three-frame groups of mo_lineData
		// index into.
		load(line, R.drawable.line11, R.drawable.line12, R.drawable.line13, R.drawable.line21, R.drawable.line22,
				R.drawable.line23, R.drawable.line31, R.drawable.line32, R.drawable.line33);
		load(focus, R.drawable.focus0, R.drawable.focus1);
		kk = load(R.drawable.kk);
		kkb = load(R.drawable.kkb);
		levelup = load(R.drawable.levelup);
		back = load(R.drawable.back);
		scorebar = load(R.drawable.scorebar);
		timebar = load(R.drawable.timebar);
		timeline = load(R.drawable.timeline);
		pause01 = load(R.drawable.pause01);
		pause02 = load(R.drawable.pause02);
		pause01b = load(R.drawable.pause01b);
		pause02b = load(R.drawable.pause02b);
		reset01 = load(R.drawable.reset01);
		reset02 = load(R.drawable.reset02);
		hint01 = load(R.drawable.hint01);
		hint02 = load(R.drawable.hint02);
	}

	void recycle(Bitmap... bmps) {
		// Null entries, such as slots never loaded, are skipped.
		for (Bitmap b : bmps)
			if (b != null)
				b.recycle();
	}

	public void release() {
		recycle(bground);
		recycle(box);
		recycle(sprite);
		recycle(line);
		recycle(focus);
		recycle(kk, kkb, levelup, back, scorebar, timebar, timeline, pause01, pause02, pause01b, pause02b,
				reset01, reset02, hint01, hint02);
		// After recycling, the fields are cleared so nothing reaches the recycled bitmaps through
		// them.
		bground = box = sprite = line = focus = null;
		kk = kkb = levelup = back = scorebar = timebar = timeline = null;
		pause01 = pause02 = pause01b = pause02b = reset01 = reset02 = hint01 = hint02 = null;
	}
}
