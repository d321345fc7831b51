/*
 * Opens the game's screens and its modal prompts from an Android activity. Navigation methods
 * start a full activity, set a slide animation straight after startActivity, then finish the
 * source so it leaves the back stack. Prompt methods build an Intent, mostly for
 * PrompterBaseActivity, fill string-keyed extras such as text, accept, cancel, title and
 * cancelable, and call startActivityForResult with a fixed request code. The answer then returns
 * to the calling activity's onActivityResult under that code. The class has no fields, so a call
 * depends only on its arguments and the source activity's resources.
 */
package com.wellerex.randomadventureroguelike.android;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.CemeteryActivity;
import com.wellerex.randomadventureroguelike.android.activity.CollectionsActivity;
import com.wellerex.randomadventureroguelike.android.activity.CraftChooseIngredientsPrompterActivity;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.GemologistGemsPrompterActivity;
import com.wellerex.randomadventureroguelike.android.activity.LevelUpPrompterActivity;
import com.wellerex.randomadventureroguelike.android.activity.MenuActivity;
import com.wellerex.randomadventureroguelike.android.activity.PrompterBaseActivity;
import com.wellerex.randomadventureroguelike.android.activity.PrompterProphetActivity;
import com.wellerex.randomadventureroguelike.android.activity.ShopActivity;
import com.wellerex.randomadventureroguelike.game.Experience;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Inventory;
import com.wellerex.randomadventureroguelike.game.entities.Pet;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.entities.PlayerStats;
import com.wellerex.randomadventureroguelike.game.items.Craft;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Prophet;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Quest;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Shop;

import timber.log.Timber;

/**
 * Instances carry no state, so one can be shared across activities or created per use without any
 * setup order.
 */
@SuppressWarnings("unused")
public class Navigator {

    /**
     * Returns to the menu with the interstitial flag forced to true, where navigateToMenuActivity
     * lets the caller choose it. It uses the left-slide animation pair; the other navigation
     * methods here use the right-slide pair, so this transition moves the opposite way.
     */
    public void navigateToMainActivity(Activity sourceActivity) {
        Intent intentToLaunch = MenuActivity.getCallingIntent(sourceActivity);
        intentToLaunch.putExtra("SHOW_AD_INTERSTITIAL", true);
        sourceActivity.startActivity(intentToLaunch);
        // overridePendingTransition has to come straight after startActivity so the platform
        // applies these animations to this transition instead of its default ones.
        sourceActivity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        // Finishing the source takes it off the back stack, so pressing back in the menu cannot
        // return to the screen that was left.
        sourceActivity.finish();
    }

    /**
     * Same flow as navigateToMainActivity, but the caller decides whether the menu gets the
     * interstitial flag, and the right-slide animations are used.
     */
    public void navigateToMenuActivity(Activity sourceActivity, boolean showInterstitial) {
        Intent intentToLaunch = MenuActivity.getCallingIntent(sourceActivity);
        intentToLaunch.putExtra("SHOW_AD_INTERSTITIAL", showInterstitial);
        sourceActivity.startActivity(intentToLaunch);
        sourceActivity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        sourceActivity.finish();
    }

    /**
     * Opens the collections screen and finishes the source, so the source is not kept underneath
     * it.
     */
    public void navigateToCollectionsActivity(Activity sourceActivity) {
        sourceActivity.startActivity(CollectionsActivity.getCallingIntent(sourceActivity));
        sourceActivity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        sourceActivity.finish();
    }

    /**
     * Same start, animate, finish sequence as the collections screen, here for the cemetery
     * screen.
     */
    public void navigateToCemeteryActivity(Activity sourceActivity) {
        sourceActivity.startActivity(CemeteryActivity.getCallingIntent(sourceActivity));
        sourceActivity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        sourceActivity.finish();
    }

    public void navigateToLeaderboardActivity(MenuActivity sourceActivity) {
    }

