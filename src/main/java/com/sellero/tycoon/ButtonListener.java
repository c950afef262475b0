/*
 * Forwards the end of any Music track to SoundManager.onWagnerStopped with the fixed code 31,
 * ignoring which Music object finished.
 */
package com.sellero.tycoon;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Music.OnCompletionListener;

class ButtonListener implements OnCompletionListener {

  final SoundManager manager;

  ButtonListener(SoundManager soundmanager)
  {
    manager = soundmanager;
  }

  @Override
  public void onCompletion(Music actor)
  {
    manager.onWagnerStopped(31);
  }
}
