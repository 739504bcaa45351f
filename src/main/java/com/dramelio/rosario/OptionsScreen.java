package com.dramelio.rosario;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import unnamed.ConfigListener;
import unnamed.Configurable;
import unnamed.Localizer;
import unnamed.OptionsForm;

/** Handles configuration options selector. */
public final class OptionsScreen extends List implements CommandListener, ConfigListener {
    /** Handle to Command for.. well.. backing out back to main screen. */
    private Command backCommand;
    
    /** Reference to main class object. */
    private ConfigListener navigator;
    
    /** A list of forms for various options sets. */
    Vector screens;
    
    /** A list of labels corresponding with forms indexes. */
    Vector labels;
    
    /** A reference to a display object. */
    private Display display;
    
    /** Constructs OptionsScreen object. */
    public OptionsScreen (ConfigListener cl, Localizer loc, Display display) {
        super(loc.get("OPTIONS"), List.IMPLICIT);
        navigator = cl;
        this.display = display;
        setCommandListener(this);
        screens = new Vector(5);
        labels = new Vector(5);
        backCommand = new Command(loc.get("BACK"), Command.BACK, 0);
        addCommand(backCommand);
    }
    
    /** Adds another view as possible options form. */
    public final void addScreen(OptionsForm v, String str) {
        screens.addElement(v);
        labels.addElement(str);
    }
    
    /** Puts the labels of the added screens into the list. */
    public final void updateListings() {
        deleteAll();
        for (int i = 0; i < labels.size(); i++) {
            append((String) labels.elementAt(i), null);
        }
    }

    /** Handles ordinary button presses. */
    public final void commandAction(Command c, Displayable s) {
        // BACK goes to the navigator rather than this list, while the forms' own BACK lands on
        // displayMain here, returning to the options list.
        if (backCommand.equals(c)) {
            navigator.displayMain();
        } else if (SELECT_COMMAND.equals(c)){
            // Switch to another screen
            Displayable d = (Displayable)screens.elementAt(getSelectedIndex());
            display.setCurrent(d);
        }
    }

    /** Shows this options list. */
    public final void displayMain() {
        display.setCurrent(this);
    }
    
    /** 
     * Passes request to save configurable object to lower level. 
     */
    public final void serializeConfigurable(Configurable c) {
        // This screen stores nothing itself; it relays to the navigator it was built with.
        navigator.serializeConfigurable(c);
    }

}
