/*
 * Offers gem combining at a location in two steps. open shows a cancelable yes/no prompt. The
 * static accept then either opens the gem-combining screen or tells the player by toast that they
 * hold no gem. print adds the gemologist's description, with the gem name highlighted, to the game
 * text.
 */
package com.wellerex.randomadventureroguelikepro.game.location.content.impl;

import android.content.Intent;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.android.activity.GemologistGemsPrompterActivity;
import com.wellerex.randomadventureroguelikepro.android.activity.PrompterBaseActivity;
import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.enums.LocationContentType;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelikepro.utils.StringUtils;

public class Gemologist extends LocationContent {

  public Gemologist() {
    this.setContentType(LocationContentType.GEMOLOGIST);
  }

  /**
   * Reads the player from the game rather than from an argument. The gem screen opens only when
   * the player holds at least one item of type GEM; otherwise a toast with the highlighted gem
   * name is shown instead.
   */
  public static void accept(GameActivity context) {
    Player player = context.getGame().getPlayer();
    if (player.hasItem(ItemType.GEM)) {
      Intent intent = new Intent(context, GemologistGemsPrompterActivity.class);
      String acceptText = context.getString(R.string.text_ok);
      intent.putExtra("accept", acceptText);
      // The player object itself travels as an intent extra, so Player must be one of the types
      // Intent.putExtra accepts, such as Serializable or Parcelable.
      intent.putExtra("player", player);
      context.open(intent, 29);
    } else {
      context.makeToast(
          "<font color=\"#FFFFFF\">"
              + context.getString(R.string.text_gemologist_you_dont_have_any)
              + "</font> <font color=\"#0EBFE9\">"
              + context.getString(R.string.text_item_gem)
              + "</font><font color=\"#FFFFFF\">!</font>");
    }
  }

  public void open(GameActivity context) {
    String text =
        "<font color=\"#FFFFFF\">"
            + context.getString(R.string.text_gemologist_do_you_want_to_combine_some)
            + "</font> <font color=\"#0EBFE9\">"
            + context.getString(R.string.text_item_gem)
            + "</font><font color=\"#FFFFFF\">?</font>";

    Intent intent = new Intent(context, PrompterBaseActivity.class);
    intent.putExtra("text", text);
    intent.putExtra("accept", context.getString(R.string.text_ok));
    intent.putExtra("cancel", context.getString(R.string.text_cancel_capitalized));
    // Unlike the gem screen opened in accept, which gets only an accept label, this prompt carries
    // a cancel label and is marked cancelable.
    intent.putExtra("cancelable", true);
    intent.putExtra(
        "title",
        "<font color=\"#0EBFE9\">" + context.getString(R.string.text_gemologist) + "</font>");
    context.open(intent, 28);
  }

  @Override
  public void print(GameActivity context) {
    // The gem name uses the same colour tag as in the prompt and toast, so gems look the same
    // across all three messages.
    context.addText(
        "<font color=\"#FFFFFF\">" + context.getString(R.string.text_theres)
        + StringUtils.getAOrAn(this.getContentType().toString())
        + "</font>"
        + getContentType().getColor()
        + context.getString(R.string.text_gemologist)
        + "</font> <font color=\"#FFFFFF\">"
        + context.getString(R.string.text_gemologist_polishing_a)
        + "</font> <font color=\"#0EBFE9\">"
        + context.getString(R.string.text_item_gem)
        + "</font> <font color=\"#FFFFFF\">"
        + context.getString(R.string.text_here)
        + "</font><font color=\"#FFFFFF\">.</font>");
  }
}
