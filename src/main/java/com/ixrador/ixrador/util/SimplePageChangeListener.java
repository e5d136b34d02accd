/*
 * Gives empty bodies for the scroll callbacks, so subclasses implement only onPageSelected from
 * ViewPager.OnPageChangeListener.
 */
package com.ixrador.ixrador.util;

import android.support.v4.view.ViewPager;

public abstract class SimplePageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
