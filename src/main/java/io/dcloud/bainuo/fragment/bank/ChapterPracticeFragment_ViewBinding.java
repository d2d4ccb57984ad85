/*
 * Binds ChapterPracticeFragment's list, heading and empty-state layout by id in the constructor,
 * and nulls them once in unbind.
 */
package io.dcloud.bainuo.fragment.bank;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.bainuo.R;

public class ChapterPracticeFragment_ViewBinding implements Unbinder {
  private ChapterPracticeFragment target;

  public ChapterPracticeFragment_ViewBinding(ChapterPracticeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.classType = Utils.findRequiredViewAsType(source, R.id.class_type, "field 'classType'", TextView.class);
    target.li = Utils.findRequiredViewAsType(source, R.id.li, "field 'li'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChapterPracticeFragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.classType = null;
    target.li = null;
  }
}
