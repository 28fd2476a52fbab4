/*
 * Builds a settings screen in code with a sound checkbox, a vibration checkbox and one plain
 * entry. On opening, it sets the boxes from the CData flags and prepares a sound manager. The
 * plain entry and the back key run the same save step. That step writes 0 or 1 for each box
 * through main.saveManager, writes the file and reads the values back into the CData flags. It
 * then clears main.bExitAboveActivity, sets main.bExitAbove and finishes.
 */
package gt.labs.linlink.free;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.mobclick.android.MobclickAgent;

import engine.sound.CSfxManager;

public class COption extends PreferenceActivity {

	Context context = this;
	CheckBoxPreference radioPref1;
	CheckBoxPreference radioPref2;
	CheckBoxPreference radioPref3;
	CheckBoxPreference togglePref1;
	CheckBoxPreference togglePref2;
	CheckBoxPreference togglePref;
	Preference Preference0;
	Preference Preference1;
	Preference.OnPreferenceClickListener onPreferenceClickListener1;
	
	CSfxManager sfx;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	  	//隐藏标题和状态
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
	  	//游戏设置音量键
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
	    // The listener must exist before createPreferenceHierarchy attaches it to Preference1.
	    onPreferenceClickListener1 = new CheckPreferenceClickListener();
		setPreferenceScreen(createPreferenceHierarchy());
		// The boxes can only be set after the hierarchy is built, because togglePref and
		// togglePref1 are created there.
		if(CData.bSoundEffect){
			togglePref.setChecked(true);
		}else{
			togglePref.setChecked(false);
		}
		if( CData.bVibrateEffect ){
			togglePref1.setChecked(true);
		}else{
			togglePref1.setChecked(false);
		}
		// init runs here, before togglePref's listener can play a sound through sfx.
		sfx = new CSfxManager(this, 10);
		sfx.init();
        /**
         * 友盟错误信息提交
         */
		MobclickAgent.onError(this);
	    MobclickAgent.setReportPolicy(0);
	}

	private PreferenceScreen createPreferenceHierarchy() {
		// 根节点
		PreferenceScreen root = getPreferenceManager().createPreferenceScreen(
				this);
		
		// 游戏设置
		PreferenceCategory inlinePrefCat = new PreferenceCategory(this);
		inlinePrefCat.setTitle(R.string.option_title1);
		root.addPreference(inlinePrefCat);
		
		// 复选框
		togglePref = new CheckBoxPreference(this);
		togglePref.setKey("toggle_preference1");
		togglePref.setTitle(R.string.option_effects1);
		togglePref.setSummary(R.string.option_effects1_summary);
		inlinePrefCat.addPreference(togglePref);
		// The change listener runs before the new value is applied. A false isChecked therefore
		// means the box is being turned on, and only then does the press sound play. Returning
		// true accepts the change.
		togglePref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			public boolean onPreferenceChange(Preference pref, Object newValue) {
				if(!togglePref.isChecked()){
				    sfx.play(CSfxManager.SFX_PRESS);
				}
				return true;
			}

		});	
		
		// 复选框
		togglePref1 = new CheckBoxPreference(this);
		togglePref1.setKey("toggle_preference2");
		togglePref1.setTitle(R.string.option_effects2);
		togglePref1.setSummary(R.string.option_effects2_summary);
		inlinePrefCat.addPreference(togglePref1);
		// Same pattern as the sound box: the device vibrates for 50 ms only when vibration is
		// being switched on.
		togglePref1.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			public boolean onPreferenceChange(Preference pref, Object newValue) {
				if(!togglePref1.isChecked()){
					main.vibrator.vibrate(50L);	
				}
				return true;
			}
		});	

		PreferenceCategory dialogBasedPrefCat = new PreferenceCategory(this);
		dialogBasedPrefCat.setTitle(R.string.option_title2);
		root.addPreference(dialogBasedPrefCat);
		
        // Clicking this entry saves the settings and closes the screen.
        Preference1 = new Preference(this);
        Preference1.setTitle(R.string.favor2);
        Preference1.setKey("preference1");
        Preference1.setSummary(R.string.favor2_summary);
        Preference1.setOnPreferenceClickListener(onPreferenceClickListener1);
        dialogBasedPrefCat.addPreference(Preference1);

		return root;
	}

	class CheckPreferenceClickListener implements Preference.OnPreferenceClickListener {
		public boolean onPreferenceClick(Preference preference) {
			if (preference != Preference0) {
				if(preference == Preference1){
					
			        // Both keys are zeroed first and then set to 1 only for checked boxes, so each
			        // one ends as exactly 0 or 1 before the file is written.
			        main.saveManager.updateData("soundEffects", 0);		
					
			        main.saveManager.updateData("vibrateEffects", 0);
					
					if(togglePref.isChecked()){
						 main.saveManager.updateData("soundEffects", 1);	
					}
					
					if(togglePref1.isChecked()){
						 main.saveManager.updateData("vibrateEffects", 1);
					}			
					
					main.saveManager.writeDataToFile();					
					
					// Both flags start true and are cleared only when the stored value reads back
					// as 0. They therefore follow what was just written.
					CData.bSoundEffect = true;
					CData.bVibrateEffect = true;
					
					if(main.saveManager.getData("soundEffects", 0) == 0){		
						CData.bSoundEffect = false;
					}
					
					if(main.saveManager.getData("vibrateEffects", 0) == 0){		
						CData.bVibrateEffect = false;
					}					

					System.gc();
					System.gc();
					System.gc();	
					main.bExitAboveActivity = false;
					main.bExitAbove = true;
					finish();
				}
			}
			// Returning true marks the click as handled.
			return true;
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent msg) {

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			
	        // Back repeats the save path of Preference1 step for step. It then breaks, so the
	        // superclass still receives the key after finish.
	        main.saveManager.updateData("soundEffects", 0);		
			
	        main.saveManager.updateData("vibrateEffects", 0);
			
			if(togglePref.isChecked()){
				 main.saveManager.updateData("soundEffects", 1);	
			}
			
			if(togglePref1.isChecked()){
				 main.saveManager.updateData("vibrateEffects", 1);
			}			
			
			main.saveManager.writeDataToFile();					
			
			CData.bSoundEffect = true;
			CData.bVibrateEffect = true;
			
			if(main.saveManager.getData("soundEffects", 0) == 0){		
				CData.bSoundEffect = false;
			}
			
			if(main.saveManager.getData("vibrateEffects", 0) == 0){		
				CData.bVibrateEffect = false;
			}					

			System.gc();
			System.gc();
			System.gc();
			main.bExitAboveActivity = false;
			main.bExitAbove = true;
			finish();
			break;

		// The D-pad keys return true, so they are consumed here and never reach the superclass
		// handler.
		case KeyEvent.KEYCODE_DPAD_UP:

			return true;

		case KeyEvent.KEYCODE_DPAD_DOWN:


			return true;

		case KeyEvent.KEYCODE_DPAD_LEFT:

			return true;

		case KeyEvent.KEYCODE_DPAD_RIGHT:

			return true;

		case KeyEvent.KEYCODE_DPAD_CENTER:

			return true;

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
