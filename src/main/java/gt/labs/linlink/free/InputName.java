/*
 * Collects a player name, checks that it holds only ASCII letters and digits, saves it, and
 * uploads the stored best score before opening the ranking page. The submit button and the Enter
 * key both call judgeName. When the name passes, judgeName writes it through main.saveManager and
 * starts a SubmitScore thread, which calls SubmitBestScore off the UI thread and then starts
 * LinkWeb. A rejected name shows dialog 0, whose Ok button empties the field. Submit, Cancel and
 * Back each clear main.bExitAboveActivity before the activity closes.
 */
package gt.labs.linlink.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

public class InputName extends Activity {
    Context context = this;
    Button[] aMenuButton = new Button[2];
    EditText mTextView1;
    /**
     * Set by the key listener when a key arrives while the field holds 20 characters; while it is
     * true, keys other than Del and the arrows are swallowed.
     */
    boolean bNameFull = false; 
    // The score server (score_up.php, rank.php); runs and tests point it at another address.
    static String scoreServer = "http://192.168.1.2/webgame/";
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        requestWindowFeature(Window.FEATURE_LEFT_ICON);	
        
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
		setContentView(R.layout.inputname);
        getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
                R.drawable.icon);    	
		
		aMenuButton[0] = (Button) findViewById(R.id.submit);
		aMenuButton[1] = (Button) findViewById(R.id.cancel);
		
		mTextView1 = (EditText) findViewById(R.id.newName);
		// Prefills the field with the saved name, or with an empty string if none is saved.
		mTextView1.setText(main.saveManager.getData("userName", ""));
		
		aMenuButton[0].setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				main.bExitAboveActivity = false;
				judgeName();
			}});
		
		aMenuButton[1].setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				main.bExitAboveActivity = false;		
				finish();
			}});
		
		// Enter submits. At 20 characters, the first key other than Del and the D-pad arrows only
		// sets bNameFull; later keys return true, so the field never gets them. Only Del clears the
		// flag.
		mTextView1.setOnKeyListener(new EditText.OnKeyListener(){

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean bRet = false;
				
				switch(keyCode)
				{
				case KeyEvent.KEYCODE_ENTER:
					// Enter delivers both a down and an up event, and judgeName runs only on the
					// down event, so one press submits once. Returning true for both events keeps
					// the field from receiving the Enter key.
					if (event.getAction() == KeyEvent.ACTION_DOWN)
						judgeName();
					bRet = true;
					break;
				default:		
					// Block further input once the name has reached 20 characters
					if (mTextView1.getText().length()==20 && keyCode!=KeyEvent.KEYCODE_DEL
							&& keyCode!=KeyEvent.KEYCODE_DPAD_UP && keyCode!=KeyEvent.KEYCODE_DPAD_DOWN
							&& keyCode!=KeyEvent.KEYCODE_DPAD_LEFT && keyCode!=KeyEvent.KEYCODE_DPAD_RIGHT)
					{
						if (bNameFull==true)
						{
							bRet = true;
						}
						else
							bNameFull = true;
					}
					else 
						if (keyCode==KeyEvent.KEYCODE_DEL)
							bNameFull = false;
					break;
					
				}
				return bRet;
			}});			
	}
	
	public void judgeName()
	{
		// An empty field does nothing: no dialog, no save and no upload.
		if (mTextView1.getText().length()!=0)
		{
			String text1 = mTextView1.getText().toString(); 
			boolean bNewWord = false;
			// Each index is tested against the three ASCII ranges. For example, "ab_1" stops at
			// '_' (95), which lies outside all three ranges, so bNewWord becomes true and the
			// dialog shows. Any non-ASCII character also falls outside the ranges and is rejected.
			for (int i=0;i<text1.length();i++)
			{
				if ((text1.codePointAt(i)<48 || text1.codePointAt(i)>57) && //0..9
					(text1.codePointAt(i)<65 || text1.codePointAt(i)>90) && //A..Z
					(text1.codePointAt(i)<97 || text1.codePointAt(i)>122))   //a..z
				{
					bNewWord = true;
					break;
				}
			}
			if (bNewWord==false)
			{				
				main.saveManager.updateData("userName", text1);
				main.saveManager.writeDataToFile();
				
				SubmitScore submitScore = new SubmitScore();
				// The upload runs on its own thread, and finish is called right away without
				// waiting for the reply.
				submitScore.start();
				
				finish();
			} else
				showDialog(0);
		}
	}
	
    /**
     * Builds the upload query from the device's ANDROID_ID, the stored best score (0 if none) and
     * the stored name, then sends it with GT_Http.sendToServer. It returns 1 only when the reply
     * is exactly "1". An exception, a null reply or any other text gives -1.
     */
    int SubmitBestScore(){
        final String URL = scoreServer + "score_up.php?gid=6&mid=";
 
        String strmid = Settings.System.getString(
                context.getContentResolver(), 
                Settings.System.ANDROID_ID);

        String userName = main.saveManager.getData("userName", "");
        int bestScore = main.saveManager.getData("bestScore", 0);
        // For example, id abc, best score 350 and name Bob give the query
        // mid=abc&score=350&name=Bob. The name is added unescaped; judgeName has already limited
        // it to letters and digits.
        String connectUrl = URL + strmid + "&score=" + bestScore + "&name=" + userName;
        String recvStr;
 
        try {
        	recvStr = GT_Http.sendToServer(connectUrl);
        }
        catch (Exception e) {
             e.printStackTrace();
             return -1;
        }
        
        if (recvStr == null) return(-1);
        
        if (recvStr.equals("-1")){
            return(-1);  //Your information has not be sent.
        }
        else if (recvStr.equals("1")){  //Your information has be sent.
            return 1;
        }		
        return(-1);
   }	
	
	@Override
	public boolean onKeyDown (int keyCode, KeyEvent msg)
	{
		// Back, Space and Menu return false so the system handles them, and Back also clears
		// main.bExitAboveActivity. The arrow and centre keys are swallowed, and every other key
		// goes to the default handler.
		boolean consumed = true;

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			main.bExitAboveActivity = false;
			consumed = false;
			break;

		case KeyEvent.KEYCODE_SPACE:
			consumed = false;
			break;

		case KeyEvent.KEYCODE_MENU:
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
			break;
		}
		return(consumed);
	}	
	 
    /** Called when the activity is going into the background. */
    @Override
    protected void onPause() {
    	super.onPause();
    }
    
    /** Called when the activity will start interacting with the user. */
    @Override
    protected void onResume() {
       super.onResume();
    }
    
	/**
	 * The same dialog is built for any id; only judgeName shows it, with id 0. It can't be
	 * cancelled, so the user must press Ok, which clears the field.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		return new AlertDialog.Builder(this)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle("Input error!")
				.setMessage("The name limited (a..z)  (A..Z)  (0..9)")
				.setCancelable(false)
				.setPositiveButton("Ok",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							mTextView1.setText("");
						}
					}).create();
	}
	
	class SubmitScore extends Thread{
		public void run(){
			int send_ret = SubmitBestScore();
			// Both outcomes open LinkWeb, so the ranking page appears whether or not the upload
			// succeeded. startActivity is called from this worker thread with the activity as the
			// context.
			switch(send_ret){
			case -1:
				startActivity(new Intent(context, LinkWeb.class));
				break; 
			case 1:
				startActivity(new Intent(context, LinkWeb.class));
				break; 
			}
		}
	}	
}
