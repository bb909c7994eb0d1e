/*
 * Stand-in for a MIDI keyboard, for machines that have none. Java Sound lists its one device;
 * see StdinKeyboard for what it sends.
 */
package midikeyboard;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.spi.MidiDeviceProvider;

public class StdinKeyboardProvider extends MidiDeviceProvider {

    static final MidiDevice.Info INFO = new MidiDevice.Info("Stdin keyboard", "stand-in",
            "MIDI keyboard stand-in: reads 'on N' and 'off N' lines from standard input", "1.0") {};
    static final StdinKeyboard DEVICE = new StdinKeyboard();

    @Override
    public MidiDevice.Info[] getDeviceInfo() {
        return new MidiDevice.Info[] {INFO};
    }

    @Override
    public MidiDevice getDevice(MidiDevice.Info info) {
        if (info != INFO) {
            throw new IllegalArgumentException("not this provider's device: " + info);
        }
        return DEVICE;
    }
}
