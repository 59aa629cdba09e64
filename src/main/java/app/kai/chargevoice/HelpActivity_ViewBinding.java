/*
 * Links HelpActivity's back arrow, address text and settings icon to its fields, and sends every
 * click to onViewClick through debouncing listeners. Each view is also kept in view1058, view1063
 * or view1059, so unbind can later remove exactly the listener set here. unbind can run once,
 * after the constructor has finished.
 */
package app.kai.chargevoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View view1058;

  private View view1063;

  private View view1059;

  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    // view is reused for each lookup, so its value is saved into the matching field before the
    // next search overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.activity_help_toolbar_back, "field 'back' and method 'onViewClick'");
    target.back = Utils.castView(view, R.id.activity_help_toolbar_back, "field 'back'", ImageView.class);
    view1058 = view;
    // DebouncingOnClickListener drops clicks that follow another too closely, so a quick double
    // tap calls onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title3_content, "field 'url' and method 'onViewClick'");
    // castView throws if the view found for this id is not a TextView.
    target.url = Utils.castView(view, R.id.title3_content, "field 'url'", TextView.class);
    view1063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_help_toolbar_settings, "field 'help' and method 'onViewClick'");
    target.help = Utils.castView(view, R.id.activity_help_toolbar_settings, "field 'help'", ImageView.class);
    view1059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views. Removing the listeners
    // below drops the views' references back to the activity.
    target.back = null;
    target.url = null;
    target.help = null;

    view1058.setOnClickListener(null);
    view1058 = null;
    view1063.setOnClickListener(null);
    view1063 = null;
    view1059.setOnClickListener(null);
    view1059 = null;
  }
}
