/*
 * Holds serializable per-location state: where the location sits, several turn counters and three
 * flags marking an inn, a bar and a craft shop. Each field has a plain getter and setter with no
 * checks, so callers decide what the turn numbers mean and keep them consistent. A fresh instance
 * sits at coordinates (0, 0) with every flag false and every counter zero.
 */
package com.wellerex.randomadventureroguelikepro.game.location;

import com.wellerex.randomadventureroguelikepro.general.Coordinates;

import java.io.Serializable;

public class LocationProperties implements Serializable {

	/**
	 * Must stay unchanged, or previously serialized instances of this class will fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 6295270672747938670L;
	private Coordinates coordinates;
	private int newTurnVisited;
	private int turn;
	private int turnMonsterKilled;
	private int turnStocked;
	private int turnGrownPlant;
	private boolean inn;
	private boolean bar;
	private boolean isCraftShop;
	private int turnGrownSand;
	private int turnGrownStick;

	/**
	 * turn and turnGrownSand are not assigned here but still start at 0 as Java int defaults, so a
	 * new instance reads as all zeros.
	 */
	public LocationProperties() {
		coordinates = new Coordinates(0, 0);
		inn = false;
		bar = false;
		isCraftShop = false;
		turnMonsterKilled = 0;
		newTurnVisited = 0;
		turnStocked = 0;
		turnGrownPlant = 0;
		turnGrownStick = 0;
	}

	public Coordinates getCoordinates() {
		return coordinates;
	}

	public int getNewTurnVisited() {
		return newTurnVisited;
	}

	public int getTurn() {
		return turn;
	}

	public int getTurnGrownPlant() {
		return turnGrownPlant;
	}

	public int getTurnGrownSand() {
		return turnGrownSand;
	}

	public int getTurnGrownStick() {
		return turnGrownStick;
	}

	public int getTurnMonsterKilled() {
		return turnMonsterKilled;
	}

	public int getTurnStocked() {
		return turnStocked;
	}

	public boolean isBar() {
		return bar;
	}

	public boolean isCraftShop() {
		return isCraftShop;
	}

	public boolean isInn() {
		return inn;
	}

	public void setBar(boolean bar) {
		this.bar = bar;
	}

	/**
	 * Keeps the passed reference itself, so later changes to that Coordinates object show through
	 * getCoordinates.
	 */
	public void setCoordinates(Coordinates coordinates) {
		this.coordinates = coordinates;
	}

	public void setCraftShop(boolean isCraftShop) {
		this.isCraftShop = isCraftShop;
	}

	public void setInn(boolean inn) {
		this.inn = inn;
	}

	public void setNewTurnVisited(int newTurnVisited) {
		this.newTurnVisited = newTurnVisited;
	}

	public void setTurn(int turn) {
		this.turn = turn;
	}

	public void setTurnGrownPlant(int turnGrownPlant) {
		this.turnGrownPlant = turnGrownPlant;
	}

	public void setTurnGrownSand(int turnGrownSand) {
		this.turnGrownSand = turnGrownSand;
	}

	public void setTurnGrownStick(int turnGrownStick) {
		this.turnGrownStick = turnGrownStick;
	}

	public void setTurnMonsterKilled(int turnMonsterKilled) {
		this.turnMonsterKilled = turnMonsterKilled;
	}

	public void setTurnStocked(int turnStocked) {
		this.turnStocked = turnStocked;
	}

}
