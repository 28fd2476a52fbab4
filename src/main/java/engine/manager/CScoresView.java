package engine.manager;

import android.content.Context;
import android.view.View;

/** SKELETON: shows the stored best score. To be written for real. */
public class CScoresView extends View {
	public CScoresView(Context context) {
		super(context);
	}
}
