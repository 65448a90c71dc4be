// Stand-in for Nokia's tone player, a device: it keeps the tone and whether it plays.
package com.nokia.mid.sound;

public class Sound {
	public static final int FORMAT_TONE = 1;

	byte[] data;
	int state = 1; // 0 playing, 1 stopped

	public Sound(byte[] data, int type) {
		this.data = data;
	}

	/**
	 * Stays playing until stop, unlike a device.
	 */
	public void play(int loop) {
		state = 0;
	}

	public void stop() {
		state = 1;
	}

	public int getState() {
		return state;
	}
}
