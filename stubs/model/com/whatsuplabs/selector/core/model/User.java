// Stand-in for the maker's core model library (com.whatsuplabs.selector.core.model), which can't be
// had: a user account, with just the members the app calls.
package com.whatsuplabs.selector.core.model;

public class User {

	private long userId;
	private String username;
	private String password;
	private String displayName;
	private String countryCode;
	private String phone;
	private int gender;

	public long getUserId() { return userId; }
	public void setUserId(long userId) { this.userId = userId; }
	public String getUsername() { return username; }
	public void setUsername(String username) { this.username = username; }
	public String getPassword() { return password; }
	public void setPassword(String password) { this.password = password; }
	public String getDisplayName() { return displayName; }
	public void setDisplayName(String displayName) { this.displayName = displayName; }
	public void setCountryCode(String countryCode) { this.countryCode = countryCode; }
	public void setPhone(String phone) { this.phone = phone; }
	public void setGender(int gender) { this.gender = gender; }
}
