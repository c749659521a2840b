/*
 * Base fragment that forwards its lifecycle to a per-fragment ActivityLifecycleCallbacks, looked
 * up from LifecycleDispatcher, passing the host activity. Each override calls super first, then
 * the callback if one is found; onDestroy removes the registration after the destroyed
 * notification. It keeps the hidden or shown state across recreation through the saved bundle. It
 * runs lazyLoad once, the first time the fragment is both resumed and not hidden. It also manages
 * a loading dialog that is created on first use.
 */
package com.evridex.component.base;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.evridex.component.app.LifecycleDispatcher;
import com.evridex.component.logger.Logger;
import com.evridex.component.view.LoadingDialog;

public class BaseFragment extends Fragment {

    /**
     * 用于恢复Fragment的隐藏状态
     */
    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
    /**
     * Set in onAttach; null before the fragment is attached.
     */
    public Context context;
    private LoadingDialog mProgressDialog;
    /**
     * Limits lazyLoad to one run per instance. The flag is not saved, so a recreated fragment
     * loads again.
     */
    private boolean lazyLoaded;

    /**
     * Runs once, the first time the fragment is resumed while shown.
     */
    protected void lazyLoad() {
    }

    /**
     * The fragment manager hid (true) or showed (false) this fragment.
     */
    protected void onHiddenStateChanged(boolean hidden) {
    }

    /**
     * The fragment manager showed (true) or hid (false) this fragment.
     */
    protected void onVisibilityChanged(boolean visible) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onHiddenStateChanged(hidden);
        // The two hooks receive opposite flags for the same change. loadWhenShown then handles a
        // fragment that was resumed while hidden and is shown only now.
        onVisibilityChanged(!hidden);
        loadWhenShown();
    }

    private void loadWhenShown() {
        // Example: a fragment added hidden reaches onResume with isHidden true, so nothing runs.
        // Later, show triggers onHiddenChanged(false) while it is resumed, and lazyLoad runs once.
        // The flag is set before the call, so re-entry cannot repeat it.
        if (!lazyLoaded && isResumed() && !isHidden()) {
            lazyLoaded = true;
            lazyLoad();
        }
    }

    public void showMyDialog() {
        if (mProgressDialog == null) {
            // getContext returns null when the fragment is detached, so call this only while
            // attached.
            mProgressDialog = new LoadingDialog(getContext());
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void closeMyDialog() {
        if (this.mProgressDialog != null && this.mProgressDialog.isShowing()) {
            this.mProgressDialog.dismiss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-null bundle means the fragment is being recreated; the transaction reapplies the
        // saved hidden flag, so it comes back hidden or shown as it was.
        if (savedInstanceState != null) {
            boolean isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isSupportHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            // commit is asynchronous; the hide or show is applied when the fragment manager runs
            // its pending transactions.
            ft.commit();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The callback is looked up again on every event and may be null when none is registered
        // for this fragment.
        Application.ActivityLifecycleCallbacks lifecycleCallback = LifecycleDispatcher.getFragmentCallback(this);
        if (lifecycleCallback != null) {
            lifecycleCallback.onActivityResumed(getActivity());
        }
        // Runs after the callback, so the forwarded resume comes before any first lazyLoad.
        loadWhenShown();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Application.ActivityLifecycleCallbacks lifecycleCallback = LifecycleDispatcher.getFragmentCallback(this);
        if (lifecycleCallback != null) {
            lifecycleCallback.onActivityCreated(getActivity(), savedInstanceState);
        }
        Logger.log("onActivityCreated" + "---------" + this.getClass().getName());
    }

    @Override
    public void onStart() {
        super.onStart();
        Application.ActivityLifecycleCallbacks lifecycleCallback = LifecycleDispatcher.getFragmentCallback(this);
        if (lifecycleCallback != null) {
            lifecycleCallback.onActivityStarted(getActivity());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Application.ActivityLifecycleCallbacks lifecycleCallback = LifecycleDispatcher.getFragmentCallback(this);
        if (lifecycleCallback != null) {
            lifecycleCallback.onActivityStopped(getActivity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Application.ActivityLifecycleCallbacks lifecycleCallback = LifecycleDispatcher.getFragmentCallback(this);
        if (lifecycleCallback != null) {
            lifecycleCallback.onActivityPaused(getActivity());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The hidden state is saved before the callback sees the bundle, which may add its own
        // entries.
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
        Application.ActivityLifecycleCallbacks lifecycleCallback = LifecycleDispatcher.getFragmentCallback(this);
        if (lifecycleCallback != null) {
            lifecycleCallback.onActivitySaveInstanceState(getActivity(), outState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        Application.ActivityLifecycleCallbacks lifecycleCallback = LifecycleDispatcher.getFragmentCallback(this);
        if (lifecycleCallback != null) {
            lifecycleCallback.onActivityDestroyed(getActivity());
        }
        // Runs after the destroyed notification, so the lookup just above happens before the
        // removal.
        LifecycleDispatcher.removeFragmentCallback(this);
        Logger.log("onActivityDestroyed" + "---------" + this.getClass().getName());
    }

}
