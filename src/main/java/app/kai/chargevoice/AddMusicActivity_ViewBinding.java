/*
 * Links AddMusicActivity's header back view to the activity. The constructor looks up the view,
 * stores it in backHome and sends its clicks to onViewClick. unbind undoes both steps and may run
 * only once.
 */
package app.kai.chargevoice;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddMusicActivity_ViewBinding implements Unbinder {
  private AddMusicActivity target;

  private View view1057;

  public AddMusicActivity_ViewBinding(AddMusicActivity target) {
    // With no root given, the activity's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  public AddMusicActivity_ViewBinding(final AddMusicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and names the field and method in its
    // message.
    view = Utils.findRequiredView(source, R.id.header_back, "field 'backHome' and method 'onViewClick'");
    target.backHome = Utils.castView(view, R.id.header_back, "field 'backHome'", ImageView.class);
    view1057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddMusicActivity target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backHome = null;

    // Removing the listener drops the anonymous class that captured the activity, so the view no
    // longer refers to it.
    view1057.setOnClickListener(null);
    view1057 = null;
  }
}
