package com.cyvonix.im.lkxne.base;

import android.support.v4.view.dm;

/**
 * Declares no members; implementers supply everything dm requires.
 */
public interface PageChangeListener extends dm {
}
