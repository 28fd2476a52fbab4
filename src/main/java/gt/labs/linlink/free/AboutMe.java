/*
 * Shows the about screen with two buttons. The first closes the activity. The second closes it and
 * opens the address held in main.urlMobile through a view intent. Both buttons clear
 * main.bExitAboveActivity. The back key also clears it and sets main.bExitAbove. MobclickAgent is
 * told of errors on create and of each pause and resume.
 */
package gt.labs.linlink.free;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.mobclick.android.MobclickAgent;

public class AboutMe extends Activity {
	
	Context context = this;
	/**
	 * Two slots: index 0 is the close button and index 1 is the link button. Both are filled from
	 * the layout in onCreate before their listeners are attached.
	 */
	Button[] aConfirmButton = new Button[2];


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	  	// While this screen is in front, the volume keys adjust the music stream.
	  	setVolumeControlStream(AudioManager.STREAM_MUSIC);
		setContentView(R.layout.aboutme);
        aConfirmButton[0] = (Button)findViewById(R.id.button1);
        aConfirmButton[1] = (Button)findViewById(R.id.button2);
        aConfirmButton[0].setOnClickListener(new View.OnClickListener(){
		        @Override
		        public void onClick(View v) {
		        	main.bExitAboveActivity = false;
		        	finish();
		        }
        });
        aConfirmButton[1].setOnClickListener(new View.OnClickListener(){
		        @Override
		        public void onClick(View v) {
		        	
		    		// finish only schedules the close, so startActivity below still launches from
		    		// this activity.
		    		finish();	
		    		Uri uri = Uri.parse(main.urlMobile);
		    		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		    		startActivity(it);
		        	main.bExitAboveActivity = false;
		        }
        });
        /**
         * 友盟错误信息提交
         */
		MobclickAgent.onError(this);
	    MobclickAgent.setReportPolicy(0);

	}
	
	public boolean onKeyDown(int keyCode, KeyEvent msg) {

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back clears the flag like the buttons do and also sets main.bExitAbove. The key is
			// then passed to the superclass, so the default back handling still runs.
			main.bExitAboveActivity = false;
			main.bExitAbove = true;
			break;
		default:
			break;
		}
		return super.onKeyDown(keyCode, msg);	
	}
	       
	protected void onPause() {
	    super.onPause();
	    /**
	     * 友盟关闭统计
	     */	       
	    MobclickAgent.onPause(this);
	}
	   
	protected void onStop() {
	    super.onStop();
	}
	   
	protected void onResume() {
	    super.onResume();
	    /**
	     * 友盟打开统计
	     */	       
	    MobclickAgent.onResume(this);
	}
}
