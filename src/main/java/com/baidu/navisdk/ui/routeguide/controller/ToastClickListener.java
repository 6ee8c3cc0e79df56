/*
 * Handles the second button of the guide dialog from RouteGuideController.showGuideDialog by
 * showing a toast with a fixed resource string through the controller's application context. It
 * reads no other controller state.
 */
package com.baidu.navisdk.ui.routeguide.controller;

import com.baidu.navisdk.ui.util.TipTool;
import com.baidu.navisdk.ui.widget.BNDialog;
import com.baidu.navisdk.util.jar.JarUtils;
import com.cyvonix.im.legal.R;

class ToastClickListener implements BNDialog.OnNaviClickListener {
  final RouteGuideController controller;

  ToastClickListener(RouteGuideController controller) {
    this.controller = controller;
  }

  @Override
  public void onClick() {
    TipTool.onCreateToastDialog(
      controller.context,
      JarUtils.getResources().getString(R.dimen.default_title_indicator_top_padding)); 
  }
}
