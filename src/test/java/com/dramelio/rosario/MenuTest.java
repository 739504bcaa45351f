/*
 * Drives the menus through Phone and compares each List as one string, its title then its entries
 * joined by bars. The tests check the main menu's labels and End command, that End ends the
 * MIDlet, the three help sections with Back, and the two levels of the New list.
 */
package com.dramelio.rosario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;
import org.microemu.MIDletBridge;

import unnamed.MainMenu;

/** The start, the menus, help and exit. */
public class MenuTest {

    static String entries(List list) {
        StringBuilder s = new StringBuilder(list.getTitle());
        for (int i = 0; i < list.size(); i++) {
            s.append('|').append(list.getString(i));
        }
        return s.toString();
    }

    @Test
    public void startShowsMainMenu() throws Exception {
        Phone phone = Phone.start();
        assertEquals("Choose prayer|New|Resume|Options|Help", entries((List) phone.current()));
        // The main menu carries the End command that Phone.exit presses.
        assertTrue(phone.command("End") != null);
    }

    @Test
    public void endOnMainMenuExits() throws Exception {
        Phone phone = Phone.start();
        phone.exit();
        // Once End has run, the bridge's current MIDlet is no longer this one.
        assertNotSame(phone.midlet, MIDletBridge.getCurrentMIDlet());
    }

    @Test
    public void helpShowsThreeSectionsAndBackReturns() throws Exception {
        Phone phone = Phone.start();
        phone.choose(3);
        Form help = (Form) phone.current();
        assertEquals("Help", help.getTitle());
        assertEquals(3, help.size());
        assertEquals("Help", ((StringItem) help.get(0)).getLabel());
        assertTrue(((StringItem) help.get(0)).getText().startsWith("Comments:"));
        assertEquals("Instruction", ((StringItem) help.get(1)).getLabel());
        assertEquals("Authors", ((StringItem) help.get(2)).getLabel());
        phone.press("Back");
        assertTrue(phone.current() instanceof MainMenu);
    }

    @Test
    public void newListsPrayersAndBackStepsOut() throws Exception {
        Phone phone = Phone.start();
        phone.choose(0);
        List list = (List) phone.current();
        assertEquals("Choose prayer|Rosary|DM Chaplet|SHoJ novenna|HS Chaplet|Rosary contemp.", entries(list));
        // Entry 4 refills the same List with the four mystery sets, so list is read again without
        // fetching the current screen.
        phone.choose(4);
        assertEquals("Choose mysteries|Joyful Mon,Sat|Luminous Thu|Sorrowful Tue,Fri|Glorious Wed,Sun",
                entries(list));
        phone.press("Back");
        // Back from the sets refills that same List with the prayers rather than showing a new
        // one.
        assertSame(list, phone.current());
        assertEquals("Rosary", list.getString(0));
        phone.press("Back");
        assertTrue(phone.current() instanceof MainMenu);
    }
}
