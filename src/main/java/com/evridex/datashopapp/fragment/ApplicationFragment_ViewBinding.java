/*
 * Connects the views of an ApplicationFragment's layout to the fragment's fields and routes their
 * clicks to its onClick method. The constructor looks up each view by id in source and casts it to
 * the field's type. Six clickable views get a debouncing listener, and four of these are also
 * stored on the fragment. unbind undoes all of this exactly once: it nulls the fragment's fields,
 * detaches the listeners and drops its own view references.
 */
package com.evridex.datashopapp.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evridex.component.view.RefreshLayout;
import com.renvolia.R;
import com.renvolia.xbanner.XBanner;

public class ApplicationFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it is set to null in unbind, and that null is what marks the
     * binding as cleared.
     */
    private ApplicationFragment target;

    /**
     * The clickable views are kept here so that unbind can detach their listeners, and new_data
     * and secondary_data are held only here, not on the fragment.
     */
    private View viewHomeDataNewTv;
    private View viewUnreadMessageTv1;
    private View viewUnreadMessageTv2;
    private View viewHomeDataGoNowTv;
    private View viewNewData;
    private View viewSecondaryData;

    public ApplicationFragment_ViewBinding(final ApplicationFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is not found under source or the view has a
        // different class, and the quoted text names the field in that error.
        target.xbGeneralBanner = Utils.findRequiredViewAsType(source, R.id.xb_general_banner, "field 'xbGeneralBanner'", XBanner.class);
        target.rvApplication = Utils.findRequiredViewAsType(source, R.id.rv_application, "field 'rvApplication'", RecyclerView.class);
        target.rvPopular = Utils.findRequiredViewAsType(source, R.id.rv_popular, "field 'rvPopular'", RecyclerView.class);
        target.rvNew = Utils.findRequiredViewAsType(source, R.id.rv_new, "field 'rvNew'", RecyclerView.class);
        target.homeShopService = Utils.findRequiredViewAsType(source, R.id.home_shop_service, "field 'homeShopService'", TextView.class);
        target.homeShopWork = Utils.findRequiredViewAsType(source, R.id.home_shop_work, "field 'homeShopWork'", TextView.class);
        target.homeShopApp = Utils.findRequiredViewAsType(source, R.id.home_shop_app, "field 'homeShopApp'", TextView.class);
        // Each clickable view is looked up once and then cast, so a single lookup serves both the
        // field and the listener.
        view = Utils.findRequiredView(source, R.id.home_data_new_tv, "field 'homeDataNewTv' and method 'onClick'");
        target.homeDataNewTv = Utils.castView(view, R.id.home_data_new_tv, "field 'homeDataNewTv'", TextView.class);
        viewHomeDataNewTv = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click has been
        // handled, so a burst of taps on these views reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes the clicked view to the same target.onClick, so that
                // view's id is the only thing telling the sources apart.
                target.onClick(p0);
            }
        });
        target.unreadMessageLayout = Utils.findRequiredViewAsType(source, R.id.unread_message_layout, "field 'unreadMessageLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.unread_message_tv1, "field 'unreadMessageTv1' and method 'onClick'");
        target.unreadMessageTv1 = Utils.castView(view, R.id.unread_message_tv1, "field 'unreadMessageTv1'", TextView.class);
        viewUnreadMessageTv1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.unread_message_tv2, "field 'unreadMessageTv2' and method 'onClick'");
        target.unreadMessageTv2 = Utils.castView(view, R.id.unread_message_tv2, "field 'unreadMessageTv2'", TextView.class);
        viewUnreadMessageTv2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_data_go_now_tv, "field 'homeDataGoNowTv' and method 'onClick'");
        target.homeDataGoNowTv = Utils.castView(view, R.id.home_data_go_now_tv, "field 'homeDataGoNowTv'", TextView.class);
        viewHomeDataGoNowTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.homeShopWorkRl = Utils.findRequiredViewAsType(source, R.id.home_shop_work_rl, "field 'homeShopWorkRl'", RelativeLayout.class);
        target.homeShopWorkTitle = Utils.findRequiredViewAsType(source, R.id.home_shop_work_title, "field 'homeShopWorkTitle'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        // The fragment has no field for new_data, so the lookup message names only the method.
        view = Utils.findRequiredView(source, R.id.new_data, "method 'onClick'");
        viewNewData = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // secondary_data is handled the same way as new_data: it gets a listener but no fragment
        // field.
        view = Utils.findRequiredView(source, R.id.secondary_data, "method 'onClick'");
        viewSecondaryData = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local before the member is cleared, so the fragment's fields can
        // still be reset below.
        ApplicationFragment target = this.target;
        if(target == null) {
            // A second call finds target already null and fails here, before any field or listener
            // is touched.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fragment's view fields keeps the fragment from holding on to the old view
        // tree after unbinding.
        target.xbGeneralBanner = null;
        target.rvApplication = null;
        target.rvPopular = null;
        target.rvNew = null;
        target.homeShopService = null;
        target.homeShopWork = null;
        target.homeShopApp = null;
        target.homeDataNewTv = null;
        target.unreadMessageLayout = null;
        target.unreadMessageTv1 = null;
        target.unreadMessageTv2 = null;
        target.homeDataGoNowTv = null;
        target.homeShopWorkRl = null;
        target.homeShopWorkTitle = null;
        target.refreshLayout = null;

        // Removing each listener ends the view's reference to an anonymous class that captures the
        // fragment.
        viewHomeDataNewTv.setOnClickListener(null);
        viewHomeDataNewTv = null;
        viewUnreadMessageTv1.setOnClickListener(null);
        viewUnreadMessageTv1 = null;
        viewUnreadMessageTv2.setOnClickListener(null);
        viewUnreadMessageTv2 = null;
        viewHomeDataGoNowTv.setOnClickListener(null);
        viewHomeDataGoNowTv = null;
        viewNewData.setOnClickListener(null);
        viewNewData = null;
        viewSecondaryData.setOnClickListener(null);
        viewSecondaryData = null;
    }
}
