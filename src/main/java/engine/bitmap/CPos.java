package engine.bitmap;

/** A grid or pixel position. */
public class CPos {
	public int x;
	public int y;

	public CPos(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
