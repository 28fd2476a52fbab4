/*
 * Pairs a menu label resource id with an action: either an activity class to start or a click
 * listener. Each public constructor sets one of the two and leaves the other null.
 */
package gt.labs.linlink.free.scoreloop;

import android.app.Activity;
import android.view.View;

public class SL_ExecutableItem {

	private final int labelId;
	private final View.OnClickListener listener;
	private final Class<? extends Activity> targetClass;

	public SL_ExecutableItem(int labelId, Class<? extends Activity> targetClass) {
		this(labelId, targetClass, null);
	}

	public SL_ExecutableItem(int labelId,
			View.OnClickListener onClickListener) {
		this(labelId, null, onClickListener);
	}

	/**
	 * Both public constructors delegate here so that all three fields can stay final.
	 */
	private SL_ExecutableItem(int labelId,
			Class<? extends Activity> targetClass,
			View.OnClickListener onClickListener) {
		this.labelId = labelId;
		this.targetClass = targetClass;
		this.listener = onClickListener;
	}

	public int getLabelId() {
		return labelId;
	}

	public View.OnClickListener getListener() {
		return listener;
	}

	public Class<? extends Activity> getTargetClass() {
		return targetClass;
	}
}
