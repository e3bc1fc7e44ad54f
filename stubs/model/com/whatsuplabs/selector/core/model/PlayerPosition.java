// Stand-in for the maker's core model library (com.whatsuplabs.selector.core.model), which can't be
// had: how many players of one position a combination has, with just the members the app calls.
package com.whatsuplabs.selector.core.model;

public class PlayerPosition {

	private String name;
	private int count;

	public String getName() { return name; }
	public int getCount() { return count; }
}
