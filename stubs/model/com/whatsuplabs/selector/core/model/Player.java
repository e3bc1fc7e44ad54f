// Stand-in for the maker's core model library (com.whatsuplabs.selector.core.model), which can't be
// had: a player of the game, with just the members the app calls.
package com.whatsuplabs.selector.core.model;

public class Player {

	private long playerId;
	private String nickName;
	private String playerRole;
	private float playerValue;
	private String externalRefId;
	private String country;
	private String dob;
	private int noOfCaps;

	public long getPlayerId() { return playerId; }
	public void setPlayerId(long playerId) { this.playerId = playerId; }
	public String getNickName() { return nickName; }
	public void setNickName(String nickName) { this.nickName = nickName; }
	public String getPlayerRole() { return playerRole; }
	public void setPlayerRole(String playerRole) { this.playerRole = playerRole; }
	public float getPlayerValue() { return playerValue; }
	public void setPlayerValue(float playerValue) { this.playerValue = playerValue; }
	public String getExternalRefId() { return externalRefId; }
	public void setExternalRefId(String externalRefId) { this.externalRefId = externalRefId; }
	public String getCountry() { return country; }
	public String getDOB() { return dob; }
	public int getNoOfCaps() { return noOfCaps; }
}
