/*
 * Pause menu shown during a game, with buttons for Go On, Help, Option and Back to menu, plus a
 * text ad and analytics hooks. Go On closes the menu and calls CUi.resumePause. Help and Option
 * open their activities only while main.bExitAbove is true, and clear it first. Back to menu sets
 * CGame.gameState to GS_BACK directly, or asks for confirmation through DIALOG_ID_CHALLENGE when
 * SL_ScoreloopManager reports a current challenge. In that dialog the player either submits
 * CUi.iScore or gives up the challenge.
 */
package gt.labs.linlink.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;

import com.google.ads.AdSenseSpec;
import com.google.ads.AdSenseSpec.AdType;
import com.google.ads.GoogleAdView;
import com.mobclick.android.MobclickAgent;

import gt.labs.linlink.free.scoreloop.SL_ScoreloopManager;

public class Pause extends Activity {
	Context context = this;
	Button []aMenuButton = new Button[4];		

	private static final String CLIENT_ID = "ca-mb-app-pub-XXXXXXXXXXXXXXXX"; // Ad unit id
	private static final String COMPANY_NAME = "Example Studio";
	private static final String APP_NAME = "LinLink";
	private static final String KEYWORDS = "linlink+game+android+games+android application+android devices+online games+music+movie+movies+music+video+download";
	private static final String CHANNEL_ID = "YOUR_CHANNEL_ID";   // Channel id

	GoogleAdView adView = null;
	AdSenseSpec adSenseSpec = null;	
	
    /**
     * The only dialog id that onCreateDialog handles.
     */
    public static final int DIALOG_ID_CHALLENGE     				= 9;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The layout depends on screen height: exactly 480 pixels uses menulist, and any other
		// height uses menulistb.
		if (main.PHight == 480)
			setContentView(R.layout.menulist);
		else
			setContentView(R.layout.menulistb);
			
		aMenuButton[0] = (Button) findViewById(R.id.button1); //Go On
		aMenuButton[1] = (Button) findViewById(R.id.button2); //Help
		aMenuButton[2] = (Button) findViewById(R.id.button3); //Option
		aMenuButton[3] = (Button) findViewById(R.id.button4); //Back to menu
		
		aMenuButton[0].setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				main.bExitAboveActivity = false;
				System.gc();
				System.gc();				
				finish();
				// finish only requests the close, so CUi.resumePause runs while this activity is
				// still in front.
				CUi.resumePause();
			}});
		
		aMenuButton[1].setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				main.bExitAboveActivity = false;
				System.gc();
				System.gc();				
				Intent iGameHelp = new Intent(context, Help.class);
				// Clearing main.bExitAbove before starting the activity means a second tap opens
				// nothing until the flag is set true again.
				if (main.bExitAbove)
				{
					main.bExitAbove = false;					
					startActivity(iGameHelp);	
				}
			}});
		
		aMenuButton[2].setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				main.bExitAboveActivity = false;
				System.gc();
				System.gc();				
				Intent iGameOption = new Intent(context, COption.class);
				if (main.bExitAbove)
				{
					main.bExitAbove = false;					
					startActivity(iGameOption);	
				}
			}});
		
		aMenuButton[3].setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				// With a challenge running, leaving needs confirmation; otherwise GS_BACK is
				// set directly.
				if (SL_ScoreloopManager.hasCurrentChallenge()) 
				{
					lostChallenge();
				}
				else 
				{
					main.bExitAboveActivity = false;
					System.gc();
					System.gc();
					finish();
					// Unlike the challenge dialog's Menu choice, this path leaves the current
					// challenge untouched.
					CGame.gameState = CData.GS_BACK;
				}	
			}
		});
						
		adView = (GoogleAdView) findViewById(R.id.adview);
		// Builds the ad request as a text ad with test mode off; the view is handed this spec by
		// showAds.
		adSenseSpec = new AdSenseSpec(CLIENT_ID)
		.setCompanyName(COMPANY_NAME)
		.setAppName(APP_NAME)
		.setKeywords(KEYWORDS)
		.setChannel(CHANNEL_ID)
		.setAdType(AdType.TEXT)
		.setAdTestEnabled(false);
	
		adView.showAds(adSenseSpec);			
	
	    //------------搜集Crash相關資訊------------
		MobclickAgent.onError(this);
		MobclickAgent.setReportPolicy(0);        
	}
	
    /** Called when the activity is going into the background. */
    @Override
    protected void onPause() {
    	super.onPause();
		MobclickAgent.onPause(this);
    }
    
    @Override
    protected void onStop() {
        super.onStop();
    }
    
    /** Called when the activity will start interacting with the user. */
    @Override
    protected void onResume() {
       super.onResume();
		MobclickAgent.onResume(this);
    }    
    
	@Override
	public void onDestroy() {
		super.onDestroy();
	}		
	
	@Override
	public boolean onKeyDown (int keyCode, KeyEvent msg)
	{
		// Unlike the other screens, Back here doesn't clear main.bExitAboveActivity, and Home is
		// passed on instead of Menu, so Menu falls to the default handler. Arrow and centre keys
		// are swallowed.
		boolean consumed = true;

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			consumed = false;
			break;

		case KeyEvent.KEYCODE_SPACE:
			consumed = false;
			break;

		case KeyEvent.KEYCODE_HOME:
			consumed = false;
			break;

			//Directional keys are consumed here.
		case KeyEvent.KEYCODE_DPAD_DOWN:	
		case KeyEvent.KEYCODE_DPAD_LEFT:
		case KeyEvent.KEYCODE_DPAD_RIGHT:		
		case KeyEvent.KEYCODE_DPAD_UP:
		case KeyEvent.KEYCODE_DPAD_CENTER:
			break;
		default:
			consumed = super.onKeyDown(keyCode, msg);
		}
		return(consumed);
	}
	
	public void lostChallenge() 
	{
		// removeDialog discards the cached dialog so that onCreateDialog runs again, and the
		// message shows the current CUi.iScore rather than the score from the first display.
		removeDialog(DIALOG_ID_CHALLENGE);
		showDialog(DIALOG_ID_CHALLENGE);
	}	
	
	@Override
	public Dialog onCreateDialog(int id) {
		// Only DIALOG_ID_CHALLENGE is built, and any other id returns null. Submit passes
		// CUi.iScore to startGameOver; Menu leaves with GS_BACK, like the no-challenge path.
		switch (id) {		
		case DIALOG_ID_CHALLENGE:
			return new AlertDialog.Builder(context)
				.setCancelable(false)
			   .setIcon(R.drawable.icon) 
			   .setTitle("Are you Submit Challenge?") 
			   .setMessage("If back Menu,You lost challenge score is Current Score: " + CUi.iScore)
			   .setPositiveButton("Submit",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which)
					{
						main.bExitAboveActivity = false;
						System.gc();
						System.gc();
						finish(); 		
						// The score is submitted after finish has been requested, using the value
						// of CUi.iScore at the time of the tap.
						main.scoreloop.startGameOver(CUi.iScore);					
					}
				})				   
			   .setNegativeButton("Menu", new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int which) { 	    	
					main.bExitAboveActivity = false;
					System.gc();
					System.gc();		    	
			    	finish(); 
			    	// The challenge is lost: the game after this one is no challenge.
			    	SL_ScoreloopManager.setCurrentChallenge(null);
			    	CGame.gameState = CData.GS_BACK;
			     } 
			   			    		
			}).create();		
		}		
		return null;
	}	
}
