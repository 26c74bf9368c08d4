/*
 * Plays a 27-image animation on a translucent surface placed above the window, looping on its own
 * thread. The surface callbacks start the render thread when the surface exists, and stop and join
 * it when the surface is destroyed; both sides share the volatile running flag. Each loop draws
 * the current frame scaled to fixed dimensions, advances the index and sleeps out the rest of a
 * 100 ms slot. After the last frame, the surface is cleared and the loop pauses one second before
 * starting over.
 */
package panda.app.householdpowerplants.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.sungrow.isolarhome.R;
import com.tencent.bugly.crashreport.BuglyLog;

/**
 * 逐帧动画绘制
 */
public class Left1SurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
  private SurfaceHolder holder;
  /**
   * Written on the UI thread and read by the render loop; volatile makes the loop see the stop
   * request.
   */
  private volatile boolean running;
  private Canvas        canvas;
  private Paint         paint;
  private Thread        renderThread;

  /**
   * Sized to match the 27 entries of frameResIds. The constructor decodes every frame once, so the
   * loop only scales and draws.
   */
  private Bitmap[] frames = new Bitmap[27];
  private int[]    frameResIds = {R.drawable.rleft_big1, R.drawable.rleft_big2, R.drawable.rleft_big3, R.drawable.rleft_big4,
      R.drawable.rleft_big5, R.drawable.rleft_big6, R.drawable.rleft_big7, R.drawable.rleft_big8, R.drawable.rleft_big9,
      R.drawable.rleft_big10, R.drawable.rleft_big11, R.drawable.rleft_big12, R.drawable.rleft_big13, R.drawable.rleft_big14,
      R.drawable.rleft_big15, R.drawable.rleft_big16, R.drawable.rleft_big17, R.drawable.rleft_big18, R.drawable.rleft_big19,
      R.drawable.rleft_big20, R.drawable.rleft_big21, R.drawable.rleft_big22, R.drawable.rleft_big23, R.drawable.rleft_big24,
      R.drawable.rleft_big25, R.drawable.rleft_big26, R.drawable.rleft_big27};
  private int      frameIndex;

  public Left1SurfaceView(Context context) {
    super(context);
    setZOrderOnTop(true);
    setZOrderMediaOverlay(true);
    holder = getHolder();
    // The translucent format, together with top z-order, lets cleared areas show what lies beneath
    // the surface.
    holder.setFormat(PixelFormat.TRANSLUCENT);
    holder.addCallback(this);

    paint = new Paint();
    paint.setColor(Color.WHITE);
    paint.setAntiAlias(true);//抗锯齿

    // 初始帧图片
    for (int i = 0; i < frames.length; i++) {
      frames[i] = BitmapFactory.decodeResource(getResources(), frameResIds[i]);
    }
  }

  @Override public void surfaceCreated(SurfaceHolder holder) {
    running = true;
    renderThread = new Thread(this);
    renderThread.start();
  }

  @Override public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

  }

  @Override public void surfaceDestroyed(SurfaceHolder holder) {
    // Stops the loop and waits for the render thread to exit before the surface goes away.
    running = false;
    if (renderThread != null) {
      // The interrupt cuts short any sleep in progress, including the one-second pause after the
      // last frame, so join does not wait for it.
      renderThread.interrupt();
      try {
        renderThread.join();
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
    BuglyLog.e("SurfaceView", "销毁");
  }

  /**
   * 将图片缩放到指定的宽高
   *
   * @param bitmap 要处理的图片
   * @param w      目标宽度
   * @param h      目标高度
   */
  public static Bitmap scaleBitmap(Bitmap bitmap,float w, float h) {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    Matrix matrix = new Matrix();
    // 计算缩放比例
    float scaleWidht = (w / width), scaleHeigth = (h / height);
    // 取得想要缩放的matrix参数
    matrix.postScale(scaleWidht, scaleHeigth);

    // For example, a 100×200 bitmap scaled to 250×500 uses factors 2.5 and 2.5; filtering is
    // turned on for a smoother result.
    return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
  }

  private void drawFrame(int drawType) {
    switch (drawType) {
      case 0:
        try {
          canvas = holder.lockCanvas();
          if (canvas != null) {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            // Each draw creates a newly scaled copy of the frame, sized from the x250 and x500
            // dimension resources.
            Bitmap bitmap=scaleBitmap(frames[frameIndex],getResources().getDimension(panda.android.lib.R.dimen.x250),getResources().getDimension(panda.android.lib.R.dimen.x500));
            canvas.drawBitmap(bitmap, 0, 0, paint);
          }
        } catch (Exception e) {
        } finally {
          // The canvas is posted only if it was locked. Exceptions while drawing are swallowed so
          // the render loop keeps going.
          if (canvas != null)
            holder.unlockCanvasAndPost(canvas);
        }
        break;
      case 1:
        try {
          canvas = holder.lockCanvas();
          if (canvas != null) {
            // Draw type 1 clears the surface to transparent, leaving it blank during the pause
            // between loops.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            canvas.drawRect(0, 0, 0, 0, paint);
          }
        } catch (Exception e) {
        } finally {
          if (canvas != null)
            holder.unlockCanvasAndPost(canvas);
        }
        break;
    }
  }

  private void nextFrame() {
    frameIndex++;
    // After index 26 the index wraps to 0, and the render thread, which calls this, blocks for one
    // second on a blank surface.
    if (frameIndex >= frames.length) {
      frameIndex = 0;
      drawFrame(1);
      try {
        Thread.sleep(1000);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
  }

  @Override public void run() {
    while (running) {
      long startTime = System.currentTimeMillis();
      drawFrame(0);
      nextFrame();
      long endTime = System.currentTimeMillis();
      // Keeps each iteration near 100 ms, about ten frames a second. A 30 ms draw, for example,
      // leaves a 70 ms sleep, while a draw of 100 ms or more gets no sleep.
      if (endTime - startTime < 100) {
        try {
          Thread.sleep(100 - (endTime - startTime));
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }
}
