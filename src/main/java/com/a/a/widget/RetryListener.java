/*
 * Forwards an action event to the song HUD, which asks it to restart the song.
 */
package com.a.a.widget;

class RetryListener
  implements ActionListener
{
  final SongHud hud;
  
  RetryListener(SongHud hud)
  {
    this.hud = hud;
  }
  
  @Override
  public void onAction(int id)
  {
    hud.restartSong();
  }
}
