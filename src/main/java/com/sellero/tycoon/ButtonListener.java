package com.sellero.tycoon;

import com.badlogic.gdx.b.a;
import com.badlogic.gdx.b.b;

class ButtonListener implements b {

  final SoundManager manager;

  ButtonListener(SoundManager soundmanager)
  {
    manager = soundmanager;
  }

  /**
   * Every callback forwards the fixed id 31 and ignores the actor.
   */
  @Override
  public void a(a actor)
  {
    manager.onWagnerStopped(31);
  }
}
