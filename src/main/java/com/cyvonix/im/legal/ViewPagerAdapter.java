/*
 * PagerAdapter over a fixed list of prebuilt views. Each page is added to the container when
 * instantiated and removed when destroyed, and the view itself serves as the page key.
 */
package com.cyvonix.im.legal;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

class ViewPagerAdapter extends PagerAdapter {

    private List<View> views = new ArrayList<View>();

    public ViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));

        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A plain identity check is enough because instantiateItem returns the same view object it
        // added.
        return view == object;
    }

    @Override
    public int getCount() {
        return views.size();
    }


}
