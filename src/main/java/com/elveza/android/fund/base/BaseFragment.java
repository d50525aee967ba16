/*
 * Base fragment that gives each subclass a DialogManager, a WeakHandler obtained from
 * HandlerManager with this fragment as its MessageCallback, and lazily loaded SharedPreferences.
 * onCreate replaces the handler taken at construction and loads the preferences while the activity
 * is attached, and onDestroy asks HandlerManager to remove this callback. setGoBack records the
 * hosting activity's class name on GoBackStack under "back2", so a later back step can return to
 * it.
 */
package com.elveza.android.fund.base;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import com.elveza.android.fund.util.DialogManager;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.logevent.base.LogFragment;

public class BaseFragment extends LogFragment implements MessageCallback {
    public DialogManager loadingHelper;
    public WeakHandler observer;
    public Animation animation;
    public SharedPreferences prefs;
    /**
     * observer under the name the subclasses read. The handler is there from construction on: a
     * pager sets a page's visibility hint, which posts to it, before onCreate.
     */
    public WeakHandler messageHandler = HandlerManager.getInstance().getHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingHelper = new DialogManager(getActivity());
        // Takes a fresh handler and points messageHandler at the same object, so from here on both
        // fields name one handler; before onCreate, messageHandler holds the one obtained at
        // construction.
        observer = HandlerManager.getInstance().getHandler(this);
        messageHandler = observer;
        // Loads prefs while getActivity() is attached, so later reads of the public prefs field
        // are not null.
        getPrefs();



        if (getArguments() != null) {

        }

    }

    public WeakHandler getObserver() {
        return observer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Placeholder view; subclasses that show content override this.
        return new TextView(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLogger.info("GoBackStack", "baseOnresume");
    }

    @Override
    public void onDestroy() {
        // 移除对 callback的引用
        HandlerManager.getInstance().removeCallback(this);
        super.onDestroy();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Receives messages routed through the handler; empty here, so only overriding subclasses
     * react.
     */
    @Override
    public void obtainMsg(Message msg) {

    }

    // 设置点击返回键时返回到的Activity的class name。
    public void setGoBack() {
        // Needs the fragment to be attached, because getActivity() is dereferenced here and again
        // for the bundle.
        DebugLogger.info("GoBackStack",
                "Fragment.setGoBack:" + getActivity().getClass().getName());

        Bundle bundle = new Bundle();
        bundle.putString("back2", getActivity().getClass().getName());
        GoBackStack.pushBundle(bundle);

    }

    /**
     * Synchronized lazy load: the first call stores the result, and every later call returns that
     * cached instance.
     */
    public synchronized SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = PrefsHelper.getPreferences(getActivity());
        }
        return prefs;
    }
}
