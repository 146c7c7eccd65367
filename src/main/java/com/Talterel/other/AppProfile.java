/*
 * Describes an app as one serializable record: package name, version name and code, SDK version,
 * partner id, a boolean flag, and three long timestamps. The writeTo method emits tag 9 and then
 * every field in a fixed order through a DataWriter. The size method predicts the byte count of
 * that same sequence. toString gives a multi-line dump for logging. The strings start empty and
 * the numbers start at zero, so a freshly built profile can be written without any field being
 * set.
 */
package com.Talterel.other;

import java.io.IOException;

/**
 * 用于记录App信息
 * 
 */
public class AppProfile implements DataWritable {

	public String appPackageName = "";
	public String appVersionName = "";
	public String appVersionCode = "";
	public long startTime = 0; 
	public String sdkVersion = "";
	public String partnerId = "";
	public boolean isCracked = false;
	public long installationTime = 0;
	public long purchaseTime = 0;

	/**
	 * Adds up DataWriter.computeSize for the tag 9 and each field in the same order writeTo writes
	 * them; adding, removing or reordering a field in one method without the other makes the
	 * reported size disagree with the bytes written.
	 */
	public int size() {
		int len = 0;
		len += DataWriter.computeSize(9);
		len += DataWriter.computeSize(appPackageName);
		len += DataWriter.computeSize(appVersionName);
		len += DataWriter.computeSize(appVersionCode);
		len += DataWriter.computeSize(startTime);
		len += DataWriter.computeSize(sdkVersion);
		len += DataWriter.computeSize(partnerId);
        len += DataWriter.computeBooleanSize(isCracked);
		len += DataWriter.computeSize(installationTime);
		len += DataWriter.computeSize(purchaseTime);
		return len;
	}

	@Override
	public void writeTo(DataWriter output) throws IOException {
		// Must match the tag counted in size(); the reader of this record is expected to tell it
		// apart from other DataWritable types by this leading int.
		final int tag = 9;
		output.writeInt(tag);
		output.write(appPackageName);
		output.write(appVersionName);
		output.write(appVersionCode);
		output.write(startTime);
		output.write(sdkVersion);
		output.write(partnerId);
		output.write(isCracked);
		output.write(installationTime);
		output.write(purchaseTime);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Each entry goes on its own indented line ending in \r\n, in the same field order used
		// for writing.
		builder.append("AppProfile=@").append(getClass().getName()).append("\r\n");
		builder.append("        mAppPackageName--<").append(appPackageName).append(">\r\n");
		builder.append("        mAppVersionName--<").append(appVersionName).append(">\r\n");
		builder.append("        mAppVersionCode--<").append(appVersionCode).append(">\r\n");
		builder.append("        mStartTime--<").append(startTime).append(">\r\n");
		builder.append("        mSdkVersion--<").append(sdkVersion).append(">\r\n");
		builder.append("        mPartnerId--<").append(partnerId).append(">\r\n");
        builder.append("        isCracked--<").append(isCracked).append(">\r\n");
		builder.append("        installationTime--<").append(installationTime).append(">\r\n");
		builder.append("        purchaseTime--<").append(purchaseTime).append(">\r\n");
		return builder.toString();
	}
}
