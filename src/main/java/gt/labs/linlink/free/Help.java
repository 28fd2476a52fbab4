package gt.labs.linlink.free;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * How to play. Back closes it and, as AboutMe does, frees the buttons of the screens below.
 */
public class Help extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
	}

	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			main.bExitAboveActivity = false;
			main.bExitAbove = true;
		}
		return super.onKeyDown(keyCode, msg);
	}
}
