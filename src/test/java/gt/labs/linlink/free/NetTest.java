/*
 * Runs the app's network calls against a JDK HttpServer bound to a free port on 127.0.0.1. Each
 * request's URI is appended to asked and answered with status 200 and the body held in reply. Each
 * test sets reply before the call it expects. The first test covers the version check and its
 * update dialog. The second covers name validation, the score upload and the rank page in LinkWeb.
 */
package gt.labs.linlink.free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The version check, name entry and web rank against a small HTTP server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class NetTest {
	HttpServer srv;
	String reply;
	/**
	 * A copy-on-write list, because the server's handler thread adds to it while the test thread
	 * reads it.
	 */
	List<String> asked = new CopyOnWriteArrayList<String>();

	@Before
	public void serve() throws Exception {
		// Port 0 lets the system pick a free port, which is read back through getAddress.
		srv = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		srv.createContext("/", ex -> {
			asked.add(ex.getRequestURI().toString());
			byte[] b = reply.getBytes("UTF-8");
			ex.sendResponseHeaders(200, b.length);
			ex.getResponseBody().write(b);
			ex.close();
		});
		srv.start();
	}

	@After
	public void stop() {
		srv.stop(0);
	}

	@Test
	public void newVersionReplyShowsTheDialogOnceAndOkOpensItsUrl() throws Exception {
		// A reply whose third part after '$' is not empty shows the dialog, and that part is the
		// URL that OK opens. The replies a$b and a$b$ below show no dialog.
		reply = "a$b$http://127.0.0.1/x";
		// the version URL names a host: the JVM reaches it through a proxy, here the local server
		String[] keys = { "http.proxyHost", "http.proxyPort" }, old = new String[2];
		for (int i = 0; i < 2; i++)
			old[i] = System.setProperty(keys[i], i == 0 ? "127.0.0.1" : "" + srv.getAddress().getPort());
		try {
			main m = Screen.launch();
			// Joining the logo's check thread makes the request finish before the first frame, and
			// that frame then shows the dialog.
			m.logo.scuThread.join();
			assertTrue(asked.get(0).endsWith("/version.aspx?gid=14&ver=1.0.6"));
			Screen s = new Screen();
			s.frame(m);
			AlertDialog d = MenuTest.dialog();
			assertTrue(d.isShowing());
			MenuTest.press(AlertDialog.BUTTON_POSITIVE);
			Intent it = shadowOf(m).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, it.getAction());
			assertEquals("http://127.0.0.1/x", it.getDataString());
			s.frame(m);
			assertFalse(d.isShowing());
			// After OK the dialog is gone. updateApp shows the same dialog again once the looper
			// runs.
			m.updateApp();
			Screen.idle();
			assertTrue(d.isShowing());
			// no newer version, a reply without its third part, no server: no dialog
			for (String r : new String[] { "-1", "a$b", "a$b$" }) {
				reply = r;
				assertFalse(r, m.logo.checkNewVersion());
			}
			LogoMovie.asGetUrl = new String[3];	// as at the first check: a reply of one token
			reply = "200";
			assertFalse(m.logo.checkNewVersion());
			// With the server stopped the connection fails, and the check also returns false.
			srv.stop(0);
			assertFalse(m.logo.checkNewVersion());
		} finally {
			for (int i = 0; i < 2; i++)
				if (old[i] == null)
					System.clearProperty(keys[i]);
				else
					System.setProperty(keys[i], old[i]);
		}
	}

	@Test
	public void nameIsCheckedSavedAndSubmittedThenRankOpens() throws Exception {
		reply = "1";
		String server = InputName.scoreServer;
		InputName.scoreServer = "http://127.0.0.1:" + srv.getAddress().getPort() + "/webgame/";
		try {
			main m = Screen.launch();
			main.saveManager.updateData("bestScore", 350);
			main.saveManager.writeDataToFile();
			InputName in = Robolectric.buildActivity(InputName.class).setup().get();
			EditText name = in.findViewById(R.id.newName);
			// "Bob 7" contains a space and is refused. OK on the error dialog clears the field,
			// and the activity stays open.
			name.setText("Bob 7");
			in.findViewById(R.id.submit).performClick();
			MenuTest.press(AlertDialog.BUTTON_POSITIVE);
			assertEquals("", name.getText().toString());
			assertFalse(in.isFinishing());
			name.setText("Bob7");
			// a hardware Enter (down, then up) submits once
			name.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
			name.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
			assertTrue(in.isFinishing());
			assertEquals("Bob7", main.saveManager.getData("userName", ""));
			// LinkWeb is started asynchronously, so the test polls for up to five seconds. It then
			// waits half a second more to confirm that LinkWeb was started only once and that
			// exactly one request reached the server.
			for (int i = 0; i < 500 && shadowOf(in).peekNextStartedActivity() == null; i++)
				Thread.sleep(10);
			Intent it = shadowOf(in).getNextStartedActivity();
			assertEquals(LinkWeb.class.getName(), it.getComponent().getClassName());
			Thread.sleep(500);
			assertNull(shadowOf(in).getNextStartedActivity());
			// mid is the device's ANDROID_ID, read the same way here to build the expected URLs.
			String mid = Settings.System.getString(m.getContentResolver(), Settings.System.ANDROID_ID);
			assertEquals("[/webgame/score_up.php?gid=6&mid=" + mid + "&score=350&name=Bob7]", asked.toString());
			LinkWeb w = Robolectric.buildActivity(LinkWeb.class, it).setup().get();
			WebView web = w.findViewById(R.id.wv1);
			assertEquals(InputName.scoreServer + "rank.php?gid=6&ttt=self&mid=" + mid, shadowOf(web).getLastLoadedUrl());
			w.findViewById(R.id.Resume).performClick();
			assertTrue(w.isFinishing());
		} finally {
			InputName.scoreServer = server;
		}
	}
}
