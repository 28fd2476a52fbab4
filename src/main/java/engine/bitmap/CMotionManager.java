package engine.bitmap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import android.graphics.Canvas;
import android.graphics.Paint;

/** Holds sprites and draws the shown ones by depth, lowest first; equal depths keep the order they were added in. */
public class CMotionManager {
	ArrayList<CMotion> all = new ArrayList<CMotion>();
	ArrayList<CMotion> order = new ArrayList<CMotion>();
	Canvas mcanvas;
	Paint mpaint;

	static final Comparator<CMotion> BY_DEPTH = new Comparator<CMotion>() {
		public int compare(CMotion a, CMotion b) {
			return a.getDepth() - b.getDepth();
		}
	};

	public void add(CMotion m) {
		all.add(m);
		if (mcanvas != null) {
			m.mcanvas = mcanvas;
			m.mpaint = mpaint;
		}
	}

	public void sort() {
		order = new ArrayList<CMotion>(all);
		Collections.sort(order, BY_DEPTH);
	}

	public void setDraw(Canvas canvas, Paint paint) {
		mcanvas = canvas;
		mpaint = paint;
		for (CMotion m : all) {
			m.mcanvas = canvas;
			m.mpaint = paint;
		}
	}

	/** Sorts again first, so sprites added or given a new depth since the last sort() take their place. */
	public void paint() {
		sort();
		for (CMotion m : order)
			if (m.isShow())
				m.paint();
	}
}
