/*
 * Runs the MIDlet. The constructor builds the main menu, the prayer canvas and the shared
 * commands, restores the canvas, vibration and backlight settings from record slots 1, 3 and 4,
 * and then shows the main menu. The menu, the prayer list, the canvas and the help form all report
 * to commandAction. That method moves between a two-step prayer and variant list (tracked by
 * listState), the canvas, the options screens and help. Stepping through a prayer goes through
 * advancePrayer and keyPressedAction, and advanceDone marks that the last step was reached.
 * Leaving the canvas saves the prayer to slot 2, which the menu's second entry restores later, and
 * changed settings come back through serializeConfigurable.
 */
package com.dramelio.rosario;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

import unnamed.Backlight;
import unnamed.ConfigListener;
import unnamed.Configurable;
import unnamed.Host;
import unnamed.Localizer;
import unnamed.MainMenu;
import unnamed.OptionsForm;
import unnamed.Prayer;
import unnamed.PrayerFactory;


/**
 * Serves as the command listener for its screens, as the Host handed to the prayer canvas, and as
 * the ConfigListener that persists changed settings.
 */
public class Rosario2 extends MIDlet implements CommandListener, Host, ConfigListener {
    private Display display;
    private PrayerScreen prayerCanvas;
    private List chapletList;

    private Command nextCommand, exitCommand,backCommand;
    private Prayer currentPrayer;
    // 0 - choosing a prayer, 1 - choosing its variant
    private short listState;
    /**
     * Set once the current prayer reports no next step. While set, advancing does nothing, and
     * finishing stores a blank Prayer instead of the current one.
     */
    private boolean advanceDone = false;
    private OptionsScreen settingsList;
    private MainMenu mainMenu;
    private HelpForm helpForm;
    /**
     * Used only on the prayer canvas. It shares its label with exitCommand but is a separate BACK
     * command, so commandAction tells the two apart by object.
     */
    private final Command finishCommand;
    /**
     * Record slots used: 1 canvas settings, 2 last prayer, 3 vibration, 4 backlight.
     */
    private RecordStoreSerializer configStore;
    private Localizer stringTable=new Localizer();
    private VibrationSetting vibration;
    private Backlight backlight;


