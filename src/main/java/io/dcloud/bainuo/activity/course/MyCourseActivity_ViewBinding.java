/*
 * Attaches MyCourseActivity's annotated view fields and its click method to views under a root,
 * and detaches them on unbind. Each id is looked up and type-checked before the view is stored.
 * The back area and the right toolbar text get debouncing listeners that both call onViewClicked
 * with the clicked view, and the activity tells the two apart by id. unbind may run once; it nulls
 * every field it set and removes both listeners.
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

public class MyCourseActivity_ViewBinding implements Unbinder {
  private MyCourseActivity target;

  private View imBackView;

  private View toolbarRightTestView;

  /**
   * Takes the decor view as the root, so this works only after the activity's content view is in
   * place.
   */
  public MyCourseActivity_ViewBinding(MyCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCourseActivity_ViewBinding(final MyCourseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    imBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The view is also kept in toolbarRightTestView so that unbind can still remove its listener
    // after the activity field is cleared.
    view = Utils.findRequiredView(source, R.id.toolbar_right_test, "field 'toolbarRightTest' and method 'onViewClicked'");
    target.toolbarRightTest = Utils.castView(view, R.id.toolbar_right_test, "field 'toolbarRightTest'", TextView.class);
    toolbarRightTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.classType = Utils.findRequiredViewAsType(source, R.id.class_type, "field 'classType'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.shoucang = Utils.findRequiredViewAsType(source, R.id.shoucang, "field 'shoucang'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCourseActivity target = this.target;
    // Clearing target first means a second call throws this exception instead of going on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.toolbarTitle = null;
    target.toolbarRightTest = null;
    target.classType = null;
    target.recyclerView = null;
    target.img = null;
    target.shoucang = null;

    imBackView.setOnClickListener(null);
    imBackView = null;
    toolbarRightTestView.setOnClickListener(null);
    toolbarRightTestView = null;
  }
}
