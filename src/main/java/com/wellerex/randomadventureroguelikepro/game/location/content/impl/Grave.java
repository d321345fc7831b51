/*
 * Models a grave that holds an inscription and at most one item. open shows the inscription in a
 * prompt that can only be acknowledged. The static accept moves any stored item onto the
 * location's visible items. After the move the grave keeps only its inscription, so later accepts
 * do nothing.
 */
package com.wellerex.randomadventureroguelikepro.game.location.content.impl;

import android.content.Intent;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.android.activity.PrompterBaseActivity;
import com.wellerex.randomadventureroguelikepro.enums.LocationContentType;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.game.location.Location;
import com.wellerex.randomadventureroguelikepro.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelikepro.sound.Sound;
import com.wellerex.randomadventureroguelikepro.utils.StringUtils;

public class Grave extends LocationContent {

  private String inscription;
  private Item item;

  public Grave(String inscription, Item item) {
    this.setContentType(LocationContentType.GRAVE);
    this.inscription = inscription;
    this.item = item;
  }

  /**
   * Looks the grave up through the location instead of using an instance, so it acts on whichever
   * grave that location returns.
   */
  public static void accept(GameActivity context, Location location) {
    Grave grave = location.getGrave();
    if (grave.getItem() != null) {
      Sound.playDropSound(context.getGame());
      // The toast is built while the item is still stored. Clearing the item first would print
      // null in the message.
      context.makeToast(
          "<font color=\"#FFFFFF\">" + context.getString(R.string.text_theres_a)
              + " </font>"
              + grave.getItem()
              + "<font color=\"#FFFFFF\"> in the grave!</font>");
      location.addVisibleItem(grave.getItem());
      // Clearing the item makes the null check above fail on any repeat call, so the same item
      // cannot be dropped twice.
      grave.setItem(null);
      // After the location's items change, this refreshes the text, the player status line and the
      // available options.
      context.reprint();
      context.updatePlayerStatusOutput();
      context.getGame().updateOptions();
    }
  }

  public String getInscription() {
    return this.inscription;
  }

  public Item getItem() {
    return this.item;
  }

  public void open(GameActivity context) {
    String inscription = this.getInscription();
    String acceptText = context.getString(R.string.text_ok);
    Intent intent = new Intent(context, PrompterBaseActivity.class);
    intent.putExtra("text", inscription);
    intent.putExtra("accept", acceptText);
    // Only an OK label is supplied, and the prompt is marked non-cancelable.
    intent.putExtra("cancelable", false);
    intent.putExtra(
        "title", "<font color=\"#DDDDDD\">" + context.getString(R.string.text_grave) + "</font>");
    context.open(intent, 24);
  }

  @Override
  public void print(GameActivity context) {
    String s =
        "<font color=\"#FFFFFF\">" + context.getString(R.string.text_theres)
            + StringUtils.getAOrAn(this.getContentType().toString())
            + "</font>"
            + this.getContentType().getColor()
            + context.getString(R.string.text_grave)
            + "</font> <font color=\"#FFFFFF\">"
            + context.getString(R.string.text_here)
            + "</font><font color=\"#FFFFFF\">.</font>";
    context.addText(s);
  }

  public void setInscription(String inscription) {
    this.inscription = inscription;
  }

  public void setItem(Item item) {
    this.item = item;
  }
}
