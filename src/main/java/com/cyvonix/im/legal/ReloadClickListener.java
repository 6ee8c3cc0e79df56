package com.cyvonix.im.legal;

import android.view.View;

class ReloadClickListener implements View.OnClickListener{

    ReloadClickListener(QuestionInfoActivity_ activity1){
      this.activity = activity1;
    }

    final QuestionInfoActivity_ activity;

    @Override
    public void onClick(View v) {
      // Any click opens the image details on the activity.
      activity.openImageDetails();
    }
  }
