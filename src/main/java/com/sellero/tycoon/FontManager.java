/*
 * Loads a set of bitmap fonts, exposes them under alias fields, and measures or fits text with one
 * shared GlyphLayout. initFonts must run before any measure, lineCount or fitScale call, because
 * it creates the layout, colour and size vector those methods use. Aliases refer to the same
 * objects as the base fonts, so a scale set through one name applies to every name for that font.
 * fitScale also leaves the font at the scale it returns.
 */
package com.sellero.tycoon;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Align;

public class FontManager
{
	/**
	 * These are the eight fonts that initFonts creates and dispose releases; each alias below
	 * points to one of them.
	 */
	public BitmapFont nordicFont, comicFont, italicFont, boldFont, outlineFont, outline64Font, bold64Font, digitFont;
	// The names the callers use; each refers to one of the fonts above (set in initFonts).
	public BitmapFont font, regular, regularFont, fontRegular, normal, normalFont, mainFont, defaultFont, bodyFont, body, textFont, labelFont, caption, captionFont, small, smallFont, mediumFont;
	public BitmapFont header, headerFont, headingFont, titleFont, buttonFont, menuFont, fontBold;
	public BitmapFont numeric, numberFont, valueFont;
	public BitmapFont large, largeFont, bigFont, hugeFont;
	// Short notes and hints in panels.
	public BitmapFont messageFont;
	public GlyphLayout layout;
	public Color color;
	public Vector3 textSize;
	Game game;
	
	public FontManager(Game game)
	{
		this.game = game;
	}

	/**
	 * Loads fonts/<name>.png and fonts/<name>.fnt. The texture is built with mipmaps, which the
	 * MipMapLinearLinear minifying filter needs. setOwnsTexture makes disposing the font dispose
	 * this texture too, and the false flag keeps glyphs unflipped.
	 */
	private BitmapFont createFont(String fontname)
	{
		Texture fontTexture = new Texture(Gdx.files.internal("fonts/" + fontname + ".png"), true);
		fontTexture.setFilter(TextureFilter.MipMapLinearLinear, TextureFilter.Linear);
		TextureRegion fontRegion = new TextureRegion(fontTexture);
		BitmapFont bitmapFont = new BitmapFont(Gdx.files.internal("fonts/" + fontname + ".fnt"), fontRegion, false);
		bitmapFont.setOwnsTexture(true);
		return(bitmapFont);
	}
	
	/**
	 * Fits by height only, with no line limit.
	 */
	public float fitScale(String text, float width, float height, BitmapFont font, float startScale)
	{
		return(fitScale(text, width, height, font, startScale, 0));
	}
	
	// shrinks the scale in 5% steps until the wrapped text fits the height and line limit
	public float fitScale(String text, float width, float height, BitmapFont font, float startScale, int maxLines)
	{
		setFontScale(font, startScale);
		
		float boundsHeight = measureHeight(font, text, width);
		int lines = lineCount(font, text, width);
		// A maxLines of zero or less turns off the line check, leaving only the height test.
		boolean bounds = (boundsHeight <= height) && (maxLines <= 0 || maxLines > 0 && lines <= maxLines);
		
		if (!bounds)
		{
			float scale = startScale;
			float factor = 0.95f;
			
			boolean searching = true;
			while (searching)
			{
				// Each pass multiplies the scale by 0.95, so from 1 the tries are 0.95, 0.9025 and
				// so on. Reaching the 0.0001 floor takes about 180 passes, and the last scale is
				// then returned even if the text still does not fit.
				scale *= factor;
				setFontScale(font, scale);
				
				boundsHeight = measureHeight(font, text, width);
				lines = lineCount(font, text, width);
				boolean foundOptimal = (boundsHeight <= height) && (maxLines <= 0 || maxLines > 0 && lines <= maxLines);
				
				if (foundOptimal)
				{
					break;
				} else if (scale < 0.0001f)
				{
					break;
				}
			}
			
			return(scale);
		} else return(startScale);		
	}
	
	public int lineCount(BitmapFont font, String text, float wrapWidth)
	{
		layout.setText(font, text, color, wrapWidth, Align.left, true);
		// The line count is the wrapped layout height divided by the line height, rounded up: a
		// height of 70 with line height 32 gives ceil(2.19) = 3.
		return((int)Math.ceil(layout.height / font.getLineHeight()));
	}
	
