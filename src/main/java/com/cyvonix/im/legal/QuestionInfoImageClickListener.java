/*
 * Click handler that forwards each tap to the activity's openImageDetails method and keeps no
 * state beyond the activity reference.
 */
package com.cyvonix.im.legal;

import android.view.View;

class QuestionInfoImageClickListener implements View.OnClickListener{

    QuestionInfoImageClickListener(QuestionInfoActivity_ activity){
      this.activity = activity;
    }

    final QuestionInfoActivity_ activity;

    @Override
    public void onClick(View v) {
      activity.openImageDetails();
    }
  }
