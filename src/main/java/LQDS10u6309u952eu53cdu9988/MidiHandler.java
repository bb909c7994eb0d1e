/*
 * Connects every MIDI device that can send input to an on-screen keyboard, lighting a key while
 * its note is held. The constructor opens the devices, and each device's transmitter feeds a
 * MidiInputReceiver. The receiver turns note messages into visibility changes on the shared
 * white-key and black-key arrays held statically by LQDS10u6309u952eu53cdu9988_2.
 */
package LQDS10u6309u952eu53cdu9988;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Transmitter;

class MidiHandler {
	/**
	 * getCommand strips the channel bits, so comparing against these constants matches notes on
	 * any of the 16 channels.
	 */
	int NOTE_ON = ShortMessage.NOTE_ON;
	int NOTE_OFF = ShortMessage.NOTE_OFF;

	/**
	 * The device count and each device's info are printed before any connection attempt.
	 */
	public MidiHandler() {
		// 获取可用的 MIDI 设备信息
		MidiDevice.Info[] infos = MidiSystem.getMidiDeviceInfo();

		System.out.println(infos.length);
		// 遍历 MIDI 设备信息
		for (int i = 0; i < infos.length; i++) {
			// Devices with no transmitter, such as synthesizers, throw here and are silently
			// skipped, so one failure does not stop the loop and that device is never opened.
			try {
				// 获取 MIDI 设备,并进行相应的处理
				MidiDevice device = MidiSystem.getMidiDevice(infos[i]);

				// 输出 MIDI 设备信息
				System.out.println(infos[i]);

				// 设置 MIDI 输入接收器
				Transmitter trans = device.getTransmitter();
				// The receiver is attached before open(), so it is in place when the device starts
				// sending.
				trans.setReceiver(new MidiInputReceiver(device.getDeviceInfo().toString()));

				// 打开 MIDI 设备
				device.open();
			} catch (MidiUnavailableException e) {

			}

		}

	}

	class MidiInputReceiver implements Receiver {
		public String name;

		public MidiInputReceiver(String name) {
			this.name = name;
		}

		/**
		 * A note-on with velocity above zero shows a key, and a note-off or zero-velocity note-on
		 * hides it; non-short messages are ignored.
		 */
		public void send(MidiMessage msg, long timeStamp) {

			// 判断midi信息类型,是否为ShortMessage
			if (msg instanceof ShortMessage) {

				// 将midi信息强制转换为ShortMessage类型
				ShortMessage sm = (ShortMessage) msg;

				// 获取音符号
				int noteNumber = sm.getData1();

				// 检查是否为音符按下信息 (a NOTE_ON with velocity 0 is a release)
				if (sm.getCommand() == NOTE_ON && sm.getData2() > 0) {
					// These remainders are the seven white notes of each octave.
					if (noteNumber % 12 == 0 || noteNumber % 12 == 2 || noteNumber % 12 == 4 || noteNumber % 12 == 5 || noteNumber % 12 == 7
							|| noteNumber % 12 == 9 || noteNumber % 12 == 11) {
						switch (noteNumber%12) {
							case 0:
								// Each octave has 12 semitones but only 7 white keys, so 5 slots
								// are dropped per octave and the offset counts the black keys
								// below the note within its octave. For example, notes 60 to 71
								// map to white indices 35 to 41: 60 gives 60 - 25 - 0 = 35, and 64
								// gives 64 - 25 - 2 = 37.
								LQDS10u6309u952eu53cdu9988_2.rectBottomReaction[noteNumber - noteNumber/12 *5 - 0].setVisible(true);
								break;
							case 2:
								LQDS10u6309u952eu53cdu9988_2.rectBottomReaction[noteNumber - noteNumber/12*5 - 1].setVisible(true);
								break;
							case 4:
								LQDS10u6309u952eu53cdu9988_2.rectBottomReaction[noteNumber - noteNumber/12*5 - 2].setVisible(true);
								break;
							case 5:
								LQDS10u6309u952eu53cdu9988_2.rectBottomReaction[noteNumber - noteNumber/12*5 - 2].setVisible(true);
								break;
							case 7:
								LQDS10u6309u952eu53cdu9988_2.rectBottomReaction[noteNumber - noteNumber/12*5 - 3].setVisible(true);
								break;
							case 9:
								LQDS10u6309u952eu53cdu9988_2.rectBottomReaction[noteNumber - noteNumber/12*5 - 4].setVisible(true);
								break;
							case 11:
								LQDS10u6309u952eu53cdu9988_2.rectBottomReaction[noteNumber - noteNumber/12*5 - 5].setVisible(true);
								break;
						}

					} else if (noteNumber % 12 == 1 || noteNumber % 12 == 3 || noteNumber % 12 == 6 || noteNumber % 12 == 8 || noteNumber % 12 == 10) {

						// Black keys are indexed by the raw note number, so this array must reach
						// the highest note received.
						LQDS10u6309u952eu53cdu9988_2.rectBottomBlackReaction[noteNumber].setVisible(true);

					}

				}

				// 检查是否为音符放开信息
				if (sm.getCommand() == NOTE_OFF || (sm.getCommand() == NOTE_ON && sm.getData2() == 0)) {
					// This release path mirrors the press path index for index, so the same key
					// that was shown is hidden.
					if (noteNumber % 12 == 0 || noteNumber % 12 == 2 || noteNumber % 12 == 4 || noteNumber % 12 == 5 || noteNumber % 12 == 7
							|| noteNumber % 12 == 9 || noteNumber % 12 == 11) {
						switch (noteNumber%12) {
							case 0:
								LQDS10u6309u952eu53cdu9988_2.rectBottomReaction[noteNumber - noteNumber/12 *5 - 0].setVisible(false);
								break;
							case 2:
								LQDS10u6309u952eu53cdu9988_2.rectBottomReaction[noteNumber - noteNumber/12*5 - 1].setVisible(false);
								break;
							case 4:
								LQDS10u6309u952eu53cdu9988_2.rectBottomReaction[noteNumber - noteNumber/12*5 - 2].setVisible(false);
								break;
							case 5:
								LQDS10u6309u952eu53cdu9988_2.rectBottomReaction[noteNumber - noteNumber/12*5 - 2].setVisible(false);
								break;
							case 7:
								LQDS10u6309u952eu53cdu9988_2.rectBottomReaction[noteNumber - noteNumber/12*5 - 3].setVisible(false);
								break;
							case 9:
								LQDS10u6309u952eu53cdu9988_2.rectBottomReaction[noteNumber - noteNumber/12*5 - 4].setVisible(false);
								break;
							case 11:
								LQDS10u6309u952eu53cdu9988_2.rectBottomReaction[noteNumber - noteNumber/12*5 - 5].setVisible(false);
								break;
						}
					} else if (noteNumber % 12 == 1 || noteNumber % 12 == 3 || noteNumber % 12 == 6 || noteNumber % 12 == 8 || noteNumber % 12 == 10) {
						LQDS10u6309u952eu53cdu9988_2.rectBottomBlackReaction[noteNumber].setVisible(false);
					}

				}

			}
		}

		/**
		 * Nothing is held by the receiver, so closing needs no cleanup.
		 */
		public void close() {

		}
	}

}
