/*
 * Shows a bottom-anchored dialog with a message, two configurable buttons and a fixed cancel
 * button. The constructor only stores its arguments; onCreate sets the content, binds the buttons,
 * then widens the window to the screen width and anchors it at the bottom. Button taps go through
 * small listener classes in this package, which read the package-visible clickListeners array. A
 * null slot makes that button just dismiss.
 */
package com.elveza.android.fund.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.elveza.android.fund.base.LayoutRes;
import com.elveza.android.fund.base.StyleResources;
import com.elveza.android.fund.base.ViewIds;
import com.elveza.android.fund.util.AppInfoUtil;

public class SingleChoiceDialog extends Dialog{
	private String title;
	/**
	 * Package-visible so the button listener classes can read it. It needs at least two entries:
	 * index 0 for the first button, index 1 for the second.
	 */
	DialogInterface.OnClickListener[] clickListeners;
	private String message;
	private String[] buttonTexts;
    private Button btnOne;
    private Button btnTwo;
    private Button btnThree;
	private Context context;
	private int[] buttonColors;
    
	public SingleChoiceDialog(Context context,
			String message, String[] textOfButtons,  int[] colorOfButtons, DialogInterface.OnClickListener[] onclickListeners) {
		super(context, StyleResources.dialog_theme);
		this.title = title;
		this.message = message;
		this.clickListeners = onclickListeners;
		this.buttonTexts = textOfButtons;
		this.context = context;
		this.buttonColors = colorOfButtons;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.f_layout_cat_tip_dialog);
		initViews();
		WindowManager.LayoutParams attributes = getWindow().getAttributes();
		// The window spans the full screen width and sits on the bottom edge with the dialog
		// animation.
		attributes.width = (int)AppInfoUtil.getScreenWidth(context);
		attributes.gravity = Gravity.BOTTOM;
		getWindow().setAttributes(attributes);
		getWindow().setWindowAnimations(StyleResources.Animation_Dialog);
	}

	private void initViews() {
		setCancelable(true);
		TextView tvContent = (TextView) findViewById(ViewIds.dialog_content);
        btnOne = (Button) findViewById(ViewIds.dialog_btn_one);
        btnTwo = (Button) findViewById(ViewIds.dialog_btn_two);
        btnThree = (Button) findViewById(ViewIds.dialog_btn_three);
        if(message != null) tvContent.setText(message);
        else tvContent.setVisibility(View.GONE);
		bindButtons();
	}

	/**
	 * One shared instance serves every button whose listener slot is null.
	 */
	View.OnClickListener dismissListener = new DismissClickListener(this);
	
	private void bindButtons() {
		if(clickListeners[0] == null) btnOne.setOnClickListener(dismissListener);
		else btnOne.setOnClickListener(new ButtonOneClickListener(this));
		btnOne.setText(buttonTexts[0]);
		// Colors are resource ids, applied only when positive. A null array keeps the layout
		// colors; a non-null one needs at least two entries.
		if(buttonColors!=null&&buttonColors[0]>0)
			btnOne.setTextColor(context.getResources().getColor(buttonColors[0]));
		if(clickListeners[1] == null) btnTwo.setOnClickListener(dismissListener);
		else btnTwo.setOnClickListener(new ButtonTwoClickListener(this));
	        btnTwo.setText(buttonTexts[1]);
	        // The second button is hidden only when both its listener and its text are null. With
	        // text but no listener it stays visible and just dismisses.
	        if(clickListeners[1] == null && buttonTexts[1] == null){
	        	btnTwo.setVisibility(View.GONE);
	        }
		if(buttonColors!=null&&buttonColors[1]>0)
			btnTwo.setTextColor(context.getResources().getColor(buttonColors[1]));	 
		btnThree.setText("取消");
		// The third button always cancels and then dismisses, whatever the caller passed.
		btnThree.setOnClickListener(new CancelClickListener(this));
	}
	
}
