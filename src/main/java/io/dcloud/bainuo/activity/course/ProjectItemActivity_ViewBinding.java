/*
 * Connects ProjectItemActivity's @BindView fields to the views of its layout, routes clicks on
 * im_back to onViewClicked, and undoes both in unbind. The one-argument constructor looks the
 * views up in the window's decor view, so the content view must already be set. Each lookup throws
 * an exception naming the field if the id is missing or the view has another type.
 */
package io.dcloud.bainuo.activity.course;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.dcloud.bainuo.R;

public class ProjectItemActivity_ViewBinding implements Unbinder {
  private ProjectItemActivity target;

  /**
   * Kept so that unbind can remove the click listener from this same view.
   */
  private View imBackView;

  public ProjectItemActivity_ViewBinding(ProjectItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectItemActivity_ViewBinding(final ProjectItemActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    imBackView = view;
    // The debouncing listener drops clicks that arrive too soon after one that was already
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTest = Utils.findRequiredViewAsType(source, R.id.toolbar_right_test, "field 'toolbarRightTest'", TextView.class);
    target.names = Utils.findRequiredViewAsType(source, R.id.name, "field 'names'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.li = Utils.findRequiredViewAsType(source, R.id.li, "field 'li'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProjectItemActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.imBack = null;
    target.index = null;
    target.toolbarTitle = null;
    target.toolbarRightTest = null;
    target.names = null;
    target.recyclerView = null;
    target.refresh = null;
    target.li = null;

    imBackView.setOnClickListener(null);
    imBackView = null;
  }
}
