/*
 * Item that, when applied, overwrites the target's lyrics, melody, rhythm, income base, cost rate
 * and title with its own values. The target's later activations and descriptions then use them,
 * while its genre, localizedName and icon stay unchanged.
 */
package com.a.a.skills;

import com.sellero.tycoon.Game;

public abstract class StatItemForwarder
  extends StatItem
{
  StatItem target;
  
  public StatItemForwarder(StatItem target)
  {
    this.target = target;
    this.affectsVocals = true;
    this.affectsPublicity = false;
    this.affectsCrowd = false;
    this.affectsBand = false;
    this.limited = true;
    this.hasCost = true;
    this.costBonus = 0;
  }
  
  @Override
  public void applyEffect(Game game, boolean loading)
  {
    this.target.lyrics = this.lyrics;
    this.target.melody = this.melody;
    this.target.rhythm = this.rhythm;
    this.target.incomeBase = this.incomeBase;
    this.target.costRate = this.costRate;
    this.target.title = this.title;
  }
}
