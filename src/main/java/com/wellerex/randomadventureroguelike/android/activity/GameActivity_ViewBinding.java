/*
 * Butter Knife binding for GameActivity. The constructor finds each view by id in a source view
 * and assigns it, cast to the field's type, to the matching activity field; unbind sets the same
 * fields back to null. findRequiredViewAsType throws if a view is missing or has the wrong type,
 * and its message uses the quoted field description.
 */
package com.wellerex.randomadventureroguelike.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellerex.randomadventureroguelike.R;

public class GameActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private GameActivity target;

  @UiThread
  public GameActivity_ViewBinding(GameActivity target) {
    // Uses the window's decor view as the source, so the lookups search the whole window; the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameActivity_ViewBinding(GameActivity target, View source) {
    this.target = target;

    target.tvPlayerLevel = Utils.findRequiredViewAsType(source, R.id.playerLevel, "field 'tvPlayerLevel'", TextView.class);
    target.tvPlayerGold = Utils.findRequiredViewAsType(source, R.id.playerGold, "field 'tvPlayerGold'", TextView.class);
    target.tvPlayerMana = Utils.findRequiredViewAsType(source, R.id.playerMana, "field 'tvPlayerMana'", TextView.class);
    target.tvPlayerHunger = Utils.findRequiredViewAsType(source, R.id.playerHunger, "field 'tvPlayerHunger'", TextView.class);
    target.tvPlayerHealth = Utils.findRequiredViewAsType(source, R.id.playerHealth, "field 'tvPlayerHealth'", TextView.class);
    target.locationView = Utils.findRequiredViewAsType(source, R.id.locationView, "field 'locationView'", TextView.class);
    target.tvOutput = Utils.findRequiredViewAsType(source, R.id.tvOutput, "field 'tvOutput'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextView.class);
    target.locationSeparatorTop = Utils.findRequiredViewAsType(source, R.id.locationSeparatorTop, "field 'locationSeparatorTop'", TextView.class);
    target.locationSeparatorBottom = Utils.findRequiredViewAsType(source, R.id.locationSeparatorBottom, "field 'locationSeparatorBottom'", TextView.class);
    target.separatorOutputButtons = Utils.findRequiredViewAsType(source, R.id.separatorOutputButtons, "field 'separatorOutputButtons'", TextView.class);
    target.healthBar = Utils.findRequiredViewAsType(source, R.id.healthBar, "field 'healthBar'", ProgressBar.class);
    target.expBar = Utils.findRequiredViewAsType(source, R.id.expBar, "field 'expBar'", ProgressBar.class);
    target.manaBar = Utils.findRequiredViewAsType(source, R.id.manaBar, "field 'manaBar'", ProgressBar.class);
    target.hungerBar = Utils.findRequiredViewAsType(source, R.id.hungerBar, "field 'hungerBar'", ProgressBar.class);
    // The field name differs from its id (mainLayout from R.id.mainMain), so renaming one does not
    // rename the other.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainMain, "field 'mainLayout'", RelativeLayout.class);
    target.topStuff = Utils.findRequiredViewAsType(source, R.id.topStuff, "field 'topStuff'", LinearLayout.class);
    target.topStuffBottom = Utils.findRequiredViewAsType(source, R.id.topStuffBottom, "field 'topStuffBottom'", LinearLayout.class);
    target.tvOutputLayout = Utils.findRequiredViewAsType(source, R.id.tvOutputLayout, "field 'tvOutputLayout'", LinearLayout.class);
    target.directionButtons = Utils.findRequiredViewAsType(source, R.id.directionButtons, "field 'directionButtons'", LinearLayout.class);
    target.optionsButtons = Utils.findRequiredViewAsType(source, R.id.optionsButtons, "field 'optionsButtons'", LinearLayout.class);
    // commonButtons is bound from R.id.top_common_buttons and cast to HorizontalScrollView, so the
    // layout element must be of that type.
    target.commonButtons = Utils.findRequiredViewAsType(source, R.id.top_common_buttons, "field 'commonButtons'", HorizontalScrollView.class);
    target.mapViewLayout = Utils.findRequiredViewAsType(source, R.id.mapViewLayout, "field 'mapViewLayout'", LinearLayout.class);
    target.useSkillsButton = Utils.findRequiredViewAsType(source, R.id.useSkillsButton, "field 'useSkillsButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameActivity target = this.target;
    // A second unbind call throws, so unbind may run only once for each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the target before the fields, so the binding is marked cleared before the activity's
    // views are released.
    this.target = null;

    // Setting every bound field to null means the activity no longer holds its views after unbind.
    target.tvPlayerLevel = null;
    target.tvPlayerGold = null;
    target.tvPlayerMana = null;
    target.tvPlayerHunger = null;
    target.tvPlayerHealth = null;
    target.locationView = null;
    target.tvOutput = null;
    target.mapView = null;
    target.locationSeparatorTop = null;
    target.locationSeparatorBottom = null;
    target.separatorOutputButtons = null;
    target.healthBar = null;
    target.expBar = null;
    target.manaBar = null;
    target.hungerBar = null;
    target.mainLayout = null;
    target.topStuff = null;
    target.topStuffBottom = null;
    target.tvOutputLayout = null;
    target.directionButtons = null;
    target.optionsButtons = null;
    target.commonButtons = null;
    target.mapViewLayout = null;
    target.useSkillsButton = null;
  }
}