    public Rosario2() {
        exitCommand=new Command(TextWrapper.getText(3), Command.EXIT, 1);
        backCommand=new Command(
        		stringTable.translate("BACK"),
        		Command.BACK, 1);
        nextCommand=new Command(TextWrapper.getText(2), Command.OK, 0);
        finishCommand=new Command(TextWrapper.getText(3), Command.BACK, 0);

        prayerCanvas = new PrayerScreen();
        prayerCanvas.addCommand(finishCommand);
        prayerCanvas.setCommandListener(this);
        prayerCanvas.setHost(this);

        display = Display.getDisplay(this);

        mainMenu=new MainMenu();
        mainMenu.addCommand(exitCommand);
        mainMenu.setCommandListener(this);

        vibration=new VibrationSetting();
        vibration.setStrings(stringTable);
        vibration.setMidlet(this);

        backlight= new Backlight(display);
        if(configStore == null){
            configStore=new RecordStoreSerializer(4);
            // A failure in one load skips the loads after it; the error is only printed, and the
            // remaining objects keep their defaults.
            try {
                configStore.load(1,prayerCanvas);
                configStore.load(3,vibration);
                configStore.load(4,backlight);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The main menu is made current already in the constructor; startApp does nothing.
        displayMain();
    }

    public void displayChapletsList(){
        // State 0 makes the next SELECT on the list pick a prayer kind rather than a variant.
        listState=0;

        // The order of entries matters: the selected index is passed unchanged to
        // PrayerFactory.byKind, so entry 0 (text 7) is kind 0, entry 1 is kind 1, and so on.
        showList(TextWrapper.getText(4), new String[] {
                	TextWrapper.getText(7),
                	TextWrapper.getText(18),
                	TextWrapper.getText(19),
                	TextWrapper.getText(20),
                	TextWrapper.getText(17)
       	});
    }

    public void showList(String title, String[] options){
        Image[] icons;

        // Every icon is null, so entries show with no image; the array length keeps the append
        // calls index-aligned with options.
        icons=new Image[options.length];

        // The list is created once and then reused: later calls replace its title and entries but
        // keep its back command and listener.
        if(chapletList==null){
            chapletList=new List(title, List.IMPLICIT, options, icons);
            chapletList.addCommand(backCommand);
            chapletList.setCommandListener(this);
        } else {
            chapletList.setTitle(title);

            chapletList.deleteAll();

            for(int i=0; i<options.length; i++){
                chapletList.append(options[i], icons[i]);
            }
        }

        display.setCurrent(chapletList);
    }

    public void showCanvas(){
        display.setCurrent(prayerCanvas);
        // Re-adds 'Next', which advancePrayer removes at the end of a prayer; in MIDP, adding a
        // command that is already present has no effect.
        prayerCanvas.addCommand(nextCommand);
        prayerCanvas.repaint();
    }

    public void commandAction(Command command, Displayable displayable) {
        try {
            if(displayable.equals(chapletList) && command.equals(List.SELECT_COMMAND)){
                switch(listState){
                    case 0:
                        currentPrayer=PrayerFactory.byKind(chapletList.getSelectedIndex());
                        currentPrayer.setVibration(vibration);

                        // A newly chosen prayer starts with 'Next' usable again.
                        advanceDone=false;

                        // prayers with variants (e.g. mysteries) get a second list
                        if(currentPrayer.getVariantsTitle()!=null){
                            listState=1;
                            showList(currentPrayer.getVariantsTitle(), currentPrayer.getVariantNames());
                            // Preselects the prayer's current variant so that SELECT without
                            // moving keeps it.
                            chapletList.setSelectedIndex(currentPrayer.getVariantIndex(), true);
                        } else {
                            this.prayerCanvas.setPrayer(currentPrayer);
                            showCanvas();
                        }
                        break;

                    case 1:
                        // The list position is the variant index, narrowed to short.
                        currentPrayer.setVariant((short)chapletList.getSelectedIndex());
                        this.prayerCanvas.setPrayer(currentPrayer);
                        showCanvas();
                        break;
                }

            } else if(displayable.equals(mainMenu) && command.equals(List.SELECT_COMMAND)){
                if(mainMenu.getSelectedIndex()==0){
                    displayChapletsList();
                } else if(mainMenu.getSelectedIndex()==1){
                    // resume the last saved prayer
                    Prayer tmp=new Prayer();
                    // Slot 2 holds what the finish command saved. A negative kind is treated as
                    // nothing to resume, and the prayer list is shown instead.
                    configStore.load(2, tmp);
                    int myKind=tmp.getValue(Prayer.KIND_KEY);
                    if(myKind<0){
                        displayChapletsList();
                    } else {
                        // The saved record only carries values, so a concrete prayer is rebuilt
                        // from its kind and then given those values.
                        currentPrayer=PrayerFactory.byKind(myKind);
                        currentPrayer.setVibration(vibration);
                        currentPrayer.restoreFrom(tmp);
                        this.prayerCanvas.setPrayer(currentPrayer);
                        showCanvas();
                    }
                    
                } else if (mainMenu.getSelectedIndex()==2){
                	// A new options screen is built on each visit, with one form for each
                	// configurable: display (the canvas), vibration and backlight, in that order.
                	settingsList=new OptionsScreen(this, this.stringTable, this.display);
                	
                	OptionsForm displayOptions=new OptionsForm(settingsList, this.prayerCanvas, this.stringTable);
                	OptionsForm vibra=new OptionsForm(settingsList, this.vibration, this.stringTable);
                	OptionsForm backlightScreen=new OptionsForm(settingsList, this.backlight, this.stringTable);
                	settingsList.addScreen(displayOptions, this.stringTable.translate("DISPLAY"));
                	settingsList.addScreen(vibra, this.stringTable.translate("VIBRA"));
                	settingsList.addScreen(backlightScreen, this.stringTable.translate("BACKLIGHT"));
                    
                	settingsList.updateListings();
                	display.setCurrent(settingsList);                	
                } else if (mainMenu.getSelectedIndex()==3){
                	displayHelp();
                } else {
                	System.out.println("nic wybrane");
                }
            } else if(command.equals(nextCommand)){
                advancePrayer();
            } else if(command.equals(exitCommand) || command.equals(backCommand)){
                if(displayable.equals(chapletList)){
                    if(listState==0){
                        displayMain();
                    } else {
                        displayChapletsList();
                    }
                } else if(displayable.equals(mainMenu)){
                    exitMIDlet();
                } else if(displayable.equals(helpForm)){
                	displayMain();
                }
            } else if(displayable.equals(prayerCanvas) && command.equals(finishCommand)){
                // a finished prayer is stored as a fresh one
                if(advanceDone){
                    currentPrayer=new Prayer();
                }

                // If saving throws, currentPrayer is not cleared and the menu is reached through
                // the alert in the catch block.
                configStore.save(2, currentPrayer);
                currentPrayer=null;
                this.displayMain();
            }
        } catch (Exception e) {
            // The message stays until dismissed, and then the main menu is shown.
            Alert myalert=new Alert("CommandListener");
            myalert.setString(e.getMessage()+"\n"+e.toString());
            myalert.setTimeout(Alert.FOREVER);
            display.setCurrent(myalert, mainMenu);
            e.printStackTrace();
        }
    }

    public void keyPressed(int keyCode) {
        // Key codes are turned into portable game actions using the canvas, so arrow keys and
        // their equivalents behave alike.
        int gameAction=prayerCanvas.getGameAction(keyCode);

        keyPressedAction(gameAction);
    }

    public void keyPressedAction(int gameAction){
        switch(gameAction){
            // RIGHT does the same as the 'Next' command, including doing nothing once advanceDone
            // is set.
            case Canvas.RIGHT:
            	advancePrayer();
            	break;
            case Canvas.UP:
            	prayerCanvas.scrollUp();
                break;
            case Canvas.DOWN:
            	if(!prayerCanvas.scrollDown()){
            	}
                break;
            case Canvas.LEFT:
            	// LEFT steps back one step, restores 'Next' and clears advanceDone, so advancing
            	// works again after the end was reached.
            	currentPrayer.previous();
		        prayerCanvas.resetScroll();
		        prayerCanvas.addCommand(nextCommand);
		        advanceDone=false;
		}

        // The canvas is repainted after any key, including keys that map to none of these actions.
        prayerCanvas.repaint();    
    }

    public void exitMIDlet() {
        // Clears the screen, runs destroyApp (empty here) and then tells the platform the MIDlet
        // has ended.
        Display.getDisplay(this).setCurrent(null);
        destroyApp(true);
        notifyDestroyed();
    }

    public void startApp() {
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }
    
    private void advancePrayer(){
	    // Once the end is reached, further 'Next' or RIGHT presses return here until LEFT clears
	    // the flag.
	    if(advanceDone)
	    	return;

	    // Each new step starts with its text scrolled to the top.
	    prayerCanvas.resetScroll();
	    // no further prayer: hide 'Next'
	    if(!currentPrayer.next()){
	    	prayerCanvas.removeCommand(nextCommand);
	    	advanceDone=true;
	    }

	    prayerCanvas.repaint();
    }
    
    public void displayMain(){
        display.setCurrent(mainMenu);
    }
    
    public void displayHelp(){
    	// The help form is built on first use and then kept, along with its back command and
    	// listener.
    	if(helpForm==null){
    		helpForm=new HelpForm();
    		helpForm.addCommand(backCommand);
    		helpForm.setCommandListener(this);
    	}
    	
    	display.setCurrent(helpForm);
    }

	public void serializeConfigurable(Configurable obj) {
		// Each configurable maps to its own slot: canvas 1, vibration 3, backlight 4, matching the
		// loads in the constructor. Any other object is ignored, and save errors are only printed.
		if(obj.equals(prayerCanvas)){
			try {
				configStore.save(1,prayerCanvas);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (obj.equals(vibration)){
			try {
				configStore.save(3,vibration);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (obj.equals(backlight)){
			try {
				configStore.save(4,backlight);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
