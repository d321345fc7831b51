/*
 * Binds MenuActivity's annotated fields and click handlers with ButterKnife. The constructor finds
 * each required view in the source view, casts it where a typed field needs it, and attaches a
 * DebouncingOnClickListener that forwards to the matching on...Click method. Each clicked view is
 * also kept in a field so that unbind can detach its listener. unbind clears the activity's fields
 * and every listener, and it may run only once.
 */
package com.wellerex.randomadventureroguelike.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellerex.randomadventureroguelike.R;
import com.google.android.gms.ads.AdView;

public class MenuActivity_ViewBinding implements Unbinder {
  private MenuActivity target;

  private View view2131558519;

  private View view2131558518;

  private View view2131558521;

  private View view2131558524;

  private View view2131558525;

  private View view2131558522;

  private View view2131558529;

  @UiThread
  public MenuActivity_ViewBinding(MenuActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenuActivity_ViewBinding(final MenuActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when an id is missing from the layout or the view has another
    // type. The string names the field or method in that error.
    target.titleOutputTV = Utils.findRequiredViewAsType(source, R.id.titleOutputTV, "field 'titleOutputTV'", TextView.class);
    target.versionOutputTV = Utils.findRequiredViewAsType(source, R.id.versionOutputTV, "field 'versionOutputTV'", TextView.class);
    // The continue button both fills a field and gets a click handler, so it is found once and
    // then cast to Button.
    view = Utils.findRequiredView(source, R.id.titleContinueButton, "field 'titleContinueButton' and method 'onContinueClick'");
    target.titleContinueButton = Utils.castView(view, R.id.titleContinueButton, "field 'titleContinueButton'", Button.class);
    view2131558519 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick(p0);
      }
    });
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    view = Utils.findRequiredView(source, R.id.titleStartButton, "method 'onStartClick'");
    view2131558518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collectionsButton, "method 'onCollectionClick'");
    view2131558521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollectionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleRateButton, "method 'onRateClick'");
    view2131558524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareButton, "method 'onShareClick'");
    view2131558525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cemeteryButton, "method 'onCemeteryClick'");
    view2131558522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCemeteryClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exitButton, "method 'onExitClick'");
    view2131558529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExitClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuActivity target = this.target;
    // Nulling target first marks the binding as released, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleOutputTV = null;
    target.versionOutputTV = null;
    target.titleContinueButton = null;
    target.mAdView = null;

    // Removing the listeners drops the views' references back to the activity through the
    // anonymous classes.
    view2131558519.setOnClickListener(null);
    view2131558519 = null;
    view2131558518.setOnClickListener(null);
    view2131558518 = null;
    view2131558521.setOnClickListener(null);
    view2131558521 = null;
    view2131558524.setOnClickListener(null);
    view2131558524 = null;
    view2131558525.setOnClickListener(null);
    view2131558525 = null;
    view2131558522.setOnClickListener(null);
    view2131558522 = null;
    view2131558529.setOnClickListener(null);
    view2131558529 = null;
  }
}
