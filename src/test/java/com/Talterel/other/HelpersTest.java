/*
 * Unit tests for standalone helpers, run on Robolectric without the platform setup: button
 * styling, AppProfile's binary layout, SerializeUtils on bad files, AppInfo parsing with missing
 * keys, and BitmapMemoryCache eviction.
 */
package com.Talterel.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Button;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

	@Test
	public void buttonBuilderAppliesTheAssetBackgroundAndTheTextColour() {
		Application app = RuntimeEnvironment.getApplication();
		// The first builder takes its background from an asset file named by the style; the second
		// takes its text colour from a hex string.
		Button button = new ButtonBuilder(app).setTextSize(14).applyStyle("dianjin_default_icon.png", "领取").getButton();
		assertEquals("领取", button.getText().toString());
		assertTrue(button.getBackground() instanceof BitmapDrawable);
		button = new ButtonBuilder(app).applyTextStyle("#0099ff", "赚取").getButton();
		assertEquals("赚取", button.getText().toString());
		assertEquals(Color.parseColor("#0099ff"), button.getCurrentTextColor());
	}

	@Test
	public void appProfileWritesTheTagAndFieldsInOrderAndSizeCountsTheBytes() throws Exception {
		AppProfile profile = new AppProfile();
		profile.appPackageName = "com.example.app01";
		profile.partnerId = "点金";
		profile.isCracked = true;
		profile.purchaseTime = 42;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		profile.writeTo(new DataWriter(bytes));
		// size must match the number of bytes actually written.
		assertEquals(profile.size(), bytes.size());
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
		// Reads the stream back: the tag 9, then 17, the length of com.example.app01, whose 17
		// bytes are skipped together with the 4+4+8+4 bytes of fields this test leaves unset.
		assertEquals(9, in.readInt());
		assertEquals(17, in.readInt());
		in.skipBytes(17 + 4 + 4 + 8 + 4);
		byte[] partner = new byte[in.readInt()];
		in.readFully(partner);
		// The partner id is UTF-8 with a length prefix, so 点金 takes 6 bytes; it is followed by the
		// flag, a long of 0 and the purchaseTime of 42.
		assertEquals("点金", new String(partner, "UTF-8"));
		assertTrue(in.readBoolean());
		assertEquals(0, in.readLong());
		assertEquals(42, in.readLong());
	}

	@Test
	public void loadObjectGivesNullForAMissingOrCorruptFile() throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "corrupt");
		// A missing file and a file of plain text must both give null, not an exception.
		assertNull(SerializeUtils.loadObject(file.getPath()));
		FileOutputStream out = new FileOutputStream(file);
		out.write("not serialized".getBytes("UTF-8"));
		out.close();
		assertNull(SerializeUtils.loadObject(file.getPath()));
	}

	@Test
	public void parseResponseDataFillsMissingKeysWithEmptyValues() throws Exception {
		// Absent string keys become empty strings, an absent list becomes empty, and an absent
		// reward object stays null.
		AppInfo app = AppInfo.parseResponseData(new JSONObject("{\"app_name\":\"口袋天气\"}"));
		assertEquals("口袋天气", app.getName());
		assertEquals("", app.getPackageName());
		assertEquals("", app.getDownloadUrl());
		assertEquals(0, app.getScreenshotshotsUrl().size());
		assertNull(app.getMoreRewardBean());
		// award_action_list given as an object becomes the reward bean.
		app = AppInfo.parseResponseData(new JSONObject("{\"award_action_list\":{\"desc\":\"注册\",\"money\":5}}"));
		assertEquals("注册", app.getMoreRewardBean().getDesc());
	}

	@Test
	public void memoryCacheEvictsTheLeastRecentlyUsedPastItsBound() {
		BitmapMemoryCache cache = BitmapMemoryCache.getInstance();
		Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		// Puts MAX_COUNT + 1 entries, one past the bound, then reads lru0, so lru1 becomes the
		// least recently used entry and is the one trimToSize drops.
		for (int i = 0; i <= BitmapMemoryCache.MAX_COUNT; i++) {
			cache.put("lru" + i, bitmap);
		}
		cache.get("lru0");
		cache.trimToSize();
		assertNotNull(cache.get("lru0"));
		assertNull(cache.get("lru1"));
		assertNotNull(cache.get("lru2"));
	}
}
