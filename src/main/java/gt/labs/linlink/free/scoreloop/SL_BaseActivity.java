package gt.labs.linlink.free.scoreloop;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TabHost;

import com.scoreloop.client.android.core.controller.RequestController;
import com.scoreloop.client.android.core.controller.UserController;
import com.scoreloop.client.android.core.controller.UserControllerObserver;
import com.scoreloop.client.android.core.model.Money;

import java.text.DateFormat;

/** SKELETON: shared behaviour of the ScoreLoop screens. To be written for real. */
public abstract class SL_BaseActivity extends Activity {
	static final DateFormat DEFAULT_DATE_FORMAT = DateFormat.getDateInstance(DateFormat.MEDIUM);

	class UserGenericObserver implements UserControllerObserver {
		public void onEmailAlreadyTaken(UserController controller) {}
		public void onEmailInvalidFormat(UserController controller) {}
		public void onUsernameAlreadyTaken(UserController controller) {}
		public void requestControllerDidFail(RequestController controller, Exception exception) {}
		public void requestControllerDidReceiveResponse(RequestController controller) {}
	}

	void showProgressIndicator() {}
	void showProgressIndicator(String message) {}
	void hideProgressIndicator() {}
	boolean isRequestCancellation(Exception e) { return false; }
	void onSearchListsAvailable() {}
	void requestSearchLists() {}
	void initSearchListChooser(AdapterView.OnItemSelectedListener listener) {}
	void initTab(TabHost tabHost, String tag, TabHost.TabContentFactory factory, int labelId) {}
	void initMenu(SL_ExecutableItem[] items, View view) {}
	String formatMoney(Money money) { return ""; }
	boolean isEmpty(String s) { return s == null || s.length() == 0; }
	void showInfoDialog(String info) {}
}
