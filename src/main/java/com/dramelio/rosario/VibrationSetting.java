/*
 * Holds a single vibration setting, exposed through keyed get and set, a name, a range and option
 * labels for an options form, and persisted as one int. It vibrates the display of the given
 * MIDlet for 500 or 2000 milliseconds unless the level is 1. setStrings and setMidlet must be
 * called before names, options or vibration are used.
 */
package com.dramelio.rosario;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.Configurable;
import unnamed.Localizer;
import unnamed.Persistable;

public final class VibrationSetting implements Persistable, Configurable{
	private MIDlet midlet;
	
	private static String VIBRA_KEY="VIBRA";
	
	// 1 means vibration is off
	private int level=0;
	
	private Localizer strings;
	
	public final void setStrings(Localizer strings){
		this.strings=strings;
	}
	
	public final void setMidlet(MIDlet midlet){
		this.midlet=midlet;
	}

	public final void vibrateShort(){
		if(level==1)
			return;
		
		try {
			// Any exception is swallowed, so a device that cannot vibrate does not interrupt the
			// prayer flow.
			Display.getDisplay(midlet).vibrate(500);
		} catch (Exception e) {
		}
	}
	
	public final void vibrateLong(){
		if(level==1)
			return;
		
		try {
			Display.getDisplay(midlet).vibrate(2000);
		} catch (Exception e) {
		}
	}

	public final void setValue(String key, int value) {
		if(VIBRA_KEY.equals(key))
			this.level=value;
	}

	public final int getValue(String key) {
		if(VIBRA_KEY.equals(key))
			return level;
		else
			return -1;
	}

	public final String[] getKeys() {
		String[] keys={VIBRA_KEY};
		return keys;
	}

	public final String[] getNames() {
		String[] names={strings.translate("VIBRA")};
		return names;
	}

	public final int[] getRange(String key) {
		if(VIBRA_KEY.equals(key))
			return new int[]{1,0};
		else
			return null;
	}

	public final String[] getOptions(String key) {
		if(VIBRA_KEY.equals(key)){
			String[] names={strings.translate("OFF"),strings.translate("ON")};
			return names;
		}
		return null;
	}

	public final void load(DataInputStream dataInputStream) {
		try {
			// Reads only when at least four bytes are available, so an empty record keeps the
			// default level 0; the stream is closed only in that case.
			if(dataInputStream.available()>=4){
				level=dataInputStream.readInt();
				dataInputStream.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public final void save(DataOutputStream dataOutputStream) {
		try {
			// Writes the level as a four-byte int, which is what load's readInt expects.
			dataOutputStream.writeInt(level);
			dataOutputStream.flush();
			dataOutputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
