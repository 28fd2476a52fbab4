/*
 * Shows one opponent's login and challenge win/loss record, and lets the user challenge that
 * player or add them as a buddy. onStart builds a UserController around the opponent stored in
 * SL_ScoreloopManager, requests that user's detail and wires the two buttons. A single
 * UserUpdateObserver answers both the detail request and the add-buddy request, and the bAddBuddy
 * flag tells it which one a response belongs to.
 */
package gt.labs.linlink.free.scoreloop;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.scoreloop.client.android.core.controller.RequestController;
import com.scoreloop.client.android.core.controller.UserController;
import com.scoreloop.client.android.core.model.User;

import gt.labs.linlink.free.R;

public class SL_highscoresActionActivity extends SL_BaseActivity {
	
	
	TextView u_name, u_won, u_lost;
	Button bAdd;
	/**
	 * True only from an add-buddy click until its response or refusal. It tells the shared
	 * observer which request a response answers.
	 */
	boolean bAddBuddy = false;
	TextView hint_text;
	
	/**
	 * One observer serves both requests from onStart. Its email and username overrides only call
	 * through to UserGenericObserver.
	 */
	private final class UserUpdateObserver extends UserGenericObserver {
		@Override
		public void onEmailAlreadyTaken(UserController aUserController) {
			super.onEmailAlreadyTaken(aUserController);
		}
		
		@Override
		public void onEmailInvalidFormat(UserController aUserController) {
			super.onEmailInvalidFormat(aUserController);
		}
		
		@Override
		public void onUsernameAlreadyTaken(UserController aUserController) {
			super.onUsernameAlreadyTaken(aUserController);
		}
		
		@Override
		public void requestControllerDidFail(RequestController aRequestController, Exception anException) {
			super.requestControllerDidFail(aRequestController, anException);
			// A refused add ends it; a cancelled detail request (add sent before it answered) does not.
			if (!isRequestCancellation(anException))
				bAddBuddy = false;
		}
		@Override
		public void requestControllerDidReceiveResponse(RequestController aRequestController) {
			super.requestControllerDidReceiveResponse(aRequestController);
			
			// A response that arrives while an add is pending is taken as the add-buddy answer.
			// Any other response is taken as the detail answer.
			if(bAddBuddy)
			{
				// Disabling the button stops a second add for the same player. The hint fills
				// btn_be_added with the player's display name.
				bAdd.setEnabled(false);
				bAddBuddy = false;
				// This undoes the GONE set in onStart.
				hint_text.setVisibility(View.VISIBLE);
				String s = String.format(getString(R.string.btn_be_added),userController.getUser().getDisplayName());
				hint_text.setText(s);
			}
			else
			{
				// These counts come from the detail loaded by requestUserDetail, and they fill the
				// fields that onStart blanked.
				String w = String.valueOf(userController.getUser().getDetail().getChallengesWon());
				String l = String.valueOf(userController.getUser().getDetail().getChallengesLost());

				u_won.setText(w);
				u_lost.setText(l);
				
			}
			
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.sl_highscores_action);

	}

	UserController userController;
	@Override
	protected void onStart() {
		super.onStart();
		
		SL_ScreenManager.getScreenManager().pushActivity(this);
		
		// A fresh controller and observer are built on every start, so returning to this screen
		// requests the details again.
		userController = new UserController(new UserUpdateObserver());
		
		User u = SL_ScoreloopManager.getPossibleOpponent();
		
		userController.setUser(u);
		userController.requestUserDetail();
		showProgressIndicator();
		
		u_name = (TextView)findViewById(R.id.ha_name);
		// The name is read straight from the stored opponent, not from the detail response.
		String name = SL_ScoreloopManager.getPossibleOpponent().getLogin();
		u_name.setText(name);

		u_won = (TextView)findViewById(R.id.ha_won);
		// Won and lost stay blank until the detail response arrives.
		u_won.setText("");
		
		u_lost = (TextView)findViewById(R.id.ha_lost);
		u_lost.setText("");
		
		hint_text = (TextView)findViewById(R.id.ha_hint_text);
		hint_text.setVisibility(View.GONE);
		

		Button challengeButton = (Button)findViewById(R.id.btn_ha_challenge);
		
		challengeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				//show settings direct fight
				Intent intent = new Intent(SL_highscoresActionActivity.this, SL_ChallengeDirectActivity.class);
				startActivity(intent);

			}
		});
		
		bAdd = (Button)findViewById(R.id.btn_ha_add);
		
		bAdd.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				//send add buddy to server
				bAddBuddy = true;
				// bAddBuddy is set before this call so the observer treats the next response as
				// the add answer.
				userController.addAsBuddy();
				showProgressIndicator();
				
			}
		});
		
		
		

	}

	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		switch(keyCode)
		{
		case KeyEvent.KEYCODE_BACK:
			// Back closes this screen and consumes the key.
			finish();

			return true;
			
		default:
			return super.onKeyDown(keyCode, msg);
		}

	}
	
	
	@Override
	public void onDestroy() { 

		super.onDestroy();
	}
}
