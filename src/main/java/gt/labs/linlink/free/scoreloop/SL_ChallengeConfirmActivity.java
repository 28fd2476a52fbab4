package gt.labs.linlink.free.scoreloop;

/** SKELETON. To be written for real. */
public class SL_ChallengeConfirmActivity extends SL_BaseActivity {
}
