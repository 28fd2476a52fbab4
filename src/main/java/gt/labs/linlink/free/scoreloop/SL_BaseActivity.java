/*
 * Base activity for the ScoreLoop screens, giving subclasses helpers to call rather than a fixed
 * flow. Requests report through UserGenericObserver, which hides the one shared progress dialog
 * and raises the error dialog that onCreateDialog builds for the given id. requestSearchLists
 * shows progress and asks for the user's details; on success it calls onSearchListsAvailable,
 * which a subclass overrides, and the session's search lists can then fill the spinner through
 * initSearchListChooser. initMenu and initTab build a screen's list and tabs, while formatMoney,
 * isEmpty and showInfoDialog are small shared helpers.
 */
package gt.labs.linlink.free.scoreloop;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import com.scoreloop.client.android.core.controller.RequestCancelledException;
import com.scoreloop.client.android.core.controller.RequestController;
import com.scoreloop.client.android.core.controller.UserController;
import com.scoreloop.client.android.core.controller.UserControllerObserver;
import com.scoreloop.client.android.core.model.Money;
import com.scoreloop.client.android.core.model.SearchList;
import com.scoreloop.client.android.core.model.Session;

import gt.labs.linlink.free.R;

import java.text.DateFormat;

/**
 * Shared behaviour of the ScoreLoop screens: the progress indicator, the error dialogs shown by id
 * (1 not on the list, 3 request failed, 4 challenging yourself, 5 name taken, 6 e-mail taken,
 * 7 bad e-mail, 9 balance too low), tabs, the menu list, the search-list chooser.
 */
public abstract class SL_BaseActivity extends Activity {
	/**
	 * Medium date format of the default locale, shared by the subclasses.
	 */
	static final DateFormat DEFAULT_DATE_FORMAT = DateFormat.getDateInstance(DateFormat.MEDIUM);
	static final int DIALOG_NAME_TAKEN = 5;
	static final int DIALOG_EMAIL_TAKEN = 6;
	static final int DIALOG_EMAIL_INVALID = 7;

	/**
	 * Built on first use and reused for every later request.
	 */
	private ProgressDialog progressDialog;

	/** Hides the progress indicator on every answer and shows the matching error dialog. */
	class UserGenericObserver implements UserControllerObserver {
		public void onEmailAlreadyTaken(UserController controller) {
			hideProgressIndicator();
			showDialog(DIALOG_EMAIL_TAKEN);
		}

		public void onEmailInvalidFormat(UserController controller) {
			hideProgressIndicator();
			showDialog(DIALOG_EMAIL_INVALID);
		}

		public void onUsernameAlreadyTaken(UserController controller) {
			hideProgressIndicator();
			showDialog(DIALOG_NAME_TAKEN);
		}

		public void requestControllerDidFail(RequestController controller, Exception exception) {
			hideProgressIndicator();
			// A cancelled request ends quietly, without the network error dialog.
			if (!isRequestCancellation(exception)) {
				showDialog(3);
			}
		}

		public void requestControllerDidReceiveResponse(RequestController controller) {
			hideProgressIndicator();
		}
	}

	void showProgressIndicator() {
		showProgressIndicator(getString(R.string.progress_message_default));
	}

	void showProgressIndicator(String message) {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			// Indeterminate, since the requests report only their start and end, not their
			// progress.
			progressDialog.setIndeterminate(true);
		}
		progressDialog.setMessage(message);
		progressDialog.show();
	}

	void hideProgressIndicator() {
		// Does nothing when no dialog was ever shown or it is already gone, so every observer
		// callback can call it.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	boolean isRequestCancellation(Exception e) {
		return e instanceof RequestCancelledException;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		int message;
		switch (id) {
		case 1:
			message = R.string.error_message_not_on_highscore_list;
			break;
		case 3:
			message = R.string.error_message_network;
			break;
		case 4:
			message = R.string.error_message_self_challenge;
			break;
		case DIALOG_NAME_TAKEN:
			message = R.string.error_message_name_already_taken;
			break;
		case DIALOG_EMAIL_TAKEN:
			message = R.string.error_message_email_already_taken;
			break;
		case DIALOG_EMAIL_INVALID:
			message = R.string.error_message_invalid_email_format;
			break;
		case 9:
			message = R.string.error_balance_to_low;
			break;
		default:
			// Other ids fall through to Activity, which builds no dialog for them.
			return super.onCreateDialog(id);
		}
		return new AlertDialog.Builder(this).setMessage(message)
				.setPositiveButton(android.R.string.ok, null).create();
	}

	/** Called once the session is authenticated (see requestSearchLists). */
	void onSearchListsAvailable() {
	}

	/** Authenticates the session through a request for its user, then onSearchListsAvailable. */
	void requestSearchLists() {
		showProgressIndicator();
		new UserController(new UserGenericObserver() {
			@Override
			public void requestControllerDidReceiveResponse(RequestController controller) {
				// The parent call hides the progress indicator before the screen goes on.
				super.requestControllerDidReceiveResponse(controller);
				onSearchListsAvailable();
			}
		}).requestUserDetail();
	}

	/** Fills the search_list_spinner with the session's search lists. */
	void initSearchListChooser(AdapterView.OnItemSelectedListener listener) {
		final Spinner spinner = (Spinner) findViewById(R.id.search_list_spinner);
		final ArrayAdapter<SearchList> adapter = new ArrayAdapter<SearchList>(this,
				android.R.layout.simple_spinner_item, Session.getCurrentSession().getScoreSearchLists());
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(listener);
	}

	void initTab(TabHost tabHost, String tag, TabHost.TabContentFactory factory, int labelId) {
		tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(getString(labelId)).setContent(factory));
	}

	/** Lists the items in the view's ListView "menu" (rows: sl_menu_item, TextView "label"). */
	void initMenu(final SL_ExecutableItem[] items, View view) {
		final ListView list = (ListView) view.findViewById(R.id.menu);
		list.setAdapter(new ArrayAdapter<SL_ExecutableItem>(this, R.layout.sl_menu_item, items) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View row = convertView;
				// A recycled row is reused, and only a missing one is inflated.
				if (null == row) {
					row = getLayoutInflater().inflate(R.layout.sl_menu_item, null);
				}
				((TextView) row.findViewById(R.id.label)).setText(getItem(position).getLabelId());
				return row;
			}
		});
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				final SL_ExecutableItem item = items[position];
				// An item with a listener runs it; otherwise its target activity is started.
				if (item.getListener() != null) {
					item.getListener().onClick(v);
				} else {
					startActivity(new Intent(SL_BaseActivity.this, item.getTargetClass()));
				}
			}
		});
	}

	String formatMoney(Money money) {
		// toPlainString writes the amount without exponent notation before it goes into
		// money_format.
		return String.format(getString(R.string.money_format), money.getAmount().toPlainString());
	}

	boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	void showInfoDialog(String info) {
		// Built and shown directly rather than through the id-based dialogs, so each call makes a
		// new dialog.
		new AlertDialog.Builder(this).setMessage(info).setPositiveButton(android.R.string.ok, null).show();
	}
}
