/*
 * Wraps one rotatable box sprite at a fixed screen point and grid cell. init creates the sprite,
 * registers it at depth 5 and leaves it hidden. show plays it at speed 3. hide, show and release
 * all use spBox, so init must run first.
 */
package gt.labs.linlink.free;

import android.content.res.Resources;

import engine.bitmap.CMotion;
import engine.bitmap.CMotionManager;
import engine.data.CMotionData;

public class CBox {

	Resources mres;
	CMotionManager mm;
    int x = 0;
    int y = 0;
    int style = 500;
    int gx = 0;
    int gy = 0;
    int id = 500;
    
    public int angle = 0;
    
    public CMotion spBox;
    public int cx = 0;
    public int cy = 0;
    
    public boolean bShow = false;

	public CBox(Resources res,CMotionManager mms,
			int sx,int sy,int row,int col) {
		super();
		
		mres = res;
		mm = mms;
		
		x = sx;
		y = sy;
		// gx takes the column and gy takes the row, the reverse of the parameter order.
		gx = col;
		gy = row;
	}

	public void init(int ids){
		
		id = ids;

        spBox = new CMotion(main.resLoad.box, CMotionData.mo_boxData);
        spBox.setPos(x, y);
        spBox.bRotate = true;
        mm.add(spBox);
        spBox.setDepth(5);
    	
    	// The sprite centre; for example, x 20 with width 40 gives cx 40.
    	cx = (int) (x + spBox.width / 2.0F);
    	cy = (int) (y + spBox.height / 2.0F);
		
		hide();
	}
    
    
	public void release(){
		spBox.release();
		spBox = null;
	}
	
	
	public void hide(){
		spBox.hide();
		bShow = false;
	}

	public void show(){
		
        spBox.setPlaySpd(3);
        spBox.show(1);
		
		bShow = true;
	}
	
}
