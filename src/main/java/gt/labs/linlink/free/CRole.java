/*
 * Represents one board tile with a background sprite at depth 1 and a picture sprite at depth 3,
 * both registered by init. style chooses the picture action through changeRole. hide and show act
 * only when bHide actually changes, so repeated calls do nothing.
 */
package gt.labs.linlink.free;

import android.content.res.Resources;

import engine.bitmap.CMotion;
import engine.bitmap.CMotionManager;
import engine.data.CMotionData;

public class CRole {

	Resources mres;
	CMotionManager mm;

    int gx = 0;
    int gy = 0;

	int x = 0;
    int y = 0;

    public int style = 500;
    
	public CMotion spBack;
    
    public CMotion spPic;
    
    public boolean bHide = false;
    
    public int id = 500;
    
    public int gid = 500;

	public CRole(Resources res,CMotionManager mms,int sx,int sy,int row,int col) {
		super();

		mres = res;
		mm = mms;

		x = sx;
		y = sy;

		gx = col;
		gy = row;
	}

	public void init(int ids){

		id = ids;

        spBack = new CMotion(main.resLoad.back);
        spBack.setPos(x, y);
        mm.add(spBack);
        spBack.setDepth(1);
        
        spPic = new CMotion(main.resLoad.sprite, CMotionData.mo_spData);
        // The picture is inset 5 pixels from the tile's corner on both axes.
        spPic.setPos(x + 5, y + 5);
        mm.add(spPic);
        spPic.setDepth(3);	
	}
    
    
	public void release(){
		spBack.release();
		spBack = null;
		spPic.release();
		spPic = null;
	}

	public void changeRole(){
		spPic.changeAction(style);
	}
	
	public void hide(){
		
		if(!bHide){
			bHide = true;
			
		    spBack.hide();
		    spPic.hide();    
		}
	}

	public void show(){
		
		if(bHide){
			bHide = false;
			
		    spBack.show();
		    spPic.show();
		}
	}	
}
