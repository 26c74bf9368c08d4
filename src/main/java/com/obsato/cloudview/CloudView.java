/*
 * Shows a cloud image with four smaller layers that rotate on top of it. Each constructor runs
 * init, which inflates the layout and reads the image_percent and tint_color attributes before
 * calling bindViews, because bindViews needs both values. bindViews scales the container and each
 * layer to its natural size times imagePercent. It places the layers at fixed fractions of the
 * scaled container and tints the background only when the color is not white. Callers start the
 * rotation with startAnimations and stop it with clearAnimation.
 */
package com.obsato.cloudview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * 星球云
 */
public class CloudView extends LinearLayout {
    private Context context;
    private Resources resources;
    private AttributeSet attrs;


    private ImageView loadBg;
    private ImageView scroll1;
    private ImageView scroll2;
    private ImageView scroll3;
    private ImageView scroll4;
    private RelativeLayout cloudImageBag;

    /**
     * 图片的缩放比例
     */
    private float imagePercent;
    private int tintColor;

    public CloudView(Context context) {
        super(context);
        init(context, null);//控件初始化
    }

    public CloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);//控件初始化
    }

    public CloudView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);//控件初始化
    }


    private void init(Context context, AttributeSet attrs) {
        inflate(getContext(), R.layout.layout_cloud, this);//加载布局
        this.context = context;
        this.attrs = attrs;
        this.resources = getResources();
        // With a null attrs, as from the one-argument constructor, the array holds no values, so
        // the defaults below apply: a scale of 1.0 and white, which means no tint.
        TypedArray typedArray = this.context.obtainStyledAttributes(this.attrs, R.styleable.CloudView);

        imagePercent = typedArray.getFloat(R.styleable.CloudView_image_percent, 1.0f);
        tintColor = typedArray.getColor(R.styleable.CloudView_tint_color, Color.WHITE);

        bindViews();
    }

    private void bindViews() {
        cloudImageBag = (RelativeLayout) findViewById(R.id.rlCloudImageBag);
        loadBg = findViewById(R.id.ivLoadBg);
        scroll1 = findViewById(R.id.ivScroll1);//旋转图层
        scroll2 = findViewById(R.id.ivScroll2);//旋转图层
        scroll3 = findViewById(R.id.ivScroll3);//旋转图层
        scroll4 = findViewById(R.id.ivScroll4);//旋转图层


        // A spec of size 0 in UNSPECIFIED mode lets each view measure to its own content size, so
        // the sizes below are the unscaled image sizes.
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);


        //包含外层云朵
        cloudImageBag.measure(width, height);
        // For example, a measured size of 200x100 with imagePercent 0.5 gives a container of
        // 100x50.
        int cloudImageBagWidth = Math.round(cloudImageBag.getMeasuredWidth() * imagePercent);
        int cloudImageBagHeight = Math.round(cloudImageBag.getMeasuredHeight() * imagePercent);
        // The cast requires the container's parent in the inflated layout to be a LinearLayout,
        // otherwise it throws ClassCastException.
        LinearLayout.LayoutParams cloudImageBagParams = (LinearLayout.LayoutParams) cloudImageBag.getLayoutParams();
        cloudImageBagParams.width = cloudImageBagWidth;
        cloudImageBagParams.height = cloudImageBagHeight;
        cloudImageBag.setLayoutParams(cloudImageBagParams);


        //改变云朵颜色
        if (tintColor != Color.WHITE) {
            //修改颜色
            Drawable drawable = loadBg.getBackground();
            // White is the default and stands for untinted, so only other colors replace loadBg's
            // background with a tinted wrapper.
            ColorStateList colorStateList = ColorStateList.valueOf(tintColor);
            loadBg.setBackground( tintDrawable(drawable, colorStateList));
        }


        scroll1.measure(width, height);
        int w = Math.round(scroll1.getMeasuredWidth() * imagePercent);
        int h = Math.round(scroll1.getMeasuredHeight() * imagePercent);
        // A new params object replaces the one from the layout XML, so only this size and the
        // margins below apply to the layer, and any positioning rules set in the XML are dropped.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);

        // The offsets are fractions of the scaled container, truncated by the int cast: a 300x200
        // container puts this layer 126 px from the left and 30 px from the top.
        params.setMargins((int) (cloudImageBagWidth * 0.42), (int) (cloudImageBagHeight * 0.15), 0, 0);
        scroll1.setLayoutParams(params);


        scroll2.measure(width, height);
        w = Math.round(scroll2.getMeasuredWidth() * imagePercent);
        h = Math.round(scroll2.getMeasuredHeight() * imagePercent);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(w, h);

        params2.setMargins((int) (cloudImageBagWidth * 0.35), (int) (cloudImageBagHeight * 0.68), 0, 0);
        scroll2.setLayoutParams(params2);


        scroll3.measure(width, height);
        w = Math.round(scroll3.getMeasuredWidth() * imagePercent);
        h = Math.round(scroll3.getMeasuredHeight() * imagePercent);
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(w, h);

        params3.setMargins((int) (cloudImageBagWidth * 0.6), (int) (cloudImageBagHeight * 0.72), 0, 0);
        scroll3.setLayoutParams(params3);


        scroll4.measure(width, height);
        w = Math.round(scroll4.getMeasuredWidth() * imagePercent);
        h = Math.round(scroll4.getMeasuredHeight() * imagePercent);
        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(w, h);

        params4.setMargins((int) (cloudImageBagWidth * 0.32), (int) (cloudImageBagHeight * 0.48), 0, 0);
        scroll4.setLayoutParams(params4);
    }


    /**
     * Only the four rotating layers are cleared, and super is not called, so an animation set on
     * this view itself keeps running.
     */
    @Override
    public void clearAnimation() {
        scroll1.clearAnimation();
        scroll2.clearAnimation();
        scroll3.clearAnimation();
        scroll4.clearAnimation();
    }


    /**
     * Each layer gets its own Animation instance from the resource. Layer 1 uses clockwisec_rotate
     * and the other three use unclockwisec_rotate. The linear interpolator overrides any
     * interpolator the resource declares, so every layer turns at an even speed.
     */
    public void startAnimations() {
        LinearInterpolator clockwisecInterpolator = new LinearInterpolator();
        Animation rotateAnimation1 = AnimationUtils.loadAnimation(context, R.anim.clockwisec_rotate);
        rotateAnimation1.setInterpolator(clockwisecInterpolator);
        scroll1.startAnimation(rotateAnimation1);

        Animation rotateAnimation2 = AnimationUtils.loadAnimation(context, R.anim.unclockwisec_rotate);
        rotateAnimation2.setInterpolator(clockwisecInterpolator);
        scroll2.startAnimation(rotateAnimation2);

        Animation rotateAnimation3 = AnimationUtils.loadAnimation(context, R.anim.unclockwisec_rotate);
        rotateAnimation3.setInterpolator(clockwisecInterpolator);
        scroll3.startAnimation(rotateAnimation3);

        Animation rotateAnimation4 = AnimationUtils.loadAnimation(context, R.anim.unclockwisec_rotate);
        rotateAnimation4.setInterpolator(clockwisecInterpolator);
        scroll4.startAnimation(rotateAnimation4);
    }


    /**
     * Tinting acts on the wrapper that DrawableCompat returns, so callers must use the return
     * value, as bindViews does when it sets the background, for the tint to show.
     */
    public static Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }
}
