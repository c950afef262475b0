/*
 * Forwards every button action to its answer option's submitAnswer, ignoring the action code.
 */
package com.a.a.ui;

import com.a.a.widget.ActionListener;

class OptionClickHandler implements ActionListener {
   final AnswerOption option;

   OptionClickHandler(AnswerOption option) {
      this.option = option;
   }

   @Override
   public void onAction(int action) {
      this.option.submitAnswer();
   }
}
