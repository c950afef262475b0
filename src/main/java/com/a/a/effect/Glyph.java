/*
 * Animates one letter of a TextEffect. setCharacter maps a character to a glyph region on an
 * ImageWidget and resets every animation field. setSize and setPosition then place the letter.
 * Each update runs a start wait, then combines an optional spin, a rise or fall, a vertical wave,
 * a horizontal squash that flips the letter, a grow-in, a hold and a fade-out into the sprite's
 * scale, rotation and center. The owner's style, charSpeed, speedScale, spacingFactor and
 * fastForward are read directly, and done tells the owner the letter is gone.
 */
package com.a.a.effect;

import com.a.a.widget.ImageWidget;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

class Glyph
{
  final TextEffect owner;
  ImageWidget       sprite;
  boolean          fadeIn;
  /**
   * fade multiplies only the horizontal scale and moves between 0 and 1, producing the
   * squash-and-flip effect.
   */
  float fadeRate, fadeDecel, minFade, fade;
  boolean          flip;
  float            scale;
  float            waitTime;
  float            delay;
  boolean          active;
  int              bounces, maxBounces;
  boolean          done;
  /**
   * bounceOffset is measured in units of bounceHeight and is added to baseY when centering the
   * letter.
   */
  float            bounceOffset, bounceAmplitude, bounceHeight;
  boolean          bouncingUp;
  float            bounceSpeed, bounceLimit, bounceDecel, bounceDecay;
  int              bounceCount, bounceMax;
  float            baseX, baseY, jumpSpeed;
  float            spinAngle, spinSpeed, spinLimit;

  public float getWidth()
  {
    return sprite.width;
  }

  /**
   * The sprite starts on the particle region and keeps it only until setCharacter chooses a glyph.
   */
  public Glyph(TextEffect owner)
  {
    this.owner = owner;
    sprite = new ImageWidget(owner.game, owner.game.assets.particleRegion, owner.game.assets.defaultColor);
  }

