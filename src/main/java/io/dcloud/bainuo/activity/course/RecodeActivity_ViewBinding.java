/*
 * Connects RecodeActivity's @BindView fields to its layout views and sends clicks on im_back and
 * toolbar_right_test to onViewClicked with the clicked view, which the activity switches on by id.
 * unbind reverses this by clearing the fields and removing both listeners. The one-argument
 * constructor searches the window's decor view. Each lookup throws, naming the field, when an id
 * is absent or its view has the wrong type.
 */
package io.dcloud.bainuo.activity.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.bainuo.R;

public class RecodeActivity_ViewBinding implements Unbinder {
  private RecodeActivity target;

  private View imBackView;

  /**
   * Held, like imBackView, only so that unbind can detach its listener.
   */
  private View toolbarRightView;

  public RecodeActivity_ViewBinding(RecodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecodeActivity_ViewBinding(final RecodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    imBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so the activity sees R.id.im_back here.
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_test, "field 'toolbarRightTest' and method 'onViewClicked'");
    target.toolbarRightTest = Utils.castView(view, R.id.toolbar_right_test, "field 'toolbarRightTest'", TextView.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the same method as the back button; the id R.id.toolbar_right_test tells the two
        // apart.
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.shoucang = Utils.findRequiredViewAsType(source, R.id.shoucang, "field 'shoucang'", TextView.class);
  }

  @Override
  public void unbind() {
    RecodeActivity target = this.target;
    // Calling unbind twice fails here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.toolbarTitle = null;
    target.toolbarRightTest = null;
    target.recyclerView = null;
    target.img = null;
    target.shoucang = null;

    imBackView.setOnClickListener(null);
    imBackView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
