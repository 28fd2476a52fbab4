package engine.bitmap;

/** A rectangle cut out of a bitmap: left, top, width, height in pixels. */
public class CBlock {
	public int x;
	public int y;
	public int w;
	public int h;

	public CBlock(int x, int y, int w, int h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}
}
