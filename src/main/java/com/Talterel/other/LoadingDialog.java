/*
 * Dialog whose window content is one transparent FrameLayout, with loading and empty overlays
 * stacked above the caller's view. onCreate must run before anything else, because it creates that
 * frame, and every other method here uses it. Both setContentView overrides insert the caller's
 * view at index 0 so that it stays beneath the overlays. showLoading and showEmpty build their
 * overlay the first time they are called and then bring it to the front. The hide methods only
 * make an overlay invisible, so it is kept and reused. The empty overlay shows a no-data picture,
 * a message and a tappable refresh label, all handled by one RefreshClickListener.
 */
package com.Talterel.other;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingDialog extends Dialog {

	private FrameLayout contentFrame;
	private View loadingView;
	private View emptyView;
	/**
	 * One listener instance bound to this dialog, attached to the whole empty content area rather
	 * than only to the refresh label.
	 */
	private View.OnClickListener clickListener = new RefreshClickListener(this);

	public LoadingDialog(Context context) {
		super(context);
	}

	private LinearLayout createEmptyLayout() {
		final Context context = getContext();
		LinearLayout layout = new LinearLayout(context);
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.TRANSPARENT);
		// Blocks focus from reaching the children, so key focus does not move into the overlay.
		layout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		layout.addView(createEmptyContent());
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		params.gravity = Gravity.CENTER;
		layout.setLayoutParams(params);
		// Starts as GONE; showEmpty sets it VISIBLE right after adding it.
		layout.setVisibility(View.GONE);
		return layout;
	}

	private LinearLayout createEmptyContent() {
		final Context context = getContext();
		LinearLayout layout = new LinearLayout(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		layout.setLayoutParams(params);
		// Clickable so a tap anywhere on the message or the label reaches clickListener.
		layout.setClickable(true);
		layout.setBackgroundColor(Color.TRANSPARENT);
		layout.setGravity(Gravity.CENTER);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(createNoDataText());
		layout.addView(createRefreshButton());
		layout.setOnClickListener(clickListener);
		return layout;
	}

	private TextView createNoDataText() {
		final Context context = getContext();
		TextView text = new TextView(context);
		text.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		Drawable noDataDrawable = AssetUtils.getDrawable(context, "dianjin_none_data.png");
		// setCompoundDrawables draws nothing unless bounds are set, so the image is sized here to
		// 133 by 100 dp in pixels.
		noDataDrawable.setBounds(0, 0, DisplayUtils.dipToPx(context, 133), DisplayUtils.dipToPx(context, 100));
		text.setCompoundDrawables(null, noDataDrawable, null, null);
		text.setGravity(Gravity.CENTER);
		text.setCompoundDrawablePadding(DisplayUtils.dipToPx(context, 6));
		int padding = DisplayUtils.dipToPx(context, 24);
		text.setPadding(padding, padding, padding, padding);
		text.setTextColor(Color.parseColor("#969696"));
		text.setTextSize(18);
		text.setText("网络不给力，请稍候重试");
		return text;
	}

	private TextView createRefreshButton() {
		final Context context = getContext();
		TextView text = new TextView(context);
		text.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		text.setTextSize(18);
		text.setTextColor(Color.parseColor("#0099ff"));
		int padding = DisplayUtils.dipToPx(context, 6);
		text.setPadding(padding, padding, padding, padding);
		text.setText("点击刷新");
		return text;
	}

	private LinearLayout createLoadingLayout() {
		Context context = getContext();
		LinearLayout layout = new LinearLayout(context);
		layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		layout.setGravity(Gravity.CENTER);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		layout.setBackgroundColor(Color.TRANSPARENT);
		layout.addView(createLoadingContent());
		// These FrameLayout params replace the LinearLayout params set above, since the overlay's
		// parent is contentFrame.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		params.gravity = Gravity.CENTER;
		layout.setLayoutParams(params);
		return layout;
	}

	private LinearLayout createLoadingContent() {
		Context context = getContext();
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// A failure to load the nine-patch background is only logged, so the spinner and text
		// still show without it.
		try {
			layout.setBackgroundDrawable(NinePatchUtils.getDrawable(context, "dianjin_progress_bg.9.png"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		ProgressBar progressBar = new ProgressBar(context);
		layout.addView(progressBar, params);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		layout.addView(createLoadingText());
		return layout;
	}

	private TextView createLoadingText() {
		Context context = getContext();
		TextView text = new TextView(context);
		text.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		text.setTextSize(15);
		text.setTextColor(Color.WHITE);
		text.setText("努力加载中...");
		return text;
	}

	/**
	 * Both init methods add their overlay after the content view, so it stacks above it;
	 * contentFrame must exist, meaning onCreate has already run.
	 */
	protected void initEmptyView() {
		emptyView = createEmptyLayout();
		contentFrame.addView(emptyView);
	}

	protected void initLoadingView() {
		loadingView = createLoadingLayout();
		contentFrame.addView(loadingView);
	}

	/**
	 * The overlay is built on first use; bringToFront keeps it above the empty overlay if both
	 * exist.
	 */
	public void showLoading() {
		if (loadingView == null) {
			initLoadingView();
		}
		loadingView.bringToFront();
		loadingView.setVisibility(View.VISIBLE);
	}

	public void hideLoading() {
		if (loadingView != null) {
			// INVISIBLE rather than GONE, so the overlay is kept for reuse and the frame's child
			// count does not change.
			loadingView.setVisibility(View.INVISIBLE);
		}
	}

	public void showEmpty() {
		if (emptyView == null) {
			initEmptyView();
		}
		emptyView.bringToFront();
		emptyView.setVisibility(View.VISIBLE);
	}

	public void hideEmpty() {
		if (emptyView != null) {
			emptyView.setVisibility(View.INVISIBLE);
		}
	}

	public void clearEmpty() {
		hideEmpty();
	}

	/**
	 * Reloads the content; a tap on the empty overlay calls it.
	 */
	public void refresh() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since Android rejects window feature requests once
		// content has been set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		contentFrame = new FrameLayout(getContext());
		// Calls the superclass directly, because this class's own setContentView would add the
		// frame into itself.
		super.setContentView(contentFrame);
		contentFrame.setBackgroundColor(Color.TRANSPARENT);
	}

	@Override
	public void setContentView(View view) {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		// Index 0 puts the view below every overlay; nothing is removed here, so calling this
		// again stacks another view underneath.
		contentFrame.addView(view, 0, params);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		// With three children, taken as content, loading and empty, the old content at index 0 is
		// removed before the new one is inserted there.
		if (contentFrame.getChildCount() >= 3) {
			contentFrame.removeViewAt(0);
		}
		contentFrame.addView(view, 0, params);
	}

}
