/*
 * Hands the name and choice entered in a text prompt straight to Game.setPlayerName.
 */
package com.sellero.tycoon;

import com.a.a.ui.TextSubmitListener;

class ProfileLoader implements TextSubmitListener {

  final Game owner;

  ProfileLoader(Game game)
  {
    owner = game;
  }

  @Override
  public void onSubmit(String enteredName, int choice)
  {
    owner.setPlayerName(enteredName, choice);
  }

}