	public void initFonts()
	{
		// These objects are recreated on every call, while the null checks below keep any font
		// already loaded.
		layout = new GlyphLayout();
		color = new Color();
		textSize = new Vector3();
		
		if (nordicFont == null)
		{
			nordicFont = createFont("asoab_comic_nordic_32");
			nordicFont.setColor(1.0f, 1.0f, 1.0f, 1.0f);
			nordicFont.setUseIntegerPositions(false);
		}
		
		if (comicFont == null)
		{
			comicFont = createFont("asoab_comic_32");
			comicFont.setColor(1.0f, 1.0f, 1.0f, 1.0f);
			comicFont.setUseIntegerPositions(false);
		}
		
		if (italicFont == null)
		{
			italicFont = createFont("asoab_comic_italic_32");
			italicFont.setColor(1.0f, 1.0f, 1.0f, 1.0f);
			italicFont.setUseIntegerPositions(false);
		}
		
		if (boldFont == null)
		{
			boldFont = createFont("asoab_comic_bold_32");
			boldFont.setColor(1.0f, 1.0f, 1.0f, 1.0f);
			boldFont.setUseIntegerPositions(false);
		}
		
		if (outlineFont == null)
		{
			outlineFont = createFont("asoab_comic_outline_32");
			outlineFont.setColor(1.0f, 1.0f, 1.0f, 1.0f);
			outlineFont.setUseIntegerPositions(false);
		}
		
		if (digitFont == null)
		{
			// Loads the same files as comicFont into a separate instance, so making its digits
			// fixed-width leaves comicFont unchanged; fixed-width digits keep changing numbers
			// from shifting sideways.
			digitFont = createFont("asoab_comic_32");
			digitFont.setColor(1.0f, 1.0f, 1.0f, 1.0f);
			digitFont.setUseIntegerPositions(false);
			digitFont.setFixedWidthGlyphs("0123456789");
		}
		
		if (bold64Font == null)
		{
			bold64Font = createFont("asoab_comic_bold_64");
			bold64Font.setColor(1.0f, 1.0f, 1.0f, 1.0f);
			bold64Font.setUseIntegerPositions(false);
		}	
		
		if (outline64Font == null)
		{
			outline64Font = createFont("asoab_comic_outline_64");
			outline64Font.setColor(1.0f, 1.0f, 1.0f, 1.0f);
			outline64Font.setUseIntegerPositions(false);
		}
		
		// Chained assignments run right to left, so every name on a line refers to the same font
		// object.
		font = regular = regularFont = fontRegular = normal = normalFont = mainFont = defaultFont = comicFont;
		bodyFont = body = textFont = labelFont = caption = captionFont = small = smallFont = mediumFont = comicFont;
		header = headerFont = headingFont = titleFont = buttonFont = menuFont = fontBold = boldFont;
		numeric = numberFont = valueFont = digitFont;
		large = largeFont = bigFont = bold64Font;
		hugeFont = outline64Font;
		messageFont = italicFont;
	}	
	
	public void setFontScale(BitmapFont font, float scale)
	{
		// libGDX's setScale throws on a zero scale, so zero is ignored and the font keeps its
		// previous scale.
		if (font != null && scale != 0.0f)
		{
			font.getData().setScale(scale);
		}
	}
	
	public void setFontScale(BitmapFont font, float scaleX, float scaleY)
	{
		// Unlike the single-scale overload, font must not be null here.
		if (scaleX != 0.0f && scaleY != 0.0f)
		{
			font.getData().setScale(scaleX, scaleY);
		}
	}
	
	public float measureHeight(BitmapFont font, String text, float wrapAt)
	{
		layout.setText(font, text, color, wrapAt, Align.left, true);
		return(layout.height);
	}	
	
	public void dispose()
	{
		// Only the eight base fonts are disposed, since the aliases are the same objects; each
		// font's texture goes with it through setOwnsTexture.
		if (boldFont != null) boldFont.dispose();
		if (digitFont != null) digitFont.dispose();
		if (italicFont != null) italicFont.dispose();
		if (nordicFont != null) nordicFont.dispose();
		if (outlineFont != null) outlineFont.dispose();
		if (comicFont != null) comicFont.dispose();
		if (bold64Font != null) bold64Font.dispose();
		if (outline64Font != null) outline64Font.dispose();
	}

	public Vector3 measureBounds(BitmapFont font, String text, float wrapAt)
	{
		// textSize is one shared vector reset on each call, so a result a caller keeps is
		// overwritten by the next measureBounds.
		textSize.x = 0;
		textSize.y = 0;
		textSize.z = 0;
		
		layout.setText(font, text, color, wrapAt, Align.left, true);
		if (layout.runs.size > 0)
		{
			// x is the width of the last glyph run, which can be narrower than the widest line
			// that measureWidth reports; y is the full layout height. Text with no runs leaves
			// both at zero.
			textSize.x = layout.runs.get(layout.runs.size - 1).width;
			textSize.y = layout.height;
		}
		
		return(textSize);
	}
	
	public float measureWidth(BitmapFont font, String text, float wrapAt)
	{
		layout.setText(font, text, color, wrapAt, Align.left, true);
		// layout.width is the width of the widest wrapped line.
		return(layout.width);
	}
}
