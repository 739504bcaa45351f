package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import com.dramelio.rosario.TextWrapper;

/**
 * Canvas that shows a title and blocks of text wrapped to its width, scrolled line by line. Its
 * font size is a setting, and its key presses go to the host.
 */
public class TextCanvas extends Canvas implements Persistable, Configurable {
    private static final String FONT_KEY = "FONT_SIZE";

    /** Font size of the text, one of Font.SIZE_*. */
    private int fontSize = Font.SIZE_MEDIUM;

    private Host host;

    /** Title drawn above the blocks. */
    private String title = "";

    /** Text shown; a new one starts at the top. */
    private String content = "";

    /** Blocks to draw below the title, each a text followed by its font. */
    private Vector blocks = new Vector();

    /** How far the content is scrolled up, in pixels. */
    private int scroll = 0;

    /** Height of the whole content at the last paint. */
    private int contentHeight = 0;

    /** Scroll step: the height of a title line. */
    private int lineHeight = 0;

    /** Clears the screen. */
    public void paint(Graphics g) {
        // Blocks are dropped here, so they must be added after this runs and before drawContent;
        // any added earlier are lost.
        blocks.removeAllElements();
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0x000000);
    }

    public final int getFontSize() {
        return fontSize;
    }

    /** Adds a block of text that drawContent draws below the title. */
    public final void drawBlock(Graphics g, String text, Font f) {
        blocks.addElement(text);
        blocks.addElement(f);
    }

    /** Sets the text shown and its title. */
    public final void setContent(String text, String title) {
        // Only new text goes back to the top. The same text with a new title keeps its scroll.
        if (!text.equals(content)) {
            resetScroll();
        }
        content = text;
        this.title = title;
    }

    /** Draws the title in the given font, then the blocks, from the scroll position down. */
    public final void drawContent(Graphics g, Font f) {
        // The scroll step follows the title font, whatever fonts the blocks use.
        lineHeight = f.getHeight();
        // Starting at -scroll moves everything up. Lines above the top get a negative y and fall
        // outside the screen.
        int y = drawWrapped(g, title, f, -scroll);
        for (int i = 0; i < blocks.size(); i += 2) {
            y = drawWrapped(g, (String) blocks.elementAt(i), (Font) blocks.elementAt(i + 1), y);
        }
        // Emptied so the next paint starts with no blocks left over.
        blocks.removeAllElements();
        // Adds the scroll back to get the height of the whole content. For example, scroll 40 and
        // a final y of 200 give 240.
        contentHeight = y + scroll;
    }

    /** Draws text wrapped to the clip width from y down, and returns the y below it. */
    private int drawWrapped(Graphics g, String text, Font f, int y) {
        g.setFont(f);
        TextWrapper wrapper = new TextWrapper(text);
        while (!wrapper.isAtEnd()) {
            int[] line = wrapper.nextLine(g, f);
            // line[0] is the offset into text and line[1] the length, drawn one pixel in from the
            // left.
            g.drawSubstring(text, line[0], line[1], 1, y, Graphics.TOP | Graphics.LEFT);
            y += f.getHeight();
        }
        return y;
    }

    /** Forgets the text shown and goes back to the top. */
    public final void reset() {
        content = "";
        title = "";
        resetScroll();
    }

    public final void resetScroll() {
        scroll = 0;
    }

    /** Scrolls one line up, unless at the top. */
    public final void scrollUp() {
        scroll = Math.max(0, scroll - lineHeight);
    }

    /** Scrolls one line down; false when the end of the content already shows. */
    public final boolean scrollDown() {
        // For example, with a height of 300, content of 320 and a step of 20, one step gives
        // scroll 20; after that 20 + 300 >= 320, so it refuses.
        if (scroll + getHeight() >= contentHeight) {
            return false;
        }
        scroll += lineHeight;
        return true;
    }

    public final void setHost(Host host) {
        this.host = host;
    }

    /** Hands the key press on to the host. */
    protected void keyPressed(int keyCode) {
        // setHost must have run before any key press reaches the canvas.
        host.keyPressed(keyCode);
    }

    public final String[] getKeys() {
        return new String[] {FONT_KEY};
    }

    public final String[] getNames() {
        return new String[] {FONT_KEY};
    }

    public final String[] getOptions(String key) {
        return new String[] {"SMALL", "MEDIUM", "LARGE"};
    }

    public final int[] getRange(String key) {
        // In the same order as the labels of getOptions.
        return new int[] {Font.SIZE_SMALL, Font.SIZE_MEDIUM, Font.SIZE_LARGE};
    }

    public final int getValue(String key) {
        return fontSize;
    }

    public final void setValue(String key, int value) {
        // The value is stored as given; getRange lists the values the form offers.
        fontSize = value;
    }

    public final void save(DataOutputStream out) throws IOException {
        out.writeInt(fontSize);
    }

    public final void load(DataInputStream in) throws IOException {
        fontSize = in.readInt();
    }
}
