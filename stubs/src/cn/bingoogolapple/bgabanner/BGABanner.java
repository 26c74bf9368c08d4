// Replacement of BGABanner (not served): pages of views that turn by themselves, with a row of dots.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class BGABanner extends RelativeLayout {
    private static final long INTERVAL = 3000;
    private final ViewPager pager;
    private final LinearLayout dots;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<View> views = new ArrayList<>();
    private boolean autoPlayAble = true;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (!views.isEmpty()) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % views.size());
            }
            handler.postDelayed(this, INTERVAL);
        }
    };

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        dotsParams.addRule(ALIGN_PARENT_BOTTOM);
        dotsParams.addRule(CENTER_HORIZONTAL);
        addView(dots, dotsParams);
    }

    public void setData(List<View> views) {
        this.views = views;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return BGABanner.this.views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = BGABanner.this.views.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        dots.removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            View dot = new View(getContext());
            // Every dot gets the same fixed grey, and no dot changes when the page turns in this
            // stub, unlike BGABanner, whose indicator marks the current page.
            dot.setBackgroundColor(0xFFBDBDBD);
            int size = (int) (6 * getResources().getDisplayMetrics().density);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, size, size / 2, size);
            dots.addView(dot, params);
        }
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
    }

    /** Turns to the next page every 3 s. */
    public void startAutoPlay() {
        stopAutoPlay();
        if (autoPlayAble) {
            handler.postDelayed(turn, INTERVAL);
        }
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(turn);
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        pager.setCurrentItem(item);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }
}
