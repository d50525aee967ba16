/*
 * Base activity for the fund screens that ties shared helpers to the Android lifecycle. onCreate
 * builds the dialog manager, puts the activity on the shared ActivityStack, loads preferences,
 * obtains a handler from HandlerManager and creates a gesture detector; onDestroy undoes the stack
 * and handler registrations. Between onResume and onPause a broadcast receiver for push messages
 * is registered, and each received push is shown as a two-button dialog. Touches fed to the
 * gesture detector hide the soft keyboard when a tap lands outside the focused EditText. Objects
 * can also be serialized into a private preference file as Base64 text and read back.
 */
package com.elveza.android.fund.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;

import com.elveza.android.fund.bean.pushmessage.FundPMBean;
import com.elveza.android.fund.util.AppEnvironment;
import com.elveza.android.fund.util.DialogManager;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.a.ActivityStack;
import com.elveza.android.logevent.base.BaseLogActivity;
import com.elveza.android.logevent.bean.EMLogeventUserInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.commons.codec.binary.Base64;

public abstract class BaseFundActivity extends BaseLogActivity implements GestureDetector.OnGestureListener, MessageCallback {
    public SharedPreferences preferences;
    protected SharedPreferences base64Preferences;
    public DialogManager dialogUtil;
    public WeakHandler handler;
    protected Intent intent;

    /**
     * Loads the preferences on first use and caches them in the field. The method is synchronized
     * on the activity, so two threads making the first call cannot both assign it.
     */
    public synchronized SharedPreferences getPreference() {
        if (preferences == null) {
            preferences = PrefsHelper.getPreferences(BaseFundActivity.this);
        }
        return preferences;
    }

    public InputMethodManager inputMethodManager;
    private GestureDetector gestureDetector;
    private final int typeOne = 1;
    private final int typeTwo = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogUtil = new DialogManager(this);
        // The activity becomes the current one and is appended to the shared list;
        // findShareActivity relies on this order, with the newest activity last.
        ActivityStack.getInstance().setCurrentActivity(this);
        ActivityStack.getInstance().getActivities().add(this);
        // This must run here because onResume passes the preferences field straight to
        // AppEnvironment.reload and does not call getPreference itself.
        getPreference();
        // The handler comes from HandlerManager keyed by this activity, and onDestroy releases it
        // with removeCallback.
        handler = HandlerManager.getInstance().getHandler(this);

        intent = new Intent();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // This activity is its own gesture listener; onTouchEvent and dispatchTouch feed events
        // into it, and onSingleTapUp handles the keyboard.
        gestureDetector = new GestureDetector(this, this);
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    public WeakHandler getmHandler() {
        return handler;
    }

    /**
     * Called from every onResume, so forget-password mode is cleared whenever any of these screens
     * returns to the foreground.
     */
    protected void updateScreenLock() {
        AppEnvironment.getInstance(this).setForgetPasswordMode(false);
    }

