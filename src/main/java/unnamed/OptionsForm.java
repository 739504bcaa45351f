package unnamed;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Various settings view.
 *
 */
public final class OptionsForm extends Form implements CommandListener {

    /** Reference to main navigator. */
    private ConfigListener navigator;

    /** Configuration data. */
    private Configurable settings;

    /** Handle to Command object for backing to menu. */
    private Command backCommand;

    /** Choices subgroup. */
    private ChoiceGroup[] groups = null;

    /** Option keys for choice groups. */
    private String[] keys;

    /** Possible values for choice items. */
    private int[][] values = null;
    
    private static String optionsTitleKey = "OPTIONS";
    
    private static String backKey = "BACK";

    private Localizer texts;
    
    public OptionsForm(ConfigListener cl, Configurable c, Localizer loc) {
        super(loc.get(optionsTitleKey));
        settings = c;
        navigator = cl;
        texts = loc;
        // Build one choice group per option
        
        keys = c.getKeys();
        // The labels array must be at least as long as keys, since it is indexed by i.
        String[] names = c.getNames();
        groups = new ChoiceGroup[keys.length];
        values = new int[keys.length][];

        for (int i = 0; i < keys.length; i++) {
            // Set up subgroup with possible choices
            // and append it to the form
            String[] labels = c.getOptions(keys[i]);
            // values[i] lines up by index with the choice labels, so choice j selects
            // values[i][j].
            values[i] = c.getRange(keys[i]);
            String[] localized = new String[labels.length];
            for (int j = 0; j < localized.length; j++) {
                localized[j] = texts.get(labels[j]);
            }
            groups[i] = new ChoiceGroup(texts.get(names[i]),
                ChoiceGroup.EXCLUSIVE, localized, null);
            append(groups[i]);
        }

        // Selections are restored only after every group exists, because it walks all groups.
        restoreSelections();
        // Setup commands
        backCommand = new Command(loc.get(backKey), Command.BACK, 0);
        addCommand(backCommand);
        setCommandListener(this);
    }

    /** Handles command pressing and subsequent choices selection. */
    public final void commandAction(Command c, Displayable d) {
        if (c == backCommand) {
            for (int i = 0; i < groups.length; i++) {
                // An exclusive group with no matching value may have no selection, giving -1 here
                // and an out-of-range index below.
                int sel = groups[i].getSelectedIndex();
                settings.setValue(keys[i], values[i][sel]);
            }

            // Send settings for serialization
            navigator.serializeConfigurable(settings);
            navigator.displayMain();
        }
    }

    /** Selects the choices matching the current option values. */
    private void restoreSelections() {
        for (int i = 0; i < groups.length; i++) {
            // Restore selected choice for subgroup
            int current = settings.getValue(keys[i]);
            for (int j = 0; j < values[i].length; j++) {
                // If a value occurs twice, the later choice wins because each match resets the
                // selection.
                if (current == values[i][j]) {
                    groups[i].setSelectedIndex(j, true);
                }
            }
        }
    }
}
