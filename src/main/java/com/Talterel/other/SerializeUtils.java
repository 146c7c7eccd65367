/*
 * Writes one object per file with Java serialization and reads it back, printing any failure
 * instead of throwing it.
 */
package com.Talterel.other;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class SerializeUtils {

	/**
	 * A null object writes nothing and leaves any existing file as it was; on any write error the
	 * file is deleted, so a partly written file is not left behind.
	 */
	public static void saveObject(String name, Object obj) {

		File file;
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		if (null == obj)
			return;
		file = new File(name);
		try {
			fos = new FileOutputStream(file);

			oos = new ObjectOutputStream(fos);
			oos.writeObject(obj);

		} catch (Exception e) {
			e.printStackTrace();
			file.delete();
		} finally {
			if (null != oos) {
				try {
					oos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (null != fos) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}

	}

	/**
	 * Returns null when the file is missing or reading fails, which callers cannot tell apart from
	 * a stored null; the caller casts the result to the expected type.
	 */
	public static Object loadObject(String filepath) {// filepath是包含路径在内的文件名称

		File file = null;
		FileInputStream fis = null;
		ObjectInputStream ois = null;
		Object res = null;
		file = new File(filepath);
		if (file.exists()) {

			try {
				fis = new FileInputStream(file);
				ois = new ObjectInputStream(fis);
				res = ois.readObject();

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (StreamCorruptedException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} finally {

				if (null != ois) {
					try {
						ois.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (null != fis) {
					try {
						fis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

			}

		}

		return res;
	}
}
