// Stand-in for the maker's core model library (com.whatsuplabs.selector.core.model), which can't be
// had: a user's team, with just the members the app calls.
package com.whatsuplabs.selector.core.model;

import java.util.List;

public class Team {

	private long teamId;
	private String teamName;
	private float spendingCapacity;
	private float totalScore;
	private Combination combination;
	private User owner;
	private List<Player> squad;

	public long getTeamId() { return teamId; }
	public void setTeamId(long teamId) { this.teamId = teamId; }
	public String getTeamName() { return teamName; }
	public void setTeamName(String teamName) { this.teamName = teamName; }
	public float getSpendingCapacity() { return spendingCapacity; }
	public void setSpendingCapacity(float spendingCapacity) { this.spendingCapacity = spendingCapacity; }
	public float getTotalScore() { return totalScore; }
	public Combination getCombination() { return combination; }
	public void setCombination(Combination combination) { this.combination = combination; }
	public User getOwner() { return owner; }
	public void setOwner(User owner) { this.owner = owner; }
	public List<Player> getSquad() { return squad; }
	public void setSquad(List<Player> squad) { this.squad = squad; }
}
