package unnamed;

import javax.microedition.lcdui.List;

/**
 * Main Menu creator class.
 *
 */
public final class MainMenu extends List {

    /** Reference to localizer for retrieving correct texts. */
    private Localizer texts;
    
    /** Creates MainMenu object. */
    public MainMenu()
        {
        // The title is set after the super call because it needs the localizer created on the next
        // line.
        super("", List.IMPLICIT);
        texts = new Localizer();
        setTitle(texts.get("CHOOSE_PRAYER"));
        // Entry order fixes the indices 0 NEW, 1 RESUME, 2 OPTIONS, 3 HELP that a selection
        // handler sees.
        append(texts.get("NEW"), null);
        append(texts.get("RESUME"), null);
        append(texts.get("OPTIONS"), null);
        append(texts.get("HELP"), null);
    }

}
