package com.dramelio.rosario;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.List;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.Device;
import org.microemu.device.DeviceFactory;

/** Starts Rosario2 in MicroEmulator headless and works its screens as a user would. */
final class Phone {
    final Rosario2 midlet;
    final Display display;
    /** Durations of the vibrate calls the phone received. */
    final java.util.List<Integer> vibrations = new ArrayList<Integer>();

    private Phone(Rosario2 midlet) {
        this.midlet = midlet;
        display = Display.getDisplay(midlet);
        final Device device = DeviceFactory.getDevice();
        // Wraps the emulated device so every vibrate call records its duration. Every call,
        // vibrate included, still goes on to the real device.
        DeviceFactory.setDevice((Device) Proxy.newProxyInstance(Device.class.getClassLoader(),
                new Class[] {Device.class}, (proxy, m, args) -> {
                    if (m.getName().equals("vibrate")) {
                        vibrations.add((Integer) args[0]);
                    }
                    return m.invoke(device, args);
                }));
    }

    /** Starts the MIDlet with the record store in memory. */
    static Phone start() throws Exception {
        return start("memory");
    }

    /** Starts the MIDlet with the record store in "memory" or on disk ("file"). */
    static Phone start(String rms) throws Exception {
        // Remembered so the wait below ignores a MIDlet an earlier test left current.
        Object before = MIDletBridge.getCurrentMIDlet();
        Headless.main(new String[] {"--usesystemclassloader", "--rms", rms, Rosario2.class.getName()});
        long end = System.currentTimeMillis() + 10000;
        // Waits up to 10 s, polling every 20 ms, for a new Rosario2 that has a screen.
        while (!(MIDletBridge.getCurrentMIDlet() instanceof Rosario2) || MIDletBridge.getCurrentMIDlet() == before
                || Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent() == null) {
            assertTrue("MIDlet started", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        Phone phone = new Phone((Rosario2) MIDletBridge.getCurrentMIDlet());
        phone.settle();
        return phone;
    }

    Displayable current() {
        return display.getCurrent();
    }

    /** Waits until the events queued so far, and those they queue, have run. */
    void settle() throws InterruptedException {
        // callSerially runs after the events queued before it. Three rounds also cover events that
        // those events queue in turn.
        for (int i = 0; i < 3; i++) {
            CountDownLatch done = new CountDownLatch(1);
            display.callSerially(done::countDown);
            assertTrue(done.await(5, TimeUnit.SECONDS));
        }
    }

    private DisplayAccess access() {
        return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    }

    /** Selects entry i of the current list, as the select key does. */
    void choose(int i) throws InterruptedException {
        ((List) current()).setSelectedIndex(i, true);
        fire(List.SELECT_COMMAND);
    }

    /** Presses the current screen's command with this label. */
    void press(String label) throws Exception {
        Command c = command(label);
        assertTrue("command " + label, c != null);
        fire(c);
    }

    /** Returns the current screen's command with this label, or null. */
    Command command(String label) throws Exception {
        // getCommands is not public, so it is reached by reflection.
        Method getCommands = Displayable.class.getDeclaredMethod("getCommands");
        getCommands.setAccessible(true);
        Vector commands = (Vector) getCommands.invoke(current());
        for (int i = 0; i < commands.size(); i++) {
            Command c = (Command) commands.elementAt(i);
            if (c.getLabel().equals(label)) {
                return c;
            }
        }
        return null;
    }

    /** Gives the current screen a command and waits for it. */
    void fire(Command c) throws InterruptedException {
        send(c);
        settle();
    }

    /** Queues a command of the current screen without waiting for it. */
    void send(Command c) {
        // Taken now, so the command goes to the screen that was current when it was queued.
        Displayable d = current();
        display.callSerially(() -> access().commandAction(c, d));
    }

    /** Presses End on the main menu and waits until the MIDlet is gone. */
    void exit() throws Exception {
        // Uses send, not fire, since the MIDlet is going away and settle could not finish. Instead
        // it polls up to 250 times, 20 ms apart, about 5 s.
        send(command("End"));
        for (int i = 0; i < 250 && MIDletBridge.getCurrentMIDlet() == midlet; i++) {
            Thread.sleep(20);
        }
    }

    /** Presses the key of a game action on the current canvas. */
    void key(int gameAction) throws InterruptedException {
        // Asks the canvas for this device's key code of the game action.
        int code = ((Canvas) current()).getKeyCode(gameAction);
        display.callSerially(() -> access().keyPressed(code));
        settle();
    }

    /** Presses the key of a game action n times. */
    void key(int gameAction, int n) throws InterruptedException {
        for (int i = 0; i < n; i++) {
            key(gameAction);
        }
    }

    /** Returns the lines the prayer screen draws on the screen, one a line. */
    String screen() {
        final PrayerScreen canvas = (PrayerScreen) current();
        final StringBuilder out = new StringBuilder();
        // A Graphics that records only the text drawn; colour, font and fill calls do nothing.
        canvas.paint(new Graphics() {
            public int getClipWidth() {
                return canvas.getWidth();
            }

            public void drawSubstring(String s, int offset, int len, int x, int y, int anchor) {
                // Lines scrolled above the top or drawn past the bottom are left out, so only the
                // visible lines are returned.
                if (y >= 0 && y < canvas.getHeight()) {
                    out.append(s.substring(offset, offset + len).trim()).append('\n');
                }
            }

            public void setColor(int rgb) {
            }

            public void setFont(Font font) {
            }

            public void fillRect(int x, int y, int width, int height) {
            }
        });
        return out.toString();
    }
}
