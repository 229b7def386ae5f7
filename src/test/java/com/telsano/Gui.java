package com.telsano;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Test helpers: run on the event thread, find components and windows, answer modal dialogs. */
public final class Gui {
    /**
     * This is the limit for every wait, window lookup and dialog close in these helpers.
     */
    private static final long TIMEOUT_MS = 15000;

    /** Loads MouseEvent before any window opens (see the testing notes on the JDK 17 X11 deadlock). */
    public static void init() throws ClassNotFoundException {
        // Only loading the class matters, and it has to happen before the first window opens.
        Class.forName("java.awt.event.MouseEvent");
    }

    public static <T> T onEdt(Callable<T> c) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> failure = new AtomicReference<>();
        // This blocks until the call ends. An Error thrown inside arrives as
        // InvocationTargetException from invokeAndWait.
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(c.call());
            } catch (Exception e) {
                failure.set(e);
            }
        });
        // The exception is rethrown on the calling thread, so the test fails with the original
        // cause.
        if (failure.get() != null) throw failure.get();
        return result.get();
    }

    public static void onEdt(Runnable r) throws Exception {
        onEdt(() -> { r.run(); return null; });
    }

    /** Clicks later on the event thread, for buttons whose action opens a modal dialog. */
    public static void clickLater(AbstractButton b) {
        // This returns at once. The modal loop then runs on the event thread while the test thread
        // waits for the dialog.
        SwingUtilities.invokeLater(b::doClick);
    }

    public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        // Polls every 50 ms on the calling thread, so conditions read Swing state off the event
        // thread.
        while (!condition.getAsBoolean()) {
            // The deadline is checked only after a false result, so a condition met at the
            // deadline still passes.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(50);
        }
    }

    /**
     * The search is depth-first, a match beating its own children, and the first hit in component
     * order wins. Returns null when nothing matches.
     */
    public static <T extends Component> T find(Container root, Class<T> type, Predicate<T> p) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && p.test(type.cast(c))) return type.cast(c);
            if (c instanceof Container) {
                T found = find((Container) c, type, p);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static <T extends Component> T named(Container root, Class<T> type, String name) {
        // A component with no name never matches.
        return find(root, type, c -> name.equals(c.getName()));
    }

    public static AbstractButton button(Container root, String text) {
        return find(root, AbstractButton.class, b -> text.equals(b.getText()));
    }

    public static <T extends Window> T window(Class<T> type, Predicate<T> p) throws InterruptedException {
        AtomicReference<T> found = new AtomicReference<>();
        waitUntil("a " + type.getSimpleName(), () -> {
            // Only showing windows count, and the first match in getWindows order is returned.
            for (Window w : Window.getWindows())
                if (w.isShowing() && type.isInstance(w) && p.test(type.cast(w))) {
                    found.set(type.cast(w));
                    return true;
                }
            return false;
        });
        return found.get();
    }

    /** Waits for a showing option pane whose message contains the text. */
    public static JDialog optionPane(String text) throws InterruptedException {
        return window(JDialog.class, d -> {
            JOptionPane p = find(d.getContentPane(), JOptionPane.class, o -> true);
            // The message is matched by containment, via its string form, so a non-string message
            // still compares.
            return p != null && String.valueOf(p.getMessage()).contains(text);
        });
    }

    /** Answers an option pane by the text of its button and waits for it to close. */
    public static void answer(JDialog d, String buttonText) throws Exception {
        onEdt(() -> button(d.getContentPane(), buttonText).doClick());
        waitUntil("the dialog to close", () -> !d.isShowing());
    }

    /** Waits for a file chooser dialog and approves the file, or cancels when it is null. */
    public static void choose(File f) throws Exception {
        // This is the first showing dialog that holds a file chooser anywhere inside.
        JDialog d = window(JDialog.class, w -> find(w.getContentPane(), JFileChooser.class, c -> true) != null);
        JFileChooser fc = find(d.getContentPane(), JFileChooser.class, c -> true);
        onEdt(() -> {
            if (f == null) {
                fc.cancelSelection();
            } else {
                fc.setSelectedFile(f);
                fc.approveSelection();
            }
        });
        waitUntil("the file chooser to close", () -> !d.isShowing());
    }

    public static void disposeAll() throws Exception {
        onEdt(() -> {
            // Disposes every window the JVM knows of, hidden ones included.
            for (Window w : Window.getWindows()) w.dispose();
        });
    }
}
