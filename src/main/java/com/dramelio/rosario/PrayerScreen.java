/*
 * Renders a Prayer on a TextCanvas. Each paint draws the prayer text and, when the prayer repeats,
 * a position and repeat-count line. It then hands the text and title to the canvas for its own
 * drawing. setPrayer swaps the prayer and resets the canvas.
 */
package com.dramelio.rosario;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import unnamed.Prayer;
import unnamed.TextCanvas;

/**
 * Handles prayers display.
 *
 */
public final class PrayerScreen extends TextCanvas {
    
    /** Reference to curremt prayer object. */
    private Prayer prayer;

    private Font titleFont;

    private Font bodyFont;

    public final void paint(Graphics g) {
        super.paint(g);
        // Both fonts are rebuilt on every paint from getFontSize, so a size change shows on the
        // next repaint without other bookkeeping.
        titleFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, getFontSize());
        bodyFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, getFontSize());
        try {
            
            // display prayer contents
            if (!prayer.getContent().equals("")) {
                drawBlock(g, prayer.getContent(), bodyFont);
            }
            // display repeateble subpart if any
            if (prayer.getRepeatCount() > 0) {
                // Build the counter line
                String body = "";
                // Example: position 3 and repeat count 10 give the id-21 text followed by ":3 ",
                // then the id-5 text followed by ":10".
                if (prayer.hasPosition() && prayer.getPosition() > 0) {
                    // Prefix with the current position
                    body += TextWrapper.getText(21) + ":"
                          + prayer.getPosition() + " ";
                }
                body += TextWrapper.getText(5) + ":" + prayer.getRepeatCount();
                drawBlock(g, body, bodyFont);
            }
            setContent(prayer.getContent(), prayer.getTitle());
            drawContent(g, titleFont);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setPrayer(Prayer p) {
        prayer = p;
        reset();
    }
}
