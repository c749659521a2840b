/*
 * Binds MainActivity's five view fields to their layout ids, and unbind sets them back to null.
 */
package com.evridex.datashopapp.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.android.material.tabs.TabLayout;
import com.renvolia.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has the wrong type, and names the
    // field in its message.
    target.bnbBottomNavibar = Utils.findRequiredViewAsType(source, R.id.bnb_bottom_navibar, "field 'bnbBottomNavibar'", BottomNavigationBar.class);
    target.layoutFragment = Utils.findRequiredViewAsType(source, R.id.layout_fragment, "field 'layoutFragment'", LinearLayout.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
    target.mainRecycle = Utils.findRequiredViewAsType(source, R.id.main_recycle, "field 'mainRecycle'", RecyclerView.class);
    target.mTabProduct = Utils.findRequiredViewAsType(source, R.id.m_tab_product, "field 'mTabProduct'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bnbBottomNavibar = null;
    target.layoutFragment = null;
    target.layoutTitle = null;
    target.mainRecycle = null;
    target.mTabProduct = null;
  }
}
