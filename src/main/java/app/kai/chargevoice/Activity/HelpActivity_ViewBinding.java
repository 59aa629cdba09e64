/*
 * Looks up HelpActivity's back icon, address text and settings icon, stores each in its field and
 * attaches one debounced click listener per view that forwards to onViewClick. Each view is also
 * kept here so that unbind can remove its listener. unbind then nulls the activity's fields and
 * this binding's own references.
 */
package app.kai.chargevoice.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.kai.chargevoice.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View view7ad;

  private View view929;

  private View view7ae;

  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the layout lacks this
    // id, and castView throws the same way when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.activity_help_toolbar_back, "field 'back' and method 'onViewClick'");
    target.back = Utils.castView(view, R.id.activity_help_toolbar_back, "field 'back'", ImageView.class);
    view7ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title3_content, "field 'url' and method 'onViewClick'");
    target.url = Utils.castView(view, R.id.title3_content, "field 'url'", TextView.class);
    view929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_help_toolbar_settings, "field 'help' and method 'onViewClick'");
    target.help = Utils.castView(view, R.id.activity_help_toolbar_settings, "field 'help'", ImageView.class);
    view7ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.url = null;
    target.help = null;

    view7ad.setOnClickListener(null);
    view7ad = null;
    view929.setOnClickListener(null);
    view929 = null;
    view7ae.setOnClickListener(null);
    view7ae = null;
  }
}
