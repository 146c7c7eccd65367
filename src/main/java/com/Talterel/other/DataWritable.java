/*
 * Types that write themselves through a DataWriter, in its big-endian format.
 */
package com.Talterel.other;

import java.io.IOException;

public interface DataWritable {
	void writeTo(DataWriter output) throws IOException;
}