  /**
   * TextEffect reuses pooled glyphs, so every animation field is reset here. delay2 becomes the
   * wait before this letter starts.
   */
  public void setCharacter(String character, float delay2, float[] color,
      int place)
  {
    // Characters without a glyph clear drawn, and layout leaves them out.
    sprite.drawn = true;

    // Matching ignores case, so upper- and lower-case letters share one region. The first matching
    // branch wins.
    if (character.equalsIgnoreCase("a"))
      sprite.setRegion(owner.game.assets.glyphA);
    else if (character.equalsIgnoreCase("b"))
      sprite.setRegion(owner.game.assets.glyphB);
    else if (character.equalsIgnoreCase("c"))
      sprite.setRegion(owner.game.assets.glyphC);
    else if (character.equalsIgnoreCase("d"))
      sprite.setRegion(owner.game.assets.glyphD);
    else if (character.equalsIgnoreCase("e"))
      sprite.setRegion(owner.game.assets.glyphE);
    else if (character.equalsIgnoreCase("f"))
      sprite.setRegion(owner.game.assets.glyphF);
    else if (character.equalsIgnoreCase("g"))
      sprite.setRegion(owner.game.assets.glyphG);
    else if (character.equalsIgnoreCase("h"))
      sprite.setRegion(owner.game.assets.glyphH);
    else if (character.equalsIgnoreCase("i"))
      sprite.setRegion(owner.game.assets.glyphI);
    else if (character.equalsIgnoreCase("j"))
      sprite.setRegion(owner.game.assets.glyphJ);
    else if (character.equalsIgnoreCase("k"))
      sprite.setRegion(owner.game.assets.glyphK);
    else if (character.equalsIgnoreCase("l"))
      sprite.setRegion(owner.game.assets.glyphL);
    else if (character.equalsIgnoreCase("m"))
      sprite.setRegion(owner.game.assets.glyphM);
    else if (character.equalsIgnoreCase("n"))
      sprite.setRegion(owner.game.assets.glyphN);
    else if (character.equalsIgnoreCase("o"))
      sprite.setRegion(owner.game.assets.glyphO);
    else if (character.equalsIgnoreCase("p"))
      sprite.setRegion(owner.game.assets.glyphP);
    else if (character.equalsIgnoreCase("q"))
      sprite.setRegion(owner.game.assets.glyphQ);
    else if (character.equalsIgnoreCase("r"))
      sprite.setRegion(owner.game.assets.glyphR);
    else if (character.equalsIgnoreCase("s"))
      sprite.setRegion(owner.game.assets.glyphS);
    else if (character.equalsIgnoreCase("t"))
      sprite.setRegion(owner.game.assets.glyphT);
    else if (character.equalsIgnoreCase("u"))
      sprite.setRegion(owner.game.assets.glyphU);
    else if (character.equalsIgnoreCase("v"))
      sprite.setRegion(owner.game.assets.glyphV);
    else if (character.equalsIgnoreCase("w"))
      sprite.setRegion(owner.game.assets.glyphW);
    else if (character.equalsIgnoreCase("x"))
      sprite.setRegion(owner.game.assets.glyphX);
    else if (character.equalsIgnoreCase("y"))
      sprite.setRegion(owner.game.assets.glyphY);
    else if (character.equalsIgnoreCase("z"))
      sprite.setRegion(owner.game.assets.glyphZ);
    else if (character.equalsIgnoreCase("!"))
      sprite.setRegion(owner.game.assets.glyphExclamation);
    else if (character.equalsIgnoreCase(" "))
      sprite.setRegion(owner.game.assets.glyphSpace);
    else if (character.equalsIgnoreCase("+"))
      sprite.setRegion(owner.game.assets.glyphPlus);
    else if (character.equalsIgnoreCase("$"))
      sprite.setRegion(owner.game.assets.glyphDollar);
    else if (character.equalsIgnoreCase(","))
      sprite.setRegion(owner.game.assets.glyphComma);
    else if (character.equalsIgnoreCase("'"))
      sprite.setRegion(owner.game.assets.glyphApostrophe);
    else if (character.equalsIgnoreCase("\u00ef\u00bf\u00bd"))
      sprite.setRegion(owner.game.assets.glyphApostrophe);
    else if (character.equalsIgnoreCase("1"))
      sprite.setRegion(owner.game.assets.glyph1);
    else if (character.equalsIgnoreCase("2"))
      sprite.setRegion(owner.game.assets.glyph2);
    else if (character.equalsIgnoreCase("3"))
      sprite.setRegion(owner.game.assets.glyph3);
    else if (character.equalsIgnoreCase("4"))
      sprite.setRegion(owner.game.assets.glyph4);
    else if (character.equalsIgnoreCase("5"))
      sprite.setRegion(owner.game.assets.glyph5);
    else if (character.equalsIgnoreCase("6"))
      sprite.setRegion(owner.game.assets.glyph6);
    else if (character.equalsIgnoreCase("7"))
      sprite.setRegion(owner.game.assets.glyph7);
    else if (character.equalsIgnoreCase("8"))
      sprite.setRegion(owner.game.assets.glyph8);
    else if (character.equalsIgnoreCase("9"))
      sprite.setRegion(owner.game.assets.glyph9);
    else if (character.equalsIgnoreCase("0"))
      sprite.setRegion(owner.game.assets.glyphO);
    else
      sprite.drawn = false;

    spinLimit = 0;
    sprite.alpha = 1f;

    waitTime = delay2;
    done = false;
    active = true;
    // The letter starts almost invisible and grows by owner.charSpeed per second up to
    // owner.speedScale. With the defaults of 4 and 1, that takes about a quarter of a second.
    scale = 0.01f;
    sprite.setScale(scale, scale);
    sprite.setTint(color);
    // delay is the hold after the letter has fully grown. It defaults to owner.spacingFactor
    // unless the style below or a later setDelay replaces it.
    delay = owner.spacingFactor;
    flip = false;
    fade = 1f;
    fadeRate = 0f;
    fadeDecel = 0f;
    minFade = 0f;
    bounces = 0;
    maxBounces = 0;
    bounceOffset = 0f;
    bounceHeight = 0f;
    bouncingUp = false;
    bounceSpeed = 0f;
    bounceCount = 0;
    bounceMax = 0;
    bounceAmplitude = 0f;
    jumpSpeed = 0f;

    spinAngle = 0f;
    spinSpeed = 0f;
    if (owner.style == 2)
    {
      // flip twice by squashing horizontally
      minFade = 0.5f;
      // fadeRate starts at 4 and drops by 10 per second to a floor of 0.5, so each squash runs
      // slower than the one before.
      fadeRate = 4f;
      fadeDecel = -10f;
      maxBounces = 2;
    }
    else if (owner.style == 3)
    {
      // wave
      bouncingUp = true;
      // The wave starts one amplitude below the rest position and moves up. Each peak multiplies
      // the amplitude by 0.75 (1, 0.75, 0.5625, …) for 10 peaks. The speed eases from 10 toward
      // 0.5 at 8 per second.
      bounceOffset = -1f;
      bounceMax = 10;
      bounceSpeed = 10f;
      bounceAmplitude = 1f;
      bounceDecel = -8f;
      bounceLimit = 0.5f;
      bounceDecay = 0.75f;
    }
    else if (owner.style == 4)
    {
      // Style 4 holds the grown letter for 10 seconds, and styles 8 to 10 hold it for 3.
      delay = 10;
    }
    else if (owner.style == 8 || owner.style == 9 || owner.style == 10)
      delay = 3f;
    else if (owner.style == 6)
    {
      // spin while falling
      jumpSpeed = -0.5f - 0.5f * owner.game.random.nextFloat();
      spinSpeed = 40f * owner.game.random.nextSignedFloat();
    }
    else if (owner.style == 7)
    {
      // rock back and forth while rising
      jumpSpeed = 0.25f + 0.25f * owner.game.random.nextFloat();

      spinLimit = 10f;
      spinSpeed = 180f;
    }
  }

