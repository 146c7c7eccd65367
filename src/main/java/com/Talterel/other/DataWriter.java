/*
 * Wraps the stream in a DataOutputStream and appends each value directly. The writer never flushes
 * or closes the stream.
 */
package com.Talterel.other;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Writes big-endian values; a string is its UTF-8 byte count as an int, then the bytes. Each
 * computeSize gives the exact byte count of the matching write.
 */
public class DataWriter {
	private static final Charset UTF8 = Charset.forName("UTF-8");
	private final DataOutputStream output;

	public DataWriter(OutputStream stream) {
		output = new DataOutputStream(stream);
	}

	public void writeInt(int value) throws IOException {
		output.writeInt(value);
	}

	public void write(String value) throws IOException {
		// Encoding once gives the byte count, not the char count. For example, "aé" is 3 bytes, so
		// the write is the length 3 and then 3 bytes, 7 bytes in all, matching computeSize.
		byte[] bytes = value.getBytes(UTF8);
		output.writeInt(bytes.length);
		output.write(bytes);
	}

	public void write(long value) throws IOException {
		output.writeLong(value);
	}

	public void write(boolean value) throws IOException {
		output.writeBoolean(value);
	}

	/**
	 * Sizes are fixed by type, so the argument is never read, and the same holds for long and
	 * boolean.
	 */
	public static int computeSize(int value) {
		return 4;
	}

	public static int computeSize(long value) {
		return 8;
	}

	public static int computeSize(String value) {
		// Encodes the string again just to count its bytes.
		return 4 + value.getBytes(UTF8).length;
	}

	public static int computeBooleanSize(boolean value) {
		return 1;
	}
}
