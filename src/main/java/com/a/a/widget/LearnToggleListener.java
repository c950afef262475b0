/*
 * Forwards an action event to the song HUD, which flips learn mode.
 */
package com.a.a.widget;

class LearnToggleListener
  implements ActionListener
{
  final SongHud hud;
  
  LearnToggleListener(SongHud hud)
  {
    this.hud = hud;
  }
  
  @Override
  public void onAction(int id)
  {
    hud.toggleMode();
  }
}
