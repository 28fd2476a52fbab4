package gt.labs.linlink.free;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import engine.sound.CSfxManager;

/**
 * onDraw ends with invalidate(), so the view redraws continuously and game.paint runs every frame.
 */
public class CGameView extends View {

	Context mcontext;
	Paint mpaint;
	
	CGame game;	
	
	public CUi ui;
	public CSfxManager sfx;
	
	public CGameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		mcontext = context;		
		initGame();
	}

	public void initGame() {

		game = new CGame(mcontext.getResources(),this);
		game.init();
		
		mpaint = new Paint();
	}

	public void release(){
		game.release();
		game = null;

		mpaint = null;		
	}
	
	public void onDraw(Canvas canvas) {

		super.onDraw(canvas);

		switch (CGame.gameState) {
		// The first frame only hands the canvas to the game and switches to GS_RUN, so nothing is
		// painted. GS_LOAD paints nothing. Every other frame hands on its own canvas, then paints.
		case CData.GS_INIT:

			game.setDraw(canvas, mpaint);
			
			CGame.gameState = CData.GS_RUN;
			break;
			
		case CData.GS_LOAD:
			break;

		default:
			game.setDraw(canvas, mpaint);
			game.paint();	
			break;
		}

		invalidate();

	}

}