  /**
   * Stops any grow-in at its current scale and clears the hold, so the next update goes straight
   * to fading out.
   */
  public void deactivate()
  {
    active = false;
    delay = 0;
  }

  /**
   * Same remapping as the other effects. For was 100, now 200 and baseX 60, the new baseX is 120.
   */
  public void rescale(float was, float now)
  {
    // keep the same relative distance from center as before
    baseX = (baseX - was / 2f) * (now / was) + now / 2f;
    sprite.setCenter(baseX, baseY);
  }

  public void setSize(float width, float height)
  {
    sprite.setMaxSize(width, height);
    // Ties the wave to the box height, so a full-amplitude swing moves the letter by 0.85 of that
    // height.
    if (owner.style == 3)
      bounceHeight = height * 0.85f;
  }

  public void setPosition(float x, float y)
  {
    // The base point is stored apart from the sprite because update re-centers the sprite at the
    // base plus the wave offset.
    baseX = x;
    baseY = y;
    sprite.setCenter(x, y);
  }

  public void update(float elapsed)
  {
    // waitTime staggers the letters. Nothing else advances during it, and draw skips the letter.
    if (waitTime > 0)
    {
      waitTime -= elapsed;
      return;
    }

    if (spinSpeed != 0)
    {
      spinAngle += spinSpeed * elapsed;

      // A spinLimit of 0 means free spin. A positive limit clamps the angle and reverses the
      // direction at each end.
      if (spinLimit > 0)
      {
        if (spinSpeed > 0 && spinAngle >= spinLimit)
        {
          spinSpeed = -spinSpeed;
          spinAngle = spinLimit;
        }
        else if (spinSpeed < 0 && spinAngle <= -spinLimit)
        {
          spinSpeed = -spinSpeed;
          spinAngle = -spinLimit;
        }
      }
    }

    // Scaling by sprite.height gives jumpSpeed in letter heights per second.
    baseY += jumpSpeed * sprite.height * elapsed;

    // After bounceMax extremes have been counted, the branch keeps running until the offset
    // returns to 0, then stops.
    if (bounceCount < bounceMax || bounceOffset != 0)
    {
      // bounce
      if (bouncingUp)
      {
        bounceOffset += bounceSpeed * elapsed;
        if (bounceCount >= bounceMax)
        {
          if (bounceOffset >= 0)
            bounceOffset = 0;
        }
        else if (bounceOffset >= bounceAmplitude)
        {
          bounceOffset = bounceAmplitude;
          bounceAmplitude *= bounceDecay;
          bounceCount++;
          bouncingUp = false;
        }
      }
      else
      {
        bounceOffset -= bounceSpeed * elapsed;
        if (bounceCount >= bounceMax)
        {
          if (bounceOffset <= 0)
            bounceOffset = 0;
        }
        else if (bounceOffset <= -bounceAmplitude)
        {
          bounceCount++;
          bounceOffset = -bounceAmplitude;
          bounceAmplitude *= bounceDecay;
          bouncingUp = true;
        }
      }
      if (bounceSpeed > bounceLimit)
      {
        bounceSpeed += bounceDecel * elapsed;
        if (bounceSpeed < bounceLimit)
          bounceSpeed = bounceLimit;
      }
    }

    // Runs until maxBounces full squashes are done and fade is back at 1. Each time fade reaches
    // 0, the letter flips, so two squashes leave it unflipped.
    if (bounces < maxBounces || fade < 1f)
    {
      if (fadeIn)
      {
        fade += fadeRate * elapsed;
        if (fade >= 1f)
        {
          fade = 1f;
          fadeIn = false;
        }
      }
      else
      {
        fade -= fadeRate * elapsed;
        if (fade <= 0f)
        {
          bounces++;
          fade = 0f;
          fadeIn = true;
          flip = !flip;
        }
      }
      fadeRate += fadeDecel * elapsed;
      if (fadeRate < minFade)
        fadeRate = minFade;
    }

    if (active)
    {
      scale += owner.charSpeed * elapsed;
      if (scale >= owner.speedScale)
      {
        scale = owner.speedScale;
        active = false;
      }
    }
    else
    {
      if (delay > 0)
      {
        // With fastForward set, the hold never counts down, so the letter stays until deactivate
        // clears the delay.
        if (!owner.fastForward)
          delay -= elapsed;
      }
      else
      {
        // fade out
        sprite.alpha -= owner.charSpeed * elapsed;
        if (sprite.alpha <= 0)
        {
          sprite.alpha = 0f;
          done = true;
        }
      }
    }

    sprite.setFlip(flip, false);
    sprite.setScale(scale * fade, scale);
    sprite.setRotation(spinAngle);
    sprite.setCenter(baseX, baseY + bounceOffset * bounceHeight);
  }

  public void draw(SpriteBatch batch)
  {
    if (waitTime > 0 || done)
      return;
    sprite.draw(batch);
  }
}
