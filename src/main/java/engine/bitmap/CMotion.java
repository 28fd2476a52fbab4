package engine.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/** SKELETON: a sprite. To be written for real. */
public class CMotion {
	public boolean bRotate = false;
	public int width;
	public int height;
	public Canvas mcanvas;
	public Paint mpaint;

	public CMotion(Bitmap bmp) {}
	public CMotion(Bitmap[] frames, int[][] actions) {}
	public CMotion(Bitmap bmp, CBlock blk) {}
	public void addAction(Bitmap bmp, CBlock blk) {}
	public void changeAction(int action) {}
	public void setScale(int w, int h) {}
	public void setPos(float x, float y) {}
	public float getX() { return 0; }
	public float getY() { return 0; }
	public void setDepth(int depth) {}
	public int getDepth() { return 0; }
	public void show() {}
	public void show(int times) {}
	public void hide() {}
	public boolean isShow() { return false; }
	public void setPlaySpd(int frames) {}
	public void setRotate(float angle, float cx, float cy) {}
	public void paint() {}
	public void release() {}
}
