/*
 * PagerAdapter over caller-supplied page views: the same View objects are added to and removed
 * from the pager container as pages come and go, and the optional titles list supplies page titles
 * by position.
 */
package com.pingan.baselibs.base;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 以一组现成的 View 作页面的 ViewPager 适配器，标题可为 null
 */
public class ViewPagerAdapter extends PagerAdapter {

    private List<View> views = new ArrayList<>();
    private List<String> titles;

    public void setViews(List<View> views, List<String> titles) {
        this.views = views != null ? views : new ArrayList<View>();
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity is the right match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing titles list or a position past its end yields null, e.g. 3 views with 2 titles
        // give no title for page 2.
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}
