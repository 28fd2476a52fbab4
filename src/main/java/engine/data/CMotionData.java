package engine.data;

/** Actions of each sprite sheet, as rows of frame indexes into the bitmaps of CResources. */
public class CMotionData {
	public static final int[][] mo_bgData = { { 0 }, { 1 }, { 2 }, { 3 } };
	public static final int[][] mo_boxData = { { 0, 1, 2, 3 } };
	public static final int[][] mo_spData = new int[45][];
	public static final int[][] mo_lineData = { { 0, 1, 2 }, { 3, 4, 5 }, { 6, 7, 8 } };

	static {
		for (int i = 0; i < mo_spData.length; i++)
			mo_spData[i] = new int[] { i };
	}
}
