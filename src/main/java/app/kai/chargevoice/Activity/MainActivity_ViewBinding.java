/*
 * Binds the main screen's views into MainActivity and routes their events to two handlers. Views
 * the activity only reads (the clear-music icon, the root layout and the four label texts) are
 * looked up and cast without listeners. The help, pay and submit views get a debounced click. The
 * four boxes get both a debounced click to onViewClick and a long click to onViewLongClick. Every
 * view with a listener is also kept in a field, so that unbind can remove its listeners before the
 * references are dropped.
 */
package app.kai.chargevoice.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.kai.chargevoice.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * This field is cleared first in unbind; its null state marks the binding as released and makes
   * a second unbind throw.
   */
  private MainActivity target;

  /**
   * These views are kept only so that unbind can detach their listeners; each is set once, in the
   * constructor.
   */
  private View view7b5;

  private View view7fe;

  private View view81b;

  private View view7f3;

  private View view7ef;

  private View view7b4;

  private View view90b;

  public MainActivity_ViewBinding(MainActivity target) {
    // Lookups start at the decor view, so the activity must have called setContentView before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one step; it is used where no
    // listener is needed, so no view reference is kept.
    target.clearMusic = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar_edit, "field 'clearMusic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_main_toolbar_settings, "field 'help' and method 'onViewClick'");
    target.help = Utils.castView(view, R.id.activity_main_toolbar_settings, "field 'help'", ImageView.class);
    view7b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.activity_main = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activity_main'", ConstraintLayout.class);
    // The description names one field and two methods; it only appears in the exception if the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.connect_box, "field 'connectBox', method 'onViewClick', and method 'onViewLongClick'");
    target.connectBox = Utils.castView(view, R.id.connect_box, "field 'connectBox'", ConstraintLayout.class);
    view7fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Returning true marks the long press as consumed, so the view does not also fire a click when
    // the finger lifts; any result the handler returns is not used.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        target.onViewLongClick(v);
        return true;
      }
    });
    // The disconnect, charge-ok and charge-low boxes repeat the connect box wiring: field, kept
    // view, debounced click and consuming long click.
    view = Utils.findRequiredView(source, R.id.disconnect_box, "field 'disconnectBox', method 'onViewClick', and method 'onViewLongClick'");
    target.disconnectBox = Utils.castView(view, R.id.disconnect_box, "field 'disconnectBox'", ConstraintLayout.class);
    view81b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        target.onViewLongClick(v);
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.chargeok_box, "field 'chargeokBox', method 'onViewClick', and method 'onViewLongClick'");
    target.chargeokBox = Utils.castView(view, R.id.chargeok_box, "field 'chargeokBox'", ConstraintLayout.class);
    view7f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        target.onViewLongClick(v);
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.chargelow_box, "field 'chargelowBox', method 'onViewClick', and method 'onViewLongClick'");
    target.chargelowBox = Utils.castView(view, R.id.chargelow_box, "field 'chargelowBox'", ConstraintLayout.class);
    view7ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        target.onViewLongClick(v);
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_toolbar_pay, "field 'alipay' and method 'onViewClick'");
    target.alipay = Utils.castView(view, R.id.activity_main_toolbar_pay, "field 'alipay'", ImageView.class);
    view7b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The four label texts are bound without listeners.
    target.connectText = Utils.findRequiredViewAsType(source, R.id.connect_text, "field 'connectText'", TextView.class);
    target.disconnectText = Utils.findRequiredViewAsType(source, R.id.disconnect_text, "field 'disconnectText'", TextView.class);
    target.chargeokText = Utils.findRequiredViewAsType(source, R.id.chargeok_text, "field 'chargeokText'", TextView.class);
    target.chargelowText = Utils.findRequiredViewAsType(source, R.id.chargelow_text, "field 'chargelowText'", TextView.class);
    // The submit button is bound to the field comfirm, so MainActivity must declare it under
    // exactly that name.
    view = Utils.findRequiredView(source, R.id.submit_area, "field 'comfirm' and method 'onViewClick'");
    target.comfirm = Utils.castView(view, R.id.submit_area, "field 'comfirm'", Button.class);
    view90b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The activity's fields are nulled before the listeners are detached; either order works,
    // because the views are still held in this binding's own fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Each box with two listeners needs both of them cleared; nulling the kept views afterwards
    // releases them along with the activity.
    view7b5.setOnClickListener(null);
    view7b5 = null;
    view7fe.setOnClickListener(null);
    view7fe.setOnLongClickListener(null);
    view7fe = null;
    view81b.setOnClickListener(null);
    view81b.setOnLongClickListener(null);
    view81b = null;
    view7f3.setOnClickListener(null);
    view7f3.setOnLongClickListener(null);
    view7f3 = null;
    view7ef.setOnClickListener(null);
    view7ef.setOnLongClickListener(null);
    view7ef = null;
    view7b4.setOnClickListener(null);
    view7b4 = null;
    view90b.setOnClickListener(null);
    view90b = null;
  }
}
