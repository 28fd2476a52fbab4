/*
 * Fetches a URL with GET and hands back its body, turning any answer other than 200 into an
 * exception.
 */
package gt.labs.linlink.free;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** HTTP GET helper: returns the reply's body as a String; throws on any failure. */
public class GT_Http {
	public static String sendToServer(String url) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		// Allows ten seconds for connecting and ten for waiting on data.
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(10000);
		try {
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new Exception("HTTP " + conn.getResponseCode());
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			int n;
			// read returns -1 at the end of the stream, which ends the loop.
			while ((n = in.read(buf)) > 0)
				out.write(buf, 0, n);
			in.close();
			// The body is decoded as UTF-8, whatever the reply says.
			return out.toString("UTF-8");
		} finally {
			// Runs on success and on every throw.
			conn.disconnect();
		}
	}
}
