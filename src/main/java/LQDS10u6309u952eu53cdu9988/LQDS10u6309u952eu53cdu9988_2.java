/*
 * Shows a falling-note piano practice view for a MIDI file the user picks. start builds a setup
 * screen for the keyboard width: the slider and the two buttons write the text field, and its
 * listener sets chooseSize and the preview image width. The start button, or Enter in the field,
 * opens a file dialog, loads the sequence and calls lqdsStart. lqdsStart reads one track, pairs
 * each press with its release to get a length, and draws one bar per press above the window. It
 * adds two key frames per bar to one shared looping timeline that slides the bar down onto a drawn
 * keyboard, then calls MinMax, which rereads the same file to mark the lowest and highest pressed
 * key. The scroll wheel, mouse click, scroll bar, rate slider and shift slider all act either on
 * that timeline or on translateX of the drawn nodes.
 */
package LQDS10u6309u952eu53cdu9988;

import java.awt.Desktop;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.text.DecimalFormat;

import javafx.animation.KeyFrame;
import javafx.animation.KeyValue;
import javafx.animation.Timeline;
import javafx.application.Application;
import javafx.application.Platform;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.Group;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Hyperlink;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollBar;
import javafx.scene.control.Slider;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.ScrollEvent;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.stage.FileChooser;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;
import javafx.util.Duration;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiEvent;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Track;

public class LQDS10u6309u952eu53cdu9988_2 extends Application {

    /**
     * Local copies of the ShortMessage command values, compared against getCommand() in every
     * event loop.
     */
    int NOTE_ON = ShortMessage.NOTE_ON;
    int NOTE_OFF = ShortMessage.NOTE_OFF;
    /**
     * Has one slot per event of the chosen track and is indexed by event position, so only slots
     * holding a key press get a Rectangle; all others stay null.
     */
    Rectangle[] rect;
    /**
     * White keys of the drawn keyboard, indexed by white-key position: index 35 is key 60. Only
     * indices 0 to 63 are filled.
     */
    Rectangle[] rectBottom = new Rectangle[65];
    /**
     * Black keys indexed by MIDI key number (0 to 106 are filled); slots for white semitones get
     * an empty 0x0 rectangle that is never added to the scene.
     */
    Rectangle[] rectBottomBlack = new Rectangle[200];
    /**
     * Hidden overlays with the same geometry as the keys below them. They are public static, so
     * code outside this class can reach them without an instance; nothing in this class makes them
     * visible.
     */
    public static Rectangle[] rectBottomReaction = new Rectangle[65];
    public static Rectangle[] rectBottomBlackReaction = new Rectangle[200];
    /**
     * Solfege labels for the white keys (by white-key position) and for the black keys (by key
     * number), filled only where a key is labelled.
     */
    Label[] note = new Label[65];
    Label[] noteBlack = new Label[200];
    long tt = 0;
    /**
     * One timeline for the whole piece; every bar adds its own pair of key frames to it, so its
     * cycle length is the end of the last note's fall.
     */
    Timeline timeline = new Timeline();
    /**
     * All of these are sized to the event count of the track. tickOn with keyOn and tickOff with
     * keyOff are filled densely in event order; pressTime holds the length of the n-th press.
     */
    long tickOn[], tickOff[];
    int keyOn[], keyOff[];
    long pressTime[];
    /**
     * Tracks whether a mouse press last paused the timeline; it starts false because lqdsStart
     * plays the timeline right away.
     */
    boolean paused = false;
    /**
     * Number of white keys to the left of key 60: five octaves of 7 white keys, so white-key index
     * 35 is key 60.
     */
    int keyMoveLeftCount = 35;
    /**
     * Distance between neighbouring white keys in pixels. A key is drawn two thirds of that wide,
     * which leaves a gap. lqdsStart replaces the default 129 with chooseSize / 7.
     */
    double keySpace = 129,
            keyWidth = keySpace / 1.5;
    /**
     * Heights in pixels of the white and black keys drawn at the bottom of the window.
     */
    int keyBottomWhiteHeight = 100,
            keyBottomHeightBlack = 70;
    /**
     * Pixels subtracted from every key x so that key 60 lands at x = 0; lqdsStart recomputes it
     * after keySpace changes.
     */
    double keyLeftPosition = keyMoveLeftCount * keySpace,
            twelveKeyLength = 0;
    /**
     * Milliseconds of timeline per MIDI tick; every key frame time is a tick count multiplied by
     * this.
     */
    double musicSpeed = 1.7;
    double showSpeed = 1.0;
    /**
     * Counters for the pressed keys found, the releases found, and the bars built so far.
     * lqdsStart relies on all three starting at 0.
     */
    int keyOnIndex = 0, keyOffIndex = 0, pressIndex = 0;
    /**
     * Each bar falls endPosition pixels over endTime ticks, which is 0.3 px per tick; bar heights
     * use the same ratio, so a bar's length in pixels matches its note's length in time.
     */
    double endTime = 5000, endPosition = 1500;
    int animationCycle = 99999;
    String musicName = "";
    Sequence sequence;
    /**
     * Based on the desktop's usable area as reported by AWT; the window height used for layout is
     * 50 px less than that.
     */
    double screenWidth = GraphicsEnvironment.getLocalGraphicsEnvironment()
            .getMaximumWindowBounds().getWidth(),
            screenHeight = GraphicsEnvironment.getLocalGraphicsEnvironment()
            .getMaximumWindowBounds().getHeight(),
            windowWidth = screenWidth,
            windowHeight = screenHeight - 50;
    FileChooser fileChooser = new FileChooser();
    Group root = new Group();
    Scene scene;
    /**
     * Pixel width of one octave (7 white keys) chosen on the setup screen, 200 by default.
     */
    int chooseSize = 200;
    TextField sizeText = new TextField();
    /**
     * Preview image loaded by a path relative to the working directory; it is shown at chooseSize
     * width as the user adjusts the size.
     */
    Image image = new Image("file:./pianoKey.jpg");
    ImageView chooseSizeImageView = new ImageView();
    Slider sizeSlider = new Slider();
    Button btnStart = new Button();
    Button sizeSub = new Button();
    Label sizeLabel = new Label("设置键盘宽度:");
    Button sizeAdd = new Button();
    /**
     * Start as empty rectangles so the shift slider always has non-null targets; MinMax replaces
     * both with the real marker lines.
     */
    Rectangle rectMin = new Rectangle(0, 0, 0, 0);
    Rectangle rectMax = new Rectangle(0, 0, 0, 0);

