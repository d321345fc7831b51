/*
 * Models a chest holding gold and at most one item. open shows a confirmation prompt listing the
 * contents, and the static accept moves them to the player. accept takes whatever fits, keeps the
 * leftovers in the chest, and spends one WAIT turn. Only once the chest is empty does accept
 * remove it from the location and drop the CHEST option. isEmpty, equals and hashCode depend only
 * on the gold amount and the item reference.
 */
package com.wellerex.randomadventureroguelikepro.game.location.content.impl;

import android.content.Intent;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.android.activity.PrompterBaseActivity;
import com.wellerex.randomadventureroguelikepro.enums.LocationContentType;
import com.wellerex.randomadventureroguelikepro.enums.OptionType;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelikepro.game.options.Option;
import com.wellerex.randomadventureroguelikepro.io.Printer;
import com.wellerex.randomadventureroguelikepro.sound.Sound;
import com.wellerex.randomadventureroguelikepro.utils.StringUtils;

import java.io.Serializable;

import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Repeats Serializable, which LocationContent already implements, so the gold and item are saved
 * with the location.
 */
public class Chest extends LocationContent implements Serializable {

	private static final long serialVersionUID = 1043139192722406455L;
	private Item item = null;
	private int gold = 0;

	public Chest(int gold, Item item) {
		setContentType(LocationContentType.CHEST);
		this.gold = gold;
		this.item = item;
	}

	/**
	 * Adds the gold and/or item of the chest to the player inventory, sets it to empty and takes
	 * the turn by waiting one turn.
	 * 
	 * @param context
	 */
	public static void accept(final GameActivity context, Chest chest) {
		Game game = context.getGame();
		Player player = game.getPlayer();
		// Example: 50 gold plus an item with a full inventory; checkAddItem fails, so the player
		// gets the 50 gold, gold drops to 0, and the item keeps the chest non-empty.
		if (chest.getItem() != null) {
			boolean itemAdded = player.checkAddItem(chest.getItem());
			if (itemAdded) {
				// If added, clear the chest's item
				Item item = chest.getItem();
				// The item was saved in a local first, so the toast can still name it after the
				// chest is cleared.
				chest.setItem(null);
				if (chest.getGold() > 0) {
					// The gold sound plays in every branch that takes something, including the
					// item-only one.
					Sound.playGoldSound(game);
					player.addGold(chest.getGold());
					// Construct message -> "Got 99 gold pieces and [item]!"
					StringBuilder sb = new StringBuilder();
					sb.append("<font color=\"#FFFFFF\">").append(context.getString(R.string.text_obtained))
							.append(" </font>");
					sb.append("<font color=\"#FFD700\">").append(chest.getGold()).append("</font>");
					sb.append("<font color=\"#FFFFFF\"> ").append(context.getString(R.string.text_gold))
							.append(" ").append(context.getString(R.string.text_and)).append(" </font>");
					sb.append(item.toString(context));
					sb.append("<font color=\"#FFFFFF\">!</font>");
					context.makeToast(sb.toString());
					// Zeroed only after the message is built, because the message reads
					// chest.getGold(); zeroing first would show 0.
					chest.setGold(0);
				} else {
					Sound.playGoldSound(game);
					// Construct message -> "Got [item]!"
					StringBuilder sb = new StringBuilder();
					sb.append("<font color=\"#FFFFFF\">").append(context.getString(R.string.text_obtained))
							.append(" </font>");
					sb.append(item.toString(context));
					sb.append("<font color=\"#FFFFFF\">!</font>");
					context.makeToast(sb.toString());
				}
			} else {
				// The item did not fit, so only the gold is taken and the item stays in the chest.
				if (chest.getGold() > 0) {
					Sound.playGoldSound(game);
					player.addGold(chest.getGold());
					// Construct message -> "Got 99 gold pieces!"
					StringBuilder sb = new StringBuilder();
					sb.append("<font color=\"#FFFFFF\">").append(context.getString(R.string.text_obtained))
							.append(" </font>");
					sb.append("<font color=\"#FFD700\">").append(chest.getGold()).append("</font>");
					sb.append("<font color=\"#FFFFFF\"> ").append(context.getString(R.string.text_gold))
							.append("<font color=\"#FFFFFF\">!</font></font>");
					context.makeToast(sb.toString());
					chest.setGold(0);
				}
			}
			context.clearOutput();
			context.printMiniMap(player);
			Printer.printLocation(context, game.getLocation(), player);
		} else if (chest.getGold() > 0) {
			Sound.playGoldSound(game);
			player.addGold(chest.getGold());
			// Construct message -> "Got 99 gold pieces!"
			StringBuilder sb = new StringBuilder();
			sb.append("<font color=\"#FFFFFF\">").append(context.getString(R.string.text_obtained))
					.append(" </font>");
			sb.append("<font color=\"#FFD700\">").append(chest.getGold()).append("</font>");
			sb.append("<font color=\"#FFFFFF\"> ").append(context.getString(R.string.text_gold))
					.append("</font><font color=\"#FFFFFF\">!</font>");
			context.makeToast(sb.toString());
			chest.setGold(0);
		}
		// The chest is removed from the location only once it is empty, so an item that could not
		// be taken stays in it.
		if (chest.isEmpty()) {
			game.getLocation().removeChest();
		}
		context.updatePlayerStatusOutput(player);
		context.clearOutput();
		context.printMiniMap(player);
		// Taking from the chest costs a turn, even when the item could not be taken.
		game.makeTurn(new Option(OptionType.WAIT));
		// If at end the chest instance is empty, remove the CHEST option
		if (chest.isEmpty()) {
			game.removeOptionByType(OptionType.CHEST);
			context.setOptionsButtons(game.getOptionsList());
		}
	}

