/*
 * Wires AddMusicActivity's header back view to its field and click handler, and keeps the view so
 * that unbind can detach the listener and clear both references; unbind may run only once.
 */
package app.kai.chargevoice.Activity;

import android.view.View;
import android.widget.ImageView;

import app.kai.chargevoice.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddMusicActivity_ViewBinding implements Unbinder {
  private AddMusicActivity target;

  private View view842;

  public AddMusicActivity_ViewBinding(AddMusicActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddMusicActivity_ViewBinding(final AddMusicActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.header_back, "field 'backHome' and method 'onViewClick'");
    target.backHome = Utils.castView(view, R.id.header_back, "field 'backHome'", ImageView.class);
    view842 = view;
    // The debouncing listener ignores repeat taps that arrive in quick succession, so onViewClick
    // runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddMusicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backHome = null;

    view842.setOnClickListener(null);
    view842 = null;
  }
}