    @Override
    public void start(final Stage primaryStage) {
        primaryStage.setTitle("练琴大师 v20140524");

       // Caps the scene height at 1000 px. Layout below still uses windowHeight, which can be
       // larger on tall screens.
       if(windowHeight<=1000)
       {
    	   scene = new Scene(root, screenWidth, windowHeight, Color.DARKCYAN);
    	   primaryStage.setScene(scene);
           primaryStage.show();
       }
       else
       {
    	   scene = new Scene(root, screenWidth, 1000, Color.DARKCYAN);
    	   primaryStage.setScene(scene);
           primaryStage.show();
       }

        // The open dialog lists only .mid files.
        fileChooser.getExtensionFilters().addAll(new FileChooser.ExtensionFilter("MIDI", "*.mid"));
        // Opens the dialog in the working directory, with backslashes turned into forward slashes.
        fileChooser.setInitialDirectory(new File(System.getProperty("user.dir").replace('\\', '/')));

        int sizeLabelWidth=100;
        sizeLabel.setPrefWidth(sizeLabelWidth);
        sizeLabel.setLayoutX(windowWidth / 2-sizeLabelWidth/2);
        sizeLabel.setLayoutY(165);

        int sizeTextWidth=150;
        sizeText.setPrefWidth(sizeTextWidth);
        sizeText.setLayoutX(windowWidth / 2-sizeTextWidth);
        sizeText.setLayoutY(200);
        sizeText.setText(chooseSize + "");
        // Every change to the text, whether typed or written by the slider or buttons, comes
        // through here and sets chooseSize and the preview width.
        sizeText.textProperty().addListener(new ChangeListener() {

            public void changed(ObservableValue ov, Object old_val,
                    Object new_val) {
                String size = new_val.toString();
                // An emptied field counts as 0, so the preview shrinks to nothing; text that is
                // not a whole number makes parseInt throw inside this listener.
                if (size.equals("")) {
                    size = "0";
                }
                chooseSize = Integer.parseInt(size);
                chooseSizeImageView.setFitWidth(chooseSize);
            }
        });

        sizeText.setOnAction(new EventHandler<ActionEvent>(){
            @Override
            public void handle(ActionEvent ae){
                try {
                    // Pressing Enter in the size field does the same as the start button. If the
                    // dialog is cancelled, showOpenDialog returns null and the setup screen stays.
                    sequence = MidiSystem.getSequence(new File(musicName = fileChooser.showOpenDialog(primaryStage).toString()));
                } catch (Exception e) {
                    return;
                }
                lqdsStart();
            }
        });

        chooseSizeImageView.setImage(image);
        chooseSizeImageView.setFitWidth(chooseSize);
        chooseSizeImageView.setFitHeight(keyBottomWhiteHeight);
        // With the initial width of 200 the preview ends at the window's centre. Later width
        // changes keep its left edge in place.
        chooseSizeImageView.setLayoutX(windowWidth / 2-chooseSize);
        chooseSizeImageView.setLayoutY(windowHeight - keyBottomWhiteHeight);

        // Width range for the slider, 70 to 2000 px per octave, in steps of 1.
        sizeSlider.setMin(70);
        sizeSlider.setMax(2000);
        sizeSlider.setValue(chooseSize);
        int sizeSliderWidth=500;
        sizeSlider.setPrefWidth(sizeSliderWidth);
        sizeSlider.setLayoutX(windowWidth / 2-sizeSliderWidth/2);
        sizeSlider.setLayoutY(230);
        sizeSlider.setMajorTickUnit(1f);
        sizeSlider.setMinorTickCount(0);
        sizeSlider.setSnapToTicks(true);
        sizeSlider.setBlockIncrement(1);

        sizeSlider.valueProperty().addListener(new ChangeListener(){
                    @Override
                    public void changed(ObservableValue ov, Object old_val, Object new_val){
                        // Formats the value with no decimals so parseInt accepts it, e.g. 250.0
                        // becomes "250". Writing the text field then runs the text listener, which
                        // resizes the preview. The slider itself is not updated from the text.
                        chooseSize = Integer.parseInt(new DecimalFormat("0").format(new_val));
                        sizeText.setText(chooseSize + "");
                    }
                });

        sizeSub.setLayoutX(windowWidth / 2-sizeTextWidth + 170);
        sizeSub.setLayoutY(200);
        sizeSub.setText("减少");
        sizeSub.setOnAction(new EventHandler<ActionEvent>(){
            @Override
            public void handle(ActionEvent ae){
                // Reads the current text rather than chooseSize, so a value that was typed in is
                // used.
                chooseSize = Integer.parseInt(sizeText.getText());
                // Stops at 0, so the field never goes negative; the add button has no upper limit.
                if (chooseSize > 0) {
                    sizeText.setText((chooseSize - 1) + "");
                }
            }
        });

        sizeAdd.setLayoutX(windowWidth / 2-sizeTextWidth + 230);
        sizeAdd.setLayoutY(200);
        sizeAdd.setText("增加");
        sizeAdd.setOnAction(new EventHandler<ActionEvent>(){
            @Override
            public void handle(ActionEvent ae){
                chooseSize = Integer.parseInt(sizeText.getText());
                sizeText.setText((chooseSize + 1) + "");
            }
        });

        root.getChildren().addAll(chooseSizeImageView, sizeSlider, sizeSub,sizeAdd, sizeLabel,sizeText);
        // Focuses and selects the size field so typing replaces the default 200 at once.
        sizeText.requestFocus();
        sizeText.selectAll();

        btnStart.setText("选择歌曲并开始练习");
        int btnStartWidth=130;
        btnStart.setPrefWidth(btnStartWidth);
        btnStart.setLayoutX(windowWidth / 2 - btnStartWidth/2);
        btnStart.setLayoutY(350);

        btnStart.setOnAction(new EventHandler<ActionEvent>(){
            @Override
            public void handle(ActionEvent ae){
                try {
                    // Same as the Enter handler: a cancelled dialog throws on null.toString() and
                    // the method returns. musicName is set before loading because MinMax later
                    // reads the file again by that name.
                    sequence = MidiSystem.getSequence(new File(musicName = fileChooser.showOpenDialog(primaryStage).toString()));
                } catch (Exception e) {
                    return;
                }
                lqdsStart();
            }
        });

        root.getChildren().add(btnStart);

        // Sets the same value as above: 65 px left of centre, half of the 130 px preferred width.
        btnStart.setLayoutX(windowWidth / 2 - btnStart.getPrefWidth() / 2.0);

        primaryStage.setOnCloseRequest(new EventHandler<WindowEvent>() {
            @Override
            public void handle(WindowEvent t) {
                // Platform.exit stops JavaFX; System.exit(0) then ends the JVM even if other
                // non-daemon threads are still running.
                Platform.exit();
                System.exit(0);
            }
        });
    }

