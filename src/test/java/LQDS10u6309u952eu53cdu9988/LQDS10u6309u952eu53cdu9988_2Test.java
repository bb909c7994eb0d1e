/*
 * Tests the app's setup and practice screens by running each action on the JavaFX thread through
 * fx and waiting for it to finish. A test first builds the window with startSetup. It may then
 * write a small MIDI file and load it into app.sequence and app.musicName with chooseSong, and
 * build the practice screen with lqdsStart. That order is required because chooseSong writes into
 * the app object and lqdsStart reads the loaded sequence. After each test, closeWindow stops the
 * timeline and closes the stage; find, scroll and press reach the practice controls or fire
 * synthetic events on the scene.
 */
package LQDS10u6309u952eu53cdu9988;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javafx.animation.Animation;
import javafx.application.Platform;
import javafx.event.Event;
import javafx.scene.Node;
import javafx.scene.control.ScrollBar;
import javafx.scene.control.Slider;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.ScrollEvent;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.stage.Stage;

import javax.sound.midi.MidiEvent;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Receiver;
import javax.sound.midi.Sequence;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Track;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the program's screens on the JavaFX thread, as start(Stage) and lqdsStart() build them.
 * Needs an X display.
 */
class LQDS10u6309u952eu53cdu9988_2Test {

    /**
     * Unlike Runnable, this may throw checked exceptions, so fx can pass the action's own failure
     * back to the test thread.
     */
    interface FxAction {
        void run() throws Exception;
    }

    /**
     * JUnit gives each test a fresh directory, so each song.mid written by chooseSong is new.
     */
    @TempDir
    Path dir;
    LQDS10u6309u952eu53cdu9988_2 app;
    Stage stage;

