/*
 * Handles the first button of the guide dialog built in RouteGuideController.showGuideDialog by
 * opening the system location-source settings screen through the controller's activity. Any
 * exception, including one from a null activity or a missing settings screen, is logged and
 * replaced by a toast shown with the application context.
 */
package com.baidu.navisdk.ui.routeguide.controller;

import android.content.Intent;
import android.provider.Settings;

import com.baidu.navisdk.ui.util.TipTool;
import com.baidu.navisdk.ui.widget.BNDialog;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.jar.JarUtils;
import com.cyvonix.im.legal.R;

class LocationSettingsClickListener implements BNDialog.OnNaviClickListener {
  final RouteGuideController controller;

  LocationSettingsClickListener(RouteGuideController controller) {
    this.controller = controller;
  }

  @Override
  public void onClick() {
    try {
      Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
      controller.activity.startActivity(intent);
    } catch (Exception e) {
      LogUtil.e("", e.toString());
      TipTool.onCreateToastDialog(controller.context,
        JarUtils.getResources().getString(R.dimen.activity_horizontal_margin)); 
    }
  }
}
