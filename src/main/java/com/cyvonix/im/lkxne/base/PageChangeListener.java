package com.cyvonix.im.lkxne.base;

import android.support.v4.view.ViewPager;

/**
 * Declares no members; implementers supply everything ViewPager.OnPageChangeListener requires.
 */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {
}
