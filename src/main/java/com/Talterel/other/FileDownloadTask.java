/*
 * Runnable that GETs the app's download URL and writes the whole body to a file named after the
 * app in the files directory. It then records the outcome in the app and in the saved list.
 */
package com.Talterel.other;

import android.content.Context;

import java.io.FileOutputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Fetches the app's file, then marks it downloaded, or not downloaded on failure, and saves the
 * download list.
 */
class FileDownloadTask implements Runnable {
	final Context context;
	final AppInfo app;

	FileDownloadTask(Context context, AppInfo app) {
		this.context = context;
		this.app = app;
	}

	@Override
	public void run() {
		final HttpClient client = new DefaultHttpClient();
		// Starts as not installed, so any status other than 200, or any exception, leaves that
		// state.
		InstallState.InstallStatus state = InstallState.InstallStatus.APP_NOT_INSTALLED;
		try {
			HttpResponse response = client.execute(new HttpGet(app.getDownloadUrl()));
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				FileOutputStream out = new FileOutputStream(PathUtils.getFilePath(context, app.getName()));
				// The body is read fully into memory before the file is written.
				out.write(FileUtils.readBytes(response.getEntity().getContent()));
				out.close();
				state = InstallState.InstallStatus.DOWNLOADED;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Removes a partly written file, so updateDownloadData will not count it as
			// downloaded.
			FileUtils.delete(context, app.getName());
		} finally {
			// Shutting down releases the client's connections whether or not the download
			// succeeded.
			client.getConnectionManager().shutdown();
		}
		app.setAppInstallState(state);
		// Saving after every attempt persists both successes and failures.
		DownloadDataManager.getInstance().save(context);
	}
}
