/*
 * Shows this device's ranking page from the score server in a WebView, with a progress bar while
 * each page loads. Links under the server's rank.php load inside the view, and any other link is
 * handed to an ACTION_VIEW activity. The Resume button clears main.bExitAboveActivity, moves
 * CGame.gameState from GS_OVER to GS_LINKBACK and closes the page. The analytics agent is told
 * about errors, pauses and resumes.
 */
package gt.labs.linlink.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import com.mobclick.android.MobclickAgent;

public class LinkWeb extends Activity {
	Dialog dLoadingDialog;
	WebView webView;
	WebViewClient wv;
	ProgressBar sbAdjustBar1;
	WebChromeCallback mWebChromeCallback;
	Button pResume;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        // This must come before setContentView, because Android rejects window features that are
        // requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);			
                
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
		setContentView(R.layout.linkweb);
		
		pResume = (Button) findViewById(R.id.Resume);
		
		webView = (WebView) findViewById(R.id.wv1);
		
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        
        // The page is chosen by the device's ANDROID_ID, the same id SubmitBestScore uploads with,
        // so the page shows this device's ranking entry.
        final String URL = InputName.scoreServer + "rank.php?gid=6&ttt=self&mid=";
        String strmid = Settings.System.getString(
                getContentResolver(), 
                Settings.System.ANDROID_ID);
        
        String strUrl = URL + strmid;

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Ranking pages stay in the WebView, other links open in the browser
				if (url.startsWith(InputName.scoreServer + "rank.php") ){
					view.loadUrl(url);
				}
				else {
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				}
				// Returning true tells the WebView that this client handled the URL: the rank
				// pages are loaded by the explicit loadUrl call, and other links go to the started
				// activity.
				return true;
			}		
		});
		
		webView.loadUrl(strUrl);
		mWebChromeCallback = new WebChromeCallback();
		webView.setWebChromeClient(mWebChromeCallback);
		webView.requestFocus();
		
		sbAdjustBar1 = (ProgressBar) findViewById(R.id.loadingbar);
				
		pResume.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				main.bExitAboveActivity = false;
				// Only GS_OVER is changed, to GS_LINKBACK; any other game state is left as it is
				// when the page closes.
				if (CGame.gameState==CData.GS_OVER)
					CGame.gameState = CData.GS_LINKBACK;
				finish();
			}});
		
    	//------------搜集Crash相關資訊------------
    	MobclickAgent.onError(this);
    	MobclickAgent.setReportPolicy(0);                     	
	}
	
	private class WebChromeCallback extends WebChromeClient     
    {     
        @Override     
        public void onProgressChanged(WebView view, int newProgress)     
        {     	
        	// Progress runs from 0 to 100. The bar is shown on every update and hidden only at
        	// exactly 100, so a load that never reaches 100 leaves the bar visible.
        	sbAdjustBar1.setProgress(newProgress);
        	sbAdjustBar1.setVisibility(View.VISIBLE);

        	setProgressBarIndeterminateVisibility(true);

        	if (newProgress==100)
        	sbAdjustBar1.setVisibility(View.GONE);
        }              
    }	

	@Override
	protected Dialog onCreateDialog(int id) {
		// The same dialog is built for any id and is also kept in dLoadingDialog. Its Ok button
		// has an empty handler, so pressing it only dismisses the dialog.
		return dLoadingDialog = new AlertDialog.Builder(this).setTitle("Loding").setView(sbAdjustBar1)
				.setCancelable(false)
				.setMessage("Loading the data,this will take a few seconds,please wait...")
				.setPositiveButton("Ok",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
						}
					}).create();
	}
	
	@Override
	public boolean onKeyDown (int keyCode, KeyEvent msg)
	{
		// Back, Space and Menu go to the system, and Back also clears main.bExitAboveActivity.
		// Arrow and centre keys are swallowed, and other keys use the default handling.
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
		// This call is paired with MobclickAgent.onResume in onResume, so the agent can tell when
		// the page is in the foreground.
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


}
