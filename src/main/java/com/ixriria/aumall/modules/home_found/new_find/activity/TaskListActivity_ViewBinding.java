/*
 * Binds the activity's RecyclerView and title TextView by resource id, and clears both fields on
 * unbind. When no source view is given, it looks them up under the window's decor view.
 */
package com.ixriria.aumall.modules.home_found.new_find.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class TaskListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TaskListActivity target;

  public TaskListActivity_ViewBinding(TaskListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskListActivity_ViewBinding(TaskListActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent from the
    // layout or belongs to a view of another type.
    target.mRecyclerViewTaskList = Utils.findRequiredViewAsType(source, R.id.recycler_task_list, "field 'mRecyclerViewTaskList'", RecyclerView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewTaskList = null;
    target.textTitle = null;

    super.unbind();
  }
}
