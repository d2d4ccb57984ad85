/*
 * Binds the views of ProjectFragment to its annotated fields and wires its click handler. The
 * constructor looks up each view by id in the inflated layout, casts it, and assigns it straight
 * into the fragment's package-private fields. It also routes clicks on im_back and the three list
 * rows to onViewClicked. unbind undoes all of this once: it nulls every field, removes the four
 * listeners and drops the fragment reference.
 */
package io.dcloud.bainuo.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.bainuo.R;

public class ProjectFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; a null here marks the binding as already cleared.
   */
  private ProjectFragment target;

  /**
   * The four clickable views are kept so unbind can remove their listeners without looking them up
   * again.
   */
  private View imBackView;

  private View liListenerView;

  private View liRecodeView;

  private View liOffLineView;

  public ProjectFragment_ViewBinding(final ProjectFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and uses the description
    // string in its error message.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    imBackView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, then passes the
    // clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step by findRequiredViewAsType.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTest = Utils.findRequiredViewAsType(source, R.id.toolbar_right_test, "field 'toolbarRightTest'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    view = Utils.findRequiredView(source, R.id.li_listener, "field 'liListener' and method 'onViewClicked'");
    target.liListener = Utils.castView(view, R.id.li_listener, "field 'liListener'", LinearLayout.class);
    liListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_recode, "field 'liRecode' and method 'onViewClicked'");
    target.liRecode = Utils.castView(view, R.id.li_recode, "field 'liRecode'", LinearLayout.class);
    liRecodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_off_line, "field 'liOffLine' and method 'onViewClicked'");
    target.liOffLine = Utils.castView(view, R.id.li_off_line, "field 'liOffLine'", LinearLayout.class);
    liOffLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.shoucang = Utils.findRequiredViewAsType(source, R.id.shoucang, "field 'shoucang'", TextView.class);
  }

  @Override
  public void unbind() {
    ProjectFragment target = this.target;
    // A second unbind throws instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.toolbarTitle = null;
    target.toolbarRightTest = null;
    target.time = null;
    target.day = null;
    target.liListener = null;
    target.liRecode = null;
    target.liOffLine = null;
    target.recyclerView = null;
    target.img = null;
    target.shoucang = null;

    // Removing the listeners stops the views from calling back into the fragment after unbind.
    imBackView.setOnClickListener(null);
    imBackView = null;
    liListenerView.setOnClickListener(null);
    liListenerView = null;
    liRecodeView.setOnClickListener(null);
    liRecodeView = null;
    liOffLineView.setOnClickListener(null);
    liOffLineView = null;
  }
}
