/*
 * Plays a looping frame animation on a transparent SurfaceView kept on top of the window, drawn on
 * its own thread. The constructor decodes the frames once. surfaceCreated starts a thread in
 * run(), which draws the current frame scaled to the x90 by y90 dimensions, advances the index,
 * and paces itself to about 100 ms per frame. After the last frame the surface is cleared for one
 * second. surfaceDestroyed clears the volatile running flag, then interrupts and joins the thread.
 * frameIndex and canvas are used only by the drawing thread.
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

/** SurfaceView实现了扩展View的功能外，还可以独立线程进行绘制的功能 SurfaceHolder作为View与后台线程沟通的桥梁 */
public class RightLineSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {

    private SurfaceHolder holder;   //	声明一个SurfaceHolder对象
    /**
     * Volatile so that the false written on the UI thread in surfaceDestroyed is seen by the
     * drawing loop.
     */
    private volatile boolean	running;                    //	声明一个boolean值
    private Canvas canvas;                      //	声明一个Canvas
    private Paint paint;                        //	声明一个Paint
    private Thread	animThread;                 //	声明一个后台运行线程
    private int[]	frameIds;                   //	帧图片的ID列表
    private Bitmap[] frames;	        //	帧图片列表
    /**
     * Always between 0 and frames.length - 1 when drawFrame reads it, because nextFrame wraps it
     * to 0.
     */
    private int frameIndex;                     //	帧图片下标记

    /**
     * 构造器 构造器的调用需要传入一个上下文参数Context，可以使用this传递参数
     * 
     * @param context
     */
    public RightLineSurfaceView(Context context) {
        super(context);
        // frames has 12 slots while frameIds lists 13 ids (right_line11 twice); the decode loop
        // goes by frames.length, so only the first 12 ids are loaded.
        frames = new Bitmap[12];
        frameIds = new int[] { R.drawable.right_line0, R.drawable.right_line1,
                R.drawable.right_line2, R.drawable.right_line3,
                R.drawable.right_line4, R.drawable.right_line5,
                R.drawable.right_line6, R.drawable.right_line7,
                R.drawable.right_line8, R.drawable.right_line9,
                R.drawable.right_line10, R.drawable.right_line11,
                R.drawable.right_line11};
        // 将 surfaceview 放置于窗口的最顶层
        setZOrderOnTop(true);
        // 置于媒体覆盖层
        setZOrderMediaOverlay(true);
        holder = this.getHolder(); // 创建SurfaceHolder
        // 设置背景透明
        holder.setFormat(PixelFormat.TRANSLUCENT);
        // Registering the callback makes surface creation and destruction start and stop the
        // drawing thread.
        holder.addCallback(this);  // 添加一个SurfaceHolder.Callback回调接口
        paint = new Paint(); // 创建一个画笔对象
        paint.setAntiAlias(true);  // 抗锯齿
        // 循环 得到帧图片列表
        for (int i = 0; i < frames.length; i++) {
            // Every frame is decoded here, once, and reused on each cycle.
            frames[i] = BitmapFactory.decodeResource(getResources(),
                    frameIds[i]);
        }
    }
    
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The flag is set before the thread starts so the loop does not end at its first check.
        running = true;
        animThread = new Thread(this);
        animThread.start();
    }
    
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
            int height) {
    }

    /** 2）SurfaceHolder的销毁: 背景线程也一并跟着销毁, 通过running标识, 避免其引用的UI界面造成内存泄漏。 */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag ends run() at its next loop check, and the thread is joined, so no
        // frame is drawn after the surface goes away.
        running = false;
        if (animThread != null) {
            // The interrupt wakes the thread from its 100 ms or one-second sleep so join does not
            // wait out the pause.
            animThread.interrupt();
            try {
                animThread.join();
            } catch (InterruptedException e) {
                // Restores this thread's interrupt status if it is interrupted while waiting for
                // the join.
                Thread.currentThread().interrupt();
            }
        }
        BuglyLog.e("SurfaceView", "销毁");
    }

    /**
     * Scales by outputX / width and outputY / height. For example, a 60x60 source with outputs 90
     * and 90 gets factor 1.5 and becomes 90x90. A new bitmap is made on every call.
     */
    public static Bitmap scaleBitmap(Bitmap source, float outputX,
            float outputY) {
        int in_width = source.getWidth();
        int in_height = source.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(outputX / in_width, outputY / in_height);
        Bitmap out_out = Bitmap.createBitmap(source,
                0, 0, in_width, in_height, matrix, true);
        return out_out;
    }
    
    /**
     * 0 draws the current frame and 1 clears the surface; any other value does nothing.
     */
    private void drawFrame(int value) {
        switch (value) {
            case 0:
                try {
                    // 锁定画布
                    canvas = holder.lockCanvas();
                    if (canvas != null) {
                        canvas.drawColor(Color.TRANSPARENT,
                                PorterDuff.Mode.CLEAR);// 清屏
                        // 绘制图片
                        Bitmap bitmap = frames[frameIndex];
                        // The frame is rescaled on every draw, to pixel sizes read from the x90
                        // and y90 dimension resources.
                        bitmap = scaleBitmap(bitmap, getResources()
                                .getDimension(
                                        panda.android.lib.R.dimen.x90),
                                getResources()
                                        .getDimension(
                                                panda.android.lib.R.dimen.y90));
                        canvas.drawBitmap(bitmap, 0, 0, paint);
                    }
                } catch (Exception ex) {
                } finally {
                    // Unlocking in finally posts the canvas even if drawing throws, so the canvas
                    // is always released after it is locked.
                    if (canvas != null) {
                        // 解锁画布并提交
                        holder.unlockCanvasAndPost(canvas);
                    }
                }
                break;
            case 1:
                // 恢复
                try {
                    // 锁定画布
                    canvas = holder.lockCanvas();
                    if (canvas != null) {
                        canvas.drawColor(Color.TRANSPARENT,
                                PorterDuff.Mode.CLEAR);// 清屏
                        // 绘制空矩形
                        canvas.drawRect(0, 0, 0, 0, paint);
                    }
                } catch (Exception ex) {
                } finally {
                    if (canvas != null) {
                        // 解锁画布并提交
                        holder.unlockCanvasAndPost(canvas);
                    }
                }
                break;
        }
    }

    /** 显示下一帧画面 */
    private void nextFrame() {
        // 1)下标加1
        frameIndex++;
        // 2)若下标等于帧数组长度，则置0
        if (frameIndex >= frames.length) {
            // After frame 11 is drawn the index becomes 12, so it resets to 0, the surface is
            // blanked, and the thread pauses one second before frame 0 is shown again.
            frameIndex = 0;
            drawFrame(1);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /***
     * 子线程start启动之后，执行线程体
     */
    @Override
    public void run() {
        // Drawing time is measured so that each loop takes about 100 ms in total.
        long startTime, endTime;
        // 当running状态为true执行循环
        while (running) {
            // 1)存储系统当前时间（毫秒单位)
            startTime = System.currentTimeMillis();
            // 2)执行绘制帧画面（切换帧图片、绘制到画布）
            drawFrame(0);
            nextFrame();
            // 3)存储系统当前时间（毫秒单位)
            endTime = System.currentTimeMillis();
            // 4)若执行时间小于规定的帧间隔100ms，则睡眠剩余时间==》动画周期效果
            if ((endTime - startTime) < 100) {
                try {
                    Thread.sleep(100 - (endTime - startTime));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
