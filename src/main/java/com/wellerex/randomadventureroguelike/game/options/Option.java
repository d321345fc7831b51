/*
 * A serializable menu entry that pairs an OptionType with display text and an integer value.
 */
package com.wellerex.randomadventureroguelike.game.options;

import android.app.Activity;

import com.wellerex.randomadventureroguelike.game.enums.OptionType;

import java.io.Serializable;

public class Option implements Serializable {

	private static final long serialVersionUID = 5550832406288132577L;
	
	private OptionType type;
	private String name;
	private int value;
	
	/**
	 * The value starts at 1 and the name comes from the type's localized text for the given
	 * activity; the three-argument constructor then overrides that name.
	 */
	public Option(Activity activity, OptionType type) {
		super();
		this.value = 1;
		this.type = type;
		this.name = type.toString();
		this.name = type.getText(activity);
	}
	
	public Option(Activity activity, OptionType type, String name) {
		this(activity, type);
		this.name = name;
	}
	
	public String getName() {
		return name;
	}

	public OptionType getType() {
		return type;
	}

	public int getValue() {
		return value;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(OptionType type) {
		this.type = type;
	}

	public void setValue(int value) {
		this.value = value;
	}
	
	
}
