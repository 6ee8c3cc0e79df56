/*
 * Handles the controller's timed messages on its handler. Code 1 is the exit-countdown tick: it
 * lowers the controller's countdownSeconds and rewrites countdownText and the open countdown
 * dialog with the new count. At zero it closes the dialog and reports the timeout instead of
 * rescheduling. Code 2 fetches assist-guide data for the message's two int arguments and passes it
 * to the assist view if one exists.
 */
package com.baidu.navisdk.ui.routeguide.controller;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.baidu.navisdk.ui.routeguide.BNavConfig;
import com.baidu.navisdk.ui.routeguide.model.RGAssistGuideModel;
import com.baidu.navisdk.util.jar.JarUtils;
import com.cyvonix.im.legal.R;

class GuideMessageHandler extends Handler {
  final RouteGuideController controller;

  GuideMessageHandler(RouteGuideController controller) {
    this.controller = controller;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 1:
        // The count starts at 5 with one tick per second, so the fifth tick reaches 0. That branch
        // does not repost, which ends the chain.
        controller.countdownSeconds--;
        if (controller.countdownSeconds == 0) {
          controller.dismissCountdownDialog();
          controller.onExitTimeout();
        } else {
          if (controller.countdownText != null) {
            final int resId = (BNavConfig.pRGLocateMode == 2) ? R.dimen.font_hint : R.dimen.chat_date;
            controller.countdownText.setText(JarUtils.getResources().getString(resId, controller.countdownSeconds));
            if (controller.countdownDialog != null && controller.activity != null
                && !controller.activity.isFinishing()) {
              controller.countdownDialog.setContentMessage(controller.countdownText.getText().toString());
            }
          }
          // Removing pending code-1 messages first leaves exactly one tick queued, even if another
          // one was already waiting.
          controller.handler.removeMessages(1);
          controller.handler.sendEmptyMessageDelayed(1, 1000);
        }
        break;
      case 2:
        if (controller.assistView != null) {
          Bundle bundle =
            RGAssistGuideModel.getInstance().getData(3, msg.arg1,
              msg.arg2);
          controller.assistView.updateData(bundle);
        }
        break;
      default:
        break;
    }
  }
}
