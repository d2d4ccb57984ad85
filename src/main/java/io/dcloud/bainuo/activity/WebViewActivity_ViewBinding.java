/*
 * Binds WebViewActivity's five view fields and its single click handler to views found in a given
 * root view, the way ButterKnife does. The constructor looks up each view by id and assigns it to
 * the activity's package-visible fields. It then attaches a debouncing click listener to every
 * view in clickViews. unbind clears the same fields and listeners and can run only once, because
 * the target reference doubles as the "still bound" flag.
 */
package io.dcloud.bainuo.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.bainuo.R;

/**
 * Connects WebViewActivity's annotated fields and its onViewClicked handler to views inside
 * source. unbind undoes every step done here.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private WebViewActivity target;

  /**
   * Kept after construction so that unbind can remove exactly the listeners that were added.
   */
  private final View[] clickViews;

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing from the layout or the view
    // has another type, so a bad layout surfaces here rather than as a later null field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTest = Utils.findRequiredViewAsType(source, R.id.toolbar_right_test, "field 'toolbarRightTest'", TextView.class);
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
    // im_back is bound twice, as the imBack field and as a click view below; both rely on the same
    // required id.
    target.imBack = Utils.findRequiredViewAsType(source, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    target.xie = Utils.findRequiredViewAsType(source, R.id.xie, "field 'xie'", TextView.class);
    // Every clickable view routes to onViewClicked, which switches on the view id. The
    // debouncing listener drops rapid repeat clicks.
    clickViews = new View[]{
        Utils.findRequiredView(source, R.id.im_back, "method 'onViewClicked'")};
    for (View view : clickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view itself is passed on, so onViewClicked can tell which view was tapped
          // by its id.
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // Calling unbind twice throws here rather than quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightTest = null;
    target.index = null;
    target.imBack = null;
    target.xie = null;

    // clickViews is final and set in the constructor, so this loop clears every listener added
    // there.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
  }
}