    /**
     * The push receiver is unregistered first. The keyboard is then hidden only if a focused view
     * is still attached to a window, since a null window token cannot be passed to
     * hideSoftInputFromWindow.
     */
    protected void onPause() {
        super.onPause();
        unregisterPMReceiver();
        View view = getCurrentFocus();
        if (view != null && view.getWindowToken() != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected EMLogeventUserInfo getUserInfo() {
        EMLogeventUserInfo userInfo = new EMLogeventUserInfo();
        // The log user id comes from WatchlistManager's user, while the trade id is the customer
        // number from AccountManager.
        userInfo.setUserid(WatchlistManager.getInstance().getUser().getUid());
        userInfo.setTradeID(AccountManager.getInstance().getUser().getCustomerNo(this));
        userInfo.setTradeType(EMLogeventUserInfo.TRADE_FUND);
        return userInfo;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with NetworkUtil.restoreTaskStatus in onResume, so task state saved when the
        // screen stops is restored when it comes back.
        NetworkUtil.saveCurrentTaskState(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateScreenLock();
        AppEnvironment.getInstance(this).reload(preferences);
        // Registered on every resume and unregistered on every pause, so push dialogs appear only
        // while this screen is in the foreground.
        registerPMReceiver();
        NetworkUtil.restoreTaskStatus(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().getActivities().remove(this);
        // After removal, the current activity is reset to whatever is now on top of the stack, so
        // the current pointer never refers to a destroyed screen.
        ActivityStack.getInstance().resetCurrentToTop();
        HandlerManager.getInstance().removeCallback(this);
        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // A TouchForwarder is attached only when the inflated layout has a view with this id and
        // that view is a ScrollView; other layouts are left unchanged.
        View view = findViewById(ViewIds.scrollview);
        if (view != null && view instanceof ScrollView) {
            view.setOnTouchListener(new TouchForwarder(this));
        }
    }

    // 获取分享对象
    public Shareable findShareActivity() {
        // Walks the shared activity list from the newest entry to the oldest and returns the most
        // recently added activity that implements Shareable. It returns null when the list is
        // empty or no entry qualifies.
        if (ActivityStack.getInstance().getActivities().size() > 0) {
            for (int i = ActivityStack.getInstance().getActivities().size() - 1; i >= 0; i--) {
                if (ActivityStack.getInstance().getActivities().get(i) instanceof Shareable) {
                    return (Shareable) ActivityStack.getInstance().getActivities().get(i);
                }
            }
        }
        return null;
    }

    /**
     * 读取本地对象
     *
     * @param key
     * @return
     * @throws java.io.StreamCorruptedException
     * @throws java.io.IOException
     * @throws ClassNotFoundException
     */
    public Object readMemoryObj(String key) throws IOException, ClassNotFoundException {
        // Reads the Base64 string stored under the key in the private "base64" preference file,
        // decodes it and deserializes one object. A missing key gives an empty string, which
        // decodes to no bytes, so the ObjectInputStream constructor throws an IOException because
        // it finds no stream header.
        Object object = null;
        base64Preferences = getSharedPreferences("base64", Context.MODE_PRIVATE);
        byte[] base64Bytes = Base64.decodeBase64(base64Preferences.getString(key, "").getBytes());
        ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
        ObjectInputStream ois = null;
        ois = new ObjectInputStream(bais);
        object = ois.readObject();
        return object;
    }

    /**
     * 本地存储对象
     *
     * @param key
     * @param obj
     */
    public void saveMemoryObj(String key, Object obj) {
        // The inverse of readMemoryObj. The object graph must be Serializable; otherwise
        // writeObject throws an IOException, which is caught and printed, and nothing is stored.
        // commit writes synchronously before returning.
        base64Preferences = getSharedPreferences("base64", Context.MODE_PRIVATE);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);
            String object = new String(Base64.encodeBase64(baos.toByteArray()));
            base64Preferences.edit().putString(key, object).commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void obtainMsg(Message msg) {
    }

    /**
     * Dialog管理工具
     *
     * @return DialogManager
     */
    public DialogManager getDialogUtil() {
        return dialogUtil;
    }

    protected Handler pmHandler;
    protected BroadcastReceiver pmReceiver;

    /**
     * missed is only logged here, and the dialog shows only the bean's title and alert; subclasses
     * may override this to handle pushes differently.
     */
    protected void onReceivePM(FundPMBean bean, int missed) {
        DebugLogger.info("Androidpn_FundPMTag", "onReceivePM：" + bean.toString() + " number" + missed);
        showPMDialog(bean, missed);
    }

    protected void registerPMReceiver() {
        DebugLogger.info("registerPMReceiver");
        // A new receiver and handler are created on each registration, each built around this
        // activity.
        pmReceiver = new PushMessageReceiver(this);
        pmHandler = new PushMessageHandler(this);
        // 注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.elveza.android.berlin.pm");
        registerReceiver(pmReceiver, filter);
    }

    protected void unregisterPMReceiver() {
        DebugLogger.info("unRegisterPMReceiver");
        // unregisterReceiver throws for a receiver that is not currently registered; that
        // exception is caught and ignored, so calling this twice is harmless.
        if (pmReceiver != null) {
            try {
                unregisterReceiver(pmReceiver);
            } catch (Exception e) {
            }
        }
    }

    private void showPMDialog(FundPMBean bean, int missed) {
        // The first button has a null listener, so it only closes the dialog. The second button's
        // PushAdClickListener receives the pushed bean.
        dialogUtil.showDialog(dialogUtil.showTwoButtonDialog(bean.getTitle(), bean.getAlert(), "忽略", "点击查看", null,
                new PushAdClickListener(this, bean)));
    }

    /**
     * Lets subclasses pass touch events that the activity does not see directly into the same
     * gesture detector.
     */
    protected void dispatchTouch(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
    }

    public void showKeyboard(final View editor) {
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(editor, 2);
        }
    }

    /**
     * The detector sees every touch, but its return value is ignored, so gestures never consume
     * the event and the superclass result is returned.
     */
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    };

    /**
     * Only an EditText can count as touched outside; a null view or any other view returns false.
     * Bounds use the view's window position with strict comparisons. With left 100 and width 200,
     * x values of 101 to 299 are inside, while x = 100 or x = 300 count as outside.
     */
    private boolean isTouchOutside(View view, MotionEvent event) {
        boolean touchOutside = false;
        if (view != null && view instanceof EditText) {
            int coordinate[] = new int[] { 0, 0 };
            view.getLocationInWindow(coordinate);
            int left = coordinate[0];
            int top = coordinate[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            touchOutside = !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return touchOutside;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // view is non-null whenever isTouchOutside returns true, so dereferencing it is safe. The
        // method returns true only when a hide request was actually issued.
        boolean isTouchout = false;
        View view = getCurrentFocus();
        if (isTouchOutside(view, e)) {
            if (inputMethodManager != null && view.getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                isTouchout = true;
            }
        }
        return isTouchout;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

}
