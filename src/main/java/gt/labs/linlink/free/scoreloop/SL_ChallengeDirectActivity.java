package gt.labs.linlink.free.scoreloop;

/** SKELETON. To be written for real. */
public class SL_ChallengeDirectActivity extends SL_BaseActivity {
}
