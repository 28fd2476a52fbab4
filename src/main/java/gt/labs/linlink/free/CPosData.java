/*
 * Fixed screen coordinates as x, y pairs. deskPos equals BORAD_INITX and BORAD_INITY, and CGame
 * places its mask there.
 */
package gt.labs.linlink.free;

public class CPosData {

	public static final int[] deskPos = { 20, 30 };
	
	public static final int[][] levelUp = { { 100, 480 } };

	public static final int[][] levelbarPos = { { 65, 22 } };
	
	public static final int[][] scorebarPos = { { 181, 471 },{ 181, 454 } };

	public static final int[][] timebarPos = { { 65, 22 } };

	public static final int[][] btnPos = { { 12,433 }, { 62, 433 },{263,427 } };
}
