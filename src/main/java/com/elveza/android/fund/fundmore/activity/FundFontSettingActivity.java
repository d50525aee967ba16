package com.elveza.android.fund.fundmore.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundmore.LayoutIds;
import com.elveza.android.fund.fundmore.ViewIds;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.ArticleFontSizes;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.network.request.NetworkResponse;

/**
 * Article font size: a bar of four levels (small to extra large); the level picked is saved for
 * the news articles (ArticleFontSizes) and shown on the preview text.
 */
public class FundFontSettingActivity extends FundBaseActivity {

	/** The picked level, 0 to 3 (article sizes 1 to 4). */
	int fontLevel;
	TextView selectedFontView;
	private final FontSizeChangeListener fontSizeListener = new FontSizeChangeListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.f_activity_font_set);
		TitleBarConfigurator.setupTitleBar(this, (GTitleBar) findViewById(ViewIds.TitleBar), 10, "字体大小");
		selectedFontView = (TextView) findViewById(ViewIds.selected_font);
		// Shown at the saved size before anything is picked: articles sizes 1 to 4 preview at 16 to 22.
		fontLevel = -1;
		int saved = ArticleFontSizes.getArticleFontSize() - 1;
		if (saved < 0 || saved > 3) {
			saved = 1;
		}
		fontSizeListener.onFontSizeSelected(saved);
		SeekBar bar = (SeekBar) findViewById(ViewIds.font_change_bar);
		bar.setMax(3);
		bar.setProgress(saved);
		bar.setOnSeekBarChangeListener(new FontBarListener(fontSizeListener));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			GoBackStack.goBack(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initListener() {
	}

	@Override
	public void httpCompleted(NetworkResponse response) {
	}

	/** Hands the bar's position (the level) to the font size listener. */
	static class FontBarListener implements SeekBar.OnSeekBarChangeListener {
		final FontSizeChangeListener listener;

		FontBarListener(FontSizeChangeListener listener) {
			this.listener = listener;
		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			listener.onFontSizeSelected(progress);
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
		}
	}
}
