package gt.labs.linlink.free.scoreloop;

/** SKELETON. To be written for real. */
public class SL_profileActivity extends SL_BaseActivity {
}
