/*
 * Runs the frame logic for one play session. init builds the background, cartoon, level-up banner,
 * two boxes, the board and a mask, and registers them all with one CMotionManager. setDraw must
 * hand that manager a canvas before paint. paint advances the state machine kept in the static
 * gameState and then draws everything through the manager. In GS_LINE it waits a few frames,
 * removes the matched pair and credits score and time. In GS_RUN, after the board reports a win,
 * it plays a level-up sequence of about 60 frames, then moves to the next stage and rebuilds the
 * board.
 */
package gt.labs.linlink.free;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import engine.bitmap.CBlock;
import engine.bitmap.CMotion;
import engine.bitmap.CMotionManager;
import engine.data.CMotionData;
import engine.sound.CSfxManager;

import java.util.Random;

public class CGame {


	public Random rd = new Random();
	
	Canvas mcanvas;
	Paint mpaint;
	
	public CMotion spMask;
	
    public CMotion spBg;
    
    public CMotion spKK;
    
    CMotionManager mm = new CMotionManager();
	
    public CBoard board;

    public CMotion spLevelUp;
    
	public CMotion[] spBox = new CMotion[2];	

	/**
	 * This is static so that CGameView can read it and switch on it in onDraw.
	 */
	public static int gameState = CData.GS_INIT;
	
	Resources mres;

	public CGameView gameView;
	public CGame(Resources res,CGameView gameViews){
		mres = res;
		gameView = gameViews;
	}
	public void init() {
		// main.startGame has set 11 already: this game's first frame must still hand it the canvas.
		gameState = CData.GS_INIT;
		
        //背景初始化
        int bgRd = rd.nextInt(4);
        spBg = new CMotion(main.resLoad.bground, CMotionData.mo_bgData);
        spBg.changeAction(bgRd);
        //背景自动填满实际屏幕
        spBg.setScale(main.PWidth, main.PHight);
        mm.add(spBg);
        
        //卡通初始化
        if(main.PHight==480){
        	spKK = new CMotion(main.resLoad.kk);
        }else{
        	spKK = new CMotion(main.resLoad.kkb);
        }
        mm.add(spKK);
        
        //levelup初始化
        spLevelUp = new CMotion(main.resLoad.levelup);
        // The banner is parked at 70, 480 and hidden. The win sequence moves it upward, and paint
        // puts it back here afterwards.
        spLevelUp.setPos(70.0F, 480.0F);
        spLevelUp.setDepth(6);
        spLevelUp.hide();
        mm.add(spLevelUp);

        //box初始化
        for (int i = 0; i < spBox.length; i++) {
	        spBox[i] = new CMotion(main.resLoad.box, CMotionData.mo_boxData);
	        // The two boxes land at x 50 and x 220, both on y 210.
	        spBox[i].setPos(50+i*170, 210.0F);
	        spBox[i].setDepth(6);
			spBox[i].hide();
	        mm.add(spBox[i]);
		}
        
        //board初始化
        board=new CBoard(mres,mm,this);
		board.init();
       
        //遮罩初始化
        CBlock blk = new CBlock(CPosData.deskPos[0], CPosData.deskPos[1], 
        		CData.SP_WIDTH*(CData.BOARD_TOTAL_COL-2), CData.SP_HEIGHT*(CData.BOARD_TOTAL_ROW-2));
        // Its four actions come from bground 0 to 3, so changeAction(bgRd) selects the same image
        // as spBg.
        spMask = new CMotion(main.resLoad.bground[0],blk);
        spMask.addAction(main.resLoad.bground[1],blk);
        spMask.addAction(main.resLoad.bground[2],blk);
        spMask.addAction(main.resLoad.bground[3],blk);
        spMask.changeAction(bgRd);
        
        spMask.setPos(CPosData.deskPos[0], CPosData.deskPos[1]);
        spMask.hide();
        
		mm.add(spMask);
		spMask.setDepth(6);		

	}

