/*
 * Steps through prayers with the right and left keys and checks the text, the Bead and Decade
 * counter, the vibrations Phone records, and resume. walkToEnd presses right until Next is gone,
 * at most 200 times, and returns the count, so a test can check a prayer's length from where it
 * stands.
 */
package com.dramelio.rosario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Arrays;
import java.util.Calendar;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.List;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

import unnamed.MainMenu;

/** Praying: the prayer list, the mysteries, stepping, vibration and resume. */
public class PrayerTest {

    /** Steps on until Next disappears, and returns the steps taken. */
    static int walkToEnd(Phone phone) throws Exception {
        int steps = 0;
        while (phone.command("Next") != null && steps < 200) {
            phone.key(Canvas.RIGHT);
            steps++;
        }
        return steps;
    }

    static String text(Phone phone) {
        return phone.screen().replace('\n', ' ');
    }

    @Test
    public void rosaryFollowsTheChosenMysteries() throws Exception {
        Phone phone = Phone.start();
        phone.choose(0);
        phone.choose(0);
        // Indexed by DAY_OF_WEEK - 1, Sunday first: Sunday gives 3 (Glorious), Monday 0 (Joyful),
        // Tuesday 2 (Sorrowful), Thursday 1 (Luminous), as the mystery list names the days.
        int[] setByDay = {3, 0, 2, 3, 1, 2, 0};
        assertEquals(setByDay[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1],
                ((List) phone.current()).getSelectedIndex());
        phone.choose(2);
        assertTrue(text(phone).startsWith("Cross sign In the name of the Father"));

        phone.key(Canvas.RIGHT, 4);
        // Four presses reach the first saying of a repeated element: Bead:1, with no decade shown.
        assertTrue(phone.screen().endsWith("\nBead:1\n"));
        phone.key(Canvas.RIGHT, 4);
        assertTrue(text(phone).startsWith("Mysteries Sorrowful: 1. The Agony in the Garden"));
        assertTrue(text(phone).contains("Mark 14,36-38"));
        phone.key(Canvas.RIGHT, 2);
        // Two more presses start the first tenfold element, where the counter shows decade 1 too;
        // nothing has vibrated yet.
        assertTrue(phone.screen().endsWith("\nDecade:1 Bead:1\n"));
        assertTrue(phone.vibrations.isEmpty());
        phone.key(Canvas.RIGHT, 10);
        assertTrue(text(phone).startsWith("Doxology, Fatima prayer"));
        // Ten more presses pass the other nine sayings and reach the decade's end, the first short
        // vibration of 500.
        assertEquals(Arrays.asList(500), phone.vibrations);

        // 75 steps in all, 20 taken above (4 + 4 + 2 + 10); four more decades end with 500 each
        // and the close with 2000.
        assertEquals(75 - 20, walkToEnd(phone));
        assertTrue(text(phone).startsWith("Cross sign"));
        assertEquals(Arrays.asList(500, 500, 500, 500, 500, 2000), phone.vibrations);
    }

    @Test
    public void chapletWithoutVariantsRunsToItsEnd() throws Exception {
        Phone phone = Phone.start();
        phone.choose(0);
        phone.choose(3);
        assertTrue(text(phone).startsWith("Cross sign"));
        phone.key(Canvas.RIGHT, 5);
        assertTrue(phone.screen().endsWith("\nDecade:1 Bead:1\n"));
        phone.key(Canvas.LEFT);
        assertTrue(text(phone).startsWith("Hail Mary"));

        // 33 elements plus 6 extra sayings on each of 7 sevenfold elements, less the 4 steps taken
        // (5 right, 1 left).
        assertEquals(33 + 6 * 7 - 4, walkToEnd(phone));
        assertTrue(text(phone).startsWith("Cross sign"));
        phone.key(Canvas.RIGHT);
        assertNull(phone.command("Next"));
        phone.key(Canvas.LEFT);
        assertNotNull(phone.command("Next"));
        assertTrue(text(phone).contains("Let us pray"));
        assertTrue(phone.vibrations.isEmpty());
    }

    @Test
    public void resumeReopensTheSavedStep() throws Exception {
        Phone phone = Phone.start();
        phone.choose(0);
        phone.choose(0);
        phone.choose(1);
        // 8 steps to the first mystery plus 13 for one decade land on the Luminous set's second
        // mystery.
        phone.key(Canvas.RIGHT, 8 + 13);
        String saved = phone.screen();
        assertTrue(saved.contains("Luminous: 2."));
        phone.press("End");
        assertTrue(phone.current() instanceof MainMenu);
        phone.choose(1);
        assertEquals(saved, phone.screen());

        walkToEnd(phone);
        phone.press("End");
        phone.choose(1);
        // A prayer walked to its end is not resumed: Resume opens the prayer list instead.
        assertEquals("Rosary", ((List) phone.current()).getString(0));
    }

    @Test
    public void resumeOfAnUnknownKindAlertsThenShowsMainMenu() throws Exception {
        Phone phone = Phone.start();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new DataOutputStream(bytes).writeInt(9);
        RecordStore store = RecordStore.openRecordStore("SERIALIZATOR", false);
        // Record 2 now holds only the int 9, read as the saved prayer's kind and naming none;
        // Resume must alert, and dismissing returns to the main menu.
        store.setRecord(2, bytes.toByteArray(), 0, 4);
        store.closeRecordStore();

        phone.choose(1);
        assertTrue(phone.current() instanceof Alert);
        phone.fire(Alert.DISMISS_COMMAND);
        assertTrue(phone.current() instanceof MainMenu);
    }
}