	/**
	 * Builds the prompt body: an opening line, a blank line, the item if any, then the gold only
	 * when it is above 0.
	 */
	private String obtainChestString(GameActivity context) {
		StringBuilder sb = new StringBuilder();
		sb.append("<font color=\"#FFFFFF\">").append(context.getString(R.string.text_you_open_the_chest))
				.append("</font>");
		sb.append("<br/>");
		sb.append("<br/>");
		if (getItem() != null) {
			// Uses the item's plain toString, while accept's toasts use toString(context).
			sb.append(getItem()).append("<br/>");
		}
		if (getGold() > 0) {
			sb.append("<font color=\"#FFD700\">").append(getGold()).append("</font>");
			sb.append("<font color=\"#FFFFFF\"> ").append(context.getString(R.string.text_gold_caps));
		}
		return sb.toString();
	}

	/**
	 * Two chests are equal when they hold the same Item instance (or both none) and the same gold;
	 * the content type is not compared.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean result = false;
		if (obj instanceof Chest) {
			Chest myObj = (Chest) obj;
			if (myObj.getItem() == getItem() && myObj.getGold() == getGold()) { // Shallow comparison for item
				result = true;
			}
		}
		return result;
	}

	public int getGold() {
		return gold;
	}

	public Item getItem() {
		return item;
	}

	@Override
	public int hashCode() {
		// Consistent with equals: equal chests share one item reference and one gold value, so
		// they hash alike.
		return new HashCodeBuilder().append(item).append(gold).toHashCode();
	}

	public boolean isEmpty() {
		// Gold of 0 or below counts as none; for example, -5 gold with no item is empty.
		return (gold <= 0 && item == null) ? true : false;
	}

	/**
	 * Creates a confirmation window.
	 * 
	 * @param context
	 */
	public void open(GameActivity context) {
		String text = obtainChestString(context);
		String acceptText = context.getString(R.string.text_take_it);
		String cancelText = context.getString(R.string.text_cancel_capitalized);
		Intent promptIntent = new Intent(context, PrompterBaseActivity.class);
		promptIntent.putExtra("text", text);
		promptIntent.putExtra("accept", acceptText);
		promptIntent.putExtra("cancel", cancelText);
		promptIntent.putExtra("title", "<font color=\"#CC6600\">" + context.getString(R.string.text_chest)
				+ "</font>");
		// 13 is the request code sent with this prompt; Druid's prompt sends 25.
		context.open(promptIntent, 13);
	}

	@Override
	public void print(GameActivity context) {
		StringBuilder sb = new StringBuilder();
		sb.append("<font color=\"#FFFFFF\">").append(context.getString(R.string.text_theres))
				.append(StringUtils.getAOrAn(getContentType().toString())).append("</font>")
				.append(getContentType().getColor())
				.append(context.getString(R.string.text_chest_capitalized)).append("</font>");
		sb.append(" <font color=\"#FFFFFF\">").append(context.getString(R.string.text_here))
				.append("</font><font color=\"#FFFFFF\">.</font>");
		context.addText(sb.toString());
	}

	public void setGold(int gold) {
		this.gold = gold;
	}

	public void setItem(Item item) {
		this.item = item;
	}

}