	public void release(){
		spBg.release();
		// Every field is nulled here, so release must follow init and must run once only; a second
		// call fails at spBg.
		mm = null;
		spMask.release();
		spMask = null;
		spKK.release();
		spKK = null;
		spLevelUp.release();
		spLevelUp = null;
        for (int i = 0; i < spBox.length; i++) {
	        spBox[i].release();
	        spBox[i] = null;
		}
		board.release();
		board = null;
	}	
	
	
	public void setDraw(Canvas canvas, Paint paint) {

		mcanvas = canvas;
		mpaint = paint;
		
		// The manager draws onto whatever canvas it received last, so this runs each frame before
		// paint.
		mm.setDraw(mcanvas, mpaint);

	}

	public void paint(){
		
	    switch(gameState){		    	
	    
	    case CData.GS_LINE:
			// iTimer is shared by the GS_LINE delay and the win sequence, and each resets it to 0
			// when it finishes.
			iTimer++;
			if(iTimer >= CData.TIME_SHOWLINE){
				iTimer = 0;
				
				// With TIME_SHOWLINE at 5, the pair disappears on the fifth paint spent in
				// GS_LINE.
				board.disRole(board.iCurrent,board.iChoosed);
	    		gameState = CData.GS_RUN;			
				addScore();	
				addTime();
			}
	    	break;
		case CData.GS_RUN:
			// The win sequence runs by iTimer. Frame 1 scores, plays sound, vibrates and pauses
			// the UI. Frames 2 to 17 raise the banner 16 pixels each. Frame 18 shows both boxes.
			// Frames 51 to 60 raise the banner 25 pixels each. Frame 61 resets everything and
			// starts the next stage.
			if(board.bWin){
				iTimer ++;

				if(iTimer == 1){
	                //显示获得的积分：剩余的时间
	                CUi.iScore += gameView.ui.timeBar.currentTime;
	                gameView.ui.strScore = "" + CUi.iScore;
	                gameView.ui.scoreBar.setText(gameView.ui.strScore);
	                
					if(CData.bSoundEffect){
				    	gameView.sfx.play(CSfxManager.SFX_WIN);				
					}
					
					if(CData.bVibrateEffect){
						main.vibrator.vibrate(60L);
					}
					
					CUi.bPause = true;
				}

				if(iTimer > 1 && iTimer <18){
					spLevelUp.show();
					spLevelUp.setPos(spLevelUp.getX(),spLevelUp.getY()-16.0F);
				}
				
				if(iTimer == 18){
			        for (int i = 0; i < spBox.length; i++) {
						spBox[i].show(3);
					}
				}
				
				if(iTimer > 18 ){

				}
				
				if(iTimer > 50 && iTimer <= 60){
					spLevelUp.setPos(spLevelUp.getX(),spLevelUp.getY()-25.0F);	
				}
				
				if(iTimer > 60){
					
					iTimer = 0;
					
					spLevelUp.hide();
					spLevelUp.setPos(70.0F, 480.0F);
					
					CUi.bPause = false;
					
					main.levelUp();
					
					board.reborn();
					
					// This tests main.iStage after main.levelUp has run, and the background and
					// mask change only when that value is even.
					if(main.iStage % 2 == 0){
				        int bgRd = rd.nextInt(4);
				        spBg.changeAction(bgRd);
				        spMask.changeAction(bgRd);
					}
					
					gameView.ui.resetTime();
					
					gameView.ui.addLevel();
					
					// bWin is cleared last, so the sequence does not start again on the next
					// frame.
					board.bWin = false;
				}

			}
			break;	    	
  	
	    default:
	    	break;
	    }		
        mm.paint();		
		
	}
	
	int iTimer = 0;
	
	public String getBoardString(){
		return board.getBoardString();
	}
	
	public void resetRandom(){
		board.resetRandom();
	}
	
	public void hint(){
		board.hint();
	}

	public void addScore(){
		gameView.ui.addScore();
	}
	
	public void addTime(){
		gameView.ui.addTime();
	}

}
