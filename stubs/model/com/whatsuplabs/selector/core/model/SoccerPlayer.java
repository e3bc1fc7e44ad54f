// Stand-in for the maker's core model library (com.whatsuplabs.selector.core.model), which can't be
// had: a soccer player, with just the members the app calls.
package com.whatsuplabs.selector.core.model;

public class SoccerPlayer extends Player {
}
