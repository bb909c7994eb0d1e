/*
 * Stand-in for a MIDI keyboard, for machines that have none: a MIDI input device with one
 * transmitter. Once opened, it reads lines from standard input and sends NOTE_ON for "on N" and
 * NOTE_OFF for "off N" (N a MIDI key number) to the receiver set on its transmitter; any other
 * line is skipped.
 */
package midikeyboard;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.List;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Transmitter;

class StdinKeyboard implements MidiDevice {

    private volatile Receiver receiver;
    private volatile boolean open;
    private Thread reader;

    private final Transmitter transmitter = new Transmitter() {
        @Override
        public void setReceiver(Receiver r) {
            receiver = r;
        }

        @Override
        public Receiver getReceiver() {
            return receiver;
        }

        @Override
        public void close() {
            receiver = null;
        }
    };

    @Override
    public Info getDeviceInfo() {
        return StdinKeyboardProvider.INFO;
    }

    @Override
    public synchronized void open() {
        open = true;
        if (reader == null) {
            reader = new Thread(this::readLines, "stdin keyboard");
            reader.setDaemon(true);
            reader.start();
        }
    }

    private void readLines() {
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        try {
            for (String line; (line = in.readLine()) != null;) {
                String[] words = line.trim().split("\\s+");
                Receiver r = receiver;
                if (!open || r == null || words.length != 2) {
                    continue;
                }
                try {
                    int key = Integer.parseInt(words[1]);
                    if (words[0].equals("on")) {
                        r.send(new ShortMessage(ShortMessage.NOTE_ON, 0, key, 100), -1);
                    } else if (words[0].equals("off")) {
                        r.send(new ShortMessage(ShortMessage.NOTE_OFF, 0, key, 0), -1);
                    }
                } catch (NumberFormatException | InvalidMidiDataException e) {
                    // not a key number from 0 to 127: skipped
                } catch (RuntimeException e) {
                    // the receiver failed on this key; the keyboard goes on reading
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void close() {
        open = false;
    }

    @Override
    public boolean isOpen() {
        return open;
    }

    @Override
    public long getMicrosecondPosition() {
        return -1;
    }

    @Override
    public int getMaxReceivers() {
        return 0;
    }

    @Override
    public int getMaxTransmitters() {
        return 1;
    }

    @Override
    public Receiver getReceiver() throws MidiUnavailableException {
        throw new MidiUnavailableException("a keyboard stand-in has no receiver");
    }

    @Override
    public List<Receiver> getReceivers() {
        return Collections.emptyList();
    }

    @Override
    public Transmitter getTransmitter() {
        return transmitter;
    }

    @Override
    public List<Transmitter> getTransmitters() {
        return Collections.singletonList(transmitter);
    }
}
