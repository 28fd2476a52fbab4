/*
 * Shows and edits the signed-in player's profile through a single UserController. onStart asks for
 * the user's details, and the observer fills the name and e-mail fields and the balance from each
 * response. Update copies the edited fields into the controller's user and sends it, and the same
 * observer rewrites the fields from that answer. Each request shows the progress indicator.
 */
package gt.labs.linlink.free.scoreloop;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.scoreloop.client.android.core.controller.RequestController;
import com.scoreloop.client.android.core.controller.UserController;
import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.User;

import gt.labs.linlink.free.R;

/**
 * The player's profile: name, e-mail and balance as the store holds them; Update sends the edited
 * name and e-mail (a taken name or a taken or bad e-mail shows SL_BaseActivity's error dialog).
 */
public class SL_profileActivity extends SL_BaseActivity {
	private EditText nameText;
	private EditText emailText;
	private TextView balanceText;
	private UserController userController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sl_profile);
		nameText = (EditText) findViewById(R.id.name);
		emailText = (EditText) findViewById(R.id.email);
		balanceText = (TextView) findViewById(R.id.sl_probalance);
		// One observer answers both requestUserDetail and updateUser, so after either response the
		// fields show what the controller's user holds, and the balance is read from the current
		// session.
		userController = new UserController(new UserGenericObserver() {
			@Override
			public void requestControllerDidReceiveResponse(RequestController controller) {
				super.requestControllerDidReceiveResponse(controller);
				final User user = userController.getUser();
				nameText.setText(user.getLogin());
				emailText.setText(user.getEmailAddress());
				balanceText.setText(formatMoney(Session.getCurrentSession().getBalance()));
			}
		});
		final Button update = (Button) findViewById(R.id.update_profile_button);
		update.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// updateUser works on the controller's own user object, so the edited name and
				// e-mail are copied into it before the request is sent.
				final User user = userController.getUser();
				user.setLogin(nameText.getText().toString());
				user.setEmailAddress(emailText.getText().toString());
				userController.updateUser();
				showProgressIndicator();
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		SL_ScreenManager.getScreenManager().pushActivity(this);
		// This runs on every start, so coming back to the screen reloads the details and replaces
		// any unsaved edits in the fields.
		userController.requestUserDetail();
		showProgressIndicator();
	}
}