    public void navigateToRate(Activity sourceActivity) {
        // Builds a store URI with the app's own package name as the id value, so the store opens
        // this app's page whatever the package is called.
        Uri uri = Uri.parse("market://details?id=" + sourceActivity.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen out of the history stack once the user leaves it.
        // NEW_DOCUMENT together with MULTIPLE_TASK starts it in a separate task, so the game's own
        // stack stays as it was.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        // If no installed app handles the market scheme, startActivity throws
        // ActivityNotFoundException and the catch below takes over.
        try {
            sourceActivity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // The failure is logged through Timber with the exception attached. The same details
            // page is then opened over http, which a web browser can handle, and the flags above
            // are not applied to it.
            Timber.e(e, "Activity not found...");
            sourceActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + sourceActivity.getPackageName())));
        }
    }

    public void navigateToShare(Activity sourceActivity) {
        // ACTION_SEND with text/plain lets any app that accepts plain text receive the share.
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        String link = "http://play.google.com/store/apps/details?id=" + sourceActivity.getPackageName();
        String title = "Random Adventure Roguelike";
        // The subject carries the fixed game title and the body carries the store link for this
        // package, so receivers such as mail apps get both fields.
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        sendIntent.putExtra(Intent.EXTRA_TEXT, link);
        // createChooser shows the app picker on every share, even if the user has set a default
        // handler for ACTION_SEND.
        sourceActivity.startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    /**
     * Starts the game screen for a fresh run with the given player, then animates and finishes the
     * source like the other full-screen moves.
     */
    public void navigateToGameActivityNew(Activity sourceActivity, Player player) {
        sourceActivity.startActivity(GameActivity.getCallingIntentNew(sourceActivity, player));
        sourceActivity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        sourceActivity.finish();
    }

    /**
     * Starts the game screen from a saved game object and its player instead of a fresh run; the
     * transition and finish follow the same order as navigateToGameActivityNew.
     */
    public void navigateToGameActivityContinue(Activity sourceActivity, Game game, Player player) {
        sourceActivity.startActivity(GameActivity.getCallingIntentContinue(sourceActivity, game, player));
        sourceActivity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        sourceActivity.finish();
    }

    /**
     * Shows the wise character's offer. It has accept and cancel labels, can be cancelled, and
     * returns under request code 32.
     */
    public void openWiseDialog(Activity sourceActivity, String title) {
        Intent intentToLaunch = new Intent(sourceActivity, PrompterBaseActivity.class);
        // The body is HTML font markup built around localized strings. The number 10 is written
        // into the markup as a literal between the first string and the orb word, so changing the
        // amount shown means editing this literal.
        String text = "<font color=\"#FFFFFF\">" + sourceActivity.getString(R.string.text_wise_dialog_01) + " " +
                "</font><font color=\"#FFFFFF\">10 " +
                "</font><font color=\"#FE2EF7\">" + sourceActivity.getString(R.string.text_orb) + "" +
                "</font><font color=\"#FFFFFF\">...</font><br/><br/>" +
                "<font color=\"#FFFFFF\">" + sourceActivity.getString(R.string.text_wise_dialog_02) + "</font><br/><br/>" +
                "<font color=\"#FFFFFF\">" + sourceActivity.getString(R.string.text_wise_dialog_03) + "</font>";
        intentToLaunch.putExtra("text", text);
        intentToLaunch.putExtra("accept", sourceActivity.getString(R.string.text_do_it));
        intentToLaunch.putExtra("cancel", sourceActivity.getString(R.string.text_not_yet_capitalized));
        intentToLaunch.putExtra("cancelable", true);
        intentToLaunch.putExtra("title", title);
        // The result comes back under request code 32, which no other prompt here uses, so the
        // caller can tell this answer apart from all the others.
        sourceActivity.startActivityForResult(intentToLaunch, 32);
    }

    /**
     * Closing message of the wise character. No cancel label is supplied and cancelable is false,
     * and the result returns under request code 36.
     */
    public void openWiseFinishDialog(Activity sourceActivity, String title) {
        Intent intentToLaunch = new Intent(sourceActivity, PrompterBaseActivity.class);
        // Three localized paragraphs, each wrapped in a font tag and separated by double line
        // breaks.
        String text = "<font color=\"#FFFFFF\">" + sourceActivity.getString(R.string.text_wise_dialog_final_01) + " " +
                "</font><br/><br/>" +
                "<font color=\"#FFFFFF\">" + sourceActivity.getString(R.string.text_wise_dialog_final_02) + "</font><br/><br/>" +
                "<font color=\"#FFFFFF\">" + sourceActivity.getString(R.string.text_wise_dialog_final_03) + "</font>";
        intentToLaunch.putExtra("text", text);
        intentToLaunch.putExtra("accept", sourceActivity.getString(R.string.text_ok));
        intentToLaunch.putExtra("cancelable", false);
        intentToLaunch.putExtra("title", title);
        sourceActivity.startActivityForResult(intentToLaunch, 36);
    }

    /**
     * Both title and text come from the caller, with OK and Cancel labels. No cancelable extra is
     * set, so the prompter's own default applies, and the answer returns under request code 33.
     */
    public void openIncreaseStashCapacity(Activity sourceActivity, String title, String text) {
        Intent intentToLaunch = new Intent(sourceActivity, PrompterBaseActivity.class);
        intentToLaunch.putExtra("text", text);
        intentToLaunch.putExtra("accept", sourceActivity.getString(R.string.text_ok));
        intentToLaunch.putExtra("cancel", sourceActivity.getString(R.string.text_cancel_capitalized));
        intentToLaunch.putExtra("title", title);
        sourceActivity.startActivityForResult(intentToLaunch, 33);
    }

    /**
     * Delegates intent building to the ingredient prompter's factory with the craft and player,
     * and waits for its result under request code 30.
     */
    public void openCraftChooseIngredientsPrompterActivity(Activity sourceActivity, Craft craft, Player player) {
        Intent intentToLaunch = CraftChooseIngredientsPrompterActivity.getCallingIntent(sourceActivity, craft, player);
        sourceActivity.startActivityForResult(intentToLaunch, 30);
    }

    /**
     * Opens the level-up prompter built from the player and expects its result under request code
     * 22.
     */
    public void openLevelUpDialog(Activity sourceActivity, Player player) {
        Intent intentToLaunch = LevelUpPrompterActivity.getCallingIntent(sourceActivity, player);
        sourceActivity.startActivityForResult(intentToLaunch, 22);
    }

    /**
     * Opens the gemologist's gem prompter for the player and expects its result under request code
     * 29.
     */
    public void openGemologistAcceptDialog(Activity sourceActivity, Player player) {
        Intent intentToLaunch = GemologistGemsPrompterActivity.getCallingIntent(sourceActivity, player);
        sourceActivity.startActivityForResult(intentToLaunch, 29);
    }

    /**
     * Only a GameActivity may call this. prophet.getQuest() is dereferenced at once, so the
     * prophet must have a quest attached or the call throws before anything starts. The quest's
     * description list goes to the prophet prompter, and the answer returns under request code 34.
     */
    public void openProphetDialog(GameActivity sourceActivity, Prophet prophet, Player player) {
        Intent intentToLaunch = PrompterProphetActivity.getCallingIntent(sourceActivity, prophet.getQuest().getDescriptionList(), player);
        sourceActivity.startActivityForResult(intentToLaunch, 34);
    }

    /**
     * Uses the prompter's own intent factory rather than a plain Intent. The title wraps the
     * prophet name in a colored font tag.
     */
    public void openRumourProphet(Activity sourceActivity) {
        Intent intentToLaunch = PrompterBaseActivity.getCallingIntent(sourceActivity);
        intentToLaunch.putExtra("title", "<font color=\"#FE2EF7\">" + sourceActivity.getString(R.string.text_prophet_name) + "</font>");
        // The sentence is assembled from five localized pieces with spaces between them, and each
        // piece is colored separately; the temple word gets its own color.
        String text = "<font color=\"#FFFFFF\">" + sourceActivity.getString(R.string.text_you_hear_the_rumour_about_a) + "</font>" +
                " <font color=\"#FE2EF7\">" + sourceActivity.getString(R.string.text_prophet_name) + "</font>" +
                " <font color=\"#FFFFFF\">" + sourceActivity.getString(R.string.text_at_the) + "</font>" +
                " <font color=\"#FFD700\">" + sourceActivity.getString(R.string.text_locationtype_temple) + "</font>" +
                " <font color=\"#FFFFFF\">" + sourceActivity.getString(R.string.text_waiting_for_the_chosen_hero) + "</font><font color=\"#FFFFFF\">...</font>";
        intentToLaunch.putExtra("text", text);
        intentToLaunch.putExtra("accept", sourceActivity.getString(R.string.text_ok));
        // Request code 19 is shared by this and many other informational prompts, so a result
        // handler cannot tell them apart by the code alone.
        sourceActivity.startActivityForResult(intentToLaunch, 19);
    }

    /**
     * Follow-up after the prophet: points the player toward the wise character, using the same
     * title markup and the shared request code 19.
     */
    public void openProphetNowFindTheTemple(Activity sourceActivity) {
        Intent intentToLaunch = PrompterBaseActivity.getCallingIntent(sourceActivity);
        intentToLaunch.putExtra("title", "<font color=\"#FE2EF7\">" + sourceActivity.getString(R.string.text_prophet_name) + "</font>");
        String text = "<font color=\"#FFFFFF\">" + sourceActivity.getString(R.string.text_now_you_have_to_find_the) + " </font>" +
                "<font color=\"#FE2EF7\">" + sourceActivity.getString(R.string.text_wise_name) + "</font>" +
                "<font color=\"#FFFFFF\">...</font>";
        intentToLaunch.putExtra("text", text);
        intentToLaunch.putExtra("accept", sourceActivity.getString(R.string.text_ok));
        sourceActivity.startActivityForResult(intentToLaunch, 19);
    }

    /**
     * Opens the shop with the shop, the player's stats and the inventory packed by ShopActivity's
     * factory, then animates and finishes the source, so the shop replaces the current screen
     * instead of sitting above it.
     */
    public void navigateToShopActivity(Activity sourceActivity, Shop shop, PlayerStats playerStats, Inventory inventory) {
        sourceActivity.startActivity(ShopActivity.getCallingIntent(sourceActivity, shop, playerStats, inventory));
        sourceActivity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        sourceActivity.finish();
    }

    /**
     * The caller supplies the text, and the title is the skill master label in a fixed color. No
     * cancelable extra is set, and the answer returns under request code 16.
     */
    public void openSkillMasterDialog(Activity sourceActivity, String text) {
        Intent intentToLaunch = new Intent(sourceActivity, PrompterBaseActivity.class);
        intentToLaunch.putExtra("text", text);
        intentToLaunch.putExtra("accept", sourceActivity.getString(R.string.text_ok));
        intentToLaunch.putExtra("cancel", sourceActivity.getString(R.string.text_cancel_capitalized));
        intentToLaunch.putExtra("title", "<font color=\"#a2569c\">" + sourceActivity.getString(R.string.text_skill_master) + "</font>");
        sourceActivity.startActivityForResult(intentToLaunch, 16);
    }

    /**
     * Offers a quest with only an accept label and cancelable set to false. The Quest object
     * travels as the extraQuest extra, so the result handler for code 17 can act on it. For
     * putExtra to accept it, Quest has to be Serializable or Parcelable.
     */
    public void openQuestDialog(Activity sourceActivity, String text, Quest quest) {
        Intent intentToLaunch = new Intent(sourceActivity, PrompterBaseActivity.class);
        intentToLaunch.putExtra("text", text);
        intentToLaunch.putExtra("accept", sourceActivity.getString(R.string.text_accept));
        intentToLaunch.putExtra("title", sourceActivity.getString(R.string.text_quest));
        intentToLaunch.putExtra("cancelable", false);
        intentToLaunch.putExtra("extraQuest", quest);
        sourceActivity.startActivityForResult(intentToLaunch, 17);
    }

    /**
     * Shows a villager's reply supplied by the caller, with cancelable false and an OK label,
     * under the shared request code 19.
     */
    public void openVillagerAnswerDialog(Activity sourceActivity, String title, String answer) {
        Intent intentToLaunch = new Intent(sourceActivity, PrompterBaseActivity.class);
        intentToLaunch.putExtra("text", answer);
        intentToLaunch.putExtra("accept", sourceActivity.getString(R.string.text_ok));
        intentToLaunch.putExtra("title", title);
        intentToLaunch.putExtra("cancelable", false);
        sourceActivity.startActivityForResult(intentToLaunch, 19);
    }

    /**
     * Fixed villager reply for when there is no quest; the localized line is wrapped in one font
     * tag.
     */
    public void openVillagerNoQuestDialog(Activity sourceActivity, String title) {
        String text = "<font color=\"#FFFFFF\">" + sourceActivity.getString(R.string.text_villager_dialog_not_quest) + "</font>";
        Intent intentToLaunch = new Intent(sourceActivity, PrompterBaseActivity.class);
        intentToLaunch.putExtra("text", text);
        intentToLaunch.putExtra("accept", sourceActivity.getString(R.string.text_ok));
        intentToLaunch.putExtra("title", title);
        intentToLaunch.putExtra("cancelable", false);
        sourceActivity.startActivityForResult(intentToLaunch, 19);
    }

    /**
     * Same layout as openQuestDialog but with an OK label, and it returns under request code 18,
     * so the caller can tell a quest handed in from a quest being offered.
     */
    public void openCompleteQuestDialog(Activity sourceActivity, String text, Quest quest) {
        Intent intentToLaunch = new Intent(sourceActivity, PrompterBaseActivity.class);
        intentToLaunch.putExtra("text", text);
        intentToLaunch.putExtra("accept", sourceActivity.getString(R.string.text_ok));
        intentToLaunch.putExtra("title", sourceActivity.getString(R.string.text_quest));
        intentToLaunch.putExtra("cancelable", false);
        intentToLaunch.putExtra("extraQuest", quest);
        sourceActivity.startActivityForResult(intentToLaunch, 18);
    }

    /**
     * Arrival notice with the island title, cancelable false, under the shared request code 19.
     */
    public void openArrivedIslandDialog(Activity sourceActivity, String text) {
        Intent intentToLaunch = new Intent(sourceActivity, PrompterBaseActivity.class);
        intentToLaunch.putExtra("text", text);
        intentToLaunch.putExtra("accept", sourceActivity.getString(R.string.text_ok));
        intentToLaunch.putExtra("title", sourceActivity.getString(R.string.text_island));
        intentToLaunch.putExtra("cancelable", false);
        sourceActivity.startActivityForResult(intentToLaunch, 19);
    }

    /**
     * The title is the craft type's color string, then the craft name, then a closing font tag, so
     * getColor has to return the matching opening tag for the markup to balance. The result
     * returns under request code 19.
     */
    public void openCraftInfoDialog(Activity sourceActivity, String text, Craft craft) {
        Intent intentToLaunch = new Intent(sourceActivity, PrompterBaseActivity.class);
        intentToLaunch.putExtra("text", text);
        intentToLaunch.putExtra("accept", sourceActivity.getString(R.string.text_ok));
        intentToLaunch.putExtra("title", craft.getType().getColor() + craft.getName() + "</font>");
        intentToLaunch.putExtra("cancelable", false);
        sourceActivity.startActivityForResult(intentToLaunch, 19);
    }

    /**
     * Generic information prompt where the caller gives both title and text. Cancelable is false
     * and the result returns under code 19.
     */
    public void openItemInfoDialog(Activity sourceActivity, String title, String text) {
        Intent intentToLaunch = new Intent(sourceActivity, PrompterBaseActivity.class);
        intentToLaunch.putExtra("text", text);
        intentToLaunch.putExtra("accept", sourceActivity.getString(R.string.text_ok));
        intentToLaunch.putExtra("title", title);
        intentToLaunch.putExtra("cancelable", false);
        sourceActivity.startActivityForResult(intentToLaunch, 19);
    }

    /**
     * Builds a pet summary from the pet's getters. The title is name and level, so a pet named Rex
     * at level 3 shows "Rex (3)". The body lists energy over max energy, attack, current
     * experience over the amount needed for the level, and total experience.
     */
    public void openPetInfo(Activity sourceActivity, Pet pet) {
        String title = "<font color=\"#00f0f0\">" + pet.getName() + "" +
                "</font><font color=\"#FFFFFF\"> (</font>" +
                "<font color=\"#00ff00\">" + pet.getLevel() + "" +
                "</font><font color=\"#FFFFFF\">)</font>";
        String text = "<font color=\"#FFFFFF\">" + sourceActivity.getString(R.string.text_energy_caps) + ": </font>" +
                "<font color=\"#00ff00\">" + pet.getEnergy() + "" +
                "</font><font color=\"#FFFFFF\">/</font>" +
                "<font color=\"#00ff00\">" + pet.getMaxEnergy() + "" +
                "</font><br/>" +
                "<font color=\"#FFFFFF\">" + sourceActivity.getString(R.string.text_attack_caps) + ": </font>" +
                "<font color=\"#ff1a1a\">" + pet.getAttack() + "</font><br/>" +
                "<font color=\"#FFFFFF\">" + sourceActivity.getString(R.string.text_exp_caps) + ": </font>" +
                "<font color=\"#00f0f0\">" + pet.getExperience() + "</font>" +
                "<font color=\"#FFFFFF\">/</font>" +
                "<font color=\"#00f0f0\">" + Experience.getExpNeededByLevel(pet.getLevel()) + "</font><br/>" +
                "<font color=\"#FFFFFF\">" + sourceActivity.getString(R.string.text_total_exp_caps) + ": </font>" +
                "<font color=\"#00f0f0\">" + pet.getTotalExperience() + "</font>";
        // Uses the prompter's intent factory and sets no cancelable or cancel extras; the result
        // returns under the shared code 19.
        Intent intentToLaunch = PrompterBaseActivity.getCallingIntent(sourceActivity);
        intentToLaunch.putExtra("title", title);
        intentToLaunch.putExtra("text", text);
        intentToLaunch.putExtra("accept", sourceActivity.getString(R.string.text_ok));
        sourceActivity.startActivityForResult(intentToLaunch, 19);
    }

    /**
     * Merchant offer with OK and Cancel labels, cancelable true, and request code 10. The caller
     * builds the text.
     */
    public void openMerchantDialog(Activity sourceActivity, String text) {
        Intent intentToLaunch = new Intent(sourceActivity, PrompterBaseActivity.class);
        intentToLaunch.putExtra("text", text);
        intentToLaunch.putExtra("accept", sourceActivity.getString(R.string.text_ok));
        intentToLaunch.putExtra("cancel", sourceActivity.getString(R.string.text_cancel_capitalized));
        intentToLaunch.putExtra("cancelable", true);
        intentToLaunch.putExtra("title", "<font color=\"#FFD700\">" + sourceActivity.getString(R.string.text_merchant) + "</font>");
        sourceActivity.startActivityForResult(intentToLaunch, 10);
    }

    /**
     * The acceptable flag passes straight through to the prompter. The accept label gets its own
     * font color and an exclamation mark after the localized play word. The result returns under
     * code 11.
     */
    public void openGamblerDialog(Activity sourceActivity, String text, boolean acceptable) {
        Intent intentToLaunch = new Intent(sourceActivity, PrompterBaseActivity.class);
        intentToLaunch.putExtra("title", "<font color=\"#FFD700\">" + sourceActivity.getString(R.string.text_gambler) + "</font>");
        intentToLaunch.putExtra("accept", "<font color=\"#000000\">" + sourceActivity.getString(R.string.text_play) + "!</font>");
        intentToLaunch.putExtra("cancel", sourceActivity.getString(R.string.text_cancel_capitalized));
        intentToLaunch.putExtra("acceptable", acceptable);
        intentToLaunch.putExtra("text", text);
        sourceActivity.startActivityForResult(intentToLaunch, 11);
    }

    /**
     * Notice on the menu that cannot be dismissed by cancelling, with only an accept label and
     * request code 23.
     */
    public void openApologiesInitialMessageDialog(Activity sourceActivity) {
        Intent intentToLaunch = new Intent(sourceActivity, PrompterBaseActivity.class);
        intentToLaunch.putExtra("title", sourceActivity.getString(R.string.text_update));
        intentToLaunch.putExtra("cancelable", false);
        intentToLaunch.putExtra("text", sourceActivity.getString(R.string.text_menu_update_sorry_text));
        intentToLaunch.putExtra("accept", sourceActivity.getString(R.string.text_ok_exc));
        sourceActivity.startActivityForResult(intentToLaunch, 23);
    }

    /**
     * First-run message about ads. It can be cancelled with a later label and returns under
     * request code 3.
     */
    public void openStartAdsInitialMessageDialog(Activity sourceActivity) {
        Intent intentToLaunch = new Intent(sourceActivity, PrompterBaseActivity.class);
        intentToLaunch.putExtra("title", sourceActivity.getString(R.string.text_hi));
        intentToLaunch.putExtra("cancelable", true);
        intentToLaunch.putExtra("text", sourceActivity.getString(R.string.text_menu_initial_message_ads));
        intentToLaunch.putExtra("cancel", sourceActivity.getString(R.string.text_later));
        intentToLaunch.putExtra("accept", sourceActivity.getString(R.string.text_ok_exc));
        sourceActivity.startActivityForResult(intentToLaunch, 3);
    }

    /**
     * Bar prompt with OK and Cancel labels and the bar title in its own color. No cancelable extra
     * is set, and the result returns under code 14.
     */
    public void openBarDialog(Activity sourceActivity, String text) {
        Intent intentToLaunch = new Intent(sourceActivity, PrompterBaseActivity.class);
        intentToLaunch.putExtra("text", text);
        intentToLaunch.putExtra("accept", sourceActivity.getString(R.string.text_ok));
        intentToLaunch.putExtra("cancel", sourceActivity.getString(R.string.text_cancel_capitalized));
        intentToLaunch.putExtra("title", "<font color=\"#51C532\">" + sourceActivity.getString(R.string.text_bar) + "</font>");
        sourceActivity.startActivityForResult(intentToLaunch, 14);
    }

    /**
     * Inn prompt built the same way as the bar prompt but with request code 15, so the two results
     * can be told apart.
     */
    public void openInnDialog(Activity sourceActivity, String text) {
        Intent intentToLaunch = new Intent(sourceActivity, PrompterBaseActivity.class);
        intentToLaunch.putExtra("text", text);
        intentToLaunch.putExtra("accept", sourceActivity.getString(R.string.text_ok));
        intentToLaunch.putExtra("cancel", sourceActivity.getString(R.string.text_cancel_capitalized));
        intentToLaunch.putExtra("title", "<font color=\"#2A93FF\">" + sourceActivity.getString(R.string.text_inn) + "</font>");
        sourceActivity.startActivityForResult(intentToLaunch, 15);
    }

    /**
     * The chest prompt takes its accept and cancel labels from the caller instead of fixed
     * strings, and returns under request code 13.
     */
    public void openChestDialog(Activity sourceActivity, String text, String accept, String cancel) {
        Intent intentToLaunch = new Intent(sourceActivity, PrompterBaseActivity.class);
        intentToLaunch.putExtra("text", text);
        intentToLaunch.putExtra("accept", accept);
        intentToLaunch.putExtra("cancel", cancel);
        intentToLaunch.putExtra("title", "<font color=\"#CC6600\">" + sourceActivity.getString(R.string.text_chest) + "</font>");
        sourceActivity.startActivityForResult(intentToLaunch, 13);
    }

    /**
     * Death notice with cancelable false and an OK label, under the shared request code 19.
     */
    public void openDeadMessageDialog(Activity sourceActivity, String text) {
        Intent intentToLaunch = new Intent(sourceActivity, PrompterBaseActivity.class);
        intentToLaunch.putExtra("accept", sourceActivity.getString(R.string.text_ok));
        intentToLaunch.putExtra("text", text);
        intentToLaunch.putExtra("title", sourceActivity.getString(R.string.text_dead));
        intentToLaunch.putExtra("cancelable", false);
        sourceActivity.startActivityForResult(intentToLaunch, 19);
    }

    /**
     * Grave prompt with cancelable false, an OK label and request code 24. It does not share code
     * 19 like the death notice does.
     */
    public void openGraveDialog(Activity sourceActivity, String text) {
        Intent intentToLaunch = new Intent(sourceActivity, PrompterBaseActivity.class);
        intentToLaunch.putExtra("text", text);
        intentToLaunch.putExtra("accept", sourceActivity.getString(R.string.text_ok));
        intentToLaunch.putExtra("cancelable", false);
        intentToLaunch.putExtra("title", "<font color=\"#DDDDDD\">" + sourceActivity.getString(R.string.text_grave) + "</font>");
        sourceActivity.startActivityForResult(intentToLaunch, 24);
    }

    /**
     * Jeweler and gemologist prompts share the title color but use codes 12 and 28, so their
     * results stay separate.
     */
    public void openJewelerDialog(Activity sourceActivity, String text) {
        Intent intentToLaunch = new Intent(sourceActivity, PrompterBaseActivity.class);
        intentToLaunch.putExtra("text", text);
        intentToLaunch.putExtra("accept", sourceActivity.getString(R.string.text_ok));
        intentToLaunch.putExtra("cancel", sourceActivity.getString(R.string.text_cancel_capitalized));
        intentToLaunch.putExtra("cancelable", true);
        intentToLaunch.putExtra("title", "<font color=\"#0EBFE9\">" + sourceActivity.getString(R.string.text_jeweler) + "</font>");
        sourceActivity.startActivityForResult(intentToLaunch, 12);
    }

    public void openGemologistDialog(Activity sourceActivity, String text) {
        Intent intentToLaunch = new Intent(sourceActivity, PrompterBaseActivity.class);
        intentToLaunch.putExtra("text", text);
        intentToLaunch.putExtra("accept", sourceActivity.getString(R.string.text_ok));
        intentToLaunch.putExtra("cancel", sourceActivity.getString(R.string.text_cancel_capitalized));
        intentToLaunch.putExtra("cancelable", true);
        intentToLaunch.putExtra("title", "<font color=\"#0EBFE9\">" + sourceActivity.getString(R.string.text_gemologist) + "</font>");
        sourceActivity.startActivityForResult(intentToLaunch, 28);
    }

    /**
     * Confirmation before a new game. The warning about losing the current game sits in its own
     * colored span in parentheses below the question, and the answer returns under request code 4.
     */
    public void openStartNewGameDialog(Activity activity) {
        String text =
                "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_menu_really_start_a_new_game) + "</font><br/><br/>" +
                        "<font color=\"#FFFFFF\">(</font>" +
                        "<font color=\"#ff0000\">" + activity.getString(R.string.text_menu_you_will_lose_your_current_game) + "</font>" +
                        "<font color=\"#FFFFFF\">)</font>";
        Intent intentToLaunch = new Intent(activity, PrompterBaseActivity.class);
        intentToLaunch.putExtra("title", activity.getString(R.string.text_menu_new_game));
        intentToLaunch.putExtra("cancelable", true);
        intentToLaunch.putExtra("text", text);
        intentToLaunch.putExtra("accept", activity.getString(R.string.text_ok));
        intentToLaunch.putExtra("cancel", activity.getString(R.string.text_cancel_capitalized));
        activity.startActivityForResult(intentToLaunch, 4);
    }

    /**
     * Sends the craft as the extraCraft extra together with the confirmation text. Craft therefore
     * has to be Serializable or Parcelable, and the handler for code 21 gets it back with the
     * answer.
     */
    public void openBuyCraftDialog(Activity sourceActivity, String text, Craft craft) {
        Intent intentToLaunch = new Intent(sourceActivity, PrompterBaseActivity.class);
        intentToLaunch.putExtra("text", text);
        intentToLaunch.putExtra("accept", sourceActivity.getString(R.string.text_ok));
        intentToLaunch.putExtra("cancel", sourceActivity.getString(R.string.text_cancel_capitalized));
        intentToLaunch.putExtra("title", "<font color=\"#FFFFFF\">" + sourceActivity.getString(R.string.text_buy_craft) + "</font>");
        intentToLaunch.putExtra("cancelable", true);
        intentToLaunch.putExtra("extraCraft", craft);
        sourceActivity.startActivityForResult(intentToLaunch, 21);
    }

    /**
     * Shows a caller-built text and title with only OK, cancelable false, under the shared code
     * 19.
     */
    public void openConsiderDialog(Activity sourceActivity, String text, String title) {
        Intent intentToLaunch = new Intent(sourceActivity, PrompterBaseActivity.class);
        intentToLaunch.putExtra("text", text);
        intentToLaunch.putExtra("accept", sourceActivity.getString(R.string.text_ok));
        intentToLaunch.putExtra("title", title);
        intentToLaunch.putExtra("cancelable", false);
        sourceActivity.startActivityForResult(intentToLaunch, 19);
    }


    /**
     * Victory prompt carrying the defeated Monster as extraMonster and the combatUsedPet flag. The
     * handler for code 20 then gets both values with the result and does not need to keep them
     * itself.
     */
    public void openMonsterKilledDialog(Activity sourceActivity, String text, Monster monster, boolean combatUsedPet) {
        Intent intentToLaunch = new Intent(sourceActivity, PrompterBaseActivity.class);
        intentToLaunch.putExtra("text", text);
        intentToLaunch.putExtra("accept", sourceActivity.getString(R.string.text_ok));
        intentToLaunch.putExtra("title", "<font color=\"#FFFFFF\">" + sourceActivity.getString(R.string.text_victory) + "</font>");
        intentToLaunch.putExtra("cancelable", false);
        intentToLaunch.putExtra("extraMonster", monster);
        intentToLaunch.putExtra("combatUsedPet", combatUsedPet);
        sourceActivity.startActivityForResult(intentToLaunch, 20);
    }

    /**
     * Druid prompt with OK and Cancel labels, cancelable true, and request code 25.
     */
    public void openDruidDialog(Activity sourceActivity, String text) {
        Intent intentToLaunch = new Intent(sourceActivity, PrompterBaseActivity.class);
        intentToLaunch.putExtra("text", text);
        intentToLaunch.putExtra("accept", sourceActivity.getString(R.string.text_ok));
        intentToLaunch.putExtra("cancel", sourceActivity.getString(R.string.text_cancel_capitalized));
        intentToLaunch.putExtra("cancelable", true);
        intentToLaunch.putExtra("title", "<font color=\"#0EFF09\">" + sourceActivity.getString(R.string.text_druid) + "</font>");
        sourceActivity.startActivityForResult(intentToLaunch, 25);
    }

    /**
     * Passes the Pet object under the pet key, so Pet has to be Serializable or Parcelable. No
     * cancelable or cancel extras are set, and the result returns under code 27.
     */
    public void openNewPetDialog(Activity sourceActivity, String title, String text, Pet pet) {
        Intent intentToLaunch = new Intent(sourceActivity, PrompterBaseActivity.class);
        intentToLaunch.putExtra("text", text);
        intentToLaunch.putExtra("accept", sourceActivity.getString(R.string.text_ok));
        intentToLaunch.putExtra("title", title);
        intentToLaunch.putExtra("pet", pet);
        sourceActivity.startActivityForResult(intentToLaunch, 27);
    }

    /**
     * Asks whether to sail to another island. Title and question are both wrapped in font tags,
     * and the answer returns under request code 35.
     */
    public void openSailDialog(Activity sourceActivity) {
        Intent intentToLaunch = new Intent(sourceActivity, PrompterBaseActivity.class);
        intentToLaunch.putExtra("title", "<font color=\"#FFFFFF\">" + sourceActivity.getString(R.string.text_sail) + "</font>");
        intentToLaunch.putExtra("text", "<font color=\"#FFFFFF\">" + sourceActivity.getString(R.string.text_do_you_want_to_sail_to_another_island) + "</font>");
        intentToLaunch.putExtra("accept", sourceActivity.getString(R.string.text_ok));
        intentToLaunch.putExtra("cancel", sourceActivity.getString(R.string.text_cancel_capitalized));
        sourceActivity.startActivityForResult(intentToLaunch, 35);
    }
}
