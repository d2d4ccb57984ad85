/*
 * Binds a MyZoneFragment's view fields to views looked up by id in a source view tree, and sends
 * clicks on thirteen of those views to the fragment's single onViewClicked method. The constructor
 * does every lookup and attaches every listener in one pass. unbind reverses it: it nulls the
 * forty view fields on the fragment, then detaches each listener through the view reference kept
 * in its own field. The calls must come in that order and once each, because unbind throws if the
 * bindings are already cleared.
 */
package io.dcloud.bainuo.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.bainuo.R;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this binding keeps the instance and later
 * calls unbind to release the views and listeners.
 */
public class MyZoneFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  private MyZoneFragment target;

  /**
   * Keeps the clickable head view so unbind can still remove its listener after target.head has
   * been nulled; each view7f… field below does the same for one clickable view.
   */
  private View view7f09016c;

  private View view7f09022e;

  private View view7f090389;

  private View view7f0903aa;

  private View view7f09038e;

  private View view7f090384;

  private View view7f090382;

  private View view7f090388;

  private View view7f09038d;

  private View view7f090237;

  private View view7f090234;

  private View view7f09022c;

  private View view7f09022f;

  /**
   * All lookups run eagerly, so a missing id or a view of the wrong class fails here at bind time,
   * not at first use. Utils.findRequiredView throws IllegalStateException with the description
   * string when the id is absent, and castView throws when the view is not of the requested class.
   */
  public MyZoneFragment_ViewBinding(final MyZoneFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a click listener;
    // display-only views are bound in one step with findRequiredViewAsType.
    View view;
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onViewClicked'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", ImageView.class);
    view7f09016c = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before it re-enables
    // itself on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener in this constructor calls the same method and passes the clicked view, so
        // onViewClicked has to tell the thirteen sources apart itself.
        target.onViewClicked(clickedView);
      }
    });
    // Display-only views get a fragment field but no listener and no view7f… field, since unbind
    // has no listener to detach from them.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.imTeacher = Utils.findRequiredViewAsType(source, R.id.im_teacher, "field 'imTeacher'", ImageView.class);
    target.imOrder = Utils.findRequiredViewAsType(source, R.id.im_order, "field 'imOrder'", ImageView.class);
    target.imAnswer = Utils.findRequiredViewAsType(source, R.id.im_answer, "field 'imAnswer'", ImageView.class);
    target.imCourse = Utils.findRequiredViewAsType(source, R.id.im_course, "field 'imCourse'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.li_bg, "field 'liBg' and method 'onViewClicked'");
    target.liBg = Utils.castView(view, R.id.li_bg, "field 'liBg'", LinearLayout.class);
    view7f09022e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here each row follows one pattern: its icon, text and arrow views are bound as plain
    // fields, then the row container is bound with a click listener.
    target.imCoupon = Utils.findRequiredViewAsType(source, R.id.im_coupon, "field 'imCoupon'", ImageView.class);
    target.textCoupon = Utils.findRequiredViewAsType(source, R.id.text_coupon, "field 'textCoupon'", TextView.class);
    target.couponNext = Utils.findRequiredViewAsType(source, R.id.coupon_next, "field 'couponNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon' and method 'onViewClicked'");
    target.rlCoupon = Utils.castView(view, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    view7f090389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imQuestion = Utils.findRequiredViewAsType(source, R.id.im_question, "field 'imQuestion'", ImageView.class);
    target.textQuestion = Utils.findRequiredViewAsType(source, R.id.text_question, "field 'textQuestion'", TextView.class);
    target.questionNext = Utils.findRequiredViewAsType(source, R.id.question_next, "field 'questionNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_question, "field 'rlQuestion' and method 'onViewClicked'");
    target.rlQuestion = Utils.castView(view, R.id.rl_question, "field 'rlQuestion'", RelativeLayout.class);
    view7f0903aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imFeedback = Utils.findRequiredViewAsType(source, R.id.im_feedback, "field 'imFeedback'", ImageView.class);
    target.textFeedback = Utils.findRequiredViewAsType(source, R.id.text_feedback, "field 'textFeedback'", TextView.class);
    target.feedbackNext = Utils.findRequiredViewAsType(source, R.id.feedback_next, "field 'feedbackNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback' and method 'onViewClicked'");
    target.rlFeedback = Utils.castView(view, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
    view7f09038e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imChangePws = Utils.findRequiredViewAsType(source, R.id.im_change_pws, "field 'imChangePws'", ImageView.class);
    target.textChangePws = Utils.findRequiredViewAsType(source, R.id.text_change_pws, "field 'textChangePws'", TextView.class);
    target.changePwsNext = Utils.findRequiredViewAsType(source, R.id.change_pws_next, "field 'changePwsNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_change_pws, "field 'rlChangePws' and method 'onViewClicked'");
    target.rlChangePws = Utils.castView(view, R.id.rl_change_pws, "field 'rlChangePws'", RelativeLayout.class);
    view7f090384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imAddress = Utils.findRequiredViewAsType(source, R.id.im_address, "field 'imAddress'", ImageView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", TextView.class);
    target.addressNext = Utils.findRequiredViewAsType(source, R.id.address_next, "field 'addressNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    view7f090382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imConnection = Utils.findRequiredViewAsType(source, R.id.im_connection, "field 'imConnection'", ImageView.class);
    target.textConnection = Utils.findRequiredViewAsType(source, R.id.text_connection, "field 'textConnection'", TextView.class);
    target.connectionNext = Utils.findRequiredViewAsType(source, R.id.connection_next, "field 'connectionNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_connection, "field 'rlConnection' and method 'onViewClicked'");
    target.rlConnection = Utils.castView(view, R.id.rl_connection, "field 'rlConnection'", RelativeLayout.class);
    view7f090388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imExitLogin = Utils.findRequiredViewAsType(source, R.id.im_exit_login, "field 'imExitLogin'", ImageView.class);
    target.textExitLogin = Utils.findRequiredViewAsType(source, R.id.text_exit_login, "field 'textExitLogin'", TextView.class);
    target.exitLoginNext = Utils.findRequiredViewAsType(source, R.id.exit_login_next, "field 'exitLoginNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_exit_login, "field 'rlExitLogin' and method 'onViewClicked'");
    target.rlExitLogin = Utils.castView(view, R.id.rl_exit_login, "field 'rlExitLogin'", RelativeLayout.class);
    view7f09038d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last four containers are bound only here, each with a listener; the image fields with
    // similar names were bound earlier as plain fields.
    view = Utils.findRequiredView(source, R.id.li_teacher, "field 'liTeacher' and method 'onViewClicked'");
    target.liTeacher = Utils.castView(view, R.id.li_teacher, "field 'liTeacher'", LinearLayout.class);
    view7f090237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_order, "field 'liOrder' and method 'onViewClicked'");
    target.liOrder = Utils.castView(view, R.id.li_order, "field 'liOrder'", LinearLayout.class);
    view7f090234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_answer, "field 'liAnswer' and method 'onViewClicked'");
    target.liAnswer = Utils.castView(view, R.id.li_answer, "field 'liAnswer'", LinearLayout.class);
    view7f09022c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_course, "field 'liCourse' and method 'onViewClicked'");
    target.liCourse = Utils.castView(view, R.id.li_course, "field 'liCourse'", LinearLayout.class);
    view7f09022f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Releases the fragment's view references first, then detaches the click listeners.
   */
  @Override
  public void unbind() {
    // Copying to a local lets this.target be cleared at once, so any later call sees null and
    // throws instead of working on stale bindings.
    MyZoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all forty fields set by the constructor, so the fragment object no longer holds its
    // old views once this returns.
    target.head = null;
    target.name = null;
    target.phone = null;
    target.imTeacher = null;
    target.imOrder = null;
    target.imAnswer = null;
    target.imCourse = null;
    target.liBg = null;
    target.imCoupon = null;
    target.textCoupon = null;
    target.couponNext = null;
    target.rlCoupon = null;
    target.imQuestion = null;
    target.textQuestion = null;
    target.questionNext = null;
    target.rlQuestion = null;
    target.imFeedback = null;
    target.textFeedback = null;
    target.feedbackNext = null;
    target.rlFeedback = null;
    target.imChangePws = null;
    target.textChangePws = null;
    target.changePwsNext = null;
    target.rlChangePws = null;
    target.imAddress = null;
    target.textAddress = null;
    target.addressNext = null;
    target.rlAddress = null;
    target.imConnection = null;
    target.textConnection = null;
    target.connectionNext = null;
    target.rlConnection = null;
    target.imExitLogin = null;
    target.textExitLogin = null;
    target.exitLoginNext = null;
    target.rlExitLogin = null;
    target.liTeacher = null;
    target.liOrder = null;
    target.liAnswer = null;
    target.liCourse = null;

    // Each listener is an anonymous class that captures the fragment, so clearing it removes the
    // view's reference back to the fragment; the stored view is then dropped as well.
    view7f09016c.setOnClickListener(null);
    view7f09016c = null;
    view7f09022e.setOnClickListener(null);
    view7f09022e = null;
    view7f090389.setOnClickListener(null);
    view7f090389 = null;
    view7f0903aa.setOnClickListener(null);
    view7f0903aa = null;
    view7f09038e.setOnClickListener(null);
    view7f09038e = null;
    view7f090384.setOnClickListener(null);
    view7f090384 = null;
    view7f090382.setOnClickListener(null);
    view7f090382 = null;
    view7f090388.setOnClickListener(null);
    view7f090388 = null;
    view7f09038d.setOnClickListener(null);
    view7f09038d = null;
    view7f090237.setOnClickListener(null);
    view7f090237 = null;
    view7f090234.setOnClickListener(null);
    view7f090234 = null;
    view7f09022c.setOnClickListener(null);
    view7f09022c = null;
    // The thirteen clear-and-null pairs are independent of each other, so their order does not
    // matter.
    view7f09022f.setOnClickListener(null);
    view7f09022f = null;
  }
}
