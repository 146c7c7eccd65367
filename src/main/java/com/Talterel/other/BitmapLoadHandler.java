/*
 * Receives a downloaded bitmap in message.obj on the thread owning this handler's looper and
 * stores it in the owner's disk cache under the key fixed at construction.
 */
package com.Talterel.other;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class BitmapLoadHandler extends Handler {
    final String cacheKey;
    final ImageLoader owner;

    BitmapLoadHandler(ImageLoader imageLoader, String key) {
        this.owner = imageLoader;
        this.cacheKey = key;
    }

    @Override
    public void handleMessage(Message message) {
        this.owner.diskCache.put((Bitmap) message.obj, this.cacheKey);
        super.handleMessage(message);
    }
}
