package gt.labs.linlink.free;

import android.app.Activity;

/** SKELETON: how to play. To be written for real. */
public class Help extends Activity {
}
