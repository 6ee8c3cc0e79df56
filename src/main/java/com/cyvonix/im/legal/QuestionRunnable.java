/*
 * Defers binding a question: when run, it passes the captured question to the activity's
 * superBindQuestion on whatever thread runs it.
 */
package com.cyvonix.im.legal;

import com.cyvonix.im.legal.json.QuestionVO;

class QuestionRunnable implements Runnable{

    private final QuestionVO question;


    QuestionRunnable(QuestionInfoActivity_ activity, QuestionVO question){
      this.activity = activity;
      this.question = question;
    }
    final QuestionInfoActivity_ activity;

    @Override
    public void run() {
      activity.superBindQuestion(question);
    }
  }
