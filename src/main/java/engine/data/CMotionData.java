package engine.data;

/** SKELETON: actions of each sprite sheet, as frame indexes. To be written for real. */
public class CMotionData {
	public static final int[][] mo_bgData = { { 0 }, { 1 }, { 2 }, { 3 } };
	public static final int[][] mo_boxData = { { 0, 1, 2, 3 } };
	public static final int[][] mo_spData = { { 0 } };
	public static final int[][] mo_lineData = { { 0, 1, 2 }, { 3, 4, 5 }, { 6, 7, 8 } };
}