    /**
     * Builds the practice view from the loaded sequence. Preconditions: sequence and musicName are
     * set and the three index counters are 0. The order is fixed: bars first, then MinMax's lines,
     * then the keyboard, so later nodes paint over earlier ones.
     */
    public void lqdsStart(){
        // The chosen width holds one octave of 7 white keys. A non-number in the text field throws
        // NumberFormatException here.
        keySpace=Integer.parseInt(sizeText.getText())/7.0;
        keyWidth = keySpace / 1.5;
        keyLeftPosition = keyMoveLeftCount * keySpace;
        // Hides every setup control; they stay in the scene graph.
        chooseSizeImageView.setVisible(false);
        sizeText.setVisible(false);
        sizeSlider.setVisible(false);
        btnStart.setVisible(false);
        sizeLabel.setVisible(false);
        sizeSub.setVisible(false);
        sizeAdd.setVisible(false);

        try {

            // Only the second track is read, or the only track of a single-track file.
            Track track = sequence.getTracks()[Math.min(1, sequence.getTracks().length - 1)];
            // Every array is sized to the whole event count, since there cannot be more presses or
            // releases than events.
            rect = new Rectangle[track.size()];
            tickOn = new long[track.size()];
            tickOff = new long[track.size()];
            keyOn = new int[track.size()];
            keyOff = new int[track.size()];
            pressTime = new long[track.size()];

            // First pass: collects the tick and key number of each press, in event order, into
            // tickOn and keyOn.
            for (int i = 0; i < track.size(); i++) {
                MidiEvent event = track.get(i);
                MidiMessage message = event.getMessage();
                if (message instanceof ShortMessage) {
                    ShortMessage sm = (ShortMessage) message;
                    // A NOTE_ON with velocity 0 is a release.
                    if (sm.getCommand() == NOTE_ON && sm.getData2() > 0) {
                        tickOn[keyOnIndex] = event.getTick();
                        keyOn[keyOnIndex] = sm.getData1();
                        keyOnIndex++;
                    }
                }
            }

            // Second pass: collects each release in event order. Both NOTE_OFF and a NOTE_ON with
            // velocity 0 count.
            for (int i = 0; i < track.size(); i++) {
                MidiEvent event = track.get(i);
                MidiMessage message = event.getMessage();
                if (message instanceof ShortMessage) {
                    ShortMessage sm = (ShortMessage) message;
                    // Example: a NOTE_ON for key 64 with velocity 0 at tick 960 is stored here as
                    // a release of key 64 at tick 960.
                    if (sm.getCommand() == NOTE_OFF || (sm.getCommand() == NOTE_ON && sm.getData2() == 0)) {
                        tickOff[keyOffIndex] = event.getTick();
                        keyOff[keyOffIndex] = sm.getData1();
                        keyOffIndex++;
                    }
                }
            }

            // Pairing is a nested scan costing presses times releases. Example: key 60 pressed at
            // tick 0 and released at tick 480 gets pressTime 480.
            for (int i = 0; i < keyOnIndex; i++) {
                // Each press is paired with the first release of the same key at or after it that
                // no earlier press took. A press with no release keeps length 0.
                for (int j = 0; j < keyOffIndex; j++) {
                    if (keyOff[j] == keyOn[i] && tickOff[j] >= tickOn[i]) {
                        pressTime[i] = tickOff[j] - tickOn[i];
                        // Marks the release as used. MIDI key numbers are 0 to 127, so -1 never
                        // matches a later press.
                        keyOff[j] = -1;
                        break;
                    }
                }
            }

            // Third pass: visits the presses in the same order as the first pass, so pressIndex
            // points at the length paired above. The bar is stored at the event's own index i.
            for (int i = 0; i < track.size(); i++) {
                MidiEvent event = track.get(i);
                MidiMessage message = event.getMessage();
                if (message instanceof ShortMessage) {
                    ShortMessage sm = (ShortMessage) message;
                    if (sm.getCommand() == NOTE_ON && sm.getData2() > 0) {
                        long tick = event.getTick();
                        int key = sm.getData1();
                        // Example: a press lasting 480 ticks gives 480 * 0.3 = 144 px. The bar is
                        // placed at y = -height, so its bottom edge starts at the top of the
                        // window.
                        double height = pressTime[pressIndex] * (endPosition / endTime);
                        // Key classes 1, 3, 6, 8 and 10 within an octave are black keys. Each
                        // switch covers its remaining classes, so rect[i] is set before setFill.
                        if ((key % 12) == 1 || (key % 12) == 3 || (key % 12) == 6 || (key % 12) == 8 || (key % 12) == 10) {
                            switch (key % 12) {
                                case 1:
                                    // Subtracting (key / 12) * 5 turns a key number into a
                                    // white-key position; black keys then move half a keySpace
                                    // left, so they sit between two white keys. Example with width
                                    // 200: key 61 gives 36 * 28.57 - 14.29 - 1000 ≈ 14.29 px, half
                                    // a key right of key 60.
                                    rect[i] = new Rectangle((key - (key / 12) * 5 - 0) * keySpace - keySpace / 2 - keyLeftPosition, -height, keyWidth, height);
                                    break;
                                case 3:
                                    rect[i] = new Rectangle((key - (key / 12) * 5 - 1) * keySpace - keySpace / 2 - keyLeftPosition, -height, keyWidth, height);
                                    break;
                                case 6:
                                    rect[i] = new Rectangle((key - (key / 12) * 5 - 2) * keySpace - keySpace / 2 - keyLeftPosition, -height, keyWidth, height);
                                    break;
                                case 8:
                                    rect[i] = new Rectangle((key - (key / 12) * 5 - 3) * keySpace - keySpace / 2 - keyLeftPosition, -height, keyWidth, height);
                                    break;
                                case 10:
                                    rect[i] = new Rectangle((key - (key / 12) * 5 - 4) * keySpace - keySpace / 2 - keyLeftPosition, -height, keyWidth, height);
                                    break;
                            }
                            rect[i].setFill(Color.BLACK);
                        }
                        else{
                            switch (key % 12) {
                                case 0:
                                    // Example with width 200: key 72 gives (72 - 30) * 28.57 -
                                    // 1000 = 200 px, one octave of 7 white keys right of key 60 at
                                    // x = 0.
                                    rect[i] = new Rectangle((key - (key / 12) * 5 - 0) * keySpace - keyLeftPosition, -height, keyWidth, height);
                                    break;
                                case 2:
                                    rect[i] = new Rectangle((key - (key / 12) * 5 - 1) * keySpace - keyLeftPosition, -height, keyWidth, height);
                                    break;
                                case 4:
                                    rect[i] = new Rectangle((key - (key / 12) * 5 - 2) * keySpace - keyLeftPosition, -height, keyWidth, height);
                                    break;
                                case 5:
                                    // Uses the same offset as case 4 because there is no black key
                                    // between key classes 4 and 5. Key 65 lands one keySpace right
                                    // of key 64.
                                    rect[i] = new Rectangle((key - (key / 12) * 5 - 2) * keySpace - keyLeftPosition, -height, keyWidth, height);
                                    break;
                                case 7:
                                    rect[i] = new Rectangle((key - (key / 12) * 5 - 3) * keySpace - keyLeftPosition, -height, keyWidth, height);
                                    break;
                                case 9:
                                    rect[i] = new Rectangle((key - (key / 12) * 5 - 4) * keySpace - keyLeftPosition, -height, keyWidth, height);
                                    break;
                                case 11:
                                    rect[i] = new Rectangle((key - (key / 12) * 5 - 5) * keySpace - keyLeftPosition, -height, keyWidth, height);
                                    break;
                            }
                            rect[i].setFill(Color.WHITE);
                        }
                        // Bars are added before the keyboard, so the keyboard paints over them
                        // once they fall that far.
                        root.getChildren().add(rect[i]);
                        // Each bar moves translateY from 0 to 1500, starting at tick * 1.7 ms
                        // and lasting 5000 * 1.7 = 8500 ms. A note at tick 1000 starts at 1700 ms
                        // and stops at 10200 ms. The bar speed, 1500 / 8500 ≈ 0.176 px per ms,
                        // equals 0.3 px per tick divided by 1.7 ms per tick, so a bar takes
                        // exactly its note's length to pass a fixed line.
                        timeline.getKeyFrames().addAll(
                                new KeyFrame(new Duration(tick * musicSpeed), new KeyValue(rect[i].translateYProperty(), 0)),
                                new KeyFrame(new Duration(tick * musicSpeed + endTime * musicSpeed), new KeyValue(rect[i].translateYProperty(), endPosition)));
                        // Moves to the next paired length, keeping bars and pressTime in step.
                        pressIndex++;
                    }
                }
            }
        }
        catch (Exception e) {
            // On any failure the bars built so far stay, and the rest of the method still runs.
            e.printStackTrace();
        }

        // Must run after keySpace, keyWidth and keyLeftPosition are recomputed above, because it
        // places its lines with them.
        MinMax();

        // A MidiHandler is constructed here and not kept in a field.
        new MidiHandler();

        // A full-width strip behind the keyboard, added after the bars, so it hides them as they
        // reach the bottom.
        Rectangle bottom = new Rectangle(0, windowHeight - keyBottomWhiteHeight, windowWidth, keyBottomWhiteHeight);
        bottom.setFill(Color.DARKCYAN);
        root.getChildren().add(bottom);

        Color keyBottomWhiteColor = Color.rgb(255, 255, 255);
        Color keyBottomWhiteReactionColor = Color.rgb(75, 75, 255);
        int noteLeftPosition=3;
        // Builds 64 white keys at whole keySpace steps. White key k sits at index k - (k / 12) * 5
        // - offset, so key 62 lands on index 36, matching the bar formula above.
        for (int i = 0; i < 64; i++){
            rectBottom[i] = new Rectangle((i) * keySpace - keyLeftPosition, windowHeight - keyBottomWhiteHeight, keyWidth, keyBottomWhiteHeight);
            rectBottom[i].setFill(keyBottomWhiteColor);

            // The overlay has the same position and size as the key under it and starts hidden.
            rectBottomReaction[i] = new Rectangle((i) * keySpace - keyLeftPosition, windowHeight - keyBottomWhiteHeight, keyWidth, keyBottomWhiteHeight);
            rectBottomReaction[i].setFill(keyBottomWhiteReactionColor);
            rectBottomReaction[i].setVisible(false);
            // Only indices 12 to 63 are added to the scene; lower ones exist in the arrays but are
            // not shown.
            if (i > 11) {
                root.getChildren().add(rectBottom[i]);
                root.getChildren().add(rectBottomReaction[i]);
                // Seven white keys per octave and index 35 % 7 = 0, so the labels cycle from "Do"
                // at key 60.
                switch (i % 7) {
                    case 0:
                        note[i] = new Label("Do");
                        note[i].setFont(Font.font("Amble Cn", FontWeight.BOLD, 20));
                        note[i].setTextFill(Color.web("#4977A3"));
                        // Moves the label a third of a key width in from the key's left edge.
                        note[i].setLayoutX(i * keySpace - keyLeftPosition+keyWidth/noteLeftPosition);
                        note[i].setLayoutY(windowHeight - keyBottomWhiteHeight+5);
                        root.getChildren().add(note[i]);
                        break;
                    case 1:
                    	note[i] = new Label("Re");
                        note[i].setFont(Font.font("Amble Cn", FontWeight.BOLD, 20));
                        note[i].setTextFill(Color.web("#4977A3"));
                        note[i].setLayoutX(i * keySpace - keyLeftPosition+keyWidth/noteLeftPosition);
                        note[i].setLayoutY(windowHeight - keyBottomWhiteHeight+5);
                        root.getChildren().add(note[i]);
                        break;
                    case 2:
                    	note[i] = new Label("Mi");
                        note[i].setFont(Font.font("Amble Cn", FontWeight.BOLD, 20));
                        note[i].setTextFill(Color.web("#4977A3"));
                        note[i].setLayoutX(i * keySpace - keyLeftPosition+keyWidth/noteLeftPosition);
                        note[i].setLayoutY(windowHeight - keyBottomWhiteHeight+5);
                        root.getChildren().add(note[i]);
                        break;
                    case 3:
                    	note[i] = new Label("Fa");
                        note[i].setFont(Font.font("Amble Cn", FontWeight.BOLD, 20));
                        note[i].setTextFill(Color.web("#4977A3"));
                        note[i].setLayoutX(i * keySpace - keyLeftPosition+keyWidth/noteLeftPosition);
                        note[i].setLayoutY(windowHeight - keyBottomWhiteHeight+5);
                        root.getChildren().add(note[i]);
                        break;
                    case 4:
                    	note[i] = new Label("So");
                        note[i].setFont(Font.font("Amble Cn", FontWeight.BOLD, 20));
                        note[i].setTextFill(Color.web("#4977A3"));
                        note[i].setLayoutX(i * keySpace - keyLeftPosition+keyWidth/noteLeftPosition);
                        note[i].setLayoutY(windowHeight - keyBottomWhiteHeight+5);
                        root.getChildren().add(note[i]);
                        break;
                    case 5:
                    	note[i] = new Label("La");
                        note[i].setFont(Font.font("Amble Cn", FontWeight.BOLD, 20));
                        note[i].setTextFill(Color.web("#4977A3"));
                        note[i].setLayoutX(i * keySpace - keyLeftPosition+keyWidth/noteLeftPosition);
                        note[i].setLayoutY(windowHeight - keyBottomWhiteHeight+5);
                        root.getChildren().add(note[i]);
                        break;
                    case 6:
                    	note[i] = new Label("Ti");
                        note[i].setFont(Font.font("Amble Cn", FontWeight.BOLD, 20));
                        note[i].setTextFill(Color.web("#4977A3"));
                        note[i].setLayoutX(i * keySpace - keyLeftPosition+keyWidth/noteLeftPosition);
                        note[i].setLayoutY(windowHeight - keyBottomWhiteHeight+5);
                        root.getChildren().add(note[i]);
                        break;
                }
            }
        }
        // keyMoveLeftCount is the index of key 60, the key placed at x = 0.
        rectBottom[keyMoveLeftCount].setFill(Color.rgb(0, 255, 0));
        rectBottomReaction[keyMoveLeftCount].setVisible(false);

        // A 5 px strip just above the keyboard. With windowHeight 1000 its top is at y = 895, so a
        // bar's bottom reaches it 895 / 1500 * 8500 ≈ 5072 ms after the bar starts, the same delay
        // for every note.
        Rectangle rectBottomBar = new Rectangle(0, windowHeight - keyBottomWhiteHeight - 5, windowWidth, 5);
        rectBottomBar.setFill(Color.rgb(0, 0, 255));
        root.getChildren().add(rectBottomBar);

        // Here i is a MIDI key number. Black keys use the same x formula as the black bars, so
        // each bar falls onto its own key.
        for (int i = 0; i < 107; i++) {
            if (!((i % 12 == 1) || (i % 12 == 3) || (i % 12 == 6) || (i % 12 == 8) || (i % 12 == 10))){
                // A white semitone gets an empty rectangle so the shift slider has a non-null
                // node; it is never added to the scene, and its overlay slot stays null.
                rectBottomBlack[i] = new Rectangle(0, 0, 0, 0);
            }
            else{
                switch (i % 12){
                    case 1:
                        // The black key overlay and label share this key's x. The label is moved
                        // right by a third of keyWidth, like the white labels.
                        rectBottomBlack[i] = new Rectangle((i - (i / 12) * 5 - 0) * keySpace-keySpace / 2 - keyLeftPosition,windowHeight - keyBottomWhiteHeight,keyWidth,keyBottomHeightBlack);
                        rectBottomBlackReaction[i] = new Rectangle((i - (i / 12) * 5 - 0) * keySpace-keySpace / 2 - keyLeftPosition, windowHeight - keyBottomWhiteHeight, keyWidth, keyBottomHeightBlack);
                        noteBlack[i] = new Label("Di");
                        noteBlack[i].setFont(Font.font("Amble Cn", FontWeight.BOLD, 20));
                        noteBlack[i].setTextFill(Color.web("#4977A3"));
                        noteBlack[i].setLayoutX((i - (i / 12) * 5 - 0) * keySpace-keySpace / 2 - keyLeftPosition+keyWidth/noteLeftPosition);
                        noteBlack[i].setLayoutY(windowHeight - keyBottomWhiteHeight+5);
                        break;
                    case 3:
                    	rectBottomBlack[i] = new Rectangle((i - (i / 12) * 5 - 1) * keySpace-keySpace / 2 - keyLeftPosition,windowHeight - keyBottomWhiteHeight,keyWidth,keyBottomHeightBlack);
                        rectBottomBlackReaction[i] = new Rectangle((i - (i / 12) * 5 - 1) * keySpace-keySpace / 2 - keyLeftPosition, windowHeight - keyBottomWhiteHeight, keyWidth, keyBottomHeightBlack);
                        noteBlack[i] = new Label("Ri");
                        noteBlack[i].setFont(Font.font("Amble Cn", FontWeight.BOLD, 20));
                        noteBlack[i].setTextFill(Color.web("#4977A3"));
                        noteBlack[i].setLayoutX((i - (i / 12) * 5 - 1) * keySpace-keySpace / 2 - keyLeftPosition+keyWidth/noteLeftPosition);
                        noteBlack[i].setLayoutY(windowHeight - keyBottomWhiteHeight+5);
                        break;
                    case 6:
                    	rectBottomBlack[i] = new Rectangle((i - (i / 12) * 5 - 2) * keySpace-keySpace / 2 - keyLeftPosition,windowHeight - keyBottomWhiteHeight,keyWidth,keyBottomHeightBlack);
                        rectBottomBlackReaction[i] = new Rectangle((i - (i / 12) * 5 - 2) * keySpace-keySpace / 2 - keyLeftPosition, windowHeight - keyBottomWhiteHeight, keyWidth, keyBottomHeightBlack);
                        noteBlack[i] = new Label("Fi");
                        noteBlack[i].setFont(Font.font("Amble Cn", FontWeight.BOLD, 20));
                        noteBlack[i].setTextFill(Color.web("#4977A3"));
                        noteBlack[i].setLayoutX((i - (i / 12) * 5 - 2) * keySpace-keySpace / 2 - keyLeftPosition+keyWidth/noteLeftPosition);
                        noteBlack[i].setLayoutY(windowHeight - keyBottomWhiteHeight+5);
                        break;
                    case 8:
                    	rectBottomBlack[i] = new Rectangle((i - (i / 12) * 5 - 3) * keySpace-keySpace / 2 - keyLeftPosition,windowHeight - keyBottomWhiteHeight,keyWidth,keyBottomHeightBlack);
                        rectBottomBlackReaction[i] = new Rectangle((i - (i / 12) * 5 - 3) * keySpace-keySpace / 2 - keyLeftPosition, windowHeight - keyBottomWhiteHeight, keyWidth, keyBottomHeightBlack);
                        noteBlack[i] = new Label("Si");
                        noteBlack[i].setFont(Font.font("Amble Cn", FontWeight.BOLD, 20));
                        noteBlack[i].setTextFill(Color.web("#4977A3"));
                        noteBlack[i].setLayoutX((i - (i / 12) * 5 - 3) * keySpace-keySpace / 2 - keyLeftPosition+keyWidth/noteLeftPosition);
                        noteBlack[i].setLayoutY(windowHeight - keyBottomWhiteHeight+5);
                        break;
                    case 10:
                    	rectBottomBlack[i] = new Rectangle((i - (i / 12) * 5 - 4) * keySpace-keySpace / 2 - keyLeftPosition,windowHeight - keyBottomWhiteHeight,keyWidth,keyBottomHeightBlack);
                        rectBottomBlackReaction[i] = new Rectangle((i - (i / 12) * 5 - 4) * keySpace-keySpace / 2 - keyLeftPosition, windowHeight - keyBottomWhiteHeight, keyWidth, keyBottomHeightBlack);
                        noteBlack[i] = new Label("Li");
                        noteBlack[i].setFont(Font.font("Amble Cn", FontWeight.BOLD, 20));
                        noteBlack[i].setTextFill(Color.web("#4977A3"));
                        noteBlack[i].setLayoutX((i - (i / 12) * 5 - 4) * keySpace-keySpace / 2 - keyLeftPosition+keyWidth/noteLeftPosition);
                        noteBlack[i].setLayoutY(windowHeight - keyBottomWhiteHeight+5);
                        break;
                }
                // Only black keys above 20 get a fill and are added with their overlays; black
                // keys added after the white ones paint on top of them.
                if (i > 20) {
                    rectBottomBlack[i].setFill(Color.BLACK);
                    root.getChildren().add(rectBottomBlack[i]);
                    rectBottomBlackReaction[i].setFill(Color.rgb(255, 175, 175));
                    rectBottomBlackReaction[i].setVisible(false);
                    root.getChildren().add(rectBottomBlackReaction[i]);
                }
                // Labels are added for every black key, including the ones at 20 or below.
                root.getChildren().add(noteBlack[i]);
            }
        }

        // The piece repeats.
        timeline.setCycleCount(Timeline.INDEFINITE);
        // The timeline starts from time 0 as soon as the view is built.
        timeline.play();

        Label test=new Label("");
        root.getChildren().add(test);

        test.setText("fadf");

        // Each wheel step moves the timeline 500 ms: scrolling down goes back, scrolling up goes
        // forward.
        scene.setOnScroll(new EventHandler<ScrollEvent>() {
            @Override
            public void handle(ScrollEvent me) {
                if (me.getDeltaY() < 0) {
                    timeline.jumpTo(new Duration(timeline.getCurrentTime().toMillis() - 500));
                } else {
                    timeline.jumpTo(new Duration(timeline.getCurrentTime().toMillis() + 500));
                }
            }
        });

        // A press anywhere in the scene switches between pause and play, and paused records the
        // new state.
        scene.setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent me) {
                if (paused)
                {
                    timeline.play();
                    paused = !paused;
                }
                else
                {
                    timeline.pause();
                    paused = !paused;
                }
            }
        });

        // Its maximum is the timeline's cycle length at this moment, i.e. the end of the last key
        // frame. Example: a last note at tick 10000 gives 10000 * 1.7 + 8500 = 25500 ms.
        final ScrollBar sc = new ScrollBar();
        sc.setPrefWidth(scene.getWidth());
        sc.setPrefHeight(30);
        sc.setMax(timeline.getCycleDuration().toMillis());
        root.getChildren().add(sc);

        // Dragging the bar jumps the timeline to that millisecond.
        sc.valueProperty().addListener(new ChangeListener() {
            public void changed(ObservableValue ov, Object old_val,
                    Object new_val) {
                timeline.jumpTo(new Duration((Double) new_val));
            }
        });

        // Keeps the bar on the current time. Setting the value also runs the listener above, which
        // jumps to the time just reached.
        timeline.currentTimeProperty().addListener(new ChangeListener() {
            public void changed(ObservableValue ov, Object old_val,
                    Object new_val) {
                sc.setValue(((Duration) new_val).toMillis());
            }
        });

        Label rateLabel = new Label("速度：");
        rateLabel.setLayoutX(10);
        rateLabel.setLayoutY(40);
        root.getChildren().add(rateLabel);

        // Rate multiplier from 0 to 2, with 1 as normal speed: 2 plays twice as fast and 0.5 half
        // as fast.
        final Slider rateSlider = new Slider();
        rateSlider.setMin(0);
        rateSlider.setMax(2);
        rateSlider.setValue(1);
        rateSlider.setLayoutX(50);
        rateSlider.setLayoutY(35);
        rateSlider.setPrefWidth(300);
        rateSlider.setMajorTickUnit(0.5f);
        rateSlider.setMinorTickCount(4);
        rateSlider.setShowTickMarks(true);
        rateSlider.setShowTickLabels(true);
        root.getChildren().add(rateSlider);

        rateSlider.valueProperty().addListener(new ChangeListener() {
            public void changed(ObservableValue ov, Object old_val,
                    Object new_val) {
                double speed = (double) new_val;
                // Values near 0 are raised to 0.001, so the rate stays positive and the slider
                // cannot set it to 0.
                if (speed < 0.001) {
                    timeline.setRate(0.001);
                } else {
                    timeline.setRate(speed);
                }
            }
        });

        // Shifts the view in whole white keys from -30 to 25. A value of v moves every node by -v
        // * keySpace, so 1 moves everything one white key to the left.
        final Slider slider = new Slider();
        slider.setMin(-30);
        slider.setMax(25);
        slider.setValue(0);
        slider.setLayoutX(0);
        slider.setLayoutY(windowHeight - 15);
        slider.setPrefWidth(windowWidth);
        slider.setMajorTickUnit(1f);
        slider.setMinorTickCount(0);
        slider.setSnapToTicks(true);
        root.getChildren().add(slider);

        slider.valueProperty().addListener(new ChangeListener() {
            public void changed(ObservableValue ov, Object old_val,
                    Object new_val) {
                // Each array is scanned in full with a null check, because rect holds only press
                // slots and the overlay and label arrays are filled only where keys exist.
                for (int i = 0; i < rect.length; i++)
                {
                    if (rect[i] != null) {
                        rect[i].setTranslateX(-(double) new_val * keySpace);
                    }
                }
                for (int i = 0; i < rectBottom.length; i++)
                {
                    if (rectBottom[i] != null) {
                        rectBottom[i].setTranslateX(-(double) new_val
                                * keySpace);
                    }
                }
                for (int i = 0; i < rectBottomBlack.length; i++)
                {
                    if (rectBottomBlack[i] != null) {
                        rectBottomBlack[i].setTranslateX(-(double) new_val
                                * keySpace);
                    }
                }
                for (int i = 0; i < rectBottomReaction.length; i++)
                {
                    if (rectBottomReaction[i] != null) {
                        rectBottomReaction[i].setTranslateX(-(double) new_val * keySpace);
                    }
                }
                for (int i = 0; i < rectBottomBlackReaction.length; i++) {
                    if (rectBottomBlackReaction[i] != null) {
                        rectBottomBlackReaction[i].setTranslateX(-(double) new_val * keySpace);
                    }
                }
                for (int i = 0; i < note.length; i++)
                {
                    if (note[i] != null) {
                        note[i].setTranslateX(-(double) new_val * keySpace);
                    }
                }
                for (int i = 0; i < noteBlack.length; i++)
                {
                    if (noteBlack[i] != null) {
                        noteBlack[i].setTranslateX(-(double) new_val * keySpace);
                    }
                }
                // Reads the fields at call time, so it moves the lines MinMax created rather than
                // the empty starting rectangles.
                rectMin.setTranslateX(-(double) new_val * keySpace);
                rectMax.setTranslateX(-(double) new_val * keySpace);
            }
        });

        Hyperlink gwLink=new Hyperlink("官网");
        gwLink.setLayoutX(10);
        gwLink.setLayoutY(80);
        // Opens the page in the system browser; any failure is ignored and nothing is shown.
        gwLink.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent ae) {
                try {
                    Desktop.getDesktop().browse(new URI("http://piano-practice.example"));
                } catch (Exception ex) {
                }
            }
        });

        Hyperlink ltLink=new Hyperlink("论坛");
        ltLink.setLayoutX(50);
        ltLink.setLayoutY(80);
        ltLink.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent ae) {
                try {
                    Desktop.getDesktop().browse(new URI("http://tieba.baidu.com/f?kw=%C1%B7%C7%D9%B4%F3%CA%A6"));
                } catch (Exception ex) {
                }
            }
        });
        root.getChildren().addAll(gwLink,ltLink);
    }

    /**
     * Rereads the file named by musicName, uses the same track choice as lqdsStart, and draws an
     * orange line at the left edge of the lowest pressed key and a red line at the right edge of
     * the highest. It adds them before the keyboard, so the keyboard covers their lower end.
     */
    public void MinMax(){

        // min starts above any MIDI key (0 to 127) and max at 0. With no NOTE_ON event they stay
        // that way, and 200 % 12 = 8 takes the black branch.
        int min = 200;
        int max = 0;
        try {
            Sequence sequence = MidiSystem.getSequence(new File(musicName));
            Track track = sequence.getTracks()[Math.min(1, sequence.getTracks().length - 1)];
            for (int i = 0; i < track.size(); i++) {
                MidiEvent event = track.get(i);
                MidiMessage message = event.getMessage();
                if (message instanceof ShortMessage) {
                    ShortMessage sm = (ShortMessage) message;
                    // Counts every NOTE_ON, including velocity 0, unlike the press scan in
                    // lqdsStart.
                    if (sm.getCommand() == NOTE_ON) {
                        if (sm.getData1() < min) {
                            min = sm.getData1();
                        }
                        if (sm.getData1() > max) {
                            max = sm.getData1();
                        }
                    }
                }
            }
        } catch (InvalidMidiDataException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The line is at least 3 px wide. With keyWidth 19.05, keyWidth / 10 is 1.9, so 3 is
        // used.
        double minMaxWidth = keyWidth / 10 < 3 ? 3 : keyWidth / 10;
        // Uses the same x as the bars of that key, so the line lies on the key's left edge.
        if ((min % 12) == 1 || (min % 12) == 3 || (min % 12) == 6 || (min % 12) == 8 || (min % 12) == 10){
            switch (min % 12) {
                case 1:
                    // Example with width 200: min = 61 gives ≈ 14.29 px, the left edge of that
                    // black key.
                    rectMin = new Rectangle((min - (min / 12) * 5 - 0) * keySpace - keySpace / 2 - keyLeftPosition, 0, minMaxWidth, windowHeight);
                    break;
                case 3:
                    rectMin = new Rectangle((min - (min / 12) * 5 - 1) * keySpace - keySpace / 2 - keyLeftPosition, 0, minMaxWidth, windowHeight);
                    break;
                case 6:
                    rectMin = new Rectangle((min - (min / 12) * 5 - 2) * keySpace - keySpace / 2 - keyLeftPosition, 0, minMaxWidth, windowHeight);
                    break;
                case 8:
                    rectMin = new Rectangle((min - (min / 12) * 5 - 3) * keySpace - keySpace / 2 - keyLeftPosition, 0, minMaxWidth, windowHeight);
                    break;
                case 10:
                    rectMin = new Rectangle((min - (min / 12) * 5 - 4) * keySpace - keySpace / 2 - keyLeftPosition, 0, minMaxWidth, windowHeight);
                    break;
            }
            rectMin.setFill(Color.ORANGE);
        }
        else{
            switch (min % 12) {
                case 0:
                     rectMin = new Rectangle((min - (min / 12) * 5 - 0) * keySpace - keyLeftPosition, 0, minMaxWidth, windowHeight);
                     break;
                case 2:
                    rectMin = new Rectangle((min - (min / 12) * 5 - 1) * keySpace - keyLeftPosition, 0, minMaxWidth, windowHeight);
                    break;
                case 4:
                    rectMin = new Rectangle((min - (min / 12) * 5 - 2) * keySpace - keyLeftPosition, 0, minMaxWidth, windowHeight);
                    break;
                case 5:
                    rectMin = new Rectangle((min - (min / 12) * 5 - 2) * keySpace - keyLeftPosition, 0, minMaxWidth, windowHeight);
                    break;
                case 7:
                    rectMin = new Rectangle((min - (min / 12) * 5 - 3) * keySpace - keyLeftPosition, 0, minMaxWidth, windowHeight);
                    break;
                case 9:
                    rectMin = new Rectangle((min - (min / 12) * 5 - 4) * keySpace - keyLeftPosition, 0, minMaxWidth, windowHeight);
                    break;
                case 11:
                    rectMin = new Rectangle((min - (min / 12) * 5 - 5) * keySpace - keyLeftPosition, 0, minMaxWidth, windowHeight);
                    break;
            }
            rectMin.setFill(Color.ORANGE);
        }
        // Added after the bars, so it shows over them.
        root.getChildren().add(rectMin);

        // Same key-class split as for min, with an extra shift that moves the line to the key's
        // right edge.
        if ((max % 12) == 1 || (max % 12) == 3 || (max % 12) == 6 || (max % 12) == 8 || (max % 12) == 10){
            switch (max % 12) {
                case 1:
                    // The added terms reduce to + keyWidth - minMaxWidth, so the line ends flush
                    // with the key's right edge. With keyWidth 19.05 and a 3 px line, the shift is
                    // 16.05 px.
                    rectMax = new Rectangle((max - (max / 12) * 5 - 0) * keySpace - keySpace / 2 - keyLeftPosition + keySpace - minMaxWidth - (keySpace - keyWidth), 0, minMaxWidth, windowHeight);
                    break;
                case 3:
                    rectMax = new Rectangle((max - (max / 12) * 5 - 1) * keySpace - keySpace / 2 - keyLeftPosition + keySpace - minMaxWidth - (keySpace - keyWidth), 0, minMaxWidth, windowHeight);
                    break;
                case 6:
                    rectMax = new Rectangle((max - (max / 12) * 5 - 2) * keySpace - keySpace / 2 - keyLeftPosition + keySpace - minMaxWidth - (keySpace - keyWidth), 0, minMaxWidth, windowHeight);
                    break;
                case 8:
                    rectMax = new Rectangle((max - (max / 12) * 5 - 3) * keySpace - keySpace / 2 - keyLeftPosition + keySpace - minMaxWidth - (keySpace - keyWidth), 0, minMaxWidth, windowHeight);
                    break;
                case 10:
                    rectMax = new Rectangle((max - (max / 12) * 5 - 4) * keySpace - keySpace / 2 - keyLeftPosition + keySpace - minMaxWidth - (keySpace - keyWidth), 0, minMaxWidth, windowHeight);
                    break;
            }
            rectMax.setFill(Color.RED);
        }
        else{
            switch (max % 12) {
                case 0:
                    rectMax = new Rectangle((max - (max / 12) * 5 - 0) * keySpace - keyLeftPosition + keySpace - minMaxWidth - (keySpace - keyWidth), 0, minMaxWidth, windowHeight);
                    break;
                case 2:
                    rectMax = new Rectangle((max - (max / 12) * 5 - 1) * keySpace - keyLeftPosition + keySpace - minMaxWidth - (keySpace - keyWidth), 0, minMaxWidth, windowHeight);
                    break;
                case 4:
                    rectMax = new Rectangle((max - (max / 12) * 5 - 2) * keySpace - keyLeftPosition + keySpace - minMaxWidth - (keySpace - keyWidth), 0, minMaxWidth, windowHeight);
                    break;
                case 5:
                    rectMax = new Rectangle((max - (max / 12) * 5 - 2) * keySpace - keyLeftPosition + keySpace - minMaxWidth - (keySpace - keyWidth), 0, minMaxWidth, windowHeight);
                    break;
                case 7:
                    rectMax = new Rectangle((max - (max / 12) * 5 - 3) * keySpace - keyLeftPosition + keySpace - minMaxWidth - (keySpace - keyWidth), 0, minMaxWidth, windowHeight);
                    break;
                case 9:
                    rectMax = new Rectangle((max - (max / 12) * 5 - 4) * keySpace - keyLeftPosition + keySpace - minMaxWidth - (keySpace - keyWidth), 0, minMaxWidth, windowHeight);
                    break;
                case 11:
                    rectMax = new Rectangle((max - (max / 12) * 5 - 5) * keySpace - keyLeftPosition + keySpace - minMaxWidth - (keySpace - keyWidth), 0, minMaxWidth, windowHeight);
                    break;
            }
            rectMax.setFill(Color.RED);
        }
        root.getChildren().add(rectMax);
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        // Starts JavaFX, which creates an instance of this class and calls start on the JavaFX
        // thread.
        launch(args);
    }
}
