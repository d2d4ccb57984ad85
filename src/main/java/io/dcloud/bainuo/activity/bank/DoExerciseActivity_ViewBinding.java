/*
 * Binds DoExerciseActivity's views by id and routes its four clickable views to onViewClicked,
 * then undoes both on unbind. The constructor looks up each id in a source view, by default the
 * window's decor view, casts it to the field's type and assigns it. For the views that
 * onViewClicked handles it also sets a DebouncingOnClickListener; unbind nulls every field and
 * listener.
 */
package io.dcloud.bainuo.activity.bank;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.bainuo.R;

public class DoExerciseActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null target marks the binding as already released.
   */
  private DoExerciseActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View handinView;

  private View imBackView;

  private View timeView;

  private View answerSheetView;

  public DoExerciseActivity_ViewBinding(DoExerciseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoExerciseActivity_ViewBinding(final DoExerciseActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here, and the message names the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", RelativeLayout.class);
    imBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTest = Utils.findRequiredViewAsType(source, R.id.toolbar_right_test, "field 'toolbarRightTest'", TextView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.handin, "field 'handin' and method 'onViewClicked'");
    target.handin = Utils.castView(view, R.id.handin, "field 'handin'", TextView.class);
    handinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.time, "field 'time' and method 'onViewClicked'");
    target.time = Utils.castView(view, R.id.time, "field 'time'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_sheet, "field 'answerSheet' and method 'onViewClicked'");
    target.answerSheet = Utils.castView(view, R.id.answer_sheet, "field 'answerSheet'", TextView.class);
    answerSheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
  }

  @Override
  public void unbind() {
    DoExerciseActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.toolbarTitle = null;
    target.toolbarRightTest = null;
    target.vp = null;
    target.handin = null;
    target.time = null;
    target.answerSheet = null;
    target.index = null;

    // Listeners are detached before the references are dropped, so these views stop calling into
    // the activity.
    imBackView.setOnClickListener(null);
    imBackView = null;
    handinView.setOnClickListener(null);
    handinView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    answerSheetView.setOnClickListener(null);
    answerSheetView = null;
  }
}
