/*
 * Wires a MainFragment to its layout: the constructor looks up each annotated view in source and
 * stores it in the target's field, then attaches one click listener to each of nine containers,
 * all forwarding to onViewClicked. unbind reverses this once, clearing the fields and listeners
 * and dropping the target, so the fragment no longer holds views from that layout. The constructor
 * must run after source is inflated, and unbind at most once after it.
 */
package io.dcloud.bainuo.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.to.aboomy.banner.Banner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.bainuo.R;

/**
 * Connects MainFragment's annotated fields and its onViewClicked handler to views inside
 * source. unbind undoes every step done here.
 */
public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Non-final so unbind can null it; a null target marks the binding as already cleared.
   */
  private MainFragment target;

  /**
   * The same nine views that got listeners, kept so unbind can remove exactly those.
   */
  private final View[] clickViews;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the given class; the
   * quoted text names the field or method in that error.
   */
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    // Lookups run in field order; the first missing or mismatched view stops the constructor,
    // leaving the later fields unset.
    target.myCourse = Utils.findRequiredViewAsType(source, R.id.my_course, "field 'myCourse'", TextView.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    target.myAnswer = Utils.findRequiredViewAsType(source, R.id.my_answer, "field 'myAnswer'", TextView.class);
    target.listener = Utils.findRequiredViewAsType(source, R.id.listener, "field 'listener'", TextView.class);
    target.teacher = Utils.findRequiredViewAsType(source, R.id.teacher, "field 'teacher'", TextView.class);
    target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", TextView.class);
    target.liveCourses = Utils.findRequiredViewAsType(source, R.id.live_courses, "field 'liveCourses'", TextView.class);
    target.recode = Utils.findRequiredViewAsType(source, R.id.recode, "field 'recode'", TextView.class);
    target.imCourse = Utils.findRequiredViewAsType(source, R.id.im_course, "field 'imCourse'", ImageView.class);
    target.imQuestion = Utils.findRequiredViewAsType(source, R.id.im_question, "field 'imQuestion'", ImageView.class);
    target.imAnswer = Utils.findRequiredViewAsType(source, R.id.im_answer, "field 'imAnswer'", ImageView.class);
    target.imListener = Utils.findRequiredViewAsType(source, R.id.im_listener, "field 'imListener'", ImageView.class);
    target.imTeacher = Utils.findRequiredViewAsType(source, R.id.im_teacher, "field 'imTeacher'", ImageView.class);
    target.imOrder = Utils.findRequiredViewAsType(source, R.id.im_order, "field 'imOrder'", ImageView.class);
    target.imLiveCourses = Utils.findRequiredViewAsType(source, R.id.im_live_courses, "field 'imLiveCourses'", ImageView.class);
    target.imRecode = Utils.findRequiredViewAsType(source, R.id.im_recode, "field 'imRecode'", ImageView.class);
    target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner1'", Banner.class);
    // The re* containers are stored as fields here and looked up again below as click targets;
    // both refer to the same view objects.
    target.reCourse = Utils.findRequiredViewAsType(source, R.id.re_course, "field 'reCourse'", RelativeLayout.class);
    target.reQuestion = Utils.findRequiredViewAsType(source, R.id.re_question, "field 'reQuestion'", RelativeLayout.class);
    target.reAnswer = Utils.findRequiredViewAsType(source, R.id.re_answer, "field 'reAnswer'", RelativeLayout.class);
    target.reListener = Utils.findRequiredViewAsType(source, R.id.re_listener, "field 'reListener'", RelativeLayout.class);
    target.reTeacher = Utils.findRequiredViewAsType(source, R.id.re_teacher, "field 'reTeacher'", RelativeLayout.class);
    target.reOrder = Utils.findRequiredViewAsType(source, R.id.re_order, "field 'reOrder'", RelativeLayout.class);
    target.reLive = Utils.findRequiredViewAsType(source, R.id.re_live, "field 'reLive'", RelativeLayout.class);
    target.reRecode = Utils.findRequiredViewAsType(source, R.id.re_recode, "field 'reRecode'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlSeeMore = Utils.findRequiredViewAsType(source, R.id.rl_see_more, "field 'rlSeeMore'", LinearLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", TextView.class);
    target.classType = Utils.findRequiredViewAsType(source, R.id.class_type, "field 'classType'", TextView.class);
    // Every clickable view routes to onViewClicked, which switches on the view id. The
    // debouncing listener drops rapid repeat clicks.
    clickViews = new View[]{
        Utils.findRequiredView(source, R.id.re_course, "method 'onViewClicked'"), 
        Utils.findRequiredView(source, R.id.re_question, "method 'onViewClicked'"), 
        Utils.findRequiredView(source, R.id.re_answer, "method 'onViewClicked'"), 
        Utils.findRequiredView(source, R.id.re_listener, "method 'onViewClicked'"), 
        Utils.findRequiredView(source, R.id.re_teacher, "method 'onViewClicked'"), 
        Utils.findRequiredView(source, R.id.re_order, "method 'onViewClicked'"), 
        Utils.findRequiredView(source, R.id.re_live, "method 'onViewClicked'"), 
        Utils.findRequiredView(source, R.id.re_recode, "method 'onViewClicked'"), 
        Utils.findRequiredView(source, R.id.rl_see_more, "method 'onViewClicked'")};
    // One new listener per view; each captures the final target parameter, not the field, so it
    // keeps calling the same fragment even after this.target is nulled, until unbind removes it.
    for (View view : clickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // p0 is the tapped view, so onViewClicked can tell the nine apart by id.
          target.onViewClicked(p0);
        }
      });
    }
  }

  /**
   * Must be called at most once; a second call throws instead of clearing again.
   */
  @Override
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so the binding counts as cleared even if a later step throws.
    this.target = null;

    // Every view field set in the constructor is reset to null, so the fragment no longer
    // references the old view tree.
    target.myCourse = null;
    target.question = null;
    target.myAnswer = null;
    target.listener = null;
    target.teacher = null;
    target.order = null;
    target.liveCourses = null;
    target.recode = null;
    target.imCourse = null;
    target.imQuestion = null;
    target.imAnswer = null;
    target.imListener = null;
    target.imTeacher = null;
    target.imOrder = null;
    target.imLiveCourses = null;
    target.imRecode = null;
    target.banner1 = null;
    target.reCourse = null;
    target.reQuestion = null;
    target.reAnswer = null;
    target.reListener = null;
    target.reTeacher = null;
    target.reOrder = null;
    target.reLive = null;
    target.reRecode = null;
    target.recyclerView = null;
    target.rlSeeMore = null;
    target.spinner = null;
    target.lin = null;
    target.img = null;
    target.wu = null;
    target.classType = null;

    // Removing the listeners drops the link from these views back to the fragment through the
    // captured target.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
  }
}
