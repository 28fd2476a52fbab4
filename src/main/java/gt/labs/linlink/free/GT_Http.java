package gt.labs.linlink.free;

/** SKELETON: HTTP GET helper. To be written for real. */
public class GT_Http {
	public static String sendToServer(String url) throws Exception {
		throw new Exception("not written");
	}
}
