// Stand-in for the maker's core model library (com.whatsuplabs.selector.core.model), which can't be
// had: a team formation, with just the members the app calls.
package com.whatsuplabs.selector.core.model;

public class Combination {

	private int combinationId;
	private String name;

	public int getCombinationId() { return combinationId; }
	public void setCombinationId(int combinationId) { this.combinationId = combinationId; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
}
