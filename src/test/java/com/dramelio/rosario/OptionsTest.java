/*
 * Works the Options list and its three forms, then reads the settings back from the record store
 * SERIALIZATOR: font size in record 1, vibration in 3, backlight in 4. choices and set open an
 * option by index and press Back, which returns to the Options list; readInt reads only a record's
 * first int. One test restarts with the store on disk to see settings kept and applied.
 */
package com.dramelio.rosario;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

import unnamed.MainMenu;

/** The options, and the settings kept in the record store. */
public class OptionsTest {

    /** Opens option i and returns its choices, the selected one starred; then goes back. */
    static String choices(Phone phone, int i) throws Exception {
        phone.choose(i);
        ChoiceGroup group = (ChoiceGroup) ((Form) phone.current()).get(0);
        StringBuilder s = new StringBuilder(group.getLabel()).append(':');
        for (int j = 0; j < group.size(); j++) {
            s.append(' ').append(group.isSelected(j) ? "*" : "").append(group.getString(j));
        }
        phone.press("Back");
        return s.toString();
    }

    /** Opens option i, selects choice c, and goes back to the options list. */
    static void set(Phone phone, int i, int c) throws Exception {
        phone.choose(i);
        ((ChoiceGroup) ((Form) phone.current()).get(0)).setSelectedIndex(c, true);
        phone.press("Back");
    }

    static int readInt(int record) throws Exception {
        RecordStore store = RecordStore.openRecordStore("SERIALIZATOR", false);
        byte[] data = store.getRecord(record);
        store.closeRecordStore();
        return new DataInputStream(new ByteArrayInputStream(data)).readInt();
    }

    @Test
    public void formsShowTheCurrentChoiceAndBackStoresIt() throws Exception {
        Phone phone = Phone.start();
        phone.choose(2);
        assertEquals("Options|Display|Vibration|Backlight", MenuTest.entries((List) phone.current()));
        // The defaults are medium font, vibration on and backlight off; the star marks the choice
        // isSelected reports.
        assertEquals("Font size: Small *Medium Large", choices(phone, 0));
        assertEquals("Vibration: Off *On", choices(phone, 1));
        assertEquals("Backlight: *Off On", choices(phone, 2));

        set(phone, 0, 2);
        assertEquals("Options", ((List) phone.current()).getTitle());
        // Choice 2 of the font form is Large, stored as Font.SIZE_LARGE, the same value TextCanvas
        // lists in its range.
        assertEquals(Font.SIZE_LARGE, readInt(1));
        set(phone, 1, 0);
        // Choosing Off for vibration stores 1, matching the VibrationSetting named off in the
        // store test below.
        assertEquals(1, readInt(3));
        set(phone, 2, 1);
        // Backlight On is stored as 1, the level Backlight maps to keeping the light on.
        assertEquals(1, readInt(4));
        phone.press("Back");
        assertTrue(phone.current() instanceof MainMenu);
    }

    @Test
    public void settingsSurviveARestartAndAct() throws Exception {
        File home = new File(System.getProperty("user.home"), ".microemulator");
        // The assertion halts the test unless user.home lies under the build's target folder,
        // before anything is deleted.
        assertTrue(home.getPath().contains("target"));
        delete(home);
        Phone phone = Phone.start("file");
        phone.choose(0);
        phone.choose(3);
        // Line count of the first prayer screen at the default medium font, compared after the
        // restart.
        int mediumLines = phone.screen().split("\n").length;
        phone.press("End");
        phone.choose(2);
        set(phone, 0, 2);
        set(phone, 1, 0);
        set(phone, 2, 1);
        phone.press("Back");
        phone.exit();

        phone = Phone.start("file");
        phone.choose(2);
        assertEquals("Font size: Small Medium *Large", choices(phone, 0));
        assertEquals("Vibration: *Off On", choices(phone, 1));
        assertEquals("Backlight: Off *On", choices(phone, 2));
        phone.press("Back");
        phone.choose(0);
        phone.choose(0);
        phone.choose(0);
        // After the restart the large font must give the opening screen more lines than that
        // count.
        assertTrue(phone.screen().split("\n").length > mediumLines);
        PrayerTest.walkToEnd(phone);
        // Vibration was set Off, so walking a whole Rosary records none of the vibrate calls the
        // Rosary test sees.
        assertTrue(phone.vibrations.isEmpty());
    }

    static void delete(File f) {
        File[] children = f.listFiles();
        // listFiles gives null for a plain file or a missing folder, which ends the recursion.
        for (int i = 0; children != null && i < children.length; i++) {
            delete(children[i]);
        }
        f.delete();
    }

    @Test
    public void storeStartsWithFourZeroRecordsAndKeepsEachSlot() throws Exception {
        Phone.start();
        RecordStore store = RecordStore.openRecordStore("SERIALIZATOR", false);
        assertEquals(4, store.getNumRecords());
        // A fresh store holds four records, record 4 being 512 zero bytes.
        assertArrayEquals(new byte[512], store.getRecord(4));
        store.closeRecordStore();

        RecordStoreSerializer serializer = new RecordStoreSerializer(4);
        VibrationSetting off = new VibrationSetting();
        off.setValue("VIBRA", 1);
        serializer.save(3, off);
        VibrationSetting loaded = new VibrationSetting();
        serializer.load(3, loaded);
        assertEquals(1, loaded.getValue("VIBRA"));
        store = RecordStore.openRecordStore("SERIALIZATOR", false);
        assertEquals(4, store.getNumRecords());
        // Saving slot 3 left the record count and record 4 untouched, so a save writes only its
        // own slot.
        assertArrayEquals(new byte[512], store.getRecord(4));
        store.closeRecordStore();
    }
}
