/*
 * Draws the start-up logo and drives screen changes through a state number and a CFade, while a
 * background thread checks for a newer version. changeCanvas sets an even state and starts a fade
 * out. changeContent moves each even state to the next odd one, fades back in and calls main to
 * show the menu, start the game, open the in-game menu or finish. onDraw repeats every frame
 * because it calls invalidate at the end. It shows the logo for at least four seconds and hands a
 * found update to parent.ver on the UI thread.
 */
package gt.labs.linlink.free;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import engine.bitmap.CMotionManager;
import engine.manager.CFade;

import java.util.StringTokenizer;

public class LogoMovie extends View
{
	View menuView;
	CFade fade;
	Resources res;
	Drawable dlogo;
	Paint paint,paint1;   //paint1 is white.
	double ctime,ptime;
	int state;
	Context ct;
	CMotionManager mm;	
	main parent;
	int uTurnRotation = 0;
	startConnectUrlThread scuThread;
	/**
	 * Set by startConnectUrlThread and read by onDraw, which clears it and calls parent.ver once.
	 */
	static boolean bNewest = false;
	String sVersionId = "1.0.6";
	/**
	 * Filled by checkNewVersion with up to three '$'-separated parts of the version reply.
	 */
	static String []asGetUrl = new String[3];
	
	public LogoMovie(Context c,View menu)
	{
		super(c);
		state = 0;
		ctime = 0;
		ptime = 0;

		ct = c;
		menuView = menu;
		// The context must be the main activity; any other context makes this cast throw
		// ClassCastException.
		parent = (main)c;
		res = c.getResources();
		
		dlogo = res.getDrawable(R.drawable.goodteam);
	
		fade = new CFade(this);
		paint = new Paint(); 
		paint1 = new Paint();
		
		paint1.setColor(Color.WHITE);
		paint1.setTextSize(18);		
		paint1.setFlags(Paint.ANTI_ALIAS_FLAG); //anti-aliased text
		
		setBackgroundColor(Color.BLACK); 
		fade.fadeOut();
		fade.alpha = 255;	
		
		// A missing setting reads as 0, which turns sound or vibration off. A stored non-zero
		// value leaves the CData flag as it is.
		if(main.saveManager.getData("soundEffects", 0)==0)
			CData.bSoundEffect = false;
		if(main.saveManager.getData("vibrateEffects", 0)==0)
			CData.bVibrateEffect = false;		
		scuThread = new startConnectUrlThread();
		scuThread.start();
	}
	
	public void changeCanvas(int st) 
	{
		state = st;
		fade.fadeOut();
	}

	/**
	 * Only even states change, and odd states are ignored. For example, changeCanvas(4) followed
	 * by changeContent calls parent.startGame, sets state 5 and fades in.
	 */
	public void changeContent()
	{		
		switch(state)
		{
		case 0: //logo-->menu
			state = 1;
			fade.fadeIn();				
			break;
			
		case 2: //-->menu 
			state = 3;
			fade.fadeIn();								
			menuView.setVisibility(View.VISIBLE);
			menuView.setEnabled(true);     
			this.setBackgroundColor(Color.TRANSPARENT);			
			break;					
	
		case 4:	//-->game			           
			parent.startGame();	           
	        state = 5;
			fade.fadeIn();	        
			break;
		
		case 6: //-->inMenu			
			state = 7;
    		parent.inMenu();
    		fade.fadeIn();				
			break;
			
		case 8://inGameover-->endGameover
			state = 9;
			parent.infinish();
			fade.fadeIn();
			break;	
		}
	}
	
	@Override
	public void onDraw(Canvas canvas)
	{		
		super.onDraw(canvas);

		if(state==0) 
		{
			// ptime is refreshed every frame in state 0, so the four-second logo timer counts from
			// the last such frame.
			//get time
			ptime = System.currentTimeMillis();
		}							

		if(state==1||state==2)
		{
			dlogo.setBounds(0, 0, main.PWidth, main.PHight);
			dlogo.draw(canvas);				
		}		
		
		if(state==1 && fade.state==3)
		{			
			ctime = System.currentTimeMillis();
			//show the logo for four seconds
			if (ctime-ptime>=4000)
				changeCanvas(2);
		}		
		
		// The flag is handled here so that parent.ver runs on the UI thread and not on the network
		// thread.
		if(bNewest)
		{
			bNewest = false;
			parent.ver();
		}
			
		fade.setDraw(canvas,paint);
		fade.listener();
			
		if (state==4 || state==5){
			if(fade.alpha>=200)
			{
				// Drawn at fixed pixel coordinates once the fade alpha reaches 200 while entering
				// the game.
				canvas.drawText("Loading......", 120, 240, paint1);
			}					  
		}		
		invalidate();
	}	
	

	// Checks for a newer version in the background
	public class startConnectUrlThread extends Thread
	{
		@Override
		public void run()
		{
			if (checkNewVersion())
				bNewest = true;
		}	      
	}	
	
	/**
	 * Sends the current version id and splits the reply on '$'. The first token is always stored,
	 * and if more tokens remain, the next two are taken. A reply of exactly two tokens makes the
	 * third nextToken throw, which returns false. For example, "a$b$c" fills all three parts and
	 * returns true, while "-1" returns false.
	 */
	public boolean checkNewVersion(){
		boolean bret = false;
		final String URL = "http://www.studio.example/version.aspx?gid=14&ver=";
		StringTokenizer stoken; 
		
        String connectUrl = URL + sVersionId;            
        String recvStr;
 
        try {
        	recvStr = GT_Http.sendToServer(connectUrl);
        }
        catch (Exception e) {
        	return bret;
        }

        if (recvStr==null || recvStr.equals("") || recvStr.length()==0) return bret;
        
        try {
        	stoken = new StringTokenizer(recvStr,"$");
        	asGetUrl[0] = stoken.nextToken();
        	if (stoken.countTokens()>0)
        	{
        		asGetUrl[1] = stoken.nextToken();
        		asGetUrl[2] = stoken.nextToken();
        	}        	
        } catch (Exception e){
        	return bret;
        }
		
        // True only when the reply isn't "-1" and the third part is there and non-empty.
        if(!recvStr.equals("-1") && asGetUrl[2] != null && !asGetUrl[2].equals(""))
        	bret = true;
        
		return bret;
	}	

	/**
	 * Drops only the fade paint; everything else stays referenced.
	 */
	public void release()
	{
		paint = null;
	}

}