    static void fx(FxAction action) throws Throwable {
        try {
            // Platform.startup throws IllegalStateException once the toolkit is running, which
            // happens from the second call on; the catch swallows it.
            Platform.startup(() -> {});
            // Without this, closing the last stage in closeWindow would end the FX platform, and
            // later tests could not open windows.
            Platform.setImplicitExit(false);
        } catch (IllegalStateException alreadyStarted) {
        }
        CompletableFuture<Void> done = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                action.run();
                done.complete(null);
            } catch (Throwable t) {
                done.completeExceptionally(t);
            }
        });
        try {
            // Waits at most 30 seconds; a hung action fails with TimeoutException instead of
            // blocking the run.
            done.get(30, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            // Rethrows the action's own exception, so an AssertionError on the FX thread fails the
            // test as an assertion.
            throw e.getCause();
        }
    }

    void startSetup() throws Throwable {
        fx(() -> {
            app = new LQDS10u6309u952eu53cdu9988_2();
            // The stage is created on the FX thread and kept in a field so closeWindow can close
            // it.
            app.start(stage = new Stage());
        });
    }

    @AfterEach
    void closeWindow() throws Throwable {
        fx(() -> {
            app.timeline.stop();
            stage.close();
        });
    }

    static final int ON = ShortMessage.NOTE_ON, OFF = ShortMessage.NOTE_OFF;

    /** Track 0 is empty, track 1 holds key 60 for ticks 0..480 and key 63 for ticks 960..1920. */
    void chooseSong() throws Exception {
        chooseSong(2, new int[][] { {ON, 60, 90, 0}, {OFF, 60, 0, 480}, {ON, 63, 90, 960}, {OFF, 63, 0, 1920} });
    }

    /** Notes {command, key, velocity, tick} go on the last of the tracks. */
    void chooseSong(int tracks, int[][] notes) throws Exception {
        // 480 ticks per quarter note; the expected bar heights elsewhere are tick spans times 0.3,
        // so 480 ticks give 144 px.
        Sequence song = new Sequence(Sequence.PPQ, 480);
        Track track = null;
        for (int t = 0; t < tracks; t++) {
            // Leaves track on the last one created, so tracks must be at least 1 when notes are
            // given.
            track = song.createTrack();
        }
        for (int[] n : notes) {
            track.add(new MidiEvent(new ShortMessage(n[0], 0, n[1], n[2]), n[3]));
        }
        File file = dir.resolve("song.mid").toFile();
        // The file type is tracks minus one: one track gives type 0 and two give type 1.
        MidiSystem.write(song, tracks - 1, file);
        // As the start button does with the chosen file.
        app.sequence = MidiSystem.getSequence(new File(app.musicName = file.toString()));
    }

    /** The practice screen's controls are local to lqdsStart(), so they are found in the scene. */
    <T extends Node> T find(Class<T> type, Predicate<T> which) {
        // Looks only at the root's direct children, returning the first match in child order.
        for (Node n : app.root.getChildren()) {
            if (type.isInstance(n) && which.test(type.cast(n))) {
                return type.cast(n);
            }
        }
        throw new AssertionError("no such " + type.getSimpleName());
    }

    void scroll(double deltaY) {
        // Fired at the scene at point (10, 10), with deltaY as both the scroll and total delta.
        Event.fireEvent(app.scene, new ScrollEvent(ScrollEvent.SCROLL, 10, 10, 10, 10, false, false, false, false,
                false, false, 0, deltaY, 0, deltaY, ScrollEvent.HorizontalTextScrollUnits.NONE, 0,
                ScrollEvent.VerticalTextScrollUnits.NONE, 0, 0, null));
    }

    void press() {
        // A single primary-button press at (10, 10), which toggles playback in these tests.
        Event.fireEvent(app.scene, new MouseEvent(MouseEvent.MOUSE_PRESSED, 10, 10, 10, 10, MouseButton.PRIMARY, 1,
                false, false, false, false, true, false, false, false, false, false, null));
    }

    @Test
    void widthFieldSliderAndButtonsKeepThePreviewInStep() throws Throwable {
        startSetup();
        fx(() -> {
            // The keyboard picture loads from pianoKey.jpg, so the tests must run from the folder
            // holding it.
            assertFalse(app.image.isError(), "pianoKey.jpg in the working directory");
            app.sizeText.setText("300");
            assertEquals(300, app.chooseSizeImageView.getFitWidth());
            // 450.6 is rounded, so both the text and the preview width become 451.
            app.sizeSlider.setValue(450.6);
            assertEquals("451", app.sizeText.getText());
            assertEquals(451, app.chooseSizeImageView.getFitWidth());
            app.sizeSub.fire();
            assertEquals("450", app.sizeText.getText());
            app.sizeAdd.fire();
            app.sizeAdd.fire();
            assertEquals("452", app.sizeText.getText());

            app.sizeText.setText("0");
            // At 0 the minus button leaves the size at 0.
            app.sizeSub.fire();
            assertEquals("0", app.sizeText.getText());
            app.sizeAdd.fire();
            assertEquals("1", app.sizeText.getText());

            // Empty text counts as size 0 and shrinks the preview to width 0.
            app.sizeText.setText("");
            assertEquals(0, app.chooseSize);
            assertEquals(0, app.chooseSizeImageView.getFitWidth());
        });
    }

    @Test
    void songBecomesFallingBarsOnTheKeyboard() throws Throwable {
        startSetup();
        chooseSong();
        fx(() -> {
            app.lqdsStart();
            // Keys are 200/7, about 28.571 px wide.
            double ks = 200 / 7.0;
            assertFalse(app.sizeText.isVisible());
            assertEquals(ks, app.keySpace, 1e-9);

            // Key 60 (white) at x = 0, 480 ticks * 0.3 px high; key 63 (black) 1.5 keys right.
            assertEquals(0, app.rect[0].getX(), 1e-9);
            assertEquals(144, app.rect[0].getHeight(), 1e-9);
            assertEquals(-144, app.rect[0].getY(), 1e-9);
            assertEquals(Color.WHITE, app.rect[0].getFill());
            // rect is indexed by event position in the track, so the NOTE_OFF at index 1 gets no
            // bar; rect[2] spans 1920 - 960 = 960 ticks, 288 px.
            assertNull(app.rect[1]);
            assertEquals(1.5 * ks, app.rect[2].getX(), 1e-9);
            assertEquals(288, app.rect[2].getHeight(), 1e-9);
            assertEquals(Color.BLACK, app.rect[2].getFill());

            // Orange at the left edge of key 60, red ending at the right edge of key 63.
            assertEquals(Color.ORANGE, app.rectMin.getFill());
            assertEquals(0, app.rectMin.getX(), 1e-9);
            assertEquals(Color.RED, app.rectMax.getFill());
            // The black key is ks / 1.5 wide, so the right edge is 42.857 + 19.048 = 61.905 px.
            assertEquals(1.5 * ks + ks / 1.5, app.rectMax.getX() + app.rectMax.getWidth(), 1e-9);

            // Middle C green at x = 0, the next white key one key right, labels by octave.
            assertEquals(Color.rgb(0, 255, 0), app.rectBottom[35].getFill());
            // Index 35 is key 60; 36 is key 62, the next white key.
            assertEquals(0, app.rectBottom[35].getX(), 1e-9);
            assertEquals(ks, app.rectBottom[36].getX(), 1e-9);
            // Key 60 is Do and key 71, six white keys on at index 41, is Ti; black keys are
            // indexed by key number, 61 Di and 70 Li.
            assertEquals("Do", app.note[35].getText());
            assertEquals("Ti", app.note[41].getText());
            assertEquals("Di", app.noteBlack[61].getText());
            assertEquals("Li", app.noteBlack[70].getText());

            // The last bar starts at 960 ticks * 1.7 ms and falls for 5000 * 1.7 ms.
            assertEquals(960 * 1.7 + 8500, app.timeline.getCycleDuration().toMillis(), 1e-6);
            assertEquals(Animation.Status.RUNNING, app.timeline.getStatus());
        });
    }

    @Test
    void practiceControlsSteerThePlayback() throws Throwable {
        startSetup();
        chooseSong();
        fx(() -> {
            app.lqdsStart();
            double ks = 200 / 7.0;

            press();
            assertEquals(Animation.Status.PAUSED, app.timeline.getStatus());

            // The rate slider is the one with minimum 0; a rate of 0 is set on the timeline as
            // 0.001.
            Slider rate = find(Slider.class, sl -> sl.getMin() == 0);
            rate.setValue(0);
            assertEquals(0.001, app.timeline.getRate(), 1e-9);
            rate.setValue(1.5);
            assertEquals(1.5, app.timeline.getRate(), 1e-9);

            ScrollBar bar = find(ScrollBar.class, b -> true);
            // The scroll bar covers the whole timeline, in milliseconds.
            assertEquals(app.timeline.getCycleDuration().toMillis(), bar.getMax(), 1e-6);
            bar.setValue(3000);
            assertEquals(3000, app.timeline.getCurrentTime().toMillis(), 1e-6);
            // Each wheel step moves the time 500 ms against deltaY's sign: -40 goes back from 3000
            // to 2500, and two +40 steps reach 3500.
            scroll(-40);
            assertEquals(2500, app.timeline.getCurrentTime().toMillis(), 1e-6);
            assertEquals(2500, bar.getValue(), 1e-6);
            scroll(40);
            scroll(40);
            assertEquals(3500, bar.getValue(), 1e-6);

            // The shift slider has minimum -30; a value of 2 moves the bars, keys, labels and
            // range marks 2 keys left, about -57.14 px.
            Slider shift = find(Slider.class, sl -> sl.getMin() == -30);
            shift.setValue(2);
            assertEquals(-2 * ks, app.rect[0].getTranslateX(), 1e-9);
            assertEquals(-2 * ks, app.rectBottom[35].getTranslateX(), 1e-9);
            assertEquals(-2 * ks, app.rectBottomBlack[61].getTranslateX(), 1e-9);
            assertEquals(-2 * ks, app.note[35].getTranslateX(), 1e-9);
            assertEquals(-2 * ks, app.rectMin.getTranslateX(), 1e-9);
            assertEquals(-2 * ks, app.rectMax.getTranslateX(), 1e-9);

            // A second press resumes the paused timeline.
            press();
            assertEquals(Animation.Status.RUNNING, app.timeline.getStatus());
        });
    }

    @Test
    void singleTrackChordReleasedOutOfOrderGetsOneBarPerNote() throws Throwable {
        startSetup();
        // Keys 60, 64 and 67 pressed together; 67 and 60 released by NOTE_ON with velocity 0.
        chooseSong(1, new int[][] { {ON, 60, 90, 0}, {ON, 64, 90, 0}, {ON, 67, 90, 0}, {ON, 67, 0, 240},
                {OFF, 64, 0, 480}, {ON, 60, 0, 960} });
        fx(() -> {
            app.lqdsStart();
            // Key 60 is held 0..960 (288 px), key 64 0..480 (144 px) and key 67 0..240 (72 px);
            // the releases at indexes 3 to 5 get no bar.
            assertEquals(288, app.rect[0].getHeight(), 1e-9);
            assertEquals(144, app.rect[1].getHeight(), 1e-9);
            assertEquals(72, app.rect[2].getHeight(), 1e-9);
            assertNull(app.rect[3]);
            assertNull(app.rect[5]);
            assertEquals(6, app.timeline.getKeyFrames().size());
            // Even with one track the red mark is placed.
            assertEquals(Color.RED, app.rectMax.getFill());
            assertTrue(app.root.getChildren().contains(app.rectBottom[35]));
        });
    }

    @Test
    void midiKeyboardLightsTheKeyWhileItIsHeld() throws Throwable {
        startSetup();
        chooseSong();
        fx(() -> {
            app.lqdsStart();
            // The receiver is driven directly, with no MIDI device opened; the lit rectangles are
            // static arrays on the app class.
            Receiver keyboard = new MidiHandler().new MidiInputReceiver("test");
            Rectangle[] white = LQDS10u6309u952eu53cdu9988_2.rectBottomReaction;
            Rectangle[] black = LQDS10u6309u952eu53cdu9988_2.rectBottomBlackReaction;
            // {command, channel, key, velocity}; a NOTE_ON with velocity 0 releases the key.
            int[][] steps = { {ON, 0, 60, 90}, {OFF, 0, 60, 0}, {ON, 0, 61, 90}, {ON, 0, 61, 0}, {ON, 9, 64, 90},
                    {ShortMessage.CONTROL_CHANGE, 0, 60, 90} };
            // Columns are key 60 (white[35]), key 61 (black[61]) and key 64 (white[37]); step 4 on
            // channel 9 still lights key 64, and the control change leaves it lit.
            boolean[][] lit = { {true, false, false}, {false, false, false}, {false, true, false},
                    {false, false, false}, {false, false, true}, {false, false, true} };
            for (int i = 0; i < steps.length; i++) {
                keyboard.send(new ShortMessage(steps[i][0], steps[i][1], steps[i][2], steps[i][3]), -1);
                // The step index in the message shows which event broke the expected lighting.
                assertArrayEquals(lit[i], new boolean[] {white[35].isVisible(), black[61].isVisible(),
                        white[37].isVisible()}, "after step " + i);
            }
        });
    }
}
