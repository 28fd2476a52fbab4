/*
 * Draws one path segment in a single board cell. init creates a rotatable line sprite at depth 4
 * and hides it. show picks one of three styles and an angle from the two path points and this
 * cell's grid position. paint then draws the sprite rotated about its centre while bShow is set.
 */
package gt.labs.linlink.free;

import android.content.res.Resources;

import engine.bitmap.CMotion;
import engine.bitmap.CMotionManager;
import engine.bitmap.CPos;
import engine.data.CMotionData;

public class CLine {

	Resources mres;
	CMotionManager mm;
    int x = 0;
    int y = 0;
    int style = 500;
    int gx = 0;
    int gy = 0;
    int id = 500;
    
    public int angle = 0;
    
    public CMotion spLine;

    public int cx = 0;
    public int cy = 0;
    
    public boolean bShow = false;

	public CLine(Resources res,CMotionManager mms,
			int sx,int sy,int row,int col) {
		super();
		
		mres = res;
		mm = mms;
		
		x = sx;
		y = sy;
		// gx holds the column and gy the row; show compares them with the x and y of each CPos.
		gx = col;
		gy = row;
	}

	public void init(int ids){
		
		id = ids;

        spLine = new CMotion(main.resLoad.line, CMotionData.mo_lineData);
        spLine.setPos(x, y);
        spLine.bRotate = true;
        mm.add(spLine);
        spLine.setDepth(4);
    	
    	cx = (int) (x + spLine.width / 2.0F);
    	cy = (int) (y + spLine.height / 2.0F);
		
		hide();
	}

	public void release(){
		spLine.release();
		spLine = null;
	}
	
	public void changeStyle(int styles){
		style = styles;
		spLine.changeAction(style);
	}
	
	public void hide(){
		spLine.hide();
		bShow = false;
	}

	public void show(CPos first, CPos second){
		
		// These are the differences between the two points. A single zero means a straight run,
		// and two nonzero values mean a corner.
		int xsum = first.x - second.x;
		int ysum = first.y - second.y;
		
		// On the same row the cell uses style 1 at 90 degrees. Adjacent points use style 2
		// instead. For example, with first.x 4, second.x 3 and this cell at first, the angle is
		// 270.
		if(ysum == 0){
			changeStyle(CData.LINE_STYLE_1);
			angle = 90;
			if(Math.abs(xsum) == 1){
				changeStyle(CData.LINE_STYLE_2);
				if(xsum > 0){
					if(gx == first.x && gy == first.y){
						angle = 270;
					}else{
						angle = 90;	
					}
				}else if(xsum < 0){
					if(gx == first.x && gy == first.y){
						angle = 90;
					}else{
						angle = 270;	
					}					
				}
			}
		}else if(xsum == 0){
			changeStyle(CData.LINE_STYLE_1);
			angle = 0;
			if(Math.abs(ysum) == 1){
				changeStyle(CData.LINE_STYLE_2);
				if(ysum > 0){
					if(gx == first.x && gy == first.y){
						angle = 0;
					}else{
						angle = 180;
					}
				}else if(ysum < 0){
					if(gx == first.x && gy == first.y){
						angle = 180;
					}else{
						angle = 0;
					}					
				}				
			}
		}else{
			// For a corner the cell uses style 3. The quadrant of the difference and the side of
			// first that this cell lies on pick the angle. If no test matches, the previous angle
			// stays.
			changeStyle(CData.LINE_STYLE_3);
			
			if(xsum > 0 && ysum > 0){
				if(gx < first.x){
					angle = 90;
				}else if(gy < first.y){
					angle = 270;
				}
			}else if(xsum > 0 && ysum < 0){
				if(gx < first.x){
					angle = 180;
				}else if(gy > first.y){
					angle = 0;
				}				
			}else if(xsum < 0 && ysum > 0){				
				if(gx > first.x){
					angle = 0;
				}else if(gy < first.y){
					angle = 180;
				}				
			}else if(xsum < 0 && ysum < 0){			
				if(gx > first.x){
					angle = 270;
				}else if(gy > first.y){
					angle = 90;
				}
			}
		}
    	
    	cx = (int) (x + spLine.width / 2.0F);
    	cy = (int) (y + spLine.height / 2.0F);
		  
        spLine.show();
        spLine.setRotate(angle,cx,cy);
        
        bShow = true;
	}

	public void paint(){
		if(bShow){
	        // save and restore keep this rotation from spreading to sprites drawn later on the
	        // shared canvas.
	        spLine.mcanvas.save();
	        spLine.mcanvas.rotate(angle,cx,cy);
	        spLine.paint();
	        spLine.mcanvas.restore();
		}
	}
}
