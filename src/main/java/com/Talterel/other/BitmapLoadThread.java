/*
 * Runs owner.downloadBitmap for one URL off the calling thread and posts the result in a message
 * to the given handler, which handles it on its own looper thread.
 */
package com.Talterel.other;

import android.os.Handler;
import android.os.Message;

class BitmapLoadThread extends Thread {
    final Handler handler;
    final ImageLoader owner;
    final String url;

    BitmapLoadThread(ImageLoader imageLoader, Handler handler, String url) {
        this.owner = imageLoader;
        this.handler = handler;
        this.url = url;
    }

    @Override
    public void run() {
        Message message = this.handler.obtainMessage();
        message.obj = this.owner.downloadBitmap(this.url);
        this.handler.sendMessage(message);
    }
}
