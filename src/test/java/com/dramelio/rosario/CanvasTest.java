/*
 * Checks line scrolling on a long prayer step: Down scrolls until the screen stops changing and
 * scrollDown refuses more, as many Up presses return to the top, and stepping away and back shows
 * the top again.
 */
package com.dramelio.rosario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** The prayer screen: its keys and its scrolling. */
public class CanvasTest {

    @Test
    public void downScrollsToTheEndOfALongTextAndUpBackToTheTop() throws Exception {
        Phone phone = Phone.start();
        phone.choose(0);
        phone.choose(3);
        PrayerScreen canvas = (PrayerScreen) phone.current();
        // Painting records the content height that scrollDown compares against; the first step
        // fits the screen, so it refuses.
        phone.screen();
        assertFalse(canvas.scrollDown());

        phone.key(Canvas.RIGHT);
        String top = phone.screen();
        assertTrue(top.startsWith("Invocation of The Holy Spirit\nCome, Holy Ghost Creator"));
        assertFalse(top.contains("Amen."));
        String before;
        int downs = 0;
        // Stops on the first press that leaves the screen unchanged, so before holds the last
        // screen and downs counts that idle press too; 200 caps it.
        do {
            before = phone.screen();
            phone.key(Canvas.DOWN);
            downs++;
        } while (!phone.screen().equals(before) && downs < 200);
        assertTrue(before.endsWith("eternally.\nAmen.\n"));
        assertFalse(canvas.scrollDown());

        phone.key(Canvas.UP, downs);
        assertEquals(top, phone.screen());
        phone.key(Canvas.DOWN, 3);
        assertNotEquals(top, phone.screen());
        phone.key(Canvas.LEFT);
        phone.key(Canvas.RIGHT);
        assertEquals(top, phone.screen());
    }
}
