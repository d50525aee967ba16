/*
 * Handles a finished drawing on FundGesturePatternActivity in one of two modes, chosen by
 * activity.gestureEnabled. When it is false, checkGesture verifies the drawing: a result of 1
 * switches to setup mode and resets the failure count to 5, and any other result uses up one try;
 * at zero the gesture is reset and message 10002 is sent with arg1 967. When it is true, a first
 * drawing of at least four cells is kept in defaultText and the second must match it before
 * saveGesture runs. A wrong drawing schedules message 10001 after one second, and a successful
 * setup schedules 10003.
 */
package com.elveza.android.fund.funduser.activity;

import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.elveza.android.fund.funduser.ColorIds;
import com.elveza.android.fund.util.lockpattern.Cell;
import com.elveza.android.fund.util.lockpattern.LockPatternUtils;
import com.elveza.android.fund.util.lockpattern.LockPatternView.DisplayMode;
import com.elveza.android.fund.util.lockpattern.OnPatternListener;

import java.util.List;

class GesturePatternListener implements OnPatternListener {

	final FundGesturePatternActivity activity;
	GesturePatternListener(FundGesturePatternActivity activity){
		super();
		this.activity=activity;
	}
	
	@Override
	public void onPatternStart() {
		
	}

	@Override
	public void onPatternCleared() {
		
	}

	@Override
	public void onPatternCellAdded(List<Cell> pattern) {
		
	}

	@Override
	public void onPatternDetected(List<Cell> pattern) {
		
    	// In setup mode the thumbnail mirrors the latest drawing, even one that is rejected.
    	if(activity.gestureEnabled){
    		activity.lockPatternThumb.setPattern(pattern);
    		// An empty defaultText marks this as the first of the two drawings.
    		if(activity.defaultText.equals("")){
    			activity.wrongTips.setVisibility(View.INVISIBLE);
    			// A drawing of fewer than four cells, such as three, is cleared, and defaultText
    			// is left empty.
    			if(pattern.size()<4){
    				activity.tips.setTextColor(activity.getResources().getColor(ColorIds.geture_fail_text));
    				activity.tips.setText("手势密码至少需要连接4个点");
    				activity.lockPatternView.clearPattern();
    				return;
    			}
    			// Keeps the string form so the second drawing can be compared with equals.
    			activity.defaultText = LockPatternUtils.patternToString(pattern);
				activity.tips.setTextColor(activity.getResources().getColor(ColorIds.white));
				activity.tips.setText("再次绘制解锁图案");
				activity.lockPatternView.clearPattern();
    		}else{
    			if(activity.defaultText.equals(LockPatternUtils.patternToString(pattern))){
    				activity.saveGesture(pattern);
    				activity.tips.setTextColor(activity.getResources().getColor(ColorIds.white));
    				activity.tips.setText("设置成功");
    				Toast toast = Toast.makeText(activity, " √ 设置成功",
							Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
    				activity.handler.sendEmptyMessageDelayed(10003, 1000);
    			}else{
    				
    				// On a mismatch the view stops taking clicks and shows the wrong state;
    				// nothing here clears defaultText, so only the reset listener starts the pair
    				// over.
    				activity.lockPatternView.setClickable(false);
    				activity.wrongTips.setVisibility(View.VISIBLE);
    				activity.wrongTips.setText("重新设置手势");
    				activity.tips.setTextColor(activity.getResources().getColor(ColorIds.geture_fail_text));
    				activity.tips.setText("与上次绘制不一致,请重新绘制");
    				activity.lockPatternView.setDisplayMode(DisplayMode.Wrong);  
    				activity.handler.sendEmptyMessageDelayed(10001, 1000);
    			}	
    		}
    	}else{
    		int result = activity.checkGesture(pattern);
			// 1 is the only success value; it makes the next drawing go through the setup branch.
			if(result==1){
				activity.gestureEnabled = true;
				activity.lockPatternView.clearPattern();
				activity.tips.setTextColor(activity.getResources().getColor(ColorIds.white));
				activity.tips.setText("请输入新密码");
				activity.setFailCount(5);
			}else{
				// With failCount 2, a wrong drawing leaves 1 and shows one try left; with
				// failCount 1 it reaches 0 and takes the else branch.
				activity.failCount--;
				activity.setFailCount(activity.failCount);
				if(activity.failCount>0){
					activity.lockPatternView.setDisplayMode(DisplayMode.Wrong);
					activity.tips.setTextColor(activity.getResources().getColor(ColorIds.geture_fail_text));
					activity.tips.setText("密码输入错误，还可输入"+activity.failCount+"次");
					activity.handler.sendEmptyMessageDelayed(10001, 1000);
				}else{
					Toast.makeText(activity, "输错5次,请重新登录", Toast.LENGTH_SHORT).show();
					activity.resetGesture();
					Message msg = new Message();
					msg.what = 10002;
					msg.arg1 = 967;
					activity.handler.sendMessage(msg);
				}
			}	
    	}
	}
}
