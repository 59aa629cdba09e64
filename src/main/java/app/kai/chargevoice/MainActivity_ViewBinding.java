/*
 * Links MainActivity's main screen views to its fields and handlers. clearMusic, activity_main and
 * the four text views are only looked up. The settings icon, pay icon and submit button send
 * clicks to onViewClick. connectBox, disconnectBox, chargeokBox and chargelowBox each send clicks
 * to onViewClick and long presses to onViewLongClick. Each view that gets a listener is also kept
 * in a field, so unbind can remove what was set. unbind clears everything once and throws if
 * called again.
 */
package app.kai.chargevoice;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * These fields each hold a view that was given a listener; only unbind reads them, to remove
   * those listeners.
   */
  private View view1059;

  private View view1060;

  private View view1062;

  private View view1066;

  private View view1064;

  private View view1068;

  private View view1071;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the activity's decor view, so the layout must already be set on the window before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and type-checks the view in one step, which suits views that
    // need no listener. It throws if the id is missing or the view is not an ImageView.
    target.clearMusic = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar_edit, "field 'clearMusic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_main_toolbar_settings, "field 'help' and method 'onViewClick'");
    target.help = Utils.castView(view, R.id.activity_main_toolbar_settings, "field 'help'", ImageView.class);
    view1059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // activity_main is bound as a ConstraintLayout and gets no listener.
    target.activity_main = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activity_main'", ConstraintLayout.class);
    // The message names the field and both methods, so a missing view reports everything that
    // depended on it.
    view = Utils.findRequiredView(source, R.id.connect_box, "field 'connectBox', method 'onViewClick', and method 'onViewLongClick'");
    target.connectBox = Utils.castView(view, R.id.connect_box, "field 'connectBox'", ConstraintLayout.class);
    view1060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Long presses are not debounced; each one goes straight to onViewLongClick.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.onViewLongClick(p0);
        // Returning true marks the long press as consumed, so Android does not also deliver a
        // click when the finger lifts, and onViewClick does not run after a long press on this
        // box.
        return true;
      }
    });
    // Each of the four boxes gets the same pair of click and long-press listeners. A new box needs
    // both listeners here and both removals in unbind.
    view = Utils.findRequiredView(source, R.id.disconnect_box, "field 'disconnectBox', method 'onViewClick', and method 'onViewLongClick'");
    target.disconnectBox = Utils.castView(view, R.id.disconnect_box, "field 'disconnectBox'", ConstraintLayout.class);
    view1062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.onViewLongClick(p0);
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.chargeok_box, "field 'chargeokBox', method 'onViewClick', and method 'onViewLongClick'");
    target.chargeokBox = Utils.castView(view, R.id.chargeok_box, "field 'chargeokBox'", ConstraintLayout.class);
    view1066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.onViewLongClick(p0);
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.chargelow_box, "field 'chargelowBox', method 'onViewClick', and method 'onViewLongClick'");
    target.chargelowBox = Utils.castView(view, R.id.chargelow_box, "field 'chargelowBox'", ConstraintLayout.class);
    view1064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.onViewLongClick(p0);
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_toolbar_pay, "field 'alipay' and method 'onViewClick'");
    target.alipay = Utils.castView(view, R.id.activity_main_toolbar_pay, "field 'alipay'", ImageView.class);
    view1068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The four text views get no listeners; unbind clears them like the others.
    target.connectText = Utils.findRequiredViewAsType(source, R.id.connect_text, "field 'connectText'", TextView.class);
    target.disconnectText = Utils.findRequiredViewAsType(source, R.id.disconnect_text, "field 'disconnectText'", TextView.class);
    target.chargeokText = Utils.findRequiredViewAsType(source, R.id.chargeok_text, "field 'chargeokText'", TextView.class);
    target.chargelowText = Utils.findRequiredViewAsType(source, R.id.chargelow_text, "field 'chargelowText'", TextView.class);
    // This class assigns MainActivity's fields directly, so comfirm must match the activity's
    // field name exactly.
    view = Utils.findRequiredView(source, R.id.submit_area, "field 'comfirm' and method 'onViewClick'");
    target.comfirm = Utils.castView(view, R.id.submit_area, "field 'comfirm'", Button.class);
    view1071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Without this guard, a second unbind would call setOnClickListener on view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, including the ones without listeners, so the
    // activity keeps no view references after unbind.
    target.clearMusic = null;
    target.help = null;
    target.activity_main = null;
    target.connectBox = null;
    target.disconnectBox = null;
    target.chargeokBox = null;
    target.chargelowBox = null;
    target.alipay = null;
    target.connectText = null;
    target.disconnectText = null;
    target.chargeokText = null;
    target.chargelowText = null;
    target.comfirm = null;

    view1059.setOnClickListener(null);
    view1059 = null;
    // The boxes had two listeners each, so both are removed; a long-click listener left in place
    // would still let the view reach the activity.
    view1060.setOnClickListener(null);
    view1060.setOnLongClickListener(null);
    view1060 = null;
    view1062.setOnClickListener(null);
    view1062.setOnLongClickListener(null);
    view1062 = null;
    view1066.setOnClickListener(null);
    view1066.setOnLongClickListener(null);
    view1066 = null;
    view1064.setOnClickListener(null);
    view1064.setOnLongClickListener(null);
    view1064 = null;
    view1068.setOnClickListener(null);
    view1068 = null;
    view1071.setOnClickListener(null);
    view1071 = null;
  }
}
