/*
 * A selectable option made of its type, the text shown for it and an integer value, kept as a
 * plain serializable holder.
 */
package com.wellerex.randomadventureroguelikepro.game.options;

import com.wellerex.randomadventureroguelikepro.enums.OptionType;

import java.io.Serializable;

public class Option implements Serializable {

	private static final long serialVersionUID = 5550832406288132577L;
	
	private OptionType type;
	private String text;
	private int value;

	/**
	 * The value starts at 1 and the text at the type's string form; the two-argument constructor
	 * replaces only the text and keeps value 1.
	 */
	public Option(OptionType type) {
		super();
		this.value = 1;
		this.type = type;
		this.text = type.toString();
	}

	public Option(OptionType type, String text) {
		this(type);
		this.text = text;
	}

	/**
	 * Returns the text field, which setName overwrites.
	 */
	public String getName() {
		return text;
	}

	public OptionType getType() {
		return type;
	}

	public int getValue() {
		return value;
	}

	public void setName(String text) {
		this.text = text;
	}

	public void setType(OptionType type) {
		this.type = type;
	}

	public void setValue(int value) {
		this.value = value;
	}

}
