/*
 * Connects BankQuestionFragment to its layout. The constructor looks up each required view in
 * source and stores it in the matching fragment field. It also wires the three shortcut rows to
 * onViewClicked through debouncing listeners. unbind reverses this by clearing every field and
 * listener, and it may run only once per binding.
 */
package io.dcloud.bainuo.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.bainuo.R;

public class BankQuestionFragment_ViewBinding implements Unbinder {
  private BankQuestionFragment target;

  /**
   * The clickable rows are kept here so that unbind can detach their listeners after the fragment
   * fields are cleared.
   */
  private View rlCollectionView;
  private View rlRecodeView;
  private View rlWrongView;

  /**
   * Each lookup fails with the quoted description if the id is missing or the view has the wrong
   * type, so the layout must contain every one of these views.
   */
  @UiThread
  public BankQuestionFragment_ViewBinding(final BankQuestionFragment target, View source) {
    this.target = target;

    target.imBack = Utils.findRequiredViewAsType(source, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTest = Utils.findRequiredViewAsType(source, R.id.toolbar_right_test, "field 'toolbarRightTest'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_collection, "field 'rlCollection' and method 'onViewClicked'");
    target.rlCollection = Utils.castView(view, R.id.rl_collection, "field 'rlCollection'", LinearLayout.class);
    rlCollectionView = view;
    // The debouncing listener drops a tap that follows another too closely, then forwards the
    // tapped view to the fragment's switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recode, "field 'rlRecode' and method 'onViewClicked'");
    target.rlRecode = Utils.castView(view, R.id.rl_recode, "field 'rlRecode'", LinearLayout.class);
    rlRecodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wrong, "field 'rlWrong' and method 'onViewClicked'");
    target.rlWrong = Utils.castView(view, R.id.rl_wrong, "field 'rlWrong'", LinearLayout.class);
    rlWrongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", RelativeLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.shoucang = Utils.findRequiredViewAsType(source, R.id.shoucang, "field 'shoucang'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankQuestionFragment target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.imBack = null;
    target.toolbarTitle = null;
    target.toolbarRightTest = null;
    target.rlCollection = null;
    target.rlRecode = null;
    target.rlWrong = null;
    target.lin1 = null;
    target.recyclerView = null;
    target.view = null;
    target.img = null;
    target.shoucang = null;

    // Listeners are removed through the stored views, because the fragment fields were nulled
    // above and no longer reach them.
    rlCollectionView.setOnClickListener(null);
    rlCollectionView = null;
    rlRecodeView.setOnClickListener(null);
    rlRecodeView = null;
    rlWrongView.setOnClickListener(null);
    rlWrongView = null;
  }
}
